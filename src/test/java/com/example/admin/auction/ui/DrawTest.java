/*
 * Exercises the draw wheel screen against the backend replacement. A helper logs in and waits
 * until the screen shows the user's points; tests then tap the wheel and check the prize dialog,
 * the points the server holds, the toast when points are short, recovery after a failed request
 * and the two links. The waits show user 1 starting with 100 points and user 2 with 5.
 */
package com.example.admin.auction.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.admin.auction.AppTestBase;
import com.example.admin.auction.R;
import com.example.admin.auction.ui.activity.CreditsExchangeActivity;
import com.example.admin.auction.ui.activity.DrawActivity;
import com.example.admin.auction.ui.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DrawTest extends AppTestBase {

    /**
     * Returns only once the label reads 积分： followed by the expected points, so the server's
     * answer has reached the screen before any tap.
     */
    private DrawActivity wheel(String phone, String password, int points) throws Exception {
        login(phone, password);
        DrawActivity draw = launch(DrawActivity.class, new Intent());
        TextView shown = draw.findViewById(R.id.tv_exchange);
        waitFor(() -> ("积分：" + points).equals(shown.getText().toString()));
        return draw;
    }

    @Test
    public void spinTurnsTheWheelThenShowsThePrizeAndReloadsThePoints() throws Exception {
        DrawActivity draw = wheel("13800000001", "123456", 100);
        click(draw.findViewById(R.id.iv_sign_circle));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The sector is the rotation minus 1778, divided by 45 and rounded; a rotation of 1868
        // gives sector 2 and so prizes[1], 2拍币. Sectors count from 1, hence the index sector - 1
        // below.
        int sector = Math.round((draw.findViewById(R.id.sign_bg_left).getRotation() - 1778) / 45);
        String[] prizes = {"2赠币", "2拍币", "10元充值卡，请与客服联系", "1赠币", "15积分", "10赠币", "50元充值卡，请与客服联系", "1拍币"};
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup prize = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("恭喜获得", ((TextView) prize.getChildAt(0)).getText().toString());
        assertEquals(prizes[sector - 1], ((TextView) prize.getChildAt(1)).getText().toString());
        // Each spin costs 10 points, and only sector 5, the 15积分 prize, adds points back: 100 - 10
        // + 15 = 105, otherwise 90.
        assertEquals(100 - 10 + (sector == 5 ? 15 : 0), server.points(1));
        TextView shown = draw.findViewById(R.id.tv_exchange);
        waitFor(() -> ("积分：" + server.points(1)).equals(shown.getText().toString()));
        assertTrue(draw.findViewById(R.id.iv_sign_circle).isEnabled());
    }

    @Test
    public void expiredJwtIsReplacedBeforeTheSpin() throws Exception {
        // The stored jwt has already expired, so the server's points change only if the app gets a
        // new jwt before it sends the spin.
        loginWithExpiredJwt();
        DrawActivity draw = launch(DrawActivity.class, new Intent());
        TextView shown = draw.findViewById(R.id.tv_exchange);
        waitFor(() -> "积分：100".equals(shown.getText().toString()));
        click(draw.findViewById(R.id.iv_sign_circle));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotEquals(100, server.points(1));
    }

    @Test
    public void failedSpinEnablesTheWheelAgain() throws Exception {
        DrawActivity draw = wheel("13800000001", "123456", 100);
        // With the server stopped the spin request fails, and the test passes only once the wheel
        // is enabled again after that failure.
        server.stop();
        click(draw.findViewById(R.id.iv_sign_circle));
        waitFor(() -> draw.findViewById(R.id.iv_sign_circle).isEnabled());
    }

    @Test
    public void tooFewPointsShowsAToastAndNoPrize() throws Exception {
        DrawActivity draw = wheel("13800000002", "654321", 5);
        click(draw.findViewById(R.id.iv_sign_circle));
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(draw.findViewById(R.id.iv_sign_circle).isEnabled());
        // No dialog is ever shown in this test, so the latest dialog stays null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, server.points(2));
    }

    @Test
    public void linksOpenExchangeAndRecharge() {
        // There is no login and no wait here, because the links open their screens without any
        // answer from the server.
        DrawActivity draw = launch(DrawActivity.class, new Intent());
        click(draw.findViewById(R.id.tv_draw_credits_exchange));
        assertEquals(CreditsExchangeActivity.class.getName(), started(draw).getComponent().getClassName());
        click(draw.findViewById(R.id.tv_get_exchange));
        assertEquals(RechargeActivity.class.getName(), started(draw).getComponent().getClassName());
    }
}
