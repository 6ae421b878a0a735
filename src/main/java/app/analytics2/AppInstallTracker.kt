package app.analytics2

import android.content.Context
import com.facebook.appevents.AppEventsLogger

object AppInstallTracker {

    /**
     * Tracks the installation of the app.
     * @param context The context from where the app install event is triggered.
     */
    fun trackAppInstall(context: Context) {
        val eventKey = "ATHoferAppInstalls"  // Define the custom event name for tracking the app install
        // A new logger is created on every call, and nothing is kept between calls.
        val facebookLogger = AppEventsLogger.newLogger(context)  // Instantiate the logger
        facebookLogger.logEvent(eventKey)  // Log the install event
    }
}
