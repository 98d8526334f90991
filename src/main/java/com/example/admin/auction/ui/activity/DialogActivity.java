/*
 * Shows the result dialog for a won auction: onCreate fills name, time and price from the
 * launching Intent, stores the item's hitShelvesPk, period and ship_type, and starts a three-day
 * countdown on tvTimer. Each started timer is recorded in leftTimeMap under its view so onStop can
 * cancel them all. The close button only finishes. The pay button passes the three stored ints to
 * SureOrderActivity and then finishes.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.auction.R;
import com.example.admin.auction.util.CountDownUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DialogActivity extends Activity implements View.OnClickListener{
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    private int hitShelvesPk;
    //当前商品有效期
    private int period;
    //商品配送方式
    private int ship_type;
    /**
     * Keyed by the TextView a timer draws into, so a view never has two live timers; onCreate adds
     * one entry and cancelAllTimers empties it.
     */
    private Map<TextView, CountDownUtil> leftTimeMap = new HashMap<TextView, CountDownUtil>();
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("name");
        String time = getIntent().getStringExtra("time");
        String price = getIntent().getStringExtra("price");
        // All three ints default to 0 when the extra is missing, and that 0 is forwarded unchanged
        // to SureOrderActivity.
        hitShelvesPk=getIntent().getIntExtra("hitShelvesPk",0);
        period=getIntent().getIntExtra("period",0);
        ship_type=getIntent().getIntExtra("ship_type",0);
        tvName.setText(name);
        tvTime.setText("竞拍时间："+time);
        tvPrice.setText("竞拍成交价："+price);

        // Before the first timer the map is empty, so tc is null; the lookup cancels any timer
        // already bound to tvTimer before a new one replaces it.
        CountDownUtil tc = leftTimeMap.get(tvTimer);
        if (tc != null) {
            tc.cancel();
        }
        // 24*60*60*1000*3 = 259,200,000 ms, three days, ticking every 1000 ms; the product stays
        // within int range.
        CountDownUtil cdu = new CountDownUtil(24 * 60 * 60 * 1000*3, 1000, tvTimer, 0);
        cdu.start();
        leftTimeMap.put(tvTimer, cdu);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelAllTimers();
    }

    public void cancelAllTimers() {
        Set<Map.Entry<TextView, CountDownUtil>> s = leftTimeMap.entrySet();
        Iterator<Map.Entry<TextView, CountDownUtil>> it = s.iterator();
        while (it.hasNext()) {
            // The try sits inside the loop so one failing cancel does not stop the others from
            // being cancelled; the map is cleared afterwards in every case.
            try {
                Map.Entry<TextView, CountDownUtil> pairs = it.next();
                CountDownUtil cdt = pairs.getValue();
                cdt.cancel();
            } catch (Exception e) {
            }
        }
        leftTimeMap.clear();
    }

    @OnClick({R.id.btn_close, R.id.btn_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_pay:
                Intent intent=new Intent(this,SureOrderActivity.class);
                intent.putExtra("hitShelvesPk",hitShelvesPk);
                intent.putExtra("period",period);
                intent.putExtra("ship_type",ship_type);
                startActivity(intent);
                // Finishing after startActivity keeps this dialog out of the back stack once the
                // order screen opens.
                finish();
                break;
        }
    }
}
