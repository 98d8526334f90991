/*
 * Binds product entries to grid cells. Each cell shows a thumbnail, a discount price, a
 * struck-through market price and a name. Tapping the cell opens a detail screen, the cart icon
 * adds the product's pk to a locally stored set, and the check box adds or removes the product as
 * a server-side favourite. Cells are reused through a ViewHolder kept as the view tag, so every
 * listener and check state is set again on each getView call. The favourite requests carry uid and
 * jwt from the "login" preferences. On status 12 they save the returned token and resend with it,
 * and map records positions checked here so a rebound cell keeps its check.
 */
package com.example.admin.auction.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.auction.R;
import com.example.admin.auction.bean.Auction;
import com.example.admin.auction.bean.Login;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.example.admin.auction.ui.activity.CommodityDetial2Activity;
import com.example.admin.auction.ui.activity.LoginActivity;
import com.example.admin.auction.util.CountDownUtil;
import com.example.admin.auction.widget.PicassoTransformation;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class Main2AuctionAdapter extends BaseAdapter {

    public RelativeLayout rlPriceBg;
    public TextView tvTime;
    public TextView tvName;
    public TextView tvMoney;
    public TextView tvMoney2;
    public ImageView ivPic;

    private List<ProductList.ContentBean> productList = null;

    private RelativeLayout rlAcutionItem;
    private long time;
    private final Activity activity;
    private LayoutInflater inflater;
    private double cur_price;
    private ImageView ivAucionEd;
    private int recLen = 10;
    private Map<TextView, CountDownUtil> leftTimeMap = new HashMap();
    private CountDownUtil cdu;

    private int uid;
    private String jwt;
    private Login login;
    private Map<Integer, Boolean> map = new HashMap<>();
    private Set set;

    /**
     * Stores the list reference as given; a null list is allowed and makes the grid empty.
     */
    public Main2AuctionAdapter(Activity activity, List<ProductList.ContentBean> productList) {

        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.productList = productList;
    }


    @Override
    public int getCount() {
        // A null list counts as zero cells.
        int count = 0;
        if (productList != null) {

            count = productList.size();
        }
        return count;
    }

    @Override

    public Object getItem(int i) {
            // With a null list this returns null; otherwise List.get throws for a position outside
            // the list.
            ProductList.ContentBean productList = null;
            if (this.productList != null) {

                productList = this.productList.get(i);
            }
            return productList;

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        Log.d("TAG", "iiiiiiiiiiiiiiiiiiiiiiiiiii" + i);
        if (i != 0 || i != 1) {

            // The first use of a cell inflates the layout and caches its children in a ViewHolder
            // set as the tag. A reused cell gets its holder back from the tag, so all content
            // below must be set again on every call.
            if (view == null) {
                viewHolder = new ViewHolder();

                view = inflater.inflate(R.layout.item_gv_main2_auction, null);
                viewHolder.rlAuctionItem = (RelativeLayout) view.findViewById(R.id.rl_auction_item);
                viewHolder.ivPic = (ImageView) view.findViewById(R.id.iv_item_pic);
                viewHolder.tvMarketPrice = (TextView) view.findViewById(R.id.tv_market_price);
                viewHolder.tvPrice2 = (TextView) view.findViewById(R.id.tv_price2);
                viewHolder.tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
                viewHolder.cbCollect = (CheckBox) view.findViewById(R.id.cb_collect);
                viewHolder.ivShoppingCart = (ImageView) view.findViewById(R.id.iv_shopping_cart);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            final ProductList.ContentBean productList = (ProductList.ContentBean) getItem(i);
            Log.d("TAG", "aaaaaaaaaaaaaaaa" + productList.getCur_price() + "iiiiiiiii" + i);
            final ViewHolder finalViewHolder = viewHolder;
            if (productList != null && finalViewHolder != null) {


                // An empty thumbnail uses a bundled image. Otherwise the URL comes from
                // NetworkApi.imageUrl, a placeholder shows while it loads, and the image goes
                // through a PicassoTransformation built from this cell view and 2.
                if (productList.getThumbnail().equals("")) {
                    Picasso.with(activity).load(R.mipmap.test_main_item_pic).into(finalViewHolder.ivPic);
                } else {
                    PicassoTransformation pt = new PicassoTransformation(view, 2);
                    Picasso.with(activity).load(NetworkApi.imageUrl(productList.getThumbnail())).transform(pt).placeholder(R.mipmap.load).into(finalViewHolder.ivPic);


                }
                // Tapping the cell opens the detail activity with the product's pk, current period
                // and type as extras.
                finalViewHolder.rlAuctionItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(activity, CommodityDetial2Activity.class);
                        intent.putExtra("pk", productList.getPk());
                        intent.putExtra("period", productList.getCur_period());
                        intent.putExtra("type", productList.getType());
                        activity.startActivity(intent);
                    }
                });


                finalViewHolder.tvMarketPrice.setText("￥" + String.valueOf(productList.getIos_discount_price()));

                //给tvPrice2设置中划线
                finalViewHolder.tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                finalViewHolder.tvPrice2.setText("￥" + String.valueOf(productList.getMarket_price()));

                finalViewHolder.tvProductName.setText(productList.getHit_shelves_name());

                //获取存储的信息
                SharedPreferences sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                // The uid and jwt fields are refreshed on every bind and read by the listeners
                // only when they fire, so a click uses the values from the latest getView call. A
                // uid of 0 means none is stored, and jwt is null in the same case.
                uid = sp.getInt("uid", 0);
                jwt = sp.getString("jwt", null);


                /**
                 * 设置控件状态
                 */
                if (productList.getIsFavourite() == 0) {
                    // Reached when isFavourite is 0, giving the plain icon and an unchecked box;
                    // any other value takes the collected branch.
                    finalViewHolder.cbCollect.setBackgroundResource(R.mipmap.collect);
                    finalViewHolder.cbCollect.setChecked(false);
                } else {
                    finalViewHolder.cbCollect.setBackgroundResource(R.mipmap.collected);
                    finalViewHolder.cbCollect.setChecked(true);
                }
                // The cart is a string set of pks in the "pk" preferences, independent of login.
                finalViewHolder.ivShoppingCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        SharedPreferences sp = activity.getSharedPreferences("pk", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // This is null when nothing has been saved yet, which the next line turns
                        // into an empty set.
                        set = sp.getStringSet("pkList", null);
                        // Changed as a copy: a change to the stored set itself is not saved.
                        set = set == null ? new HashSet<String>() : new HashSet<String>(set);
                        // Adding a pk that is already present leaves the set unchanged, so each
                        // product appears at most once in the cart.
                        set.add(String.valueOf(productList.getPk()));
                        editor.putStringSet("pkList", set);
                        // commit writes synchronously; the toast shows whatever commit returns.
                        editor.commit();
                        Toast.makeText(activity, "添加购物车成功！", Toast.LENGTH_SHORT).show();

                    }
                });
                // CheckBox toggles its own state before onClick runs, so isChecked gives the new
                // state. With no uid, the login screen opens and no request is sent.
                finalViewHolder.cbCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (uid == 0) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            activity.startActivity(intent);
                        } else {
                            if (finalViewHolder.cbCollect.isChecked()) {  //判断更改按钮的选中状态
                                map.put(i, true);

                                addFavorite(jwt);

                            } else {
                                map.remove(i);

                                deleteFavourite(jwt);
                            }
                        }
                    }

                    // Posts the uid and the product pk, with jwt as the Authorization header, or
                    // an empty header when jwt is null.
                    public void addFavorite(final String jwt) {

                        OkHttpUtils.post().url(NetworkApi.mjbAddFavorite())
                                .addHeader("Authorization", jwt == null ? "" : jwt)
                                .addParams("uid", String.valueOf(uid))
                                .addParams("hit_shelves_pk", String.valueOf(productList.getPk()))
                                .build().execute(new StringCallback() {
                            // A failure unchecks the box again.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Drops the position from map so the next bind falls back to the
                                // server's isFavourite.
                                map.remove(i);
                                finalViewHolder.cbCollect.setChecked(false);
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                Log.d("TAG", "addAddress" + s);
                                //自定义统计事件（商品名称收藏）
                                Map kv = new HashMap();
                                // Records an analytics event with the product name and an empty
                                // parameter map before the status is checked.
                                TCAgent.onEvent(activity, "收藏", productList.getHit_shelves_name(), kv);
                                Gson gson = new Gson();
                                Auction auction = gson.fromJson(s, Auction.class);

                                // Status 0 is success: the icon changes, and the bean is marked 1
                                // so a later rebind shows it checked without map.
                                if (auction.getStatus() == 0) {
                                    finalViewHolder.cbCollect.setChecked(true);
                                    finalViewHolder.cbCollect.setBackgroundResource(R.mipmap.collected);
                                    productList.setIsFavourite(1);
                                } else if (auction.getStatus() == 12) {
                                    String str = auction.getStr();
                                    addFavorite(str);

                                    SharedPreferences sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("jwt", auction.getStr());
                                    editor.commit();
                                }

                            }
                        });
                    }

                    // Mirrors addFavorite with the delete endpoint and the same parameters and
                    // header.
                    public void deleteFavourite(final String jwt) {
                        OkHttpUtils.post().url(NetworkApi.mjbDeleteFavorite())
                                .addHeader("Authorization", jwt == null ? "" : jwt)
                                .addParams("uid", String.valueOf(uid))
                                .addParams("hit_shelves_pk", String.valueOf(productList.getPk()))
                                .build().execute(new StringCallback() {
                            // A failure checks the box again.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The map entry removed on click stays removed, so a later rebind
                                // follows the bean's isFavourite.
                                finalViewHolder.cbCollect.setChecked(true);
                            }

                            @Override
                            public void onResponse(String s, int i) {

                                Log.d("TAG", "deleteAddress" + s);
                                Gson gson = new Gson();
                                Auction auction = gson.fromJson(s, Auction.class);

                                // Status 0 clears the bean's flag to 0, so a rebind shows the box
                                // unchecked.
                                if (auction.getStatus() == 0) {
                                    finalViewHolder.cbCollect.setChecked(false);
                                    finalViewHolder.cbCollect.setBackgroundResource(R.mipmap.collect);
                                    productList.setIsFavourite(0);
                                } else if (auction.getStatus() == 12) {
                                    // As in addFavorite, the returned str is used for an immediate
                                    // retry and then stored as the new jwt.
                                    String str = auction.getStr();
                                    deleteFavourite(str);

                                    SharedPreferences sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("jwt", auction.getStr());
                                    editor.commit();
                                }

                            }
                        });
                    }
                });

                // The check state is set last: checked for a position checked in this adapter,
                // otherwise as the server's isFavourite says.
                if (map != null && map.containsKey(i)) {
                    // For example, position 3 checked here stays checked when its cell is rebound,
                    // even while its bean still says 0 and the add request has not answered.
                    finalViewHolder.cbCollect.setChecked(true);
                } else {
                    finalViewHolder.cbCollect.setChecked(productList.getIsFavourite() != 0);
                }
            }
        }

        return view;
    }


    /**
     * Holds one cell's child views so a reused cell skips the findViewById lookups.
     */
    private static class ViewHolder {
        RelativeLayout rlAuctionItem;
        ImageView ivPic;
        TextView tvMarketPrice;
        TextView tvPrice2;
        TextView tvProductName;
        CheckBox cbCollect;
        ImageView ivShoppingCart;
    }
}
