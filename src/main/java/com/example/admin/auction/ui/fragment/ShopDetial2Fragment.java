/*
 * Loads and shows one page of products for a single category, then opens the detail screen for the
 * product the user taps. The category code passes from the constructor into the arguments, is read
 * back in onCreateView and is sent as a query parameter. The request starts as the view is
 * created, and the view is returned before the answer arrives. The list is filled later in the
 * callback, and only when the response status is 0. The user id comes from the "login" preferences
 * and is 0 when nobody is logged in.
 */
package com.example.admin.auction.ui.fragment;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.admin.auction.R;
import com.example.admin.auction.adapter.KindDetialAdapter;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.ui.activity.CommodityDetial2Activity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Lists the products of one category. The category code given to the constructor is kept in the
 * arguments, where a fragment that the system recreates finds it again, and is sent as ios_type_2.
 */
public class ShopDetial2Fragment extends Fragment {
    private View mView;
    private int type;   //商品分类代号
    private Activity activity;

    /**
     * The system calls this constructor when it recreates the fragment, so type and activity are
     * set again in onCreateView.
     */
    public ShopDetial2Fragment() {
    }

    /**
     * setArguments has to run here, before the fragment is added, so that the category code is
     * still there after a recreation.
     */
    public ShopDetial2Fragment(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs arguments holding "type", as the two-argument constructor stores them; the field
        // set in that constructor is overwritten with the same value.
        type = getArguments().getInt("type");
        // The current host: after a recreation it is not the activity given to the constructor.
        activity = getActivity();
        mView = inflater.inflate(R.layout.fragment_shop_detial2, container, false);
        // Final so that the response callback, which runs after this method has returned, can fill
        // this same list.
        final ListView lv = (ListView) mView.findViewById(R.id.lv);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        // With no stored login, uid is 0 and the request carries "0".
        int uid = sharedPreferences.getInt("uid", 0);
        //得到分类商品列表
        OkHttpUtils.get().url(NetworkApi.mjbProductList())
                .addParams("startIndex", "0")
                .addParams("capacity", "30")
                .addParams("uid", String.valueOf(uid))
                .addParams("ios_package_identifier", "7")
                .addParams("ios_type", "0")
                .addParams("ios_type_2", String.valueOf(type))
                .build()
                .execute(new StringCallback() {
                    // A failed request is only logged, so the list stays empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("MJB_PRODUCT_LIST",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Nothing to show once the fragment has left its activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // The remaining steps run only while the fragment still has an activity,
                        // so getActivity() below refers to a live host.
                        Log.d("MJB_PRODUCT_LIST",response);
                        // Any status other than 0 leaves the list without an adapter.
                        final ProductList productList = new Gson().fromJson(response, ProductList.class);
                        if (productList.getStatus()==0) {
                            // The adapter and the click handler both use productList.getContent(),
                            // so a row position points at the same product in both.
                            lv.setAdapter(new KindDetialAdapter(getActivity(),productList.getContent()));
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    //传递pk值，跳到商品详情页
                                    Intent intent = new Intent(activity, CommodityDetial2Activity.class);
                                    // For example, tapping the third row reads getContent().get(2)
                                    // and passes that product's pk to the detail screen.
                                    intent.putExtra("pk",productList.getContent().get(position).getPk());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });

        // The request started above fills the list when it answers.
        return mView;
    }
}
