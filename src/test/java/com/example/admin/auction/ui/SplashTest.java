/*
 * Checks the launch screen. Its label counts down once a second and then opens the main screen, a
 * tap on the label opens the main screen at once, and the isAuction flag in the appStoreStatus
 * preferences chooses the picture.
 */
package com.example.admin.auction.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.auction.AppTestBase;
import com.example.admin.auction.R;
import com.example.admin.auction.ui.activity.Launch2Activity;
import com.example.admin.auction.ui.activity.Main2Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    @Test
    public void countsDownASecondApartThenOpensMain() {
        Launch2Activity splash = launch(Launch2Activity.class, new Intent());
        TextView label = splash.findViewById(R.id.tv_left_time);
        // Each pass(1000) must lower the label by one, and nothing may start before the label
        // reaches 0S. After the third second, main opens and the splash finishes.
        for (String shown : new String[]{"2S跳过", "1S跳过"}) {
            pass(1000);
            assertEquals(shown, label.getText().toString());
            assertNull(started(splash));
        }
        pass(1000);
        assertEquals("0S跳过", label.getText().toString());
        assertEquals(Main2Activity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingTheLabelOpensMainAtOnce() {
        Launch2Activity splash = launch(Launch2Activity.class, new Intent());
        click(splash.findViewById(R.id.tv_left_time));
        assertEquals(Main2Activity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void isAuctionSwapsThePicture() {
        ImageView plain = launch(Launch2Activity.class, new Intent()).findViewById(R.id.iv_launch);
        assertFalse(shadowOf(plain.getBackground()).getCreatedFromResId() == R.mipmap.launch_xiaomi2);
        // commit writes the flag before the next launch returns. That launch must then show
        // launch_xiaomi2, which the first launch, with the flag unset, did not.
        RuntimeEnvironment.getApplication().getSharedPreferences("appStoreStatus", 0).edit().putBoolean("isAuction", true).commit();
        ImageView swapped = launch(Launch2Activity.class, new Intent()).findViewById(R.id.iv_launch);
        assertEquals(R.mipmap.launch_xiaomi2, shadowOf(swapped.getBackground()).getCreatedFromResId());
    }
}
