/*
 * Compares the running API level with Android 11 (R) and Android 13 (Tiramisu), reading it afresh
 * on every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.os.Build

object ActivityUtils {

    @JvmStatic
    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    val isAtLeastTiramisu: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
