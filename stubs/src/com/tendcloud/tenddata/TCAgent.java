package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics SDK, a service that can't be had here: an event is logged, not sent.
 */
public class TCAgent {
    public static void onEvent(Context context, String eventId, String label, Map kv) {
        Log.d("TCAgent", eventId + " " + label + " " + kv);
    }
}
