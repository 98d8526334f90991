/*
 * Shows a fixed product category in a grid and opens a detail screen for the tapped item. Views
 * are looked up in onCreate, and the product request is sent from onResume with ios_type 0 and
 * ios_type_2 1. A successful response refills the shared list in place and caps long remaining
 * times. On the first response, the adapter and the item-click listener are attached. The back
 * image is the only view that uses this activity's click handler, and that handler closes the
 * screen.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.admin.auction.R;
import com.example.admin.auction.adapter.Main2AuctionAdapter;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Type6Activity extends Activity implements View.OnClickListener {
    private ImageView ivBack;
    private GridView gv;
    /**
     * Overwritten by each response, so it holds only the latest parsed reply.
     */
    private ProductList productList;
    /**
     * The adapter gets this same instance, so the list is only ever changed in place and never
     * replaced by a new one.
     */
    private List<ProductList.ContentBean> list = new ArrayList<>();
    private Main2AuctionAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.acvitiy_type6);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        gv = (GridView) findViewById(R.id.gv);

    }

    /**
     * The request runs on every resume, and each response replaces what the grid shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        OkHttpUtils.get().url(NetworkApi.mjbProductList())
                .addParams("startIndex", String.valueOf(0))
                .addParams("capacity", String.valueOf(30))
                .addParams("ios_package_identifier", "8")
                .addParams("ios_type", String.valueOf(0))
                .addParams("ios_type_2", String.valueOf(1))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "productListUrl:" + response);
                Gson gson = new Gson();
                productList = gson.fromJson(response, ProductList.class);
                if (productList.getStatus() == 0||productList.getStatus() == -89||productList.getStatus() == -99) {
                    // The list is cleared and refilled in place, so the adapter, which holds this
                    // instance, sees the new items after notifyDataSetChanged.
                    list.clear();
                    list.addAll(productList.getContent());
                    for (ProductList.ContentBean contentBean:list) {
                        // Any remaining time over 20000 ms is set to 5000 ms, so an item with
                        // 45000 shows 5000, while one with 12000 keeps 12000.
                        if(contentBean.getLeftMillisecond()>20000f){
                            contentBean.setLeftMillisecond(5000f);
                        }
                    }
                }
                // Both the adapter and the click listener are attached only once, on the first
                // response; after that, responses just refresh the grid.
                if (adapter == null) {
                    adapter = new Main2AuctionAdapter(Type6Activity.this, list);
                    gv.setAdapter(adapter);
                    // The listener reads the list when the click happens, so it always uses the
                    // contents from the latest refill.
                    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(Type6Activity.this, CommodityDetial2Activity.class);
                            // the grid shows list, so look the item up there
                            intent.putExtra("pk",list.get(position).getPk());
                            startActivity(intent);
                        }
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only ivBack registers this listener, so every call here comes from the back image and closes
     * the activity.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
