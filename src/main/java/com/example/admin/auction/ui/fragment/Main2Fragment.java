/*
 * Shows an auction home screen: a grid of products under a header that holds a rolling banner and
 * thirty tappable images. Products arrive as JSON from the product list endpoint and are parsed
 * with Gson into one shared list that the grid's adapter reads. initData, run on each resume, and
 * refreshData replace that list from index 0, while loadMoreData appends pages of 10 and grows
 * capacity1, so a later reload asks for as many items as have been paged in. The header views
 * exist only after onCreateView, which runs before onResume and onPause touch the banner. Taps on
 * the banner and on the images start other activities with fixed extras.
 */
package com.example.admin.auction.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.auction.R;
import com.example.admin.auction.adapter.Main2AuctionAdapter;
import com.example.admin.auction.bean.Banner;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.ui.activity.CommodityDetial2Activity;
import com.example.admin.auction.ui.activity.FindActivity;
import com.example.admin.auction.ui.activity.KindDetialActivity;
import com.example.admin.auction.ui.activity.Main2Activity;
import com.example.admin.auction.ui.activity.Type4Activity;
import com.example.admin.auction.ui.activity.Type5Activity;
import com.example.admin.auction.ui.activity.Type6Activity;
import com.example.admin.auction.widget.AutoRollLayout2;
import com.example.admin.auction.widget.HeaderGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Main2Fragment extends Fragment implements View.OnClickListener {
    private LoadingDialog dialog;
    private PullToRefreshLayout pullToRefreshLayout;
    private View mView;
    /**
     * All three loaders share this list and hand it to the adapter by reference, so they change it
     * in place and then notify the adapter. initData and refreshData clear it before refilling it,
     * while loadMoreData only appends.
     */
    private List<ProductList.ContentBean> list = new ArrayList<>();
    private HeaderGridView gvAuction;
    private Main2AuctionAdapter adapter;
    /**
     * Number of products paged in so far. It starts at one page of 10, grows by 10 on each
     * load-more up to 210, and sets how many items a resume or refresh asks for. Example: after
     * two load-mores it is 30, so a refresh requests startIndex 0 and capacity 30.
     */
    private int capacity1 = 10;
    private TextView tvEmpty;
    /**
     * Read from the login preferences on each resume and sent with every product request; it is 0
     * when no uid is stored.
     */
    private int uid;
    private String token;
    private View view;

    private AutoRollLayout2 arl;
    private ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,iv11,iv12,iv13,iv14,iv15,iv16,iv17,iv18,iv19,iv20,iv21,iv22,iv23,iv24,iv25,iv26,iv27,iv30,iv31,iv32;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("TAG", "MainFragmentonCreateView");
        mView = inflater.inflate(R.layout.fragment_main2, container, false);
        tvEmpty = (TextView) mView.findViewById(R.id.tv_empty);
        gvAuction = (HeaderGridView) mView.findViewById(R.id.gv_auction);
        // The header is inflated against the grid without being attached, then added as a header
        // view. Every banner and image lookup below searches this header, not mView.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.header_view2, gvAuction, false);
        gvAuction.addHeaderView(view);
        // On the first view creation adapter is still null, so the grid shows only its header
        // until a product answer builds the adapter. If the view is created again for the same
        // fragment instance, the kept adapter and list come back at once.
        gvAuction.setAdapter(adapter);


        arl = (AutoRollLayout2)view. findViewById(R.id.arl);
        iv1 = (ImageView)view. findViewById(R.id.iv1);
        iv2 = (ImageView)view. findViewById(R.id.iv2);
        iv3 = (ImageView)view. findViewById(R.id.iv3);
        iv4 = (ImageView) view.findViewById(R.id.iv4);
        iv5 = (ImageView)view. findViewById(R.id.iv5);
        iv6 = (ImageView)view. findViewById(R.id.iv6);

        iv7 = (ImageView)view. findViewById(R.id.iv7);
        iv8 = (ImageView)view. findViewById(R.id.iv8);
        iv9 = (ImageView)view. findViewById(R.id.iv9);
        iv10 = (ImageView) view.findViewById(R.id.iv10);
        iv11 = (ImageView)view. findViewById(R.id.iv11);
        iv12 = (ImageView)view. findViewById(R.id.iv12);

        iv13 = (ImageView)view. findViewById(R.id.iv13);
        iv14 = (ImageView) view.findViewById(R.id.iv14);
        iv15 = (ImageView)view. findViewById(R.id.iv15);
        iv16 = (ImageView)view. findViewById(R.id.iv16);
        iv17 = (ImageView)view. findViewById(R.id.iv17);
        iv18 = (ImageView) view.findViewById(R.id.iv18);

        iv19 = (ImageView)view. findViewById(R.id.iv19);
        iv20 = (ImageView)view. findViewById(R.id.iv20);
        iv21 = (ImageView)view. findViewById(R.id.iv21);
        iv22 = (ImageView) view.findViewById(R.id.iv22);
        iv23 = (ImageView)view. findViewById(R.id.iv23);
        iv24 = (ImageView)view. findViewById(R.id.iv24);
        iv25 = (ImageView)view. findViewById(R.id.iv25);
        iv26 = (ImageView)view. findViewById(R.id.iv26);
        iv27 = (ImageView)view. findViewById(R.id.iv27);

        iv30 = (ImageView) view.findViewById(R.id.iv30);
        iv31 = (ImageView)view. findViewById(R.id.iv31);
        iv32 = (ImageView)view. findViewById(R.id.iv32);

        // Every header image reports to onClick, which tells them apart by view id.
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
        iv7.setOnClickListener(this);
        iv8.setOnClickListener(this);
        iv9.setOnClickListener(this);
        iv10.setOnClickListener(this);
        iv11.setOnClickListener(this);
        iv12.setOnClickListener(this);
        iv13.setOnClickListener(this);
        iv14.setOnClickListener(this);
        iv15.setOnClickListener(this);
        iv16.setOnClickListener(this);
        iv17.setOnClickListener(this);
        iv18.setOnClickListener(this);
        iv19.setOnClickListener(this);
        iv20.setOnClickListener(this);
        iv21.setOnClickListener(this);
        iv22.setOnClickListener(this);
        iv23.setOnClickListener(this);
        iv24.setOnClickListener(this);
        iv25.setOnClickListener(this);
        iv26.setOnClickListener(this);
        iv27.setOnClickListener(this);
        iv30.setOnClickListener(this);
        iv31.setOnClickListener(this);
        iv32.setOnClickListener(this);

        initBanner();
        pullToRefreshLayout = (PullToRefreshLayout) mView.findViewById(R.id.ptrl);
        pullToRefreshLayout.setAllHeight(10);
        // Pulling down reloads products from index 0 and pulling up appends the next page. Both
        // also request the banner again, which resets its items and its click listener.
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                refreshData();
                initBanner();
            }

            @Override
            public void loadMore() {
                loadMoreData();
                initBanner();
            }
        });

        // Shown on every view creation and closed by initData's answer or failure.
        dialog = new LoadingDialog(getActivity());//注意：传入的是activity对象
        dialog
                .setLoadingText("加载中...")
                .setInterceptBack(false)
                .show();
        return mView;
    }

    /**
     * Requests the banner endpoint. On an answer it fills the rolling layout with four bundled
     * images and sets where each one leads; a failed request leaves the banner as it was.
     */
    private void initBanner() {
        OkHttpUtils.get().url(NetworkApi.banner()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", response);
                Gson gson = new Gson();
                List<Banner> banners = gson.fromJson(response, new TypeToken<List<Banner>>() {
                }.getType());
                List<Integer> items = new ArrayList<>();
                items.add(R.mipmap.mjb_banner1);
                items.add(R.mipmap.mjb_banner2);
                items.add(R.mipmap.mjb_banner3);
                items.add(R.mipmap.mjb_banner4);
                arl.setItems(items);
                //设置点击事件监听
                arl.setOnItemClickListener(new AutoRollLayout2.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                      // The position is the index into items. Position 0 opens Type5Activity with
                      // type 3, position 1 opens Type4Activity with no extra, and positions 2 and
                      // 3 open Type5Activity with types 2 and 1. Any other position does nothing.
                      switch (position){
                          case 0:
                              Intent intent =new Intent(getActivity(), Type5Activity.class);
                              intent.putExtra("type",3);
                              startActivity(intent);
                              break;
                          case 1:
                              Intent intent1 =new Intent(getActivity(), Type4Activity.class);
                              startActivity(intent1);

                              break;
                          case 2:
                              Intent intent2 =new Intent(getActivity(), Type5Activity.class);
                              intent2.putExtra("type",2);
                              startActivity(intent2);
                              break;
                          case 3:
                              Intent intent3 =new Intent(getActivity(), Type5Activity.class);
                              intent3.putExtra("type",1);
                              startActivity(intent3);
                              break;

                      }

                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "MainFragmentonResume");
        // The uid is read again on every resume, so a login that happened elsewhere is picked up
        // before the reload below.
        uid = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE).getInt("uid", 0);

        // arl was created in onCreateView, which runs before onResume. Rolling is stopped again in
        // onPause.
        arl.setAutoRoll(true);
        arl.setFocusable(true);
        // Reloads from index 0 using capacity1, so products paged in before leaving the screen are
        // asked for again in a single request. For example, a capacity1 of 40 requests 40 items.
        initData(capacity1);
    }

    /**
     * Fills the grid from index 0 with capacity items. The answer or a failure closes the loading
     * dialog; a failure with nothing loaded shows the empty text.
     */
    private void initData(int capacity) {
        OkHttpUtils.get().url(NetworkApi.mjbProductList())
                .addParams("startIndex", "0")
                .addParams("uid", String.valueOf(uid))
                .addParams("capacity", String.valueOf(capacity))
                .addParams("ios_type","0")
                .addParams("ios_package_identifier","8")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Same guard as in onResponse, so a failure that arrives late touches neither the
                // dialog nor the empty text.
                if (getActivity() == null) {
                    return;
                }
                dialog.close();
                if (list.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Nothing to show once the fragment has left its activity.
                if (getActivity() == null) {
                    return;
                }
                Log.d("TAG", "productListUrl:" + response);
                dialog.close();
                ProductList productList = new Gson().fromJson(response, ProductList.class);
                // The list is cleared before the status check. An answer with any status other
                // than 0, -89 or -99 therefore leaves the grid empty and shows the empty text.
                list.clear();
                if (productList.getStatus() == 0|| productList.getStatus() ==  -89|| productList.getStatus() ==  -99) {
                    list.addAll(productList.getContent());
                    for (ProductList.ContentBean bean : list) {
                        // Remaining times above 20000 ms are cut to 5000 ms: 30000 becomes 5000,
                        // while exactly 20000 is kept.
                        if (bean.getLeftMillisecond() > 20000) {
                            bean.setLeftMillisecond(5000);
                        }

                    }

                }
                // The first answer creates the adapter over list. Later answers only notify it,
                // because it reads the same list object that was just refilled.
                if (adapter == null) {
                    adapter = new Main2AuctionAdapter(getActivity(), list);
                    gvAuction.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                if (list.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Sends the same request as initData with capacity1. Instead of closing the dialog, it
        // ends the pull-down state, on success and on failure alike.
        OkHttpUtils.get().url(NetworkApi.mjbProductList())
                .addParams("startIndex", "0")
                .addParams("uid", String.valueOf(uid))
                .addParams("capacity", String.valueOf(capacity1))
                .addParams("ios_type","0")
                .addParams("ios_package_identifier","8")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                pullToRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                pullToRefreshLayout.finishRefresh();
                Log.d("TAG", "response:" + response);
                ProductList productList = new Gson().fromJson(response, ProductList.class);
                list.clear();
                if (productList.getStatus() == 0|| productList.getStatus() ==  -89|| productList.getStatus() ==  -99) {
                    list.addAll(productList.getContent());
                    for (ProductList.ContentBean bean : list) {
                        // Applies the same cut as initData, above 20000 ms down to 5000 ms. Items
                        // that are cut also get their tag set to false.
                        if (bean.getLeftMillisecond() > 20000) {
                            bean.setLeftMillisecond(5000);
                            bean.setTag(false);
                        }
                    }

                }
                if (adapter == null) {
                    adapter = new Main2AuctionAdapter(getActivity(), list);
                    gvAuction.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                if (list.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Appends the next page of 10 products while capacity1 is at most 200. capacity1 grows before
     * the request is sent, and startIndex is its old value: from 10 it becomes 20 and asks for
     * items 10 to 19. The last page requested starts at 200. After that capacity1 is 210, and
     * further pulls only end the pull-up state.
     */
    private void loadMoreData() {
        if (capacity1 <= 200) {
            capacity1 = capacity1 + 10;
            OkHttpUtils.get().url(NetworkApi.mjbProductList())
                    .addParams("startIndex", String.valueOf(capacity1 - 10))
                    .addParams("capacity", String.valueOf(10))
                    .addParams("uid", String.valueOf(uid))
                    .addParams("ios_type","0")
                    .addParams("ios_package_identifier","8")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    pullToRefreshLayout.finishLoadMore();
                }

                @Override
                public void onResponse(String response, int id) {
                    pullToRefreshLayout.finishLoadMore();
                    Log.d("TAG", "response:" + response);
                    ProductList productList = new Gson().fromJson(response, ProductList.class);
                    // Unlike the reloads, this path does not clear the list. A page with any other
                    // status adds nothing and keeps the earlier items.
                    if (productList.getStatus() == 0|| productList.getStatus() ==  -89|| productList.getStatus() ==  -99) {
                        list.addAll(productList.getContent());
                        // Walks the whole list, not only the new page, and cuts times at or above
                        // 20000 ms. An item a reload left at exactly 20000 therefore becomes 5000
                        // here.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getLeftMillisecond() >= 20000) {
                                list.get(i).setLeftMillisecond(5000);
                            }
                        }
                    }
                    if (adapter == null) {
                        adapter = new Main2AuctionAdapter(getActivity(), list);
                        gvAuction.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    if (list.isEmpty()) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Past the limit, the pull-up state is ended without sending a request.
            pullToRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("TAG", "MainFragmentonPause");
        // Stops the banner rolling while the fragment is paused; onResume starts it again.
        arl.setAutoRoll(false);
        arl.setFocusable(false);
    }


    /**
     * Maps each header image id to a screen. Most images open CommodityDetial2Activity with a
     * fixed pk, and several open Type5Activity with a type. Some share a target: iv4, iv10 and
     * iv15 all open pk 415. An id with no case does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv1:
                Intent intent =new Intent(getActivity(),Type6Activity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.iv2:
                Intent intent2 =new Intent(getActivity(), CommodityDetial2Activity.class);
                intent2.putExtra("pk",426);
                startActivity(intent2);
                break;
            case R.id.iv3:
                Intent intent3 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent3.putExtra("pk",423);
                startActivity(intent3);
                break;
            case R.id.iv4:
                Intent intent4 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent4.putExtra("pk",415);
                startActivity(intent4);
                break;
            case R.id.iv5:
                Intent intent5 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent5.putExtra("pk",430);
                startActivity(intent5);
                break;
            case R.id.iv6:
                Intent intent6 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent6.putExtra("pk",431);
                startActivity(intent6);
                break;
            case R.id.iv7:
                // Unlike the other cases, this one starts Main2Activity with id 1 and then
                // finishes the host activity, so Back does not return to it.
                Intent intent7 =new Intent(getActivity(),Main2Activity.class);
                intent7.putExtra("id",1);
                startActivity(intent7);
                getActivity().finish();
                break;
            case R.id.iv8:
                Intent intent8 =new Intent(getActivity(),KindDetialActivity.class);
                startActivity(intent8);
                break;
            case R.id.iv9:
                Intent intent9 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent9.putExtra("pk",429);
                startActivity(intent9);
                break;
            case R.id.iv10:
                Intent intent10 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent10.putExtra("pk",415);
                startActivity(intent10);
                break;
            case R.id.iv11:
                Intent intent11 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent11.putExtra("pk",422);
                startActivity(intent11);
                break;

            case R.id.iv12:
                Intent intent12 =new Intent(getActivity(),Type5Activity.class);
                // Passes its value under the key type2, not type as the other Type5Activity cases
                // do.
                intent12.putExtra("type2",3);
                startActivity(intent12);

                break;
            case R.id.iv13:
                Intent intent13 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent13.putExtra("pk",410);
                startActivity(intent13);
                break;
            case R.id.iv14:
                Intent intent14 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent14.putExtra("pk",412);
                startActivity(intent14);
                break;
            case R.id.iv15:
                Intent intent15 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent15.putExtra("pk",415);
                startActivity(intent15);
                break;
            case R.id.iv16:
                Intent intent16 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent16.putExtra("pk",423);
                startActivity(intent16);
                break;
            case R.id.iv17:
                Intent intent17 =new Intent(getActivity(), FindActivity.class);
                startActivity(intent17);

                break;
            case R.id.iv18:
                Intent intent18 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent18.putExtra("pk",422);
                startActivity(intent18);
                break;
            case R.id.iv19:
                Intent intent19 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent19.putExtra("pk",423);
                startActivity(intent19);
                break;
            case R.id.iv20:
                Intent intent20 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent20.putExtra("pk",414);
                startActivity(intent20);

                break;
            case R.id.iv21:
                Intent intent21 =new Intent(getActivity(),CommodityDetial2Activity.class);
                intent21.putExtra("pk",429);
                startActivity(intent21);
                break;
            case R.id.iv22:
                Intent intent22 =new Intent(getActivity(), Type5Activity.class);
                intent22.putExtra("type",5);
                startActivity(intent22);
                break;
            case R.id.iv23:
                Intent intent23 =new Intent(getActivity(),Type5Activity.class);
                intent23.putExtra("type",2);
                startActivity(intent23);
                break;

            case R.id.iv24:
                Intent intent24 =new Intent(getActivity(), Type5Activity.class);
                intent24.putExtra("type",4);
                startActivity(intent24);
                break;
            case R.id.iv25:
                Intent intent25 =new Intent(getActivity(),Type5Activity.class);
                intent25.putExtra("type",6);
                startActivity(intent25);
                break;
            case R.id.iv26:
                Intent intent26 =new Intent(getActivity(),Type5Activity.class);
                intent26.putExtra("type",3);
                startActivity(intent26);
                break;

            case R.id.iv27:
                Intent intent27 =new Intent(getActivity(),Type5Activity.class);
                intent27.putExtra("type",3);
                startActivity(intent27);
                break;
            case R.id.iv30:
                Intent intent30 =new Intent(getActivity(),Type5Activity.class);
                intent30.putExtra("type",4);
                startActivity(intent30);
                break;
            case R.id.iv31:
                Intent intent31 =new Intent(getActivity(),Type5Activity.class);
                intent31.putExtra("type",3);
                startActivity(intent31);
                break;

            case R.id.iv32:
                Intent intent32 =new Intent(getActivity(),Type5Activity.class);
                intent32.putExtra("type",2);
                startActivity(intent32);
                break;



        }
    }

    /**
     * Connects the RongIM client with the given token. Once connected, it opens a customer service
     * chat in the current activity; a wrong token or an error is only logged.
     */
    private void connect(String token) {

        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.d("wtt", "--onTokenIncorrect");
            }

            @Override
            public void onSuccess(String userid) {
                Log.d("wtt", "--onSuccess" + userid);
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                RongIM.getInstance().startCustomerServiceChat(getActivity(), "CUSTOMER_SERVICE_ID_PLACEHOLDER", "在线客服", csInfo);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("wtt", "--onError" + errorCode);
            }
        });
    }


}
