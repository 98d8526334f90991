/*
 * Help screen of questions with collapsible answers. onCreate sets the layout and binds the
 * fields. onClick then matches the clicked view's id: the back arrow finishes the screen, and a
 * question row flips the visibility of its own answer through toggle. No state is kept apart from
 * the views' visibility.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.admin.auction.R;

/**
 * 帮助中心：点击问题显示或隐藏下面的回答。视图由 HelpActivity_ViewBinding 绑定
 */
public class HelpActivity extends Activity {
    /**
     * The fields come in groups numbered alike per question: rlX is the row whose id onClick
     * matches, and llX is the answer that toggle flips.
     */
    ImageView ivBack;
    RelativeLayout rlTitle;
    ImageView ivHelpRegist;
    ImageView ivRegist1;
    RelativeLayout rlRegist1;
    LinearLayout llRegist1;
    ImageView ivRegist2;
    RelativeLayout rlRegist2;
    LinearLayout llRegist2;
    ImageView ivHelpAuction;
    ImageView ivAuction1;
    RelativeLayout rlAuction1;
    LinearLayout llAuction1;
    ImageView ivAuction2;
    RelativeLayout rlAuction2;
    LinearLayout llAuction2;
    ImageView ivAuction3;
    RelativeLayout rlAuction3;
    LinearLayout llAuction3;
    ImageView ivAuction4;
    RelativeLayout rlAuction4;
    LinearLayout llAuction4;
    ImageView ivAuction5;
    RelativeLayout rlAuction5;
    LinearLayout llAuction5;
    ImageView ivAuction6;
    RelativeLayout rlAuction6;
    LinearLayout llAuction6;
    ImageView ivAuction7;
    RelativeLayout rlAuction7;
    LinearLayout llAuction7;
    ImageView ivAuction8;
    RelativeLayout rlAuction8;
    LinearLayout llAuction8;
    ImageView ivAuction9;
    RelativeLayout rlAuction9;
    LinearLayout llAuction9;
    ImageView ivAuction10;
    RelativeLayout rlAuction10;
    LinearLayout llAuction10;
    ImageView ivAuction11;
    RelativeLayout rlAuction11;
    LinearLayout llAuction11;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
    }

    /**
     * Ids not listed are ignored. Every answer field must already be bound when its row is
     * clicked, since toggle reads it directly.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_regist_1:
                toggle(llRegist1);
                break;
            case R.id.rl_regist_2:
                toggle(llRegist2);
                break;
            case R.id.rl_auction_1:
                toggle(llAuction1);
                break;
            case R.id.rl_auction_2:
                toggle(llAuction2);
                break;
            case R.id.rl_auction_3:
                toggle(llAuction3);
                break;
            case R.id.rl_auction_4:
                toggle(llAuction4);
                break;
            case R.id.rl_auction_5:
                toggle(llAuction5);
                break;
            case R.id.rl_auction_6:
                toggle(llAuction6);
                break;
            case R.id.rl_auction_7:
                toggle(llAuction7);
                break;
            case R.id.rl_auction_8:
                toggle(llAuction8);
                break;
            case R.id.rl_auction_9:
                toggle(llAuction9);
                break;
            case R.id.rl_auction_10:
                toggle(llAuction10);
                break;
            case R.id.rl_auction_11:
                toggle(llAuction11);
                break;
        }
    }

    /**
     * VISIBLE becomes GONE, and anything else, including INVISIBLE, becomes VISIBLE; GONE also
     * frees the answer's space, so the rows below move up.
     */
    private void toggle(View answer) {
        answer.setVisibility(answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
