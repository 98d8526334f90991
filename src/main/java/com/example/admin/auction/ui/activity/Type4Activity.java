/*
 * Shows three coupon rows from a fetched list and lets the user claim them. When the activity is
 * created, it fetches the coupons and shows the winner id of entries 0 to 2. Each row also gets a
 * countdown to that entry's end time. The three buttons share one in-memory claim counter and each
 * posts a use request carrying its own pk of 1, 2 or 3. Timers are stored per TextView so that a
 * view's old timer is cancelled before a new one starts, and all timers are cancelled in
 * onDestroy.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.auction.R;
import com.example.admin.auction.bean.CounponList;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.util.CountDownUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Type4Activity extends Activity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.flash2)
    ImageView flash2;
    @BindView(R.id.flash1)
    ImageView flash1;
    @BindView(R.id.flash3)
    ImageView flash3;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Claims left for this screen, starting at 3; it lives only in memory, so it starts over
     * whenever the activity is created again.
     */
    private int num = 3;
    /**
     * One running countdown per time TextView, so a restarted countdown can find and cancel the
     * one already driving that view.
     */
    private Map<TextView,CountDownUtil> leftTimeMap = new HashMap<>();
    private CountDownUtil cdu1;
    /**
     * Null until the coupon response arrives; toMilliseconds reads it by index, so it is only
     * called from that response handler.
     */
    private List<CounponList>  couponList;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type4);
        ButterKnife.bind(this);
        
        OkHttpUtils.get().url(NetworkApi.getAllCoupons())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("getAllCoupons", response);
                Gson gson = new Gson();
                // Gson needs the TypeToken to build a List of CounponList, because a plain class
                // token would lose the element type.
                couponList = gson.fromJson(response, new TypeToken<List<CounponList>>() {}.getType());
                // The response must hold at least three coupons, because entries 0, 1 and 2 are
                // read by fixed index.
                tvName1.setText("中奖玩家："+couponList.get(0).getWinner_uid());
                toMilliseconds(tvTime1,0);
                tvName2.setText("中奖玩家："+couponList.get(1).getWinner_uid());
                toMilliseconds(tvTime2,1);
                tvName3.setText("中奖玩家："+couponList.get(2).getWinner_uid());
                toMilliseconds(tvTime3,2);
            }
        });
      
    }

    /**
     * Converts an entry's end time string into milliseconds left from now and starts the countdown
     * on the given view. For example, an end time 90 seconds from now gives 90000, and an end time
     * already past gives a negative value. If parsing fails, or anything else throws, the trace is
     * printed and that row gets no countdown.
     */
    public void toMilliseconds(TextView tv,int index){
        // The end time must match this pattern exactly and is read in the device's default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        try {
            long currentTime = System.currentTimeMillis();
            long endTime = sdf.parse(couponList.get(index).getEnd_time()).getTime();
            long leftTime = endTime-currentTime;
            this.initCountdown(leftTime,tv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn1, R.id.btn2, R.id.btn3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn1:
                useCoupon(1);
                break;
            case R.id.btn2:
                useCoupon(2);
                break;
            case R.id.btn3:
                useCoupon(3);
                break;
        }
    }

    /**
     * The counter and the toasts are handled locally; the post below is sent in both branches,
     * with the button's pk.
     */
    private void useCoupon(int pk) {
        if(num>0){
            num--;
            tvTime.setText("剩余次数："+num+"次");
            Toast.makeText(this, "领取成功", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this, "今日已领完", Toast.LENGTH_SHORT).show();
        }
        // The request result only gets logged, so the counter does not depend on what the server
        // answers.
        OkHttpUtils.post().url(NetworkApi.useCoupon())
                .addParams("pk",String.valueOf(pk))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("getAllCoupons", response);

            }
        });
    }
 /**
  * Cancels any earlier timer stored for this view before the new one is started and stored under
  * the same key.
  */
 private void initCountdown(long recLen,TextView tv) {
     CountDownUtil tc1 = leftTimeMap.get(tv);
     if(tc1!=null){
         tc1.cancel();
     }
     cdu1 = new CountDownUtil(recLen, 1000, tv,0);
     if (cdu1 != null) {
         cdu1.cancel();
     }
     cdu1.start();
     leftTimeMap.put(tv,cdu1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (CountDownUtil countDown : leftTimeMap.values()) {
            countDown.cancel();
        }
    }
}
