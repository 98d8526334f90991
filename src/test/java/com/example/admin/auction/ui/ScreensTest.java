/*
 * Launches settings, help, the auction result dialog, the find detail, the order screen and the
 * coupon screen on their own, with hand-built intents. It checks the texts they show, the
 * activities their taps start, and that back and close buttons finish them. Texts are read through
 * text(), usually from the window's decor view so the search covers the whole window. pass moves
 * the clock for the countdowns, while waitFor covers coupon data that arrives over the network.
 */
package com.example.admin.auction.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.auction.AppTestBase;
import com.example.admin.auction.R;
import com.example.admin.auction.ui.activity.DialogActivity;
import com.example.admin.auction.ui.activity.FindDetialActivity;
import com.example.admin.auction.ui.activity.HelpActivity;
import com.example.admin.auction.ui.activity.Setting2Activity;
import com.example.admin.auction.ui.activity.SureOrderActivity;
import com.example.admin.auction.ui.activity.Type4Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, help, the auction result, the find detail and the coupons.
 */
public class ScreensTest extends AppTestBase {

    private static String text(View screen, int id) {
        // The cast is unchecked, so id must name a TextView under screen; a missing id throws
        // instead of returning null.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsOpenHelpAndGoBack() {
        // Settings needs no extras. The help row must start HelpActivity, and the back arrow must
        // finish settings.
        Setting2Activity settings = launch(Setting2Activity.class, new Intent());
        click(settings.findViewById(R.id.rl_help));
        assertEquals(HelpActivity.class.getName(), started(settings).getComponent().getClassName());
        click(settings.findViewById(R.id.iv_back));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void helpRowHeadersShowAndHideTheirText() {
        HelpActivity help = launch(HelpActivity.class, new Intent());
        // Each pair is a header and the block it folds. The block starts GONE, one tap shows it,
        // and a second tap hides it again.
        int[][] rows = {{R.id.rl_regist_1, R.id.ll_regist_1}, {R.id.rl_auction_11, R.id.ll_auction_11}};
        for (int[] row : rows) {
            assertEquals(View.GONE, help.findViewById(row[1]).getVisibility());
            click(help.findViewById(row[0]));
            assertEquals(View.VISIBLE, help.findViewById(row[1]).getVisibility());
            click(help.findViewById(row[0]));
            assertEquals(View.GONE, help.findViewById(row[1]).getVisibility());
        }
        click(help.findViewById(R.id.iv_back));
        assertTrue(help.isFinishing());
    }

    @Test
    public void auctionResultCountsDownThreeDaysAndPayOpensTheOrder() {
        // Name, time and price go in as strings. The pk, period and ship type go in as ints, and
        // the dialog must forward them to the order screen.
        Intent result = new Intent().putExtra("name", "羊毛大衣").putExtra("time", "2026/12/16 20:00:00")
                .putExtra("price", "12.5").putExtra("hitShelvesPk", 401).putExtra("period", 2).putExtra("ship_type", 1);
        DialogActivity dialog = launch(DialogActivity.class, result);
        View screen = dialog.getWindow().getDecorView();
        assertEquals("羊毛大衣", text(screen, R.id.tv_name));
        assertEquals("竞拍时间：2026/12/16 20:00:00", text(screen, R.id.tv_time));
        assertEquals("竞拍成交价：12.5", text(screen, R.id.tv_price));
        String start = text(screen, R.id.tv_timer);
        // The timer shows three days as 72 hours; 71:59:59 is also accepted in case one tick has
        // run before the read. Two more seconds then give 71:59:58 from the first start, or
        // 71:59:57 from the second.
        assertTrue(start, start.matches("72:00:00|71:59:59"));
        pass(2000);
        assertTrue(text(screen, R.id.tv_timer).matches("71:59:5[78]"));
        // Paying must forward pk 401, period 2 and ship type 1 to SureOrderActivity and finish the
        // dialog; the defaults of 0 make a missing extra fail.
        click(dialog.findViewById(R.id.btn_pay));
        Intent order = started(dialog);
        assertEquals(SureOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(401, order.getIntExtra("hitShelvesPk", 0));
        assertEquals(2, order.getIntExtra("period", 0));
        assertEquals(1, order.getIntExtra("ship_type", 0));
        assertTrue(dialog.isFinishing());
        // A second dialog built from the same intent checks that close also finishes it.
        DialogActivity closed = launch(DialogActivity.class, result);
        click(closed.findViewById(R.id.btn_close));
        assertTrue(closed.isFinishing());
    }

    @Test
    public void plainScreensShowTheirTitleAndGoBack() {
        SureOrderActivity order = launch(SureOrderActivity.class, new Intent());
        // Launched with an empty intent, the order screen must still show its fixed title.
        assertEquals("确认订单", text(order.getWindow().getDecorView(), R.id.tv_title));
        click(order.findViewById(R.id.iv_back));
        assertTrue(order.isFinishing());
    }

    @Test
    public void findDetailTitleAndPictureFollowTheType() {
        // The three arrays run in step. Type 1 gives the plain title with a picture, 12 and 22
        // give their own titles and pictures, and 20 gives the plain title with no drawable,
        // marked by 0 in pictures.
        int[] types = {1, 12, 22, 20};
        String[] titles = {"详情", "新品发布详情", "最新行情详情", "详情"};
        int[] pictures = {R.mipmap.mjb_find_detial1, R.mipmap.mjb_new_detial2, R.mipmap.mjb_price_detial2, 0};
        for (int i = 0; i < types.length; i++) {
            FindDetialActivity detail = launch(FindDetialActivity.class, new Intent().putExtra("type", types[i]));
            assertEquals(titles[i], text(detail.getWindow().getDecorView(), R.id.tv_title));
            ImageView picture = detail.findViewById(R.id.iv);
            if (pictures[i] == 0) {
                assertNull(picture.getDrawable());
            } else {
                assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void couponsShowWinnersCountdownsAndShareThreeClaims() throws Exception {
        Type4Activity coupons = launch(Type4Activity.class, new Intent());
        View screen = coupons.getWindow().getDecorView();
        // tv_time3 is the last countdown filled in, so waiting on it means the coupon list has
        // been shown. The first countdown must read about 2 hours and the third about 1000,
        // allowing a few seconds since the list was made.
        waitFor(() -> text(screen, R.id.tv_time3).length() > 0);
        assertEquals("中奖玩家：1", text(screen, R.id.tv_name1));
        assertEquals("中奖玩家：2", text(screen, R.id.tv_name2));
        assertTrue(text(screen, R.id.tv_time1), text(screen, R.id.tv_time1).matches("01:59:5\\d|02:00:00"));
        assertTrue(text(screen, R.id.tv_time3), text(screen, R.id.tv_time3).matches("999:59:5\\d|1000:00:00"));
        // Each of the three buttons claims once, and the counter reads 2 - i after claim i, so the
        // first claim shows 剩余次数：2次 and the third shows 0.
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3};
        for (int i = 0; i < 3; i++) {
            click(coupons.findViewById(buttons[i]));
            assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
            assertEquals("剩余次数：" + (2 - i) + "次", text(screen, R.id.tv_time));
        }
        // A fourth tap is refused with its own toast and leaves the counter at 0.
        click(coupons.findViewById(R.id.btn1));
        assertEquals("今日已领完", ShadowToast.getTextOfLatestToast());
        assertEquals("剩余次数：0次", text(screen, R.id.tv_time));
        // Toasts and counters change at once, but the claims reach the server later. The test
        // waits until the server has counted two claims of coupon 1 and one claim each of coupons
        // 2 and 3.
        waitFor(() -> server.couponClaims(1) == 2 && server.couponClaims(2) == 1 && server.couponClaims(3) == 1);
    }
}
