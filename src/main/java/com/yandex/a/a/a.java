/*
 * Watches the main thread for stalls. Calling a() starts a background thread that posts a
 * flag-setting runnable to the main looper, sleeps one second and checks whether the flag was set.
 * Four misses in a row with no debugger attached reach the listener through b().
 */
package com.yandex.a.a;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.WorkerThread;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class a {

    public interface a_2 {
        @WorkerThread
        void a();
    }

    private static final long a_4 = TimeUnit.SECONDS.toMillis(1);

    private final Handler c = new Handler(Looper.getMainLooper());
    private final Thread d = new b();

    private final a_2 b;
    /**
     * Set to true on the main thread when the posted ping runs, and cleared by the watchdog before
     * each new ping.
     */
    private final AtomicBoolean e = new AtomicBoolean();

    private final Runnable f = new Runnable() {
        @Override
        public void run() {
            e.set(true);
        }
    };

    public a(a_2 listener) {
        this.b = listener;
    }

    public void a() {
        try {
            // A security manager may refuse the rename, and the thread is started anyway.
            d.setName("CR-WatchDog");
        } catch (SecurityException ignored) {}
        // A Thread can start only once, so a second call to a() throws
        // IllegalThreadStateException.
        d.start();
    }

    // Posts a ping to the main thread every interval; reports once when four checks in a row go unanswered.
    private class b extends Thread {
        @Override
        public void run() {
            boolean pingPending = false;
            int unansweredCount = 0;

            while (!isInterrupted()) {
                // A new ping is posted only after the previous one ran, so the count keeps growing
                // through a stall and resets once the main thread responds.
                if (!pingPending) {
                    a.this.e.set(false);
                    a.this.c.post(a.this.f);
                    unansweredCount = 0;
                }
                try {
                    Thread.sleep(a_4);
                } catch (InterruptedException ex) {
                    return;
                }
                if (!a.this.e.get()) {
                    pingPending = true;
                    unansweredCount++;
                    // The listener is reached about four seconds into a stall, and later misses of
                    // the same stall do not call it again.
                    if (unansweredCount == 4 && !Debug.isDebuggerConnected()) {
                        a.this.b();
                    }
                } else {
                    pingPending = false;
                }
            }
        }
    }

    @VisibleForTesting
    public void b() {
        b.a();
    }
}
