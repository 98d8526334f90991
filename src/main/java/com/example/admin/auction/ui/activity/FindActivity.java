/*
 * Loads one page of products into a ListView backed by KindDetialAdapter and opens
 * CommodityDetial2Activity with the pk of the tapped row. The response fills the list field, and
 * the adapter and the click listener both read that same list. The back image is the only view
 * with a click listener, and it closes the screen.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.admin.auction.R;
import com.example.admin.auction.adapter.KindDetialAdapter;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FindActivity extends Activity implements View.OnClickListener {


    private ListView lv;
    private ImageView ivBack;

    /**
     * Shared by the adapter and the row listener, so a row position indexes the same element that
     * the row displays.
     */
    private List<ProductList.ContentBean> list = new ArrayList<>();
    private KindDetialAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        lv = (ListView) findViewById(R.id.lv);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        // Asks for up to 30 items from index 0; the last three parameters are sent as fixed
        // values.
        OkHttpUtils.get()
                .url(NetworkApi.mjbProductList())
                .addParams("startIndex", "0")
                .addParams("capacity", "30")
                .addParams("ios_package_identifier",String.valueOf(8))
                .addParams("ios_type", String.valueOf(4))
                .addParams("ios_type_2", String.valueOf(0))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("TAG", "productListUrl:" + response);
                        ProductList productList = new Gson().fromJson(response, ProductList.class);
                        // Statuses 0, -89 and -99 are all taken to carry content. With any other
                        // status nothing is added, but the adapter below is still set up, so the
                        // list shows empty.
                        if (productList.getStatus() == 0 || productList.getStatus() == -89 || productList.getStatus() == -99) {
                            list.addAll(productList.getContent());
                            // The loop runs over the whole list, including earlier items. Any time
                            // left over 20,000 ms is cut to 5,000 ms: 60,000 becomes 5,000, while
                            // 15,000 and exactly 20,000 stay as they are.
                            for (ProductList.ContentBean contentBean : list) {
                                if (contentBean.getLeftMillisecond() > 20 * 1000) {
                                    contentBean.setLeftMillisecond(5 * 1000);
                                }
                            }
                        }
                        // The first response creates the adapter and row listener; a later
                        // response only calls notifyDataSetChanged on the list it already holds.
                        if (adapter == null) {
                            adapter = new KindDetialAdapter(FindActivity.this, list);
                            lv.setAdapter(adapter);
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(FindActivity.this, CommodityDetial2Activity.class);
                                    intent.putExtra("pk", list.get(position).getPk());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Only ivBack has this listener, so any click here finishes.
        finish();
    }
}
