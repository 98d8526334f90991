/*
 * Drives the home grid's product cells and the product detail screen under Robolectric. It checks
 * the prices and name a cell shows, the intent a cell tap sends, the favourite box against the
 * server's record and the cart set kept in the "pk" preferences. Every cell comes from cell(),
 * which asks the grid's adapter for a newly built view at a position past the first row. Tests
 * that need a session call login before main(0), and waitFor covers answers that arrive after a
 * click returns.
 */
package com.example.admin.auction.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.auction.AppTestBase;
import com.example.admin.auction.R;
import com.example.admin.auction.ui.activity.CommodityDetial2Activity;
import com.example.admin.auction.ui.activity.LoginActivity;
import com.example.admin.auction.ui.activity.Main2Activity;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main2AuctionAdapter's cells on the home grid, and the detail screen they open.
 */
public class ProductTest extends AppTestBase {

    /**
     * The cell of the home grid's first product (pk 401, 羊毛大衣), as the grid gets it.
     */
    private static View firstCell(Main2Activity main) {
        return cell(main, 0);
    }

    /**
     * The cell of the home grid's product at index (0 is pk 401, 1 is pk 402).
     */
    private static View cell(Main2Activity main, int index) {
        GridView grid = main.findViewById(R.id.gv_auction);
        // Positions below getNumColumns() form the grid's first row, which this helper skips, so
        // product index i sits at position columns + i; with two columns, index 1 asks for
        // position 3. A null convertView makes the adapter inflate a new cell, so each call
        // returns a separate view rather than the one on screen.
        return grid.getAdapter().getView(grid.getNumColumns() + index, null, grid);
    }

    @Test
    public void cellShowsPricesAndNameAndOpensTheDetail() throws Exception {
        Main2Activity main = main(0);
        View cell = firstCell(main);
        // The id tv_market_price holds the lower price, 239.0, and tv_price2 holds the higher one,
        // 399.0, which must be drawn struck through.
        assertEquals("￥239.0", ((TextView) cell.findViewById(R.id.tv_market_price)).getText().toString());
        TextView market = cell.findViewById(R.id.tv_price2);
        assertEquals("￥399.0", market.getText().toString());
        assertTrue((market.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("羊毛大衣", ((TextView) cell.findViewById(R.id.tv_product_name)).getText().toString());
        // The tap goes to the cell's row layout, not the cell root. The detail intent must carry
        // pk 401 with period and type 1; since getIntExtra falls back to 0 here, a missing extra
        // fails each check.
        click(cell.findViewById(R.id.rl_auction_item));
        Intent detail = started(main);
        assertEquals(CommodityDetial2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(401, detail.getIntExtra("pk", 0));
        assertEquals(1, detail.getIntExtra("period", 0));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void favouriteWhileLoggedOutOpensLogin() throws Exception {
        Main2Activity main = main(0);
        // With no login, the heart must open LoginActivity and send nothing: the request log's
        // text is searched for any path containing Favourite.
        click(firstCell(main).findViewById(R.id.cb_collect));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertFalse(server.requests().toString().contains("Favourite"));
    }

    @Test
    public void favouriteWhileLoggedInAddsAndRemovesOnTheServer() throws Exception {
        login("13800000001", "123456");
        Main2Activity main = main(0);
        CheckBox collect = firstCell(main).findViewById(R.id.cb_collect);
        click(collect);
        // The background switching to the collected mipmap marks the end of the round trip, so the
        // checks that follow don't race the server. The second tap waits for the plain collect
        // mipmap the same way, and both times the box and the server's record for user 1 and pk
        // 401 must agree.
        waitFor(() -> shadowOf(collect.getBackground()).getCreatedFromResId() == R.mipmap.collected);
        assertTrue(collect.isChecked() && server.isFavourite(1, 401));
        click(collect);
        waitFor(() -> shadowOf(collect.getBackground()).getCreatedFromResId() == R.mipmap.collect);
        assertFalse(collect.isChecked() || server.isFavourite(1, 401));
        // pk 402 is a favourite on the server: its box starts checked, and a tap removes it
        CheckBox kept = cell(main, 1).findViewById(R.id.cb_collect);
        assertTrue(kept.isChecked());
        click(kept);
        waitFor(() -> !server.isFavourite(1, 402));
    }

    @Test
    public void expiredJwtIsRetriedWithTheNewOneAndStored() throws Exception {
        // loginWithExpiredJwt returns the token it stored. The favourite must still reach the
        // server for user 1, and afterwards the stored token must differ from the expired one.
        String expired = loginWithExpiredJwt();
        click(firstCell(main(0)).findViewById(R.id.cb_collect));
        waitFor(() -> server.isFavourite(1, 401));
        assertNotEquals(expired, storedJwt());
    }

    @Test
    public void cartAddsThePkToTheStoredSetWithAToast() throws Exception {
        Main2Activity main = main(0);
        // A toast confirms the first add. The second tap uses the next cell, so the set must then
        // hold both pks as strings. Set.of compares without order, and the null default makes a
        // missing set fail.
        click(firstCell(main).findViewById(R.id.iv_shopping_cart));
        assertEquals("添加购物车成功！", ShadowToast.getTextOfLatestToast());
        click(cell(main, 1).findViewById(R.id.iv_shopping_cart));
        assertEquals(Set.of("401", "402"), RuntimeEnvironment.getApplication().getSharedPreferences("pk", 0).getStringSet("pkList", null));
        // the second pk reaches the stored file too, not only the set in memory
        File stored = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/pk.xml");
        // SharedPreferences writes each member of a string set as a <string> element in the file,
        // so both values must appear there. The file text serves as the failure message.
        String saved = new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("<string>401</string>") && saved.contains("<string>402</string>"));
    }

    @Test
    public void detailShowsTheProductOfItsPk() throws Exception {
        // Only pk is passed, so the detail screen must fetch 游戏手机 itself. The wait on a non-empty
        // name covers an answer that arrives after launch, and the prices are read only once it
        // has come.
        CommodityDetial2Activity detail = launch(CommodityDetial2Activity.class, new Intent().putExtra("pk", 426));
        TextView name = detail.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("游戏手机", name.getText().toString());
        assertEquals("￥449.0", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("￥599.0", ((TextView) detail.findViewById(R.id.tv_market_price)).getText().toString());
        // The picture view must have no background after loading, and the back arrow must finish
        // the activity.
        assertNull(((ImageView) detail.findViewById(R.id.iv)).getBackground());
        click(detail.findViewById(R.id.iv_back));
        assertTrue(detail.isFinishing());
    }
}
