package io.rong.imkit;

import android.content.Context;
import android.widget.Toast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

/**
 * Stand-in for the chat service's kit, a service that can't be had here. connect answers
 * onTokenIncorrect for an empty token and onSuccess otherwise; opening the customer-service chat
 * shows its title in a toast.
 */
public class RongIM {
    private static final RongIM instance = new RongIM();

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(token);
        }
    }

    public void startCustomerServiceChat(Context context, String customServiceId, String title, CSCustomServiceInfo info) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }
}
