/*
 * Adds a crashlytics extension property to SingletonHolder; each read calls
 * FirebaseCrashlytics.getInstance().
 */
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import singleton.SingletonHolder

val SingletonHolder.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
