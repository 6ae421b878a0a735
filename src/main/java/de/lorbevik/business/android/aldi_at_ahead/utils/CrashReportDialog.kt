package de.lorbevik.business.android.aldi_at_ahead.utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.lorbevik.business.android.aldi_at_ahead.R

/**
 * Shown on start when the app crashed on the previous run while crash reporting had no consent. It
 * asks whether crash data may be collected; the dialog is shown as soon as it is created.
 */
class CrashReportDialog(context: Context, activity: Activity, cancelable: Boolean) {

    init {
        AlertDialog.Builder(activity)
            .setTitle(context.getString(R.string.crash_report_title))
            .setMessage(context.getString(R.string.crash_report_message))
            .setCancelable(cancelable)
            .setPositiveButton(context.getString(R.string.crash_report_send)) { _, _ ->
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
