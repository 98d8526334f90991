package com.example.admin.auction;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;

import com.example.admin.auction.net.NetworkConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.example.admin.auction.ui.activity.LoginActivity;
import com.example.admin.auction.ui.activity.Main2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.AuctionServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: each runs the app under Robolectric against its own backend replacement
 * (stubs/server) on 127.0.0.1, with NetworkConfig pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AuctionServer server;

    @Before
    public void startServer() throws IOException {
        server = start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Starts the backend replacement on a free port and points NetworkConfig's addresses at it.
     */
    public static AuctionServer start() throws IOException {
        return pointAt(new AuctionServer(new File("stubs/server"), 0));
    }

    /**
     * Starts a backend replacement whose data lacks one section (its list left empty).
     */
    public static AuctionServer startWithout(String section) throws IOException {
        File dir = Files.createTempDirectory("server").toFile();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.add(section, new JsonArray());
        Files.write(new File(dir, "data.json").toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return pointAt(new AuctionServer(dir, 0));
    }

    private static AuctionServer pointAt(AuctionServer server) {
        NetworkConfig.ROOT_URL = server.url();
        NetworkConfig.IMAGE_URL_BUCKET = server.url();
        NetworkConfig.IMAGE_URL_OSS = "images/";
        return server;
    }

    /**
     * Runs the main looper until the condition holds: the server's answers reach the app from
     * OkHttp's threads.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Lets the main looper's clock run on, as time passes on a device.
     */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags a finger dy pixels down (or up, when negative) across a pull-to-refresh layout, after
     * scrolling its list to the top (or the end).
     */
    public static void pull(ViewGroup layout, float dy) {
        AbsListView list = (AbsListView) layout.getChildAt(0);
        list.setSelection(dy < 0 ? list.getCount() - 1 : 0);
        pass(0);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], x, y + dy * Math.min(i, 2) / 2, 0));
        }
        pass(0);
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Opens the main screen on the given tab and waits for its answers: on the home tab, until the
     * grid holds products.
     */
    public static Main2Activity main(int tab) throws Exception {
        Main2Activity main = launch(Main2Activity.class, new Intent().putExtra("id", tab));
        GridView grid = main.findViewById(R.id.gv_auction);
        waitFor(() -> tab != 0 || grid.getAdapter().getCount() > grid.getNumColumns());
        return main;
    }

    /**
     * Opens the screen and closes it before the server's answer to the request whose log line
     * holds part reaches it, then lets that answer arrive.
     */
    public void closeBeforeTheAnswer(ActivityController<?> screen, String part) throws Exception {
        // the server answers only once it can take its own lock
        synchronized (server) {
            screen.setup().pause().stop().destroy();
        }
        waitFor(() -> server.requests().toString().contains(part));
        Thread.sleep(500);
        pass(0);
    }

    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Types the phone and password into a new LoginActivity and taps login.
     */
    public static LoginActivity submitLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /**
     * Logs in through LoginActivity, as the user does.
     */
    public static void login(String phone, String password) throws Exception {
        LoginActivity login = submitLogin(phone, password);
        waitFor(login::isFinishing);
    }

    /**
     * Logs user 1 in with a jwt that the server lets expire at once; the jwts it issues after that
     * live an hour. Returns the expired jwt, as stored.
     */
    public String loginWithExpiredJwt() throws Exception {
        server.setJwtLifetime(0);
        login("13800000001", "123456");
        server.setJwtLifetime(3600 * 1000);
        return storedJwt();
    }

    public static String storedJwt() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("jwt", null);
    }
}
