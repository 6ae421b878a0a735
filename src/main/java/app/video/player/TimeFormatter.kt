/*
 * Formats seconds as minutes and two-digit seconds; for example, 125.7 becomes 2:05.
 */
package app.video.player

import android.annotation.SuppressLint

object TimeFormatter {
    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun formatDuration(seconds: Float): String {
        return String.format("%d:%02d", (seconds / 60).toInt(), (seconds % 60).toInt())
    }
}
