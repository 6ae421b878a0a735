@file:JvmName("FragmentStackUtils")

package de.lorbevik.business.android.aldi_at_ahead.utils

import androidx.fragment.app.FragmentManager
import app.wishlist.view.BaseFragment

/**
 * The fragment added last, when it is one of the app's screens; null when the stack is empty or
 * its top is some other fragment.
 */
fun FragmentManager.getTopFragment(): BaseFragment<*>? = fragments.lastOrNull() as? BaseFragment<*>

/**
 * Called once the top fragment has been popped and the one below shown again: that screen catches
 * up on a refresh it missed while covered.
 */
fun FragmentManager.closeTopFragment() {
    getTopFragment()?.refreshIfNeeded()
}

/**
 * From now on every back stack change tells the screen on top that it is visible again.
 */
fun FragmentManager.registerBackStackListener() {
    addOnBackStackChangedListener { getTopFragment()?.onViewVisible() }
}
