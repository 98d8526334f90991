/*
 * Splash screen that counts down three seconds on a main-thread Handler, showing the seconds left,
 * then opens Main2Activity and finishes. Tapping the countdown text skips the wait. The
 * "isAuction" flag in "appStoreStatus" only swaps the background image.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.auction.R;
import com.example.admin.auction.bean.Auction;

public class Launch2Activity extends Activity {
    @BindView(R.id.iv_launch)
    ImageView ivLaunch;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;


    private Auction auction;
    private boolean isAuction;
    /**
     * Decremented before each display, so the text reads 2S, 1S and then 0S at about one, two and
     * three seconds. Reaching 0 calls getSysStatus() without another post.
     */
    private int recLen = 3;
    Handler handler = new Handler();

    private int i;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch2);
        ButterKnife.bind(this);

        SharedPreferences sp = getSharedPreferences("appStoreStatus", MODE_PRIVATE);
        isAuction = sp.getBoolean("isAuction", false);
        if (isAuction) {
            ivLaunch.setBackgroundResource(R.mipmap.launch_xiaomi2);
        }
        runnable = new Runnable() { //每隔1s执行
            @Override
            public void run() {
                // handler自带方法实现定时器
                recLen--;
                tvLeftTime.setText(recLen + "S跳过");
                if (recLen > 0) {
                    handler.postDelayed(this, 1000);
                }

                if(recLen == 0){
                        getSysStatus();
                }
            }
        };


        // onResume runs right after onCreate and replaces this post, so the first tick is actually
        // timed from onResume.
        handler.postDelayed(runnable, 1000); // 延时1s调用
    }


    /**
     * finish() removes the splash from the back stack, so pressing back in Main2Activity does not
     * return here.
     */
    public void getSysStatus() {
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the tick dropped by onPause; removed first so only one chain runs.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // recLen is kept, so after returning the countdown resumes where it stopped instead of
        // restarting at 3.
        handler.removeCallbacks(runnable); //停止刷新
    }

    private Runnable runnable;


    @OnClick({R.id.tv_left_time, R.id.tv_jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_time:
                getSysStatus();
                break;
        }
    }
}
