/*
 * Runs a points-based prize wheel. Each onResume reads uid and jwt from the "login" preferences
 * and calls info to show the point balance. Tapping the wheel posts a draw, spins signBgLeft
 * toward the sector number returned in str, and three seconds later shows the prize and reloads
 * the balance. A status 12 from info carries a replacement token, which is saved and retried. The
 * other taps open the credits exchange or recharge screens, or finish.
 */
package com.example.admin.auction.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.example.admin.auction.R;
import com.example.admin.auction.bean.Draw;
import com.example.admin.auction.bean.Login;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.util.ToastUtil;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DrawActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_draw_credits_exchange)
    TextView tvDrawCreditsExchange;
    @BindView(R.id.sign_bg_left)
    ImageView signBgLeft;
    @BindView(R.id.iv_sign_circle)
    ImageView ivSignCircle;
    @BindView(R.id.rl_sign_circle)
    RelativeLayout rlSignCircle;
    @BindView(R.id.tv_get_exchange)
    TextView tvGetExchange;
    /**
     * uid and jwt are reloaded on every onResume and shared by info and the draw request; info can
     * replace jwt during a session.
     */
    private int uid;
    private String jwt;
    /**
     * Created anew on each successful draw; each spin starts again from rotation 0.
     */
    private AnimatorSet animatorSet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        // With nothing stored, uid is 0 and jwt null, and the requests below then send an empty
        // Authorization header.
        uid = sharedPreferences.getInt("uid", 0);
        jwt = sharedPreferences.getString("jwt", null);
        info(uid, jwt);
    }

    /**
     * Fetches the user record for uid. Status 0 shows the bonus points in tvExchange; status 12
     * switches to the token in str. Any other status, and any network error, leaves the screen
     * unchanged.
     */
    public void info(final int uid, final String jwt) {
        Log.d("TAG", "response++++++++++++");
        OkHttpUtils.get()
                .url(NetworkApi.info())
                .addParams("uid", String.valueOf(uid))
                .addHeader("Authorization", jwt == null ? "" : jwt)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("TAG", "infoinfo" + response);
                        Login userinfo = new Gson().fromJson(response, Login.class);
                        if (userinfo.getStatus() == 0) {
                            tvExchange.setText("积分：" + userinfo.getContent().getAccount_bonus_points());
                        } else if (userinfo.getStatus() == 12) {
                            // token refreshed: retry with the new one, keep it for the draw and store it
                            DrawActivity.this.jwt = userinfo.getStr();
                            // The retry request is sent before the editor commits the new token,
                            // so both run with the same value from str.
                            info(uid, userinfo.getStr());
                            SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
                            SharedPreferences.Editor editor = login.edit();
                            editor.putString("jwt", userinfo.getStr());
                            // commit writes synchronously, so the next onResume reads this token
                            // rather than the old one.
                            editor.commit();
                        }
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.iv_sign_circle, R.id.tv_get_exchange, R.id.tv_draw_credits_exchange})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_draw_credits_exchange:
                Intent intent1 = new Intent(this, CreditsExchangeActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_sign_circle:
                Map kv = new HashMap();
                kv.put("用户id", uid);
                // Records a click event with the user id before the draw request is sent.
                TCAgent.onEvent(this, "点击抽奖", "", kv);
                // Disabled until the request finishes so a second tap cannot start another draw.
                // Every path in onResponse and onError enables it again.
                ivSignCircle.setEnabled(false);
                OkHttpUtils.post()
                        .url(NetworkApi.draw())
                        .addParams("uid", String.valueOf(uid))
                        .addHeader("Authorization", jwt == null ? "" : jwt)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ivSignCircle.setEnabled(true);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("TAG", "drawdraw" + response);
                                final Draw draw = new Gson().fromJson(response, Draw.class);
                                if (draw.getStatus() == 0) {
                                    // For str "3" the end angle is 3*45 + 1800 + 23 - 45 = 1913
                                    // degrees, which is 113 degrees past five full turns.
                                    animatorSet = new AnimatorSet();
                                    // each prize sector spans 45 degrees; spin five full turns before stopping on it
                                    ObjectAnimator y = ObjectAnimator.ofFloat(
                                            signBgLeft, "rotation", 0f, Integer.valueOf(draw.getStr()) * 45 + 1800 + 23 - 45);
                                    animatorSet.play(y);
                                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                                    // The 3000 ms spin matches the 3000 ms sleep below, so the
                                    // prize dialog appears as the wheel stops.
                                    animatorSet.setDuration(3000);
                                    animatorSet.start();
                                    // The worker thread only waits; the view changes and the
                                    // dialog are posted back with runOnUiThread because views may
                                    // only be touched on the UI thread.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SystemClock.sleep(3000);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ivSignCircle.setEnabled(true);
                                                    // Reloads the balance so the points spent and any
                                                    // points won appear after the spin.
                                                    info(uid,jwt);
                                                    // The array is indexed with str - 1, so str values 1
                                                    // to 8 map to its eight entries; for example, "3"
                                                    // selects index 2.
                                                    String[] strings = {"2赠币", "2拍币", "10元充值卡，请与客服联系", "1赠币", "15积分", "10赠币", "50元充值卡，请与客服联系", "1拍币"};
                                                    new AlertView("恭喜获得", strings[Integer.valueOf(draw.getStr()) - 1], null, new String[]{"确定"}, null, DrawActivity.this, AlertView.Style.Alert, null).show();
                                                }
                                            });
                                        }
                                    }).start();
                                } else {
                                    ivSignCircle.setEnabled(true);
                                    // Only -2 shows the not-enough-points toast; any other
                                    // non-zero status just enables the wheel again.
                                    if (draw.getStatus() == -2) {
                                        ToastUtil.showToast(DrawActivity.this, "积分不足");
                                    }
                                }
                            }
                        });
                break;
            case R.id.tv_get_exchange:
                Map kv2 = new HashMap();
                kv2.put("用户id", uid);
                // Logs the event with the user id, then opens the recharge screen.
                TCAgent.onEvent(this, "转盘抽奖", "充值免费获得积分", kv2);
                Intent intent2 = new Intent(this, RechargeActivity.class);
                startActivity(intent2);
                break;
        }
    }

}
