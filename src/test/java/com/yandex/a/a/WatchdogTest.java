/*
 * Counts how often the callback given to a fires while the test runs for about 5.5 seconds. In one
 * case the main looper is left alone; in the other it is idled every 100 ms. The tests expect
 * exactly one callback in the first case and none in the second.
 */
package com.yandex.a.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WatchdogTest {

    // Four one-second checks, a fifth to show the stall is not reported again, and some slack.
    private static final long WAIT_MS = 5500;

    private static int reportsWhile(boolean mainLooperAnswers) throws InterruptedException {
        // Atomic so that increments made off the test thread are seen by the read after the loop.
        AtomicInteger reports = new AtomicInteger();
        new a(reports::incrementAndGet).a();
        for (long t = 0; t < WAIT_MS; t += 100) {
            // Runs the tasks queued on the main looper. When this is skipped they stay queued,
            // which is the stall.
            if (mainLooperAnswers) shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return reports.get();
    }

    @Test
    public void stalledMainThreadIsReportedOnce() throws InterruptedException {
        assertEquals(1, reportsWhile(false));
    }

    @Test
    public void answeringMainThreadIsNeverReported() throws InterruptedException {
        assertEquals(0, reportsWhile(true));
    }
}
