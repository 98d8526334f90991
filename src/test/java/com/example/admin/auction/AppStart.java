package com.example.admin.auction;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.admin.auction.ui.activity.Launch2Activity;
import com.example.admin.auction.ui.activity.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;
import java.util.Set;

import backend.AuctionServer;

/**
 * Starts the app as its users do, with Robolectric as its host on a phone-sized screen: the
 * backend replacement on a free port of 127.0.0.1, the splash, then the home screen that the
 * splash opens, scrolled through once. Prints what that screen shows. Not a test of the suite:
 * run it with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AuctionServer server = AppTestBase.start();
        System.out.println("backend replacement at " + server.url());
        Launch2Activity splash = AppTestBase.launch(Launch2Activity.class, new Intent());
        AppTestBase.pass(3000);
        Main2Activity main = AppTestBase.launch(Main2Activity.class, AppTestBase.started(splash));
        final GridView grid = main.findViewById(R.id.gv_auction);
        AppTestBase.waitFor(() -> grid.getAdapter().getCount() > grid.getNumColumns());
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        System.out.println("tab: " + ((RadioButton) main.findViewById(tabs.getCheckedRadioButtonId())).getText());
        Set<String> shown = new LinkedHashSet<>();
        while (true) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                TextView name = cell.findViewById(R.id.tv_product_name);
                if (name != null) {
                    shown.add(name.getText() + "  " + ((TextView) cell.findViewById(R.id.tv_market_price)).getText()
                            + "  (" + ((TextView) cell.findViewById(R.id.tv_price2)).getText() + ")");
                }
            }
            if (grid.getLastVisiblePosition() == grid.getCount() - 1) {
                break;
            }
            grid.scrollListBy(grid.getHeight() / 2);
            AppTestBase.pass(0);
        }
        for (String line : shown) {
            System.out.println(line);
        }
        server.stop();
    }
}
