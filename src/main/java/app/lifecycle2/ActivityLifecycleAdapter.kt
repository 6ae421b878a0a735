/*
 * Gives empty bodies to every Application.ActivityLifecycleCallbacks method, so a subclass
 * overrides only the lifecycle events it needs and can then be registered with an Application.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Abstract although it declares no abstract members, so it is only used through a subclass.
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No operation
    }

    override fun onActivityStarted(activity: Activity) {
        // No operation
    }

    override fun onActivityResumed(activity: Activity) {
        // No operation
    }

    override fun onActivityPaused(activity: Activity) {
        // No operation
    }

    override fun onActivityStopped(activity: Activity) {
        // No operation
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No operation
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No operation
    }
}
