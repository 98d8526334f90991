/*
 * Logs in with the phone and password the user typed. The login button posts both fields to
 * NetworkApi.loginUrl. On status 0 the reply's user data is written to preferences and the screen
 * closes. On any other status or a network error a toast reports failure and the screen stays
 * open.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.auction.R;
import com.example.admin.auction.bean.Login;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 手机号登录。成功后 uid 和 jwt 存入 "login"，融云 token 存入 "Token"，然后关闭
 */
public class LoginActivity extends Activity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    /**
     * Sends the text exactly as typed, including empty fields; nothing is checked before the
     * request.
     */
    private void login() {
        // post sends the fields as form parameters.
        OkHttpUtils.post().url(NetworkApi.loginUrl())
                .addParams("phone", etPhone.getText().toString())
                .addParams("password", etPassword.getText().toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(LoginActivity.this, "登录失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Login login = new Gson().fromJson(response, Login.class);
                if (login.getStatus() == 0) {
                    // Two separate preference files are written, each with commit, so both are on
                    // disk before finish closes the screen.
                    SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
                    editor.putInt("uid", login.getContent().getUid());
                    editor.putString("jwt", login.getContent().getJwt());
                    editor.commit();
                    SharedPreferences.Editor token = getSharedPreferences("Token", MODE_PRIVATE).edit();
                    token.putString("token", login.getContent().getToken());
                    token.commit();
                    finish();
                } else {
                    // A non-zero status shows the same message as a network error, so the toast
                    // does not tell the two apart.
                    ToastUtil.showToast(LoginActivity.this, "登录失败");
                }
            }
        });
    }
}
