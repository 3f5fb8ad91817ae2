// Stand-in for the Yandex Metrica SDK and its service, which can't be had here: reports are buffered
// while a non-empty key is applied, and "sent" to the log.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class YandexMetrica {

    public static final String TAG = "YandexMetrica";

    private static String apiKey = "";
    private static final List<String> buffer = new ArrayList<>();

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        apiKey = config.apiKey;
        Log.i(TAG, "activate " + config);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto-tracking on for " + application);
    }

    public static void reportEvent(String name, String json) { report("event " + name + " " + json); }

    public static void reportRevenue(b revenue) { report("revenue " + revenue); }

    private static synchronized void report(String report) {
        if (!apiKey.isEmpty()) buffer.add(report);
    }

    public static synchronized void sendEventsBuffer() {
        for (String report : buffer) Log.i(TAG, "sent " + report);
        buffer.clear();
    }
}
