/*
 * Runs a one-shot timer thread that calls onTimeout on its AdManager unless the latch is counted
 * down within timeoutMillis. The thread starts from the constructor, so a caller cancels the
 * timeout by calling countDown on the latch field.
 */
package ads;

import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@VisibleForTesting
final class TimeoutWatchdog extends Thread {
    boolean timedOut;
    private final long timeoutMillis;
    /**
     * A weak reference keeps this timer from holding the manager alive.
     */
    private final WeakReference<AdManager> owner;
    final CountDownLatch latch;

    public TimeoutWatchdog(AdManager manager, long timeoutMillis) {
        super();
        this.owner = new WeakReference<>(manager);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        this.start();
    }

    private final void notifyTimeout() {
        AdManager manager = owner.get();
        if (manager != null) {
            manager.onTimeout();
            this.timedOut = true;
        }
    }

    @Override
    public final void run() {
        try {
            // await returns false when the time runs out before the count reaches zero, and an
            // interrupt is treated the same way as a timeout.
            if (!latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                notifyTimeout();
            }
        } catch (InterruptedException e) {
            notifyTimeout();
        }
    }
}
