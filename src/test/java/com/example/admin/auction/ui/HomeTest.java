/*
 * Drives Main2Activity and its home, kind and user fragments against the backend replacement: tab
 * switching, the loading dialog and empty text, the banner, the fixed image tiles, pull to refresh
 * and load more, countdown clamping and closing early. Helpers find the visible fragment, check
 * the intent that the last tap started, and count the server's logged requests that hold a given
 * text. The grid assertions treat the first two adapter positions as non-products, so product
 * counts and indexes are offset by 2.
 */
package com.example.admin.auction.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.auction.AppTestBase;
import com.example.admin.auction.R;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.ui.activity.CommodityDetial2Activity;
import com.example.admin.auction.ui.activity.FindActivity;
import com.example.admin.auction.ui.activity.KindDetialActivity;
import com.example.admin.auction.ui.activity.Main2Activity;
import com.example.admin.auction.ui.activity.Type4Activity;
import com.example.admin.auction.ui.activity.Type5Activity;
import com.example.admin.auction.ui.activity.Type6Activity;
import com.example.admin.auction.ui.fragment.Kind2Fragment;
import com.example.admin.auction.ui.fragment.Main2Fragment;
import com.example.admin.auction.ui.fragment.User2Fragment;
import com.example.admin.auction.widget.AutoRollLayout2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * Returns the first fragment that is not hidden, relying on the activity hiding the other
     * tabs' fragments; it returns null when all are hidden or none has been added.
     */
    private static Fragment shown(Main2Activity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * A missing extra reads as -1, so an expected value of -1 checks that the extra is absent. A
     * null key skips the extra check entirely.
     */
    private static void assertOpens(Main2Activity main, Class<?> screen, String key, int value) {
        Intent intent = started(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (key != null) {
            assertEquals(value, intent.getIntExtra(key, -1));
        }
    }

    @Test
    public void tabsHostTheThreeFragmentsAndIdPicksTheFirst() {
        // With no id extra the home fragment shows; an id of 1 selects the kind fragment.
        Main2Activity main = launch(Main2Activity.class, new Intent());
        assertTrue(shown(main) instanceof Main2Fragment);
        click(main.findViewById(R.id.rb_user));
        assertTrue(shown(main) instanceof User2Fragment);
        Main2Activity kinds = launch(Main2Activity.class, new Intent().putExtra("id", 1));
        assertTrue(shown(kinds) instanceof Kind2Fragment);
    }

    @Test
    public void loadingDialogStaysUntilTheServerAnswersThenProductsFillTheGrid() throws Exception {
        // The server is stopped before the activity exists, so the first load fails. The dialog is
        // already showing after create and start, before resume.
        server.stop();
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).create().start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.resume();
        // a failed first load closes the dialog and shows the empty text
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Main2Activity main = controller.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_empty).getVisibility());
        // start() brings up a new server and repoints NetworkConfig at it; the test relies on
        // pause followed by resume to make the activity load again.
        server = start();
        controller.pause().resume();
        GridView grid = main.findViewById(R.id.gv_auction);
        waitFor(() -> grid.getAdapter().getCount() > 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Ten products fill the first page, whose logged request asks for capacity 10 from
        // startIndex 0.
        assertEquals(2 + 10, grid.getAdapter().getCount());
        assertEquals("羊毛大衣", ((ProductList.ContentBean) grid.getAdapter().getItem(2)).getHit_shelves_name());
        assertEquals(View.GONE, main.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(server.requests().toString().contains("capacity=10, ios_package_identifier=8, ios_type=0, startIndex=0"));
    }

    @Test
    public void bannerRollsFourPicturesAndTapsOpenTheirScreens() throws Exception {
        Main2Activity main = main(0);
        AutoRollLayout2 banner = main.findViewById(R.id.arl);
        ImageView picture = (ImageView) banner.getChildAt(0);
        int[] pictures = {R.mipmap.mjb_banner1, R.mipmap.mjb_banner2, R.mipmap.mjb_banner3, R.mipmap.mjb_banner4};
        Class<?>[] screens = {Type5Activity.class, Type4Activity.class, Type5Activity.class, Type5Activity.class};
        int[] types = {3, -1, 2, 1};
        // Each tap is checked against the screen and type of the picture currently shown, and then
        // 3 seconds pass so the banner rolls on. After four rolls it wraps back to the first
        // picture.
        for (int i = 0; i < 4; i++) {
            assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
            click(banner);
            assertOpens(main, screens[i], "type", types[i]);
            pass(3000);
        }
        assertEquals(pictures[0], shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tilesOpenTheirFixedTargets() throws Exception {
        Main2Activity main = main(0);
        click(main.findViewById(R.id.iv1));
        assertOpens(main, Type6Activity.class, "type", 1);
        click(main.findViewById(R.id.iv2));
        assertOpens(main, CommodityDetial2Activity.class, "pk", 426);
        click(main.findViewById(R.id.iv8));
        assertOpens(main, KindDetialActivity.class, null, 0);
        click(main.findViewById(R.id.iv12));
        assertOpens(main, Type5Activity.class, "type2", 3);
        click(main.findViewById(R.id.iv17));
        assertOpens(main, FindActivity.class, null, 0);
        click(main.findViewById(R.id.iv22));
        assertOpens(main, Type5Activity.class, "type", 5);
        click(main.findViewById(R.id.iv7));
        // The iv7 tile reopens Main2Activity on tab 1 and finishes the current instance.
        assertOpens(main, Main2Activity.class, "id", 1);
        assertTrue(main.isFinishing());
    }

    /**
     * Counts the logged requests that contain part; a request counts once however often part
     * occurs in it.
     */
    private int requests(String part) {
        int n = 0;
        for (String request : server.requests()) {
            n += request.contains(part) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void pullDownRefreshesAndPullUpLoadsTenMore() throws Exception {
        Main2Activity main = main(0);
        GridView grid = main.findViewById(R.id.gv_auction);
        // Pulling down re-requests the first page, which makes two startIndex 0 requests together
        // with the opening load. Pulling up appends ten more, giving 2 + 20 positions, and the
        // sixth product sits at 2 + 5.
        pull(main.findViewById(R.id.ptrl), 300);
        waitFor(() -> requests("startIndex=0, uid=0") == 2);
        pull(main.findViewById(R.id.ptrl), -300);
        waitFor(() -> grid.getAdapter().getCount() == 2 + 20);
        assertEquals("跑步鞋", ((ProductList.ContentBean) grid.getAdapter().getItem(2 + 5)).getHit_shelves_name());
    }

    @Test
    public void loadMoreStopsOnceCapacityPasses200() throws Exception {
        Main2Activity main = main(0);
        // each accepted pull up reloads the banner too; from the 21st on, capacity is 210
        waitFor(() -> {
            pull(main.findViewById(R.id.ptrl), -300);
            // Each pull runs between looper idles inside waitFor, so pulls keep repeating until 22
            // banner requests beyond the opening one have been logged.
            return requests("/api/Banner") >= 1 + 22;
        });
        // The limit is checked on requests rather than rows: removing the first-page requests
        // leaves 20 load-more requests, exactly one of them from startIndex 200, and the grid ends
        // with 31 products.
        assertEquals(20, requests("capacity=10") - requests("startIndex=0,"));
        assertEquals(1, requests("startIndex=200,"));
        assertEquals(31, ((GridView) main.findViewById(R.id.gv_auction)).getAdapter().getCount() - 2);
    }

    @Test
    public void countdownsOver20SecondsAreClampedTo5() throws Exception {
        Main2Activity main = main(0);
        GridView grid = main.findViewById(R.id.gv_auction);
        float[] left = new float[3];
        for (int i = 0; i < 3; i++) {
            left[i] = ((ProductList.ContentBean) grid.getAdapter().getItem(2 + i)).getLeftMillisecond();
        }
        // After the first load only countdowns over 20000 ms become 5000; 15000 and exactly 20000
        // are kept.
        assertEquals(5000f, left[0], 0);
        assertEquals(15000f, left[1], 0);
        assertEquals(20000f, left[2], 0);
        // loading more clamps the whole list again, 20000 included
        pull(main.findViewById(R.id.ptrl), -300);
        waitFor(() -> grid.getAdapter().getCount() == 2 + 20);
        assertEquals(5000f, ((ProductList.ContentBean) grid.getAdapter().getItem(2 + 2)).getLeftMillisecond(), 0);
    }

    @Test
    public void closingBeforeTheProductsArriveIsHarmless() throws Exception {
        // The activity is set up and destroyed while the server holds its lock, so the products
        // answer arrives after the screen is gone; the test passes if nothing throws.
        closeBeforeTheAnswer(Robolectric.buildActivity(Main2Activity.class), "GetCommodities");
    }

    @Test
    public void emptyTextShowsWhenTheServerHasNoProducts() throws Exception {
        server.stop();
        // Replaces the server with one whose products list is empty and points NetworkConfig at
        // it.
        server = startWithout("products");
        Main2Activity main = launch(Main2Activity.class, new Intent());
        TextView empty = main.findViewById(R.id.tv_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void kindTilesOpenType5WithTypes1To6() {
        // An id of 1 opens the kind tab, whose six tiles open Type5Activity with types 1 to 6 in
        // order.
        Main2Activity main = launch(Main2Activity.class, new Intent().putExtra("id", 1));
        int[] tiles = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};
        for (int i = 0; i < 6; i++) {
            click(main.findViewById(tiles[i]));
            assertOpens(main, Type5Activity.class, "type", i + 1);
        }
    }
}
