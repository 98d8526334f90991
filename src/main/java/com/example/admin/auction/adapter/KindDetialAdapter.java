/*
 * Binds a list of product entries to list rows, each showing a thumbnail, the product name, a
 * discount price, a struck-through market price and a recent sold count. The activity given to the
 * constructor is used both to inflate rows and as the Picasso context. The list reference is
 * stored as passed, so the adapter reads whatever that list holds at the time each row is built.
 */
package com.example.admin.auction.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.auction.R;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.net.NetworkApi;
import com.squareup.picasso.Picasso;

import java.util.List;

public class KindDetialAdapter extends BaseAdapter {
    private final Activity activity;
    private final LayoutInflater inflater;
    private final List<ProductList.ContentBean> contentBeen;
    private View view;
    private TextView tvSold;

    public KindDetialAdapter(Activity activity, List<ProductList.ContentBean> productList) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.contentBeen = productList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return contentBeen == null ? 0 : contentBeen.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null; with a list, a position outside 0 to size-1 throws from
        // List.get.
        return contentBeen == null ? null : contentBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row with no parent and does not reuse convertView. The layout
        // must contain the iv, tv_name, tv_price1, tv_price2 and tv_sold ids, or the setText calls
        // below throw.
        view = inflater.inflate(R.layout.item_lv_kind_detial, null);
        //初始化控件，获取布局文件中的控件
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvPrice1 = (TextView) view.findViewById(R.id.tv_price1);
        TextView tvPrice2 = (TextView) view.findViewById(R.id.tv_price2);

        //给控件赋值
        TextView tvSold = (TextView) view.findViewById(R.id.tv_sold);
        // Prices are the yuan sign joined to the getter's value as text; for example, a discount
        // price of 99 shows as "￥99".
        tvPrice1.setText("￥" + contentBeen.get(position).getIos_discount_price());
        //给tvPrice2设置中划线
        tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice2.setText("￥" + contentBeen.get(position).getMarket_price());
        tvName.setText(contentBeen.get(position).getHit_shelves_name());
        // The sold count follows a fixed label, so a count of 5 shows the label followed by 5.
        tvSold.setText("最近售出："+contentBeen.get(position).getIos_sold_count());
        // The thumbnail is loaded only when it is non-null. Otherwise the row keeps the image from
        // the layout.
        if (contentBeen.get(position).getThumbnail()!=null){
            Picasso.with(activity).load(NetworkApi.imageUrl(contentBeen.get(position).getThumbnail())).into(iv);
        }

        return view;
    }

}
