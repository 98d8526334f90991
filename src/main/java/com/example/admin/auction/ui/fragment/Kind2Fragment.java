/*
 * Shows six tappable views, each of which opens Type5Activity with a "type" extra from 1 to 6. Two
 * request methods fetch mjbFavourite results for uid into a shared list: refreshData replaces the
 * list contents, and loadMoreData appends while raising capacity by 10 as long as it is at most
 * 100. Both methods finish the pull-to-refresh indicator and notify adapter in their response
 * handlers, so ptrl and adapter must be assigned before either method runs.
 */
package com.example.admin.auction.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.admin.auction.R;
import com.example.admin.auction.adapter.Main2AuctionAdapter;
import com.example.admin.auction.bean.ProductKind;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.ui.activity.Type5Activity;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Kind2Fragment extends Fragment implements View.OnClickListener {
    private PullToRefreshLayout ptrl;
    private ListView lv;
    /**
     * Shared by refreshData, which clears it, and loadMoreData, which appends to it; adapter is
     * expected to be backed by this same list, since both methods only call notifyDataSetChanged.
     */
    private List<ProductList.ContentBean> list = new ArrayList<>();
    private Main2AuctionAdapter adapter;
    private int uid;
    private String jwt;
    /**
     * Only decides whether loadMoreData sends a request; the value is never sent to the server.
     */
    private int capacity = 10;
    private ProductKind productKind;
    private View mView;
    private ImageView iv1;
    private ImageView iv2;
    /**
     * iv3 to iv6 are kept as plain Views because they only need click listeners.
     */
    private View iv3;
    private View iv4;
    private View iv5;
    private View iv6;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_kind2, container, false);
        iv1 = (ImageView) mView.findViewById(R.id.iv1);
        iv2 = (ImageView) mView.findViewById(R.id.iv2);
        iv3 = mView.findViewById(R.id.iv3);
        iv4 = mView.findViewById(R.id.iv4);
        iv5 = mView.findViewById(R.id.iv5);
        iv6 = mView.findViewById(R.id.iv6);
        // The fragment handles every click itself, and onClick tells the views apart by id.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
        return mView;
    }


    /**
     * Sends uid and an Authorization header, which is empty when jwt is null. Its onError is
     * empty, so a failed call leaves the refresh indicator running.
     */
    private void refreshData() {


        OkHttpUtils
                .get()
                .url(NetworkApi.mjbFavourite())
                .addParams("uid",String.valueOf(uid))
                .addHeader("Authorization", jwt == null ? "" : jwt)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ptrl.finishRefresh();
                        Log.d("TAG", "productListUrl:" + response);
                        ProductList productList = new Gson().fromJson(response, ProductList.class);
                        // The list is cleared before the status check, so a non-zero status leaves
                        // it empty.
                        list.clear();
                        if (productList.getStatus() == 0) {
                            list.addAll(productList.getContent());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void loadMoreData() {
        // Counting from 10, capacity passes this check at 10, 20 and so on up to 100, which allows
        // ten requests; after it reaches 110, the method does nothing.
        if (capacity <= 100) {
            capacity += 10;
            // Sends the same request as refreshData, but the response is appended instead of
            // replacing the list.
            OkHttpUtils
                    .get()
                    .url(NetworkApi.mjbFavourite())
                    .addParams("uid",String.valueOf(uid))
                    .addHeader("Authorization", jwt == null ? "" : jwt)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("TAG", "productListUrl:" + response);
                            ptrl.finishLoadMore();
                            ProductList productList = new Gson().fromJson(response, ProductList.class);
                            if (productList.getStatus() == 0) {
                                list.addAll(productList.getContent());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Each id maps to its own type value from 1 to 6, and an unknown id falls through to
        // default without starting anything.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv1:
                intent = new Intent(getActivity(), Type5Activity.class);
                intent.putExtra("type", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.iv2:
                intent = new Intent(getActivity(), Type5Activity.class);
                intent.putExtra("type", 2);
                getActivity().startActivity(intent);
                break;
            case R.id.iv3:
                intent = new Intent(getActivity(), Type5Activity.class);
                intent.putExtra("type", 3);
                getActivity().startActivity(intent);
                break;
            case R.id.iv4:
                intent = new Intent(getActivity(), Type5Activity.class);
                intent.putExtra("type", 4);
                getActivity().startActivity(intent);
                break;
            case R.id.iv5:
                intent = new Intent(getActivity(), Type5Activity.class);
                intent.putExtra("type", 5);
                getActivity().startActivity(intent);
                break;
            case R.id.iv6:
                intent = new Intent(getActivity(), Type5Activity.class);
                intent.putExtra("type", 6);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * onPause and onDestroy only call the superclass and add no behaviour of their own.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
