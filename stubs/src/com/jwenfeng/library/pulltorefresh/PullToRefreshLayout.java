package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Replacement of the pull-to-refresh library, which Maven Central does not serve: a layout around
 * one list or grid. Pulling down while the list is at its top calls refresh(), pulling up while it
 * is at its end calls loadMore(), once the pull passes the distance of setAllHeight (in dp). The
 * list follows the finger and springs back on release; no further pull starts until
 * finishRefresh() or finishLoadMore() ends the one running.
 */
public class PullToRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private float allHeight;
    private float downY;
    private boolean running;
    private BaseRefreshListener refreshListener;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setAllHeight(60);
    }

    public void setAllHeight(int dp) {
        allHeight = dp * getResources().getDisplayMetrics().density;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        running = false;
    }

    public void finishLoadMore() {
        running = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !running) {
            View list = getChildAt(0);
            float dy = event.getY() - downY;
            return dy > touchSlop && !list.canScrollVertically(-1) || dy < -touchSlop && !list.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View list = getChildAt(0);
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                list.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
                list.setTranslationY(0);
                if (!running && refreshListener != null && Math.abs(dy) >= allHeight) {
                    running = true;
                    if (dy > 0) {
                        refreshListener.refresh();
                    } else {
                        refreshListener.loadMore();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                list.setTranslationY(0);
                break;
        }
        return true;
    }
}
