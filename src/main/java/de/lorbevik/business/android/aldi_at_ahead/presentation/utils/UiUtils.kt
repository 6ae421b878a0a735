/*
 * Collects small view and window helpers: a packaging label chosen from a store info id, and
 * debounced click and checked listeners that forward to callback interfaces. It also handles
 * system bar setup. The window helpers branch on PermissionChecker.isSdkAtLeast30, using
 * WindowInsetsController from API 30 and the deprecated flag APIs below it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import de.lorbevik.business.android.aldi_at_ahead.R
import app.catalog.StoreInfo
import kotlin.jvm.JvmStatic

object UiUtils {

    /**
     * Matches the id case-insensitively, testing EINWEG before MEHRWEG; for example, an id
     * containing mehrweg gets the multiple-return label. A null storeInfo, or an id containing
     * neither, yields an empty string.
     */
    @JvmStatic
    fun getPackagingTypeLabel(view: View, storeInfo: StoreInfo?): String {
        return if (storeInfo == null) "" else
            if (storeInfo.id.contains("EINWEG", true)) {
                view.context.resources.getString(R.string.bottle_return_once_label)
            } else if (storeInfo.id.contains("MEHRWEG", true)) {
                view.context.resources.getString(R.string.bottle_return_multiple_label)
            } else ""
    }

    /**
     * The toggle reaches function only through DebouncedCheckedListener's onDebouncedChecked,
     * which passes on the new checked state.
     */
    @JvmStatic
    fun setSwitchCheckedListener(switchCompat: SwitchCompat, function: DebouncedCheckedListener.CheckedAction) {
        switchCompat.setOnCheckedChangeListener(object : DebouncedCheckedListener() {
            override fun onDebouncedChecked(compoundButton: CompoundButton, isChecked: Boolean) {
                function.onToggled(isChecked)
            }
        })
    }

    /**
     * From API 30 the layout extends behind the system bars and both the status and navigation
     * bars are hidden; they come back briefly on swipe. Below 30 only FLAG_FULLSCREEN is set,
     * which hides the status bar.
     */
    @JvmStatic
    fun enterImmersiveMode(activity: AppCompatActivity){
        if (PermissionChecker.isSdkAtLeast30()) {
            activity.window.setDecorFitsSystemWindows(false)
            activity.window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
        }
    }

    @JvmStatic
    fun setClickAction(view: View, function: DebouncedClickListener.ClickAction) {

        view.setOnClickListener(object: DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                function.apply()
            }
        })
    }

    fun setAdjustResizeInput(activity: FragmentActivity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * For brand_blue, API 30 and above draws behind the bars with swipe-to-show behaviour, while
     * lower versions clear every systemUiVisibility flag; then the method returns. Any other
     * colour switches the status bar to the light appearance, which gives dark icons. Below 30
     * that assignment replaces every other systemUiVisibility flag.
     */
    @SuppressWarnings("ReturnCount")
    fun setStatusBarAppearance(@ColorRes bottomSheetColor: Int, activity: AppCompatActivity){
        if(bottomSheetColor == R.color.brand_blue) {
            if (PermissionChecker.isSdkAtLeast30()) {
                val window = activity.window
                val decorView = window.decorView
                WindowCompat.setDecorFitsSystemWindows(window, false)
                val insetsController = WindowInsetsControllerCompat(window, decorView)
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility = 0

            }
            return
        }
        if (PermissionChecker.isSdkAtLeast30()) {
            val windowInsets = activity.window.decorView.windowInsetsController
            windowInsets?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
