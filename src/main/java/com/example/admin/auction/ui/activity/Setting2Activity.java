/*
 * Settings screen whose only actions are going back and opening HelpActivity. ButterKnife binds
 * onClick to the two ids. The help screen is started on top of this one, so leaving it returns
 * here.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.auction.R;

/**
 * 设置
 */
public class Setting2Activity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting2);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
        }
    }
}
