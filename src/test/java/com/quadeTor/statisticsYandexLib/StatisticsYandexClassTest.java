/*
 * Tests StatisticsYandexClass by reading what the YandexMetrica stub writes to Robolectric's
 * ShadowLog under its tag. start builds an instance, then flushes and clears, so each test sees
 * only its own reports. Posted reports reach the log only when flush sends the stub's buffer. Each
 * test therefore checks the exact log lines, including the activate line and the JSON that event
 * parameters become.
 */
package com.quadeTor.statisticsYandexLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StatisticsYandexClassTest {

    /**
     * Keeps only this tag's messages, in the order they were logged, so log().get(0) is the
     * earliest line.
     */
    private static List<String> log() {
        return ShadowLog.getLogsForTag(YandexMetrica.TAG).stream().map(i -> i.msg).collect(Collectors.toList());
    }

    private static StatisticsYandexClass start(String key) {
        StatisticsYandexClass s = new StatisticsYandexClass(Robolectric.buildActivity(Activity.class).setup().get(), key, 0);
        // The stub's buffer is static and outlives instances, so reports left by an earlier test
        // are sent here and then cleared with the log.
        YandexMetrica.sendEventsBuffer();
        ShadowLog.clear();
        return s;
    }

    @Test
    public void constructionActivatesWithKeyAndAllFlags() {
        assertTrue(new StatisticsYandexClass(Robolectric.buildActivity(Activity.class).setup().get(), "k1", 0).getActive());
        assertEquals("activate key=k1 crashReporting=true nativeCrashReporting=true locationTracking=true logs=true", log().get(0));
        assertTrue(log().get(1).startsWith("activity auto-tracking on"));
        ShadowLog.clear();
        // A null activity leaves the instance inactive, and no activate line is logged.
        assertFalse(new StatisticsYandexClass(null, "k1", 0).getActive());
        assertTrue(log().isEmpty());
    }

    @Test
    public void screenAndEventAreSentOnFlush() {
        StatisticsYandexClass s = start("k1");
        s.postScreen("Menu");
        s.postEvent("Level", "won", "3");
        // Reports stay in the stub's buffer until flush, so nothing is logged yet.
        assertTrue(log().isEmpty());
        s.flush();
        // A screen goes out as an event with its name and empty JSON, hence the trailing space.
        assertEquals(List.of("sent event Menu ", "sent event Level {\"label\":\"won\", \"value\":\"3\"}"), log());
    }

    @Test
    public void purchaseIsSentAndBadOnesAreDropped() {
        StatisticsYandexClass s = start("k1");
        s.postPurchasesInformation(new String[] {"sku", "Gold", "o1", "USD", "990000", "2"}, 6);
        // A five-field array with count 5, a price of "0.99" and currency "ZZZ" each produce no
        // revenue line, as the single line at 89 shows.
        s.postPurchasesInformation(new String[] {"sku", "Gold", "o1", "USD", "990000"}, 5);
        s.postPurchasesInformation(new String[] {"sku", "Gold", "o1", "USD", "0.99", "2"}, 6);
        s.postPurchasesInformation(new String[] {"sku", "Gold", "o1", "ZZZ", "990000", "2"}, 6);
        s.flush();
        assertEquals(List.of("sent revenue 990000 USD title=Gold quantity=2 payload={\"source\":\"Google Play\"}"), log());
    }

    @Test
    public void switchingOffSendsTheBufferFirstThenDrops() {
        StatisticsYandexClass s = start("k1");
        s.postScreen("A");
        s.setActive(false, false);
        assertFalse(s.getActive());
        assertEquals("sent event A ", log().get(0));
        // Switching off re-activates with an empty key and every flag false. While the key is
        // empty, the stub buffers nothing, so "B" at 102 never appears.
        assertEquals("activate key= crashReporting=false nativeCrashReporting=false locationTracking=false logs=false", log().get(1));
        ShadowLog.clear();
        s.setActive(false, false);
        s.postScreen("B");
        s.flush();
        assertTrue(log().isEmpty());
        // A null key yields an inactive instance.
        assertFalse(start(null).getActive());
    }
}
