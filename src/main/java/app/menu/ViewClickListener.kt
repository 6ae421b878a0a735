/*
 * Declares a single click callback whose View argument may be null.
 */
package app.menu

import android.view.View

interface ViewClickListener {
    fun onClick(v: View?)
}
