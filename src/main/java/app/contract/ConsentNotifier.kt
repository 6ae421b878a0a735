/*
 * Declares a callback reporting that a consent key changed to a boolean value.
 */
package app.contract

import android.content.Context

interface ConsentNotifier {

    fun onConsentChanged(context: Context, key: String, value: Boolean)
}
