/*
 * Product detail screen in two layers: header views filled from a network reply, and two fragments
 * placed below them. onCreate adds the fragments only on a first start, then requests the detail
 * for the pk and the stored uid, and the reply fills the header. Both fragments get the same type,
 * and the second also gets this activity.
 */
package com.example.admin.auction.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.auction.R;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.ui.fragment.ShopDetial1Fragment;
import com.example.admin.auction.ui.fragment.ShopDetial2Fragment;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 商品详情：按 int extra "pk" 取商品，显示名称、折扣价、划线市场价和图片；
 * 其下按 int extra "type"（缺省为 0）显示详情图（ShopDetial1Fragment）和同类商品（ShopDetial2Fragment）
 */
public class CommodityDetial2Activity extends FragmentActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detial2);
        ButterKnife.bind(this);
        // Read before the fragments are built, because both constructors take it.
        int type = getIntent().getIntExtra("type", 0);
        // A recreated activity gets its parts back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_shop_detial1, new ShopDetial1Fragment(type))
                    .add(R.id.fl_shop_detial2, new ShopDetial2Fragment(type, this))
                    .commit();
        }
        // A missing pk or uid is sent as 0, and this request carries no Authorization header.
        int pk = getIntent().getIntExtra("pk", 0);
        int uid = getSharedPreferences("login", MODE_PRIVATE).getInt("uid", 0);
        OkHttpUtils.get().url(NetworkApi.mjbProductDetial())
                .addParams("pk", String.valueOf(pk))
                .addParams("uid", String.valueOf(uid))
                .build().execute(new StringCallback() {
            // Failures are ignored, and the header keeps its layout defaults.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ProductList productList = new Gson().fromJson(response, ProductList.class);
                // Any other status leaves the header untouched.
                if (productList.getStatus() == 0) {
                    // Takes the first element of content as the product.
                    ProductList.ContentBean product = productList.getContent().get(0);
                    tvName.setText(product.getHit_shelves_name());
                    // Prices use Java's default double text, e.g. 99 shows as ￥99.0.
                    tvPrice.setText("￥" + product.getIos_discount_price());
                    // setFlags sets the paint's flags to exactly the strike-through flag,
                    // replacing the ones it had.
                    tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvMarketPrice.setText("￥" + product.getMarket_price());
                    // The image loads asynchronously, independent of the text set above.
                    Picasso.with(CommodityDetial2Activity.this).load(NetworkApi.imageUrl(product.getThumbnail())).into(ivPic);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
