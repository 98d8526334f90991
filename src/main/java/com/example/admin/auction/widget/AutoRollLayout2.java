/*
 * Image carousel over drawable resource ids, with one full-size ImageView showing the item at
 * position. While auto-roll is on, the widget posts itself as a Runnable every ROLL_DELAY ms, and
 * run advances position cyclically. A click reports the current position to the listener.
 */
package com.example.admin.auction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * 轮播图：一次显示一张图片，自动轮播时每 3 秒换到下一张；点击时回调当前显示的位置
 */
public class AutoRollLayout2 extends FrameLayout implements View.OnClickListener, Runnable {
    private static final int ROLL_DELAY = 3000;
    private final ImageView iv;
    private List<Integer> items;
    private int position;
    private OnItemClickListener onItemClickListener;

    public AutoRollLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
    }

    public void setItems(List<Integer> items) {
        this.items = items;
        position = 0;
        // items must hold at least one entry, because the first one is shown immediately.
        iv.setImageResource(items.get(position));
    }

    public void setAutoRoll(boolean autoRoll) {
        // Removing first keeps at most one pending roll, so repeated calls do not speed it up.
        removeCallbacks(this);
        if (autoRoll) {
            postDelayed(this, ROLL_DELAY);
        }
    }

    @Override
    public void run() {
        if (items != null) {
            // Wraps to the start, e.g. with 3 items the position goes 0, 1, 2, 0.
            position = (position + 1) % items.size();
            iv.setImageResource(items.get(position));
        }
        // Reposts even without items, so rolling continues until setAutoRoll(false) is called.
        postDelayed(this, ROLL_DELAY);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null && items != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
