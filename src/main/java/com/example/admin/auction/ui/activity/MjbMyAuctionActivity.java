/*
 * Shows a back arrow and one AuctionIngFragment built from the uid and jwt stored in the "login"
 * preferences.
 */
package com.example.admin.auction.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.admin.auction.R;
import com.example.admin.auction.ui.fragment.AuctionIngFragment;

/**
 * 我的拍卖：显示用户正在拍的记录（AuctionIngFragment）
 */
public class MjbMyAuctionActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mjb_my_auction);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        // Uses replace without checking savedInstanceState, so every onCreate puts a fresh
        // fragment in fl_content, with uid 0 and a null jwt when nothing is stored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, AuctionIngFragment.getInstance(sp.getInt("uid", 0), sp.getString("jwt", null)))
                .commit();
    }
}
