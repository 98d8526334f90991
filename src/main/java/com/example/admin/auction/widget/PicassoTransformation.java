package com.example.admin.auction.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.squareup.picasso.Transformation;

/**
 * Scales the picture to the cell's width, keeping its aspect ratio. Before the cell is laid out,
 * the width is the screen width divided by the number of columns.
 */
public class PicassoTransformation implements Transformation {
    private final View view;
    private final int columns;

    public PicassoTransformation(View view, int columns) {
        this.view = view;
        this.columns = columns;
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels / columns;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = width();
        if (width == source.getWidth()) {
            return source;
        }
        int height = Math.max(1, (int) ((long) source.getHeight() * width / source.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        source.recycle();
        return scaled;
    }

    @Override
    public String key() {
        return "width" + width();
    }
}
