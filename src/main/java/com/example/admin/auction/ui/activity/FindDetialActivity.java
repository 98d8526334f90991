/*
 * Shows one static detail image chosen by the int extra "type", with a title set from the range
 * that type falls in. Types 1 to 6 pick the find images, 11 to 15 the new-product images and 21 to
 * 25 the price images. The back image closes the screen.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.auction.R;

public class FindDetialActivity extends Activity {


    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView iv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent; 0 matches no range or case, so both the title
        // and the image keep what the layout sets.
        int type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_find_detial);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        iv = (ImageView) findViewById(R.id.iv);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 11 to 19 get the new-product title and anything above 20 gets the market-update title; 1
        // to 10, 20 and values at or below 0 leave the title unchanged. For example, type 12 gets
        // the first title and mjb_new_detial2, and type 23 gets the second title and
        // mjb_price_detial3.
        if (type > 10 && type < 20) {
            tvTitle.setText("新品发布详情");
        } else if (type > 20) {
            tvTitle.setText("最新行情详情");
        }
        // Values between the cases, such as 16 to 19, set a title above but match no image here,
        // so the image view keeps what the layout sets.
        switch (type) {
            case 1:
                iv.setImageResource(R.mipmap.mjb_find_detial1);
                break;
            case 2:
                iv.setImageResource(R.mipmap.mjb_find_detial2);
                break;
            case 3:
                iv.setImageResource(R.mipmap.mjb_find_detial3);
                break;
            case 4:
                iv.setImageResource(R.mipmap.mjb_find_detial4);
                break;
            case 5:
                iv.setImageResource(R.mipmap.mjb_find_detial5);
                break;
            case 6:
                iv.setImageResource(R.mipmap.mjb_find_detial6);
                break;
            case 11:
                iv.setImageResource(R.mipmap.mjb_new_detial1);
                break;
            case 12:
                iv.setImageResource(R.mipmap.mjb_new_detial2);
                break;
            case 13:
                iv.setImageResource(R.mipmap.mjb_new_detial3);
                break;
            case 14:
                iv.setImageResource(R.mipmap.mjb_new_detial4);
                break;
            case 15:
                iv.setImageResource(R.mipmap.mjb_new_detial5);
                break;
            case 21:
                iv.setImageResource(R.mipmap.mjb_price_detial1);
                break;
            case 22:
                iv.setImageResource(R.mipmap.mjb_price_detial2);
                break;
            case 23:
                iv.setImageResource(R.mipmap.mjb_price_detial3);
                break;
            case 24:
                iv.setImageResource(R.mipmap.mjb_price_detial4);
                break;
            case 25:
                iv.setImageResource(R.mipmap.mjb_price_detial5);
                break;
        }
    }
}
