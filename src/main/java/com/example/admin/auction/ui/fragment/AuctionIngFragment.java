/*
 * Lists the auction items fetched with status 3 for the uid given in the arguments, in a
 * pull-to-refresh list that pages by a shared capacity counter. onCreateView reads uid and jwt
 * from the Bundle that getInstance builds and connects refresh to refreshData and load-more to
 * loadMoreData, while onResume reloads through initData. The three request methods share list and
 * adapter: initData and refreshData replace the contents from index 0, and loadMoreData appends
 * the next ten items. A status 12 reply carries a new token in its str field, which is saved as
 * "jwt" in the "login" preferences and used to repeat the same request. reLogin posts a
 * third-party login from stored preferences and then replays one of the three requests.
 */
package com.example.admin.auction.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.admin.auction.R;
import com.example.admin.auction.adapter.AuctionIngAdapter;
import com.example.admin.auction.bean.Login;
import com.example.admin.auction.bean.MyAuction;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.net.NetworkConfig;
import com.example.admin.auction.util.ToastUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 拍卖中
 *
 */
public class AuctionIngFragment extends Fragment {

    /**
     * Filled from the arguments in onCreateView and sent with every request. Renewed tokens are
     * passed to the retry and saved to preferences, but this jwt field keeps the value from the
     * arguments.
     */
    private int uid;
    private String jwt;
    private AuctionIngAdapter adapter;
    private ListView lv;
    private PullToRefreshLayout ptrl;
    /**
     * Total number of items currently shown. It starts at 10 and grows by 10 per load-more up to
     * 100, and initData and refreshData ask for this many items from index 0, so a refresh after
     * two load-mores fetches 30.
     */
    private int capacity = 10;
    /**
     * Backing list handed to each new adapter: initData and refreshData clear and refill it, and
     * loadMoreData appends to it.
     */
    private List<MyAuction.ContentBean> list=new ArrayList<>();

    /**
     * Packs uid and jwt into the arguments that onCreateView reads back; a fragment created
     * without this method has no arguments, and getArguments() then returns null in onCreateView.
     */
    public static Fragment getInstance(int uid, String jwt) {
        AuctionIngFragment auctionIngFragment = new AuctionIngFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putString("jwt", jwt);
        auctionIngFragment.setArguments(bundle);
        return auctionIngFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_auction_ing, container, false);
        uid = getArguments().getInt("uid");
        jwt = getArguments().getString("jwt");

        lv = (ListView) mView.findViewById(R.id.lv);
        // adapter is null until the first successful response creates one, so the list starts out
        // empty.
        lv.setAdapter(adapter);

