/*
 * Tests the Me tab of the main screen, opened with main(2), and the login screen, both logged out
 * and logged in. opened() taps a view and returns the class of the activity it started. prefs()
 * reads the app's private SharedPreferences files, such as login and Token. Tests that need a
 * session call login before building the main screen, and waitFor covers the profile answer, which
 * arrives after launch.
 */
package com.example.admin.auction.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.auction.AppTestBase;
import com.example.admin.auction.R;
import com.example.admin.auction.ui.activity.AddressActivity;
import com.example.admin.auction.ui.activity.ChangeInfoActivity;
import com.example.admin.auction.ui.activity.Collect2Activity;
import com.example.admin.auction.ui.activity.CouponActivity;
import com.example.admin.auction.ui.activity.LoginActivity;
import com.example.admin.auction.ui.activity.Main2Activity;
import com.example.admin.auction.ui.activity.MjbMyAuctionActivity;
import com.example.admin.auction.ui.activity.Setting2Activity;
import com.example.admin.auction.ui.activity.ShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab (User2Fragment) and LoginActivity.
 */
public class UserTest extends AppTestBase {

    private static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    private static String opened(Main2Activity main, int view) {
        click(main.findViewById(view));
        // started gives null when nothing was started, so a tap that opens nothing throws here
        // instead of failing an assertion.
        return started(main).getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndPlaceholder() throws Exception {
        Main2Activity main = main(2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_name).getVisibility());
        ImageView header = main.findViewById(R.id.iv_header);
        // Logged out, the header must show the header_unlogin picture and open LoginActivity when
        // tapped.
        assertEquals(R.mipmap.header_unlogin, shadowOf(header.getDrawable()).getCreatedFromResId());
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.iv_header));
    }

    @Test
    public void loggedInShowsNicknameIdAndPortrait() throws Exception {
        login("13800000001", "123456");
        Main2Activity main = main(2);
        TextView name = main.findViewById(R.id.tv_name);
        waitFor(() -> "拍友小王".equals(name.getText().toString()));
        assertEquals("ID:1", ((TextView) main.findViewById(R.id.tv_id)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());
        ImageView portrait = main.findViewById(R.id.iv_header);
        // Each poll moves the clock by 200 ms so a delayed portrait load can finish. Once it has,
        // the header must open ChangeInfoActivity instead of login.
        waitFor(() -> {
            pass(200);
            return portrait.getDrawable() != null;
        });
        assertEquals(ChangeInfoActivity.class.getName(), opened(main, R.id.iv_header));
    }

    @Test
    public void expiredJwtIsRetriedWithTheNewOneAndStored() throws Exception {
        // The nickname must still load after starting with an expired jwt, and the stored jwt must
        // then differ from the expired one.
        String expired = loginWithExpiredJwt();
        TextView name = main(2).findViewById(R.id.tv_name);
        waitFor(() -> "拍友小王".equals(name.getText().toString()));
        assertNotEquals(expired, storedJwt());
    }

    @Test
    public void closingBeforeTheProfileArrivesIsHarmless() throws Exception {
        // Robolectric's builder creates no activity until told to, so the controller is handed
        // over unstarted, with id 2, together with the path of the profile request it must close
        // before. The test passes when no failure follows.
        loginWithExpiredJwt();
        closeBeforeTheAnswer(Robolectric.buildActivity(Main2Activity.class, new Intent().putExtra("id", 2)), "api/User/Info");
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        Main2Activity main = main(2);
        // rows and screens run in step. With nobody logged in, tv_login is visible and opens
        // LoginActivity.
        int[] rows = {R.id.tv_setting, R.id.tv_login, R.id.rl_address, R.id.rl_coupon, R.id.rl_collect, R.id.rl_show};
        Class<?>[] screens = {Setting2Activity.class, LoginActivity.class, AddressActivity.class, CouponActivity.class,
                Collect2Activity.class, ShowActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), opened(main, rows[i]));
        }
        // Each of the five auction rows must open MjbMyAuctionActivity with its 0-based index as
        // page; the default of -1 makes a missing extra fail even for page 0.
        int[] auctions = {R.id.rl_auction1, R.id.rl_auction2, R.id.rl_auction3, R.id.rl_auction4, R.id.rl_auction5};
        for (int page = 0; page < 5; page++) {
            click(main.findViewById(auctions[page]));
            Intent intent = started(main);
            assertEquals(MjbMyAuctionActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(page, intent.getIntExtra("page", -1));
        }
    }

    @Test
    public void customerServiceNeedsTheChatToken() throws Exception {
        // Logged out, the service row must open login. Logged in, it must start nothing and only
        // show the 在线客服 toast.
        assertEquals(LoginActivity.class.getName(), opened(main(2), R.id.rl_service));
        login("13800000001", "123456");
        Main2Activity main = main(2);
        click(main.findViewById(R.id.rl_service));
        assertNull(started(main));
        assertEquals("在线客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginStoresUidJwtAndChatTokenThenCloses() throws Exception {
        login("13800000001", "123456");
        // A login must leave uid 1 in the login file, a stored jwt, and a chat token in the Token
        // file.
        assertEquals(1, prefs("login").getInt("uid", 0));
        assertNotNull(storedJwt());
        assertNotNull(prefs("Token").getString("token", null));
    }

    @Test
    public void refusedLoginShowsAToastAndStays() throws Exception {
        // With a wrong password, the toast follows the answer, hence the wait. The screen must
        // stay open, and uid keeps its default of 0.
        LoginActivity login = submitLogin("13800000001", "wrong");
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals(0, prefs("login").getInt("uid", 0));
    }
}
