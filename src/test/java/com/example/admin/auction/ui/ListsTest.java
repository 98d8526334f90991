/*
 * Each test launches a list screen against the backend replacement, waits for its adapter to fill
 * and compares the product pks, in adapter order, with the server's data. A tap on a row must
 * start CommodityDetial2Activity with that row's pk as the pk extra. The tests also check the kind
 * detail's titles and three sort orders, Type6 reloading on resume, the product detail after
 * recreation, and closing the detail early without a crash.
 */
package com.example.admin.auction.ui;

import android.content.Intent;
import android.database.DataSetObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.admin.auction.AppTestBase;
import com.example.admin.auction.R;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.ui.activity.CommodityDetial2Activity;
import com.example.admin.auction.ui.activity.FindActivity;
import com.example.admin.auction.ui.activity.KindDetialActivity;
import com.example.admin.auction.ui.activity.Type5Activity;
import com.example.admin.auction.ui.activity.Type6Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product lists: find, kind detail, category grid, Type6 and the shop detail parts of the product detail.
 */
public class ListsTest extends AppTestBase {

    /**
     * Blocks until the adapter exists and holds at least one row, then lists the pk of each row; a
     * list that stays empty makes waitFor time out.
     */
    private static List<Integer> pks(AbsListView list) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<Integer> pks = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            pks.add(((ProductList.ContentBean) adapter.getItem(i)).getPk());
        }
        return pks;
    }

    /**
     * Taps the list's item at position and checks that it opened the detail of that product.
     */
    private static void assertTapOpensDetail(android.app.Activity screen, AbsListView list, int position) {
        int pk = ((ProductList.ContentBean) list.getAdapter().getItem(position)).getPk();
        // The click goes through the list's item click listener, and the started intent must carry
        // the row's pk; 0 is the fallback when the extra is absent.
        shadowOf(list).performItemClick(position);
        Intent detail = started(screen);
        assertEquals(CommodityDetial2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(pk, detail.getIntExtra("pk", 0));
    }

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void findListsTheServersType4ProductsAndOpensTheDetail() throws Exception {
        FindActivity find = launch(FindActivity.class, new Intent());
        AbsListView list = find.findViewById(R.id.lv);
        // Seven pks in steps of 4 from 404 to 428, so position 2 is pk 412.
        assertEquals(List.of(404, 408, 412, 416, 420, 424, 428), pks(list));
        assertTapOpensDetail(find, list, 2);
    }

    @Test
    public void kindDetailTitlesFollowTheType() {
        // Types 0 and 7, both outside 1 to 6, show 分类, while types 1 to 6 each have their own
        // title.
        String[] titles = {"分类", "金条", "黄金饰品", "K金饰品", "钻石饰品", "纪念币", "其他", "分类"};
        for (int type = 0; type < titles.length; type++) {
            assertEquals(titles[type], title(launch(KindDetialActivity.class, new Intent().putExtra("type", type))));
        }
    }

    @Test
    public void kindDetailListsTheProductsOfItsType() throws Exception {
        KindDetialActivity phones = launch(KindDetialActivity.class, new Intent().putExtra("type", 5));
        // Type 5 selects only pks 422 and 426.
        assertEquals(List.of(422, 426), pks(phones.findViewById(R.id.gv)));
    }

    @Test
    public void kindDetailSortsByTimeLeftSalesAndPrice() throws Exception {
        // With no type extra the grid shows eight products, pks 402 to 430 in steps of 4.
        KindDetialActivity kind = launch(KindDetialActivity.class, new Intent());
        AbsListView grid = kind.findViewById(R.id.gv);
        assertEquals(List.of(402, 406, 410, 414, 418, 422, 426, 430), pks(grid));
        int[] buttons = {R.id.rb_1, R.id.rb_2, R.id.rb_3};
        // rb_1 to rb_3 sort by time left ascending, sold count descending and discount price
        // ascending; each adjacent pair is compared, so equal values pass.
        for (int order = 0; order < 3; order++) {
            click(kind.findViewById(buttons[order]));
            ListAdapter cells = grid.getAdapter();
            for (int i = 1; i < cells.getCount(); i++) {
                ProductList.ContentBean before = (ProductList.ContentBean) cells.getItem(i - 1);
                ProductList.ContentBean after = (ProductList.ContentBean) cells.getItem(i);
                assertTrue(order == 0 ? before.getIos_left_milliseconds() <= after.getIos_left_milliseconds()
                        : order == 1 ? before.getIos_sold_count() >= after.getIos_sold_count()
                        : before.getIos_discount_price() <= after.getIos_discount_price());
            }
        }
        // The tap comes after the sorting, so the pk must be read from the reordered adapter.
        assertTapOpensDetail(kind, grid, 0);
    }

    @Test
    public void categoryGridTitlesAndProductsFollowTypeAndType2() throws Exception {
        // Type 2 alone titles the grid 品牌鞋子 and lists pks 406 to 410; adding a type2 of 3 changes
        // the title to 人气单品 and narrows the list to pk 407.
        Type5Activity shoes = launch(Type5Activity.class, new Intent().putExtra("type", 2));
        assertEquals("品牌鞋子", title(shoes));
        assertEquals(List.of(406, 407, 408, 409, 410), pks(shoes.findViewById(R.id.gv)));
        Type5Activity popular = launch(Type5Activity.class, new Intent().putExtra("type", 2).putExtra("type2", 3));
        assertEquals("人气单品", title(popular));
        assertEquals(List.of(407), pks(popular.findViewById(R.id.gv)));
    }

    @Test
    public void type6OpensTheDetailAndReloadsOnResume() throws Exception {
        ActivityController<Type6Activity> controller = Robolectric.buildActivity(Type6Activity.class).setup();
        AbsListView grid = controller.get().findViewById(R.id.gv);
        assertEquals(List.of(401, 402, 403, 404, 405), pks(grid));
        assertTapOpensDetail(controller.get(), grid, 4);
        // A one-element array lets the anonymous observer set a flag that the lambda below can
        // read; onChanged runs when the adapter reports new data.
        boolean[] reloaded = {false};
        grid.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // Pause followed by resume must reload the list, and the same five pks come back.
        controller.pause().resume();
        waitFor(() -> reloaded[0]);
        assertEquals(List.of(401, 402, 403, 404, 405), pks(grid));
    }

    @Test
    public void productDetailShowsTheShopDetailPartsOfItsType() throws Exception {
        // A type of 2 gives the shop detail background mjb_shop_detial2 and a list holding only pk
        // 502.
        ActivityController<CommodityDetial2Activity> controller = Robolectric.buildActivity(CommodityDetial2Activity.class,
                new Intent().putExtra("pk", 426).putExtra("period", 1).putExtra("type", 2)).setup();
        // recreated, as after a rotation, the detail shows the same parts
        for (int round = 0; round < 2; round++) {
            CommodityDetial2Activity detail = controller.get();
            ImageView image = detail.findViewById(R.id.iv);
            assertEquals(R.mipmap.mjb_shop_detial2, shadowOf(image.getBackground()).getCreatedFromResId());
            AbsListView list = detail.findViewById(R.id.lv);
            assertEquals(List.of(502), pks(list));
            // getView is called with no recycled view to read the first row's name as the adapter
            // binds it.
            assertEquals("钻石戒指", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
            assertTapOpensDetail(detail, list, 0);
            // recreate replaces the activity, so controller.get() returns the new instance in the
            // next round.
            controller.recreate();
        }
    }

    @Test
    public void closingTheDetailBeforeItsListArrivesIsHarmless() throws Exception {
        // The detail is closed while the server holds its lock, and the answer to the request
        // logged with ios_package_identifier=7 arrives afterwards; the test passes if nothing
        // throws.
        closeBeforeTheAnswer(Robolectric.buildActivity(CommodityDetial2Activity.class, new Intent().putExtra("type", 2)),
                "ios_package_identifier=7");
    }
}
