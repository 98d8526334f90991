/*
 * Shows the user's "my" page: profile header, login prompt and links to addresses, favourites,
 * coupons, customer service, a show page and five auction lists. onCreateView binds the views and
 * sends every click to onClick, which picks the action by view id. onResume reads uid and jwt from
 * the "login" preferences each time the page becomes visible and switches between the logged-out
 * and logged-in layout; when logged in, info fetches the profile. When the server answers status
 * 12 with a new token, info stores it as jwt and asks again. The customer-service row connects
 * RongIM with a token from separate "Token" preferences. reLogin repeats a stored third-party
 * login and then refreshes the profile through info.
 */
package com.example.admin.auction.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.auction.R;
import com.example.admin.auction.bean.Login;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.net.NetworkConfig;
import com.example.admin.auction.ui.activity.AddressActivity;
import com.example.admin.auction.ui.activity.ChangeInfoActivity;
import com.example.admin.auction.ui.activity.Collect2Activity;
import com.example.admin.auction.ui.activity.CouponActivity;
import com.example.admin.auction.ui.activity.LoginActivity;
import com.example.admin.auction.ui.activity.MjbMyAuctionActivity;
import com.example.admin.auction.ui.activity.Setting2Activity;
import com.example.admin.auction.ui.activity.ShowActivity;
import com.example.admin.auction.widget.ShapeImageView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

import okhttp3.Call;

/**
 * @function:我的
 */
public class User2Fragment extends Fragment implements View.OnClickListener {

    private View mView;
    private TextView tvSetting;
    private ShapeImageView ivHeader;
    private TextView tvLogin;
    private TextView tvName;
    private TextView tvId;
    /**
     * Set by onResume from the "login" preferences; 0 means logged out, and the header click
     * depends on it.
     */
    private int uid;
    private RelativeLayout rlAddress;
    private RelativeLayout rlCollect;
    private RelativeLayout rlCoupon;
    private RelativeLayout rlService;
    private RelativeLayout rlAuction1;
    private RelativeLayout rlAuction2;
    private RelativeLayout rlAuction3;
    private RelativeLayout rlAuction4;
    private RelativeLayout rlAuction5;
    /**
     * Read from the "Token" preferences only when the customer-service row is clicked.
     */
    private String token;
    /**
     * The Authorization value that onResume last read; info may replace the stored copy.
     */
    private String jwt;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("TAG", "UserFragmentonCreateView");
        mView = inflater.inflate(R.layout.fragment_user2, container, false);

        tvSetting = (TextView) mView.findViewById(R.id.tv_setting);
        ivHeader = (ShapeImageView) mView.findViewById(R.id.iv_header);
        tvLogin = (TextView) mView.findViewById(R.id.tv_login);
        tvName = (TextView) mView.findViewById(R.id.tv_name);
        tvId = (TextView) mView.findViewById(R.id.tv_id);
        rlAddress = (RelativeLayout) mView.findViewById(R.id.rl_address);
        rlCollect = (RelativeLayout) mView.findViewById(R.id.rl_collect);
        rlCoupon = (RelativeLayout) mView.findViewById(R.id.rl_coupon);
        rlService = (RelativeLayout) mView.findViewById(R.id.rl_service);
        rlAuction1 = (RelativeLayout) mView.findViewById(R.id.rl_auction1);
        rlAuction2 = (RelativeLayout) mView.findViewById(R.id.rl_auction2);
        rlAuction3 = (RelativeLayout) mView.findViewById(R.id.rl_auction3);
        rlAuction4 = (RelativeLayout) mView.findViewById(R.id.rl_auction4);
        rlAuction5 = (RelativeLayout) mView.findViewById(R.id.rl_auction5);

        // Every clickable view shares this fragment as its listener, so any new row needs both a
        // registration here and a case in onClick.
        tvSetting.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlCollect.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        rlService.setOnClickListener(this);
        rlAuction1.setOnClickListener(this);
        rlAuction2.setOnClickListener(this);
        rlAuction3.setOnClickListener(this);
        rlAuction4.setOnClickListener(this);
        rlAuction5.setOnClickListener(this);
        // rl_show has no field because only its click is needed.
        mView.findViewById(R.id.rl_show).setOnClickListener(this);

