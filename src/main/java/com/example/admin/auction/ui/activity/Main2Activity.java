/*
 * Hosts three tab fragments under a RadioGroup. onCreate registers the listener before checking
 * the starting button, so that check already runs onCheckedChanged and adds the first fragment.
 * Each later check hides every added fragment, then shows or adds the chosen one.
 */
package com.example.admin.auction.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.admin.auction.R;
import com.example.admin.auction.ui.fragment.Kind2Fragment;
import com.example.admin.auction.ui.fragment.Main2Fragment;
import com.example.admin.auction.ui.fragment.User2Fragment;

/**
 * 主页：底部三个标签切换首页、分类和我的。int extra "id" 选择先显示的标签，缺省为 0
 */
public class Main2Activity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Built once per activity and indexed by the buttons' order in the group.
     */
    private final Fragment[] fragments = {new Main2Fragment(), new Kind2Fragment(), new User2Fragment()};
    private RadioGroup rgTab;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        // The listener must be set before the check below, or the first tab would never be shown;
        // the "id" extra must be a child index of the group.
        rgTab.setOnCheckedChangeListener(this);
        ((RadioButton) rgTab.getChildAt(getIntent().getIntExtra("id", 0))).setChecked(true);
    }

    /**
     * The fragment index is the checked button's position among the group's children, so the
     * buttons must be direct children in the same order as fragments.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tabs are added once and then shown or hidden, so a tab's answers keep their fragment.
        Fragment shown = fragments[group.indexOfChild(group.findViewById(checkedId))];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (shown.isAdded()) {
            transaction.show(shown);
        } else {
            transaction.add(R.id.fl_content, shown);
        }
        // commitNow applies the change at once, so isAdded is already current at the next tab
        // switch.
        transaction.commitNow();
    }
}
