/*
 * Lets only the first initialize call through, then optionally uploads stored reports and starts
 * the watchdog. sendReports builds reports from k_2.l() with c_2.a_2.d, keeps those whose f() is
 * true, sorts them with compareReports and passes the first five to k_2.s. onUploadResponse is the
 * callback for that upload, and it calls a() on the reports after a success reply. Each method
 * returns early when a_2.d is true and routes throwables to a_2.b.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting

import com.facebook.G_2
import com.facebook.internal.P_2
import com.facebook.z_2

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONException

import t1.c_2
import t1.k_2

import w1.a_2

/**
 * Uploads up to five stored ANR reports under "anr_reports" and starts [AnrWatchdog].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    /**
     * Never reset, so only the first initialize call uploads or schedules the watchdog.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun initialize() {
        if (a_2.d(AnrReporter::class.java)) {
            return
        }
        try {
            if (initialized.getAndSet(true)) {
                return
            }
            // Upload depends on z_2.p(), but the watchdog starts either way.
            if (z_2.p()) {
                sendReports()
            }
            AnrWatchdog.start()
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun sendReports() {
        if (a_2.d(AnrReporter::class.java)) {
            return
        }
        try {
            if (P_2.a0()) {
                return
            }
            val validReports = k_2.l().map { c_2.a_2.d(it) }.filter { it.f() }.sortedWith { o1, o2 -> compareReports(o1, o2) }
            val array = JSONArray()
            for ((i, report) in validReports.withIndex()) {
                // With eight valid reports, indexes 0 to 4 go in and index 5 ends the loop.
                if (i >= 5) break
                array.put(report)
            }
            k_2.s("anr_reports", array) { response -> onUploadResponse(validReports, response) }
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
        }
    }

    private fun compareReports(o1: c_2?, o2: c_2?): Int {
        if (a_2.d(AnrReporter::class.java)) {
            return 0
        }
        return try {
            // A null report makes !! throw, so the catch returns 0 and treats the pair as equal.
            o1!!.b(o2!!)
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
            0
        }
    }

    private fun onUploadResponse(validReports: List<c_2>, response: G_2) {
        if (a_2.d(AnrReporter::class.java)) {
            return
        }
        try {
            if (response.b() == null) {
                // A missing success key makes getBoolean throw JSONException, which is ignored, so
                // a() is not called.
                val success = response.d()?.getBoolean("success") ?: return
                if (success) {
                    for (report in validReports) {
                        report.a()
                    }
                }
            }
        } catch (e: JSONException) {
            // no-op
        } catch (t: Throwable) {
            a_2.b(t, AnrReporter::class.java)
        }
    }
}
