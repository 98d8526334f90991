/*
 * Shows up to thirty products of one category in a grid, fetched once in onCreate using the
 * category from the intent extra "type" and the uid saved under "login". The response fills the
 * shared list. Each of the three sort buttons re-sorts that same list in place with
 * PeopleComparatpor and sets a fresh adapter on it. Every item tap reads the pk at the tapped
 * position in list and opens CommodityDetial2Activity with it. A sort tapped before the response
 * arrives sorts an empty list, and the unsorted results then replace it.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.auction.R;
import com.example.admin.auction.adapter.Main2AuctionAdapter;
import com.example.admin.auction.bean.PeopleComparatpor;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

public class KindDetialActivity extends Activity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.gv)
    GridView gv;
    /**
     * The single list shared by the network callback, the three sorts and every item click
     * handler; positions in the grid are positions in this list.
     */
    private List<ProductList.ContentBean> list = new ArrayList<>();
    /**
     * Read once in onCreate. It is 0 when nothing is stored under "uid", and it is sent to the
     * server as is.
     */
    private int uid;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kind_detial);
        ButterKnife.bind(this);
        // Checking rb1 in code does not fire its click handler. The first grid therefore shows
        // items in the order the server returned them, not sorted by key "1".
        rb1.setChecked(true);
        // type picks the title and is sent as the category. The default 0, or any value outside
        // 1–6, leaves the title from the layout.
        int type = getIntent().getIntExtra("type", 0);
        SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        uid = sharedPreferences.getInt("uid", 0);

        switch (type) {
            case 1:
                tvTitle.setText("金条");
                break;
            case 2:
                tvTitle.setText("黄金饰品");
                break;
            case 3:
                tvTitle.setText("K金饰品");
                break;
            case 4:
                tvTitle.setText("钻石饰品");
                break;
            case 5:
                tvTitle.setText("纪念币");
                break;
            case 6:
                tvTitle.setText("其他");
                break;
        }

        // Fetches one page of 30 items from index 0, with the category sent as ios_type_2. There
        // is no further paging, so only these items can be shown or sorted.
        OkHttpUtils.get()
                .url(NetworkApi.mjbProductList())
                .addParams("startIndex", "0")
                .addParams("capacity", "30")
                .addParams("uid", String.valueOf(uid))
                .addParams("ios_package_identifier", "8")
                .addParams("ios_type", "2")
                .addParams("ios_type_2", String.valueOf(type))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("MJB_PRODUCT_LIST", response);
                        ProductList productList = new Gson().fromJson(response, ProductList.class);

                        // Only status 0 fills the grid; any other status leaves it empty.
                        if (productList.getStatus() == 0) {
                            // addAll appends the new items after any already in list. Here list
                            // starts empty and the request runs once.
                            list.addAll(productList.getContent());
                            gv.setAdapter(new Main2AuctionAdapter(KindDetialActivity.this, list));
                            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent = new Intent(KindDetialActivity.this, CommodityDetial2Activity.class);
                                    intent.putExtra("pk", list.get(i).getPk());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Each sort case re-sorts list in place and then sets a new adapter, so the grid redraws in
     * the new order. The item listener it sets again is the same as the one from onResponse.
     */
    @OnClick({R.id.iv_back, R.id.rb_1, R.id.rb_2, R.id.rb_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_1:
                // The string passed to PeopleComparatpor selects its ordering. Collections.sort is
                // stable, so items it treats as equal keep the order left by the previous sort.
                Comparator<ProductList.ContentBean> com1 = new PeopleComparatpor("1");
                Collections.sort(list, com1);
                gv.setAdapter(new Main2AuctionAdapter(this, list));
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(KindDetialActivity.this, CommodityDetial2Activity.class);
                        intent.putExtra("pk", list.get(i).getPk());
                        startActivity(intent);
                    }
                });
                break;
            case R.id.rb_2:
                Comparator<ProductList.ContentBean> com2 = new PeopleComparatpor("2");
                Collections.sort(list, com2);
                gv.setAdapter(new Main2AuctionAdapter(this, list));
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(KindDetialActivity.this, CommodityDetial2Activity.class);
                        intent.putExtra("pk", list.get(i).getPk());
                        startActivity(intent);
                    }
                });
                break;
            case R.id.rb_3:
                Comparator<ProductList.ContentBean> com3 = new PeopleComparatpor("3");
                Collections.sort(list, com3);
                gv.setAdapter(new Main2AuctionAdapter(this, list));
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(KindDetialActivity.this, CommodityDetial2Activity.class);
                        intent.putExtra("pk", list.get(i).getPk());
                        startActivity(intent);
                    }
                });
                break;
        }
    }
}
