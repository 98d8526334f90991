/*
 * Checks the in-progress auctions list and the favourites grid for user 1. One helper opens
 * MjbMyAuctionActivity on page 0 and waits for rows, and another counts the logged
 * QueryInvolvedRecord requests that hold a given text. The tests pull up to load more and down to
 * refresh, and check the rows kept, recovery after failed pulls, the stop at 100 and the
 * replacement and storing of an expired jwt.
 */
package com.example.admin.auction.ui;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.auction.AppTestBase;
import com.example.admin.auction.R;
import com.example.admin.auction.bean.ProductList;
import com.example.admin.auction.ui.activity.Collect2Activity;
import com.example.admin.auction.ui.activity.MjbMyAuctionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

/**
 * My auctions (MjbMyAuctionActivity with AuctionIngFragment) and favourites (Collect2Activity).
 */
public class MyAuctionTest extends AppTestBase {

    private ListView auctions() throws Exception {
        MjbMyAuctionActivity activity = launch(MjbMyAuctionActivity.class, new Intent().putExtra("page", 0));
        ListView list = activity.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private int myAuctionRequests(String part) {
        int n = 0;
        for (String request : server.requests()) {
            // Only QueryInvolvedRecord requests are counted, so login and other requests never
            // match.
            n += request.contains("QueryInvolvedRecord") && request.contains(part) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void listsTheAuctionsInProgressAndPullsMore() throws Exception {
        login("13800000001", "123456");
        ListView list = auctions();
        // The first page holds 10 rows; one pull up brings the list to 14, so the next page added
        // 4.
        assertEquals(10, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name);
        assertEquals("羊毛大衣", name.getText().toString());
        ViewGroup pull = (ViewGroup) list.getParent();
        pull(pull, -300);
        waitFor(() -> list.getAdapter().getCount() == 14);
        pull(pull, 300);
        // The refresh must send exactly one request asking for capacity 20 from startIndex 0 with
        // status 3 and uid 1.
        waitFor(() -> myAuctionRequests("capacity=20, startIndex=0, status=3, uid=1") == 1);
    }

    @Test
    public void loadMoreAfterARefreshKeepsTheRefreshedRows() throws Exception {
        login("13800000001", "123456");
        ListView list = auctions();
        ViewGroup pull = (ViewGroup) list.getParent();
        ListAdapter first = list.getAdapter();
        pull(pull, 300);
        // The refresh installs a new adapter, so the wait compares by identity. Load more must
        // then append to that adapter, leaving the refreshed first item as the same object.
        waitFor(() -> list.getAdapter() != first);
        Object refreshed = list.getAdapter().getItem(0);
        pull(pull, -300);
        waitFor(() -> list.getAdapter().getCount() == 14);
        assertSame(refreshed, list.getAdapter().getItem(0));
    }

    @Test
    public void failedPullsLetTheNextPullsRun() throws Exception {
        login("13800000001", "123456");
        ViewGroup pull = (ViewGroup) auctions().getParent();
        // Both pulls fail while the server is down, and the sleeps let those failures reach the
        // main looper. After the server restarts, the next pulls must still send their requests.
        server.stop();
        pull(pull, 300);
        Thread.sleep(500);
        pass(0);
        pull(pull, -300);
        Thread.sleep(500);
        pass(0);
        server = start();
        pull(pull, 300);
        waitFor(() -> myAuctionRequests("startIndex=0,") == 1);
        pull(pull, -300);
        waitFor(() -> myAuctionRequests("startIndex=20,") == 1);
    }

    @Test
    public void closingBeforeTheAnswerIsHarmless() throws Exception {
        loginWithExpiredJwt();
        closeBeforeTheAnswer(Robolectric.buildActivity(MjbMyAuctionActivity.class), "QueryInvolvedRecord");
    }

    @Test
    public void loadMoreStopsAt100WithAToast() throws Exception {
        login("13800000001", "123456");
        ListView list = auctions();
        ViewGroup pull = (ViewGroup) list.getParent();
        // Pulls repeat until the toast 已经到底了~ appears, and then the request from startIndex 90 is
        // awaited.
        waitFor(() -> {
            pull(pull, -300);
            return "已经到底了~".equals(ShadowToast.getTextOfLatestToast());
        });
        waitFor(() -> myAuctionRequests("startIndex=90,") == 1);
        // Twenty further pulls past the end must send nothing new: nine load-more requests from
        // startIndex 10 to 90 in steps of 10, and none from 100.
        for (int i = 0; i < 20; i++) {
            pull(pull, -300);
            Thread.sleep(10);
        }
        assertEquals(9, myAuctionRequests("capacity=10, startIndex=") - myAuctionRequests("startIndex=0,"));
        assertEquals(1, myAuctionRequests("startIndex=90,"));
        assertEquals(0, myAuctionRequests("startIndex=100,"));
    }

    @Test
    public void expiredJwtIsRetriedWithTheNewOneAndStored() throws Exception {
        String expired = loginWithExpiredJwt();
        // Ten rows show even though the stored jwt had expired, and the stored jwt has since been
        // replaced.
        assertEquals(10, auctions().getAdapter().getCount());
        assertNotEquals(expired, storedJwt());
    }

    @Test
    public void favouritesShowTheUsersProducts() throws Exception {
        login("13800000001", "123456");
        GridView grid = launch(Collect2Activity.class, new Intent()).findViewById(R.id.gv);
        waitFor(() -> grid.getAdapter() != null);
        // User 1's favourites are pks 402 and 405, in that order.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(402, ((ProductList.ContentBean) grid.getAdapter().getItem(0)).getPk());
        assertEquals(405, ((ProductList.ContentBean) grid.getAdapter().getItem(1)).getPk());
    }
}
