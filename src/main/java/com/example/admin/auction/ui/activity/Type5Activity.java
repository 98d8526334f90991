/*
 * Lists products for a category chosen by the launching Intent. The integer extras "type" and
 * "type2" (both default to 0) pick the title text and are sent as request parameters. A single
 * request for up to 30 products is made in onCreate. Accepted items are appended to a list whose
 * remaining time is capped, and the list is shown in a grid through Main2AuctionAdapter. The
 * adapter is created on the first response and keeps a reference to that same list, so later
 * changes only need a refresh.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.auction.R;
import com.example.admin.auction.adapter.Main2AuctionAdapter;
import com.example.admin.auction.bean.CounponList;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.util.CountDownUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Type5Activity extends Activity {

    private Map<TextView,CountDownUtil> leftTimeMap = new HashMap<>();
    private CountDownUtil cdu1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv)
    GridView gv;
    /**
     * Not read anywhere in this class; the request below sends a literal 30 as its capacity.
     */
    private int capacity = 10;
    private List<ProductList.ContentBean> list = new ArrayList<>();
    private Main2AuctionAdapter adapter;
    private List<CounponList>  couponList;
    private int num = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 0);
        int type2 = getIntent().getIntExtra("type2", 0);
        setContentView(R.layout.activity_type5);
        ButterKnife.bind(this);
        // Any type other than 1 to 6 leaves whatever title the layout sets.
        switch (type){
            case 1:
                tvTitle.setText("潮流服饰");
                break;
            case 2:
                tvTitle.setText("品牌鞋子");
                break;
            case 3:
                tvTitle.setText("数码影音");
                break;
            case 4:
                tvTitle.setText("运动户外");
                break;
            case 5:
                tvTitle.setText("时尚手机");
                break;
            case 6:
                tvTitle.setText("平板电脑");
                break;
        }
        // Runs after the type switch, so type2 of 3 overrides any category title set above.
        switch (type2){
            case 3:
                tvTitle.setText("人气单品");
                break;
        }
        // The two extras are sent crossed: type2 goes into ios_type and type goes into ios_type_2.
        OkHttpUtils.get().url(NetworkApi.mjbProductList())
                .addParams("startIndex",String.valueOf(0))
                .addParams("capacity",String.valueOf(30))
                .addParams("ios_package_identifier","8")
                .addParams("ios_type",String.valueOf(type2))
                .addParams("ios_type_2",String.valueOf(type))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ProductList productList;
                Log.d("TAG", "productListUrl:" + response);
                Gson gson = new Gson();
                productList = gson.fromJson(response, ProductList.class);
                // Only statuses 0, -89 and -99 add items, and any other status adds nothing. The
                // grid is still created or refreshed below in every case.
                if (productList.getStatus() == 0||productList.getStatus() == -89||productList.getStatus() == -99) {
                    list.addAll(productList.getContent());
                    // Walks the whole list and not just the new page, so every item already held
                    // is capped as well.
                    for (ProductList.ContentBean contentBean:list) {
                        // A remaining time above 20 seconds is cut to 5 seconds: 60000 becomes
                        // 5000, while 15000 stays 15000.
                        if(contentBean.getLeftMillisecond()>20000f){
                            contentBean.setLeftMillisecond(5000f);
                        }
                    }
                }
                // The adapter keeps the same list object, so a later response only needs
                // notifyDataSetChanged and not a new adapter.
                if (adapter == null) {
                    adapter = new Main2AuctionAdapter(Type5Activity.this, list);
                    gv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
