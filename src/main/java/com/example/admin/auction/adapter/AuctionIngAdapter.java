/*
 * Fills a list with auction records, one row per MyAuction.ContentBean, taken from the list passed
 * to the constructor or to setData. The list is kept by reference and setData does not refresh the
 * view, so the owner calls notifyDataSetChanged, which BaseAdapter provides, after replacing or
 * changing the data.
 */
package com.example.admin.auction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.auction.R;
import com.example.admin.auction.bean.MyAuction;
import com.example.admin.auction.net.NetworkApi;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 正在拍的记录：每行显示商品图片、名称和当前价
 */
public class AuctionIngAdapter extends BaseAdapter {
    private final Context context;
    private List<MyAuction.ContentBean> list;

    public AuctionIngAdapter(Context context, List<MyAuction.ContentBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<MyAuction.ContentBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so setData(null) empties the view instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view; a recycled row is refilled
        // below, so every field must be set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_auction_ing, parent, false);
        }
        // The price text is ￥ followed by Java's default double text, so 12.5 shows ￥12.5 and 12
        // shows ￥12.0.
        MyAuction.ContentBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getHit_shelves_name());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("￥" + bean.getCur_price());
        // Picasso loads the thumbnail asynchronously; on a recycled row it replaces the earlier
        // request for the same ImageView.
        Picasso.with(context).load(NetworkApi.imageUrl(bean.getThumbnail())).into((ImageView) convertView.findViewById(R.id.iv_pic));
        return convertView;
    }
}
