package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Replacement of the AlertView library, which Maven Central does not serve: a dialog with the
 * title, the message and a button for cancel and for each destructive and other entry, in either
 * style. A tap closes it and gives the listener the button's position: -1 for cancel, then 0, 1 ...
 * for the destructive entries followed by the others.
 */
public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    public interface OnItemClickListener {
        void onItemClick(Object o, int position);
    }

    private final Dialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        layout.addView(titleView);
        TextView msgView = new TextView(context);
        msgView.setText(msg);
        layout.addView(msgView);
        dialog = new Dialog(context);
        List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        for (int i = 0; i < buttons.size(); i++) {
            addButton(layout, buttons.get(i), i, onItemClickListener);
        }
        if (cancel != null) {
            addButton(layout, cancel, -1, onItemClickListener);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
    }

    private void addButton(LinearLayout layout, String text, final int position, final OnItemClickListener onItemClickListener) {
        Button button = new Button(layout.getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        layout.addView(button);
    }

    public void show() {
        dialog.show();
    }
}
