package com.quadeTor.statisticsYandexLib;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The library's start, as a host app drives it; run with `mvn -q test -Dtest=Example`. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        StatisticsYandexClass statistics = new StatisticsYandexClass(Robolectric.buildActivity(Activity.class).setup().get(), "example-app-key", 0);
        statistics.postScreen("MainMenu");
        statistics.postEvent("Level", "completed", "3");
        statistics.postPurchasesInformation(new String[] {"coins_100", "100 coins", "order-1", "EUR", "1990000", "1"}, 6);
        statistics.flush();
        statistics.setActive(false, false);
    }
}
