/*
 * Shows the signed-in user's favourites in a grid. onCreate reads uid and jwt from the "login"
 * preferences and calls initData, which requests the favourites with the jwt as the Authorization
 * header and fills the grid on status 0. On status 12 the reply's string becomes the new jwt:
 * initData runs again with it and it is stored for later screens.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.auction.R;
import com.example.admin.auction.adapter.Main2AuctionAdapter;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的收藏
 */
public class Collect2Activity extends Activity {
    @BindView(R.id.gv)
    GridView gv;
    private int uid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect2);
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        // A missing uid falls back to 0 and a missing jwt to null, which initData sends as an
        // empty header.
        uid = sp.getInt("uid", 0);
        initData(sp.getString("jwt", null));
    }

    private void initData(String jwt) {
        OkHttpUtils.get().url(NetworkApi.mjbFavourite())
                .addParams("uid", String.valueOf(uid))
                .addHeader("Authorization", jwt == null ? "" : jwt)
                .build().execute(new StringCallback() {
            // Errors are dropped silently, so a failed request leaves the grid empty.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ProductList productList = new Gson().fromJson(response, ProductList.class);
                if (productList.getStatus() == 0) {
                    gv.setAdapter(new Main2AuctionAdapter(Collect2Activity.this, productList.getContent()));
                } else if (productList.getStatus() == 12) {
                    // Retries with the new token before storing it; commit writes synchronously,
                    // so the store is finished when this callback returns.
                    initData(productList.getStr());
                    SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
                    editor.putString("jwt", productList.getStr());
                    editor.commit();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
