/*
 * start schedules checkTask on a single-thread executor with no initial delay. Each run gets the
 * ActivityManager from z_2.l() and passes it to reportAnrs. reportAnrs looks for NOT_RESPONDING
 * entries with this app's uid and takes k_2.g of the main thread. It then builds a report and
 * calls g() only when that value differs from the one kept and k_2.k accepts the thread.
 * lastThreadName carries that value across runs.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting

import com.facebook.z_2

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import t1.c_2
import t1.k_2

import w1.a_2

/**
 * Checks every 500 ms whether this process is not responding and reports each new main thread stack trace.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrWatchdog {

    private val appUid: Int = Process.myUid()
    /**
     * One thread and fixed-delay scheduling mean a slow check is never overlapped by the next; the
     * 500 ms gap counts from the end of each run.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private val checkTask = Runnable { checkAnrState() }
    private var lastThreadName: String = ""

    private fun checkAnrState() {
        if (a_2.d(AnrWatchdog::class.java)) {
            return
        }
        try {
            val manager =
                z_2.l().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Any Exception here, such as a failed cast, is ignored; only other throwables reach
            // a_2.b.
            reportAnrs(manager)
        } catch (e: Exception) {
            // no-op
        } catch (t: Throwable) {
            a_2.b(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun reportAnrs(am: ActivityManager?) {
        if (a_2.d(AnrWatchdog::class.java)) {
            return
        }
        try {
            // A null manager or a null list ends the check.
            val processes = am?.processesInErrorState ?: return
            for (info in processes) {
                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    && info.uid == appUid) {
                    val thread = Looper.getMainLooper().thread
                    val threadSTack = k_2.g(thread)
                    // A later check that sees the same k_2.g value is skipped, so the same value
                    // is reported at most once in a row.
                    if (threadSTack == lastThreadName) {
                        continue
                    }
                    if (!k_2.k(thread)) {
                        continue
                    }
                    lastThreadName = threadSTack

                    val report = c_2.a_2.a(info.shortMsg, lastThreadName)
                    report.g()
                }
            }
        } catch (t: Throwable) {
            a_2.b(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun start() {
        if (a_2.d(AnrWatchdog::class.java)) {
            return
        }
        try {
            executor.scheduleWithFixedDelay(checkTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            a_2.b(t, AnrWatchdog::class.java)
        }
    }
}