        ptrl = (PullToRefreshLayout) mView.findViewById(R.id.ptrl);
        ptrl.setAllHeight(10);
        ptrl.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                refreshData(capacity, jwt);
            }

            @Override
            public void loadMore() {
                // Each load-more raises capacity and fetches only the new page: 10 becomes 20 and
                // asks for 10 items from index 10. The ninth call reaches 100 and shows the end
                // toast, and later calls only close the load-more indicator.
                if (capacity < 100) {
                    capacity = capacity + 10;
                    loadMoreData(capacity, jwt);
                    if (capacity == 100) {
                        ToastUtil.showToast(getContext(), "已经到底了~");
                    }
                } else {
                    ptrl.finishLoadMore();
                }
            }
        });


        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the current capacity, so returning to the screen refetches
        // everything that load-more had already reached.
        initData(capacity, jwt);
    }

    /**
     * Pull-to-refresh reload of status 3 items from index 0. It replaces list, which backs the new
     * adapter, so a later load-more appends to the refreshed items.
     */
    private void refreshData(int capacity, String jwt) {
        OkHttpUtils
                .get()
                .url(NetworkApi.myAuction())
                .addParams("uid", String.valueOf(uid))
                .addParams("status", String.valueOf(3))
                .addParams("startIndex", String.valueOf(0))
                .addParams("capacity", String.valueOf(capacity))
                .addHeader("Authorization", jwt == null ? "" : jwt)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ptrl.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Nothing to show once the fragment has left its activity.
                        if (getActivity() == null) {
                            return;
                        }
                        ptrl.finishRefresh();
                        MyAuction myAuction = new Gson().fromJson(response, MyAuction.class);
                        // Status 0 replaces the whole list; a null content leaves it empty rather
                        // than keeping the old items.
                        if (myAuction.getStatus()==0){
                            list.clear();
                            if (myAuction.getContent()!=null) {
                                list.addAll(myAuction.getContent());
                            }
                            // A new adapter is built on each success instead of notifying the
                            // existing one.
                            adapter=new AuctionIngAdapter(getActivity(),list);
                            lv.setAdapter(adapter);
                        }else if (myAuction.getStatus() == 12) {
                            // Repeats the refresh with the token from the reply and stores that
                            // token. The fragment's jwt field stays unchanged, so later calls
                            // still send the old value.
                            refreshData(capacity, myAuction.getStr());
                            SharedPreferences sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("jwt", myAuction.getStr());
                            edit.commit();
                        }
                    }
                });
    }

    /**
     * Sends the same request as refreshData and is called from onResume. Its onError is empty, so
     * a failed load keeps whatever the list already shows.
     */
    private void initData(int capacity, String jwt) {
        OkHttpUtils
                .get()
                .url(NetworkApi.myAuction())
                .addParams("uid", String.valueOf(uid))
                .addParams("status", String.valueOf(3))
                .addParams("startIndex", String.valueOf(0))
                .addParams("capacity", String.valueOf(capacity))
                .addHeader("Authorization", jwt == null ? "" : jwt)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Closes the load-more indicator, not the refresh one, even though this is
                        // a full reload.
                        ptrl.finishLoadMore();
                        Log.d("TAG","myAuction");
                        MyAuction myAuction = new Gson().fromJson(response, MyAuction.class);

                        if (myAuction.getStatus() == 0) {
                            list.clear();
                            if (myAuction.getContent()!=null) {
                                list.addAll(myAuction.getContent());
                            }
                            adapter = new AuctionIngAdapter(getActivity(), list);
                            lv.setAdapter(adapter);
                        } else if (myAuction.getStatus() == 12) {
                            initData(capacity, myAuction.getStr());
                            SharedPreferences sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("jwt", myAuction.getStr());
                            edit.commit();
                        }

                    }
                });
    }

    /**
     * capacity here is the new total, and the request asks for the 10 items just below it:
     * capacity 30 gives startIndex 20 and 10 items.
     */
    private void loadMoreData(int capacity, String jwt) {
        OkHttpUtils
                .get()
                .url(NetworkApi.myAuction())
                .addParams("uid", String.valueOf(uid))
                .addParams("status", String.valueOf(3))
                .addParams("startIndex", String.valueOf(capacity - 10))
                .addParams("capacity", String.valueOf(10))
                .addHeader("Authorization",jwt==null?"":jwt)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ptrl.finishLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        ptrl.finishLoadMore();
                        MyAuction myAuction = new Gson().fromJson(response, MyAuction.class);
                        if (myAuction.getStatus()==0){
                            if (myAuction.getContent()!=null) {
                                list.addAll(myAuction.getContent());
                            }
                            // adapter is still null if no earlier initData or refreshData call has
                            // succeeded, so one is created on the appended list.
                            if (adapter==null){
                                adapter=new AuctionIngAdapter(getActivity(),list);
                                lv.setAdapter(adapter);
                            }else {
                                // Passes the same list instance again and then notifies, so the
                                // adapter shows the appended items.
                                adapter.setData(list);
                                adapter.notifyDataSetChanged();
                            }
                        }else if (myAuction.getStatus()==12){
                            // Retries the same page with the renewed token and saves that token,
                            // as refreshData does.
                            loadMoreData(capacity,myAuction.getStr());
                            SharedPreferences sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("jwt",myAuction.getStr());
                            edit.commit();
                        }
                    }
                });
    }

    /**
     * 重新登录
     */
    private void reLogin(final int status) {
        // Re-authenticates with third-party details kept in the "login" preferences. When the
        // preferences are empty, or pla or thirdUid is missing, it sends nothing.
        SharedPreferences sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        Map<String, ?> all = sp.getAll();
        if (!all.isEmpty()){
            String pla = sp.getString("pla", null);
            // This local uid holds the stored thirdUid and shadows the uid field within this
            // method.
            String uid = sp.getString("thirdUid", null);
            String name = sp.getString("name", null);
            String gender = sp.getString("gender", null);
            String portrait = sp.getString("portrait", null);

            // Only pla and thirdUid are checked; name, gender and portrait are sent even when they
            // are null.
            if (pla!=null&&uid!=null){
                OkHttpUtils
                        .post()
                        .url(NetworkApi.thirdLogin())
                        .addParams("pla", pla)
                        .addParams("uid", uid)
                        .addParams("name", name)
                        .addParams("gender", gender)
                        .addParams("portrait", portrait)
                        .addParams("app_store", NetworkConfig.APP_STORE)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.d("TAG", "asdfsdgafdghdhaf" + e.getStackTrace().toString());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("TAG", "asdfsdgafdghdhaf");
                                Login login = new Gson().fromJson(response, Login.class);
                                // On status 0 the new uid and jwt are saved, and status picks the
                                // replay: 1 runs initData, 2 runs refreshData, 3 runs
                                // loadMoreData, and any other value only saves. The uid field is
                                // not updated, so the replayed request still uses the old uid.
                                if (login.getStatus()==0){
                                    SharedPreferences sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sp.edit();
                                    edit.putInt("uid", login.getContent().getUid());
                                    edit.putString("jwt", login.getContent().getJwt());
                                    edit.commit();
                                    if (status==1){
                                        initData(capacity,login.getContent().getJwt());
                                    }else if (status==2){
                                        refreshData(capacity,login.getContent().getJwt());
                                    }else if (status==3){
                                        loadMoreData(capacity,login.getContent().getJwt());
                                    }
                                }
                            }
                        });
            }
        }


    }


}
