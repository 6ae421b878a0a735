/*
 * Wraps InputMethodManager calls that show and hide the soft keyboard, and each call does nothing
 * when the view is null. It also builds layout listeners that report whether the keyboard looks
 * open. Openness is inferred from how much of the root view the visible window frame leaves
 * uncovered, not from the input method itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.JvmOverloads

object KeyboardUtils {

    /**
     * Hiding needs the view's window token. The flag value 0 sets neither HIDE_IMPLICIT_ONLY nor
     * HIDE_NOT_ALWAYS.
     */
    fun hideKeyboard(activity: Activity, view: View?) {
        view ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, HIDE_FLAG)
    }

    fun showKeyboard(activity: Activity, view: View?) {
        view ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmOverloads
    fun showSoftInputWithFlags(context: Context, view: View?, flags: Int = InputMethodManager.SHOW_IMPLICIT) {
        view ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, flags)
    }

    @JvmOverloads
    fun hideSoftInputWithFlags(context: Context, view: View?, flags: Int = HIDE_FLAG) {
        view ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, flags)
    }

    /**
     * Example: a root height of 2000 px and a visible frame bottom of 1400 give a difference of
     * 600. That is above the 300 threshold, so onKeyboardOpen runs. This runs on every layout
     * pass, so the callbacks can fire repeatedly with the same state.
     */
    private fun dispatchKeyboardState(
        keyboardViewHolder: View,
        onKeyboardOpen: Runnable,
        onKeyboardClose: Runnable
    ) {
        val rect = Rect()
        keyboardViewHolder.rootView.getWindowVisibleDisplayFrame(rect)
        val heightDiff = keyboardViewHolder.rootView.height - rect.bottom

        if (heightDiff > keyboardViewHolder.rootView.height * adjustment) {
            onKeyboardOpen.run()
        } else {
            onKeyboardClose.run()
        }
    }

    /**
     * The returned listener is not registered here; the caller adds it to a ViewTreeObserver and
     * removes it when done.
     */
    fun createKeyboardListener(
        view: View,
        onKeyboardOpen: Runnable,
        onKeyboardClose: Runnable
    ): ViewTreeObserver.OnGlobalLayoutListener {
        return ViewTreeObserver.OnGlobalLayoutListener { dispatchKeyboardState(view, onKeyboardOpen, onKeyboardClose) }
    }

    private const val HIDE_FLAG = 0

    // The keyboard counts as open when it covers more than 15% of the root view height
    private const val adjustment = 0.15
}
