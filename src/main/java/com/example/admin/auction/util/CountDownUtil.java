package com.example.admin.auction.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时：每次跳动把剩余时间按 HH:mm:ss 写进 TextView（小时可超过 24），结束时写 00:00:00
 */

public class CountDownUtil extends CountDownTimer {
    private final TextView tv;

    /**
     * @param type every caller passes 0; it does not change the display
     */
    public CountDownUtil(long millisInFuture, long countDownInterval, TextView tv, int type) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        tv.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        tv.setText("00:00:00");
    }
}
