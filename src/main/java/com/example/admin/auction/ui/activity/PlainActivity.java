/*
 * Base for screens with no content of their own: onCreate sets one shared layout, copies getTitle
 * into its title view and makes the back arrow finish. A subclass with an empty body shows just
 * this screen under its own title.
 */
package com.example.admin.auction.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.example.admin.auction.R;

/**
 * A plain screen: its title (the activity's label in the manifest) and a back arrow.
 */
public class PlainActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