        return mView;
    }

    @Override
    public void onResume() {
        // The state is read here rather than in onCreateView so that coming back from login or
        // profile editing shows the new state.
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        uid = sharedPreferences.getInt("uid", 0);
        jwt = sharedPreferences.getString("jwt", null);
        if (uid == 0) {
            tvName.setVisibility(View.GONE);
            tvId.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            // Logged out: name and id are hidden and a local placeholder image takes their place.
            ivHeader.setImageResource(R.mipmap.header_unlogin);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvId.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            // The name and id fields appear straight away but get their text only when info
            // answers.
            info(uid, jwt);
        }

    }

    //个人信息
    public void info(final int uid, String jwt) {
        // jwt travels in the Authorization header, and an empty string is sent when none is
        // stored.
        OkHttpUtils.get().url(NetworkApi.info())
                .addParams("uid", String.valueOf(uid))
                .addHeader("Authorization", (jwt == null) ? "" : jwt)
                .build()
                .execute(new StringCallback() {
                    // Errors are ignored, so the header keeps whatever it showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // Nothing to show once the fragment has left its activity.
                        if (getActivity() == null) {
                            return;
                        }
                        Log.d("TAG", "infoinfo" + response );
                        Login userinfo = new Gson().fromJson(response, Login.class);
                        // Status 0 fills name, "ID:" plus uid and the portrait, and a null
                        // portrait loads a fixed default image.
                        if (userinfo.getStatus() == 0) {
                            tvName.setText(userinfo.getContent().getNickname());
                            tvId.setText("ID:" + userinfo.getContent().getUid());
                            Picasso.with(getActivity())
                                    .load(userinfo.getContent().getPortrait() == null ? "http://images.example/portrait/defaultPortrait.jpg" : userinfo.getContent().getPortrait()).into(ivHeader);
                        } else if (userinfo.getStatus() == 12) {
                            // For status 12, getStr() holds a new token. The request is repeated
                            // with it directly, so saving it afterwards does not affect this
                            // retry. It is stored as jwt so that the next onResume sends it.
                            info(uid, userinfo.getStr());
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("jwt", userinfo.getStr());
                            // commit writes synchronously, so the new jwt is on disk before this
                            // callback returns.
                            edit.commit();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_setting:
                intent = new Intent(getActivity(), Setting2Activity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.iv_header:
                // Uses the uid from the last onResume: 0 opens login, anything else opens profile
                // editing.
                if (uid == 0) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ChangeInfoActivity.class);
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.tv_login:
                intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_address:
                intent = new Intent(getActivity(), AddressActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_coupon:
                intent = new Intent(getActivity(), CouponActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_collect:
                intent = new Intent(getActivity(), Collect2Activity.class);
                startActivity(intent);
                break;
            case R.id.rl_service:
                // The chat token has its own preferences file, "Token", separate from "login";
                // when none is stored the user is sent to login instead.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
                token = sharedPreferences.getString("token", null);
                Log.d("TAG", "token" + token);
                if (token == null) {
                    Intent intent16 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent16);
                } else {
                    connect(token);
                }

                break;
            case R.id.rl_show:
                Intent intent10 = new Intent(getActivity(), ShowActivity.class);
                startActivity(intent10);
                break;
            case R.id.rl_auction1:
                Intent intent11 = new Intent(getActivity(), MjbMyAuctionActivity.class);
                // The five auction rows open the same activity, and rl_auction1 to rl_auction5
                // pass page 0 to 4 in that order.
                intent11.putExtra("page", 0);
                startActivity(intent11);
                break;
            case R.id.rl_auction2:
                Intent intent12 = new Intent(getActivity(), MjbMyAuctionActivity.class);
                intent12.putExtra("page", 1);
                startActivity(intent12);
                break;
            case R.id.rl_auction3:
                Intent intent13 = new Intent(getActivity(), MjbMyAuctionActivity.class);
                intent13.putExtra("page", 2);
                startActivity(intent13);
                break;
            case R.id.rl_auction4:
                Intent intent14 = new Intent(getActivity(), MjbMyAuctionActivity.class);
                intent14.putExtra("page", 3);
                startActivity(intent14);
                break;
            case R.id.rl_auction5:
                Intent intent15 = new Intent(getActivity(), MjbMyAuctionActivity.class);
                intent15.putExtra("page", 4);
                startActivity(intent15);
                break;
        }
    }

    /*连接融云
*
* @param token
*/
    private void connect(String token) {

        // Only a successful connection opens the customer-service chat; an incorrect token or an
        // error is logged and nothing else happens.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * Token 错误
             */
            @Override
            public void onTokenIncorrect() {
                Log.d("wtt", "--onTokenIncorrect");
            }

            /**
             * 连接融云成功
             *
             * @param userid 当前用户 id
             */
            @Override
            public void onSuccess(String userid) {
                Log.d("wtt", "--onSuccess" + userid);
                // The service info carries only a nickname, which the chat shows for the service
                // side.
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                RongIM.getInstance().startCustomerServiceChat(getActivity(), "YOUR_CUSTOMER_SERVICE_ID", "在线客服", csInfo);

            }

            /**
             * 连接融云失败
             *
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("wtt", "--onError" + errorCode);
            }
        });
    }

    /**
     * @function:登录
     *
     */
    private void reLogin() {
        // Replays a third-party login from fields kept in the "login" preferences and does nothing
        // when that file is empty.
        SharedPreferences loginsharedPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        if (!loginsharedPreferences.getAll().isEmpty()) {
            String pla = loginsharedPreferences.getString("pla", null);
            // This String is the third-party account id from "thirdUid" and hides the int uid
            // field inside this method.
            String uid = loginsharedPreferences.getString("thirdUid", null);
            String name = loginsharedPreferences.getString("name", null);
            String gender = loginsharedPreferences.getString("gender", null);
            String portrait = loginsharedPreferences.getString("portrait", null);
            // The request is sent only when both platform and third-party id are stored; name,
            // gender and portrait may be null.
            if (pla != null && uid != null) {
                //发起登录
                OkHttpUtils.post().url(NetworkApi.thirdLogin())
                        .addParams("pla", pla)
                        .addParams("uid", uid)
                        .addParams("name", name)
                        .addParams("gender", gender)
                        .addParams("portrait", portrait)
                        .addParams("app_store", NetworkConfig.APP_STORE)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Failures are only logged, so the stored login stays as it was.
                                Log.d("TAG", "asdfsdgafdghdhaf" + e.getStackTrace().toString());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("TAG", "asdfsdgafdghdhaf" + response.toString());
                                Login login = new Gson().fromJson(response, Login.class);
                                // On status 0 the server's uid and jwt are saved before info runs,
                                // so later onResume calls see the new login.
                                if (login.getStatus() == 0) {
                                    //登陆成功
                                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putInt("uid", login.getContent().getUid());
                                    edit.putString("jwt", login.getContent().getJwt());
                                    edit.commit();
                                    info(login.getContent().getUid(), login.getContent().getJwt());

                                }
                            }
                        });

            }
        }

    }


    /**
     * Reports the outcome of a share with a long toast: success, failure with the error message,
     * or cancel. Starting a share shows nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getActivity(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();

        }
    };
}
