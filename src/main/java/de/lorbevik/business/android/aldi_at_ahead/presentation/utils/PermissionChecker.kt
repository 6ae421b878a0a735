/*
 * Answers Android version and runtime permission questions for the UI layer, and picks the
 * matching activity transition call for the running version. The SDK helpers compare the device
 * API level with fixed version codes. The permission checks ask ContextCompat, or the context
 * itself, whether each permission is granted. Every check that takes a nullable context returns
 * false for null, and a check of two permissions passes only when both are granted. The object
 * holds no state, so its methods may be called in any order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionChecker {

    @JvmStatic
    fun isSdkAtLeast30() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    @JvmStatic
    fun isSdkAtLeast33() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    @JvmStatic
    fun isSdkAtLeast34() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    @JvmStatic
    fun isSdkAtLeast28() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    fun isSdkAtLeast29() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun hasCameraPermission(context: Context?): Boolean =
        context != null && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        )

    fun hasWriteStorageAndCameraPermission(context: Context?): Boolean {
        context?.let {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }
        return false
    }

    /**
     * Fine and coarse location must both be granted, so a grant of coarse location alone returns
     * false.
     */
    fun hasLocationPermission(context: Context?): Boolean =
        context?.let {
            hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        } ?: false

    /**
     * Below API 33 this is always false, so no notification permission is requested there; from 33
     * on it is true while the permission is not granted.
     */
    fun needsNotificationPermission(context: Context) =
        isSdkAtLeast33() &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED

    fun hasReadStorageAndCameraPermission(context: Context?): Boolean {
        context?.let {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }
        return false
    }

    @Suppress("TooGenericExceptionCaught", "MissingPermission")
    private fun hasPermission(context: Context, permission: String): Boolean {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * From API 34 the transition is set through overrideActivityTransition with overrideType. On
     * older versions overrideType is ignored and only the two animations are passed. A null
     * activity does nothing.
     */
    fun overrideTransition(activity: Activity?, overrideType: Int, enterAnim: Int, exitAnim: Int) {
        activity?.let {
            if (isSdkAtLeast34()) activity.overrideActivityTransition(overrideType, enterAnim, exitAnim)
            else @Suppress("DEPRECATION") activity.overridePendingTransition(enterAnim, exitAnim)
        }
    }
}
