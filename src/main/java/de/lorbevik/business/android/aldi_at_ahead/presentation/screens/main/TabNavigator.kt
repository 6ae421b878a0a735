/*
 * Switches between tab fragments that share one container in the activity's FragmentManager,
 * tagging each fragment by its list index. selectTab is the main path: it flushes pending
 * transactions and finds the target and previously selected fragments by tag. Re-selecting the
 * active tab only unwinds or stops its child stack. Otherwise it hides the previous tab, shows or
 * adds the target, then hides other fragments in commitTabSwitch. selectedTabIndex is the shared
 * state that getCurrentFragment and the other helpers read, and it stays -1 until selectTab or
 * restoreTab sets it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import android.app.Activity
import app.wishlist.view.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils

class TabNavigator(
    fm: FragmentManager,
    fragments: List<LandingFragment>,
    private val fragmentContainer: Int
) {

    companion object {
        /**
         * Index 2 gives "navigationTabItem2", and the initial -1 gives "navigationTabItem-1", a
         * tag addFragment never uses, so lookups return null before the first selection.
         */
        private fun buildFragmentTag(index: Int): String = "navigationTabItem$index"
    }

    /**
     * Stored by setEnabled but only pushed to fragments when applyEnabledState runs.
     */
    private var enabled = true
    private val fragmentList = mutableListOf<LandingFragment>()
    private var selectedTabIndex = -1
    private val fragmentManager: FragmentManager = fm

    init {
        if (fragmentContainer == 0) {
            throw IllegalArgumentException("A valid fragment container id must be provided")
        }
        // The elements are copied into this class's own list, whose positions are the tab indices
        // used by selectTab and isCurrentFragmentAvailable.
        this.fragmentList.addAll(fragments)
    }

    private fun addFragment(fragment: Fragment, tab: FragmentTransaction, index: Int) {
        // A fragment is added only once, and each add also pushes an unnamed back-stack entry. The
        // reset or onViewVisible call below runs on every call.
        if (!fragment.isAdded) {
            tab.add(fragmentContainer, fragment, buildFragmentTag(index))
            tab.addToBackStack(null)
        }
        when (fragment) {
            is LandingFragment -> fragment.resetCurrentFragment()
            is BaseFragment<*> -> fragment.onViewVisible()
        }
    }

    private fun handleChildBackStack(current: Fragment, landingFragment: LandingFragment) {
        // A count of 1 is the root entry, so only a deeper child stack is cleared.
        if (current.childFragmentManager.backStackEntryCount > 1) {
            landingFragment.clearBackStack()
        }
    }

    private fun commitTabSwitch(selected: Fragment, tab: FragmentTransaction, activity: Activity, index: Int) {
        // If both fragments are LandingFragments, the other one is shown only when its current
        // fragment equals the selected one's, and nothing happens when they differ. If both are
        // BaseFragments, it is shown only when it is the selected one. Every other pairing is
        // hidden.
        fragmentManager.fragments.forEach { other ->
            when {
                (other is LandingFragment && selected is LandingFragment) -> if (other.getCurrentFragment() == selected.getCurrentFragment()) {
                    tab.show(selected)
                }

                (other is BaseFragment<*> && selected is BaseFragment<*>) -> {
                    if (other == selected) tab.show(selected)
                    return@forEach
                }

                else -> tab.hide(other)
            }
        }
        // commitAllowingStateLoss avoids an exception after state was saved. The index below is
        // recorded even when a finishing activity skips the commit.
        if (!activity.isFinishing) {
            tab.commitAllowingStateLoss()
        }
        selectedTabIndex = index
    }

    @Synchronized
    fun selectTab(tabIndex: Int, forceToHome: Boolean, activity: AppCompatActivity) {
        // Flushing queued transactions first makes the tag lookups below find a tab whose adding is
        // still queued (two selections in a row), so the previous tab is hidden.
        fragmentManager.executePendingTransactions()
        val tab = fragmentManager.beginTransaction()
        val current = fragmentManager.findFragmentByTag(buildFragmentTag(tabIndex))
        val previous = fragmentManager.findFragmentByTag(buildFragmentTag(selectedTabIndex))

        // Re-selecting the active tab pops its child back stack, or stops it when already at the root
        if (selectedTabIndex == tabIndex && !forceToHome && current is LandingFragment) {
            if (current.childFragmentManager.backStackEntryCount > 1) {
                current.clearBackStack()
                (getCurrentFragment() as LandingFragment?)?.let {
                    it.resumeCurrentFragment()
                }
            } else {
                current.stopCurrentFragment()
            }
            return
        }

        // Null before the first selection. Any fragment found under a tab tag must be a
        // LandingFragment, or this cast throws.
        previous?.let {
            (it as LandingFragment).pauseChildFragment()
            tab.hide(it)
        }

        val selected = fragmentList[tabIndex]

        // A non-null lookup means the tab was added earlier and only needs to be shown again.
        // Otherwise the list entry is added below.
        if (current != null) {
            when (current) {
                is LandingFragment -> {
                    current.setClearStackOnShow(forceToHome)
                    current.updateBottomNav(false)
                    current.refreshChildFragment()
                    tab.show(current)
                    if (PriceHtmlUtils.lastIndex != -1) {
                        handleChildBackStack(current, current)
                    }
                    current.resetCurrentFragment()
                }

                else -> tab.show(current)
            }
        } else {
            // Flushing first makes isAdded in addFragment reflect a queued add.
            fragmentManager.executePendingTransactions()
            addFragment(selected, tab, tabIndex)
        }

        commitTabSwitch(selected, tab, activity, tabIndex)
    }


    /**
     * Unlike selectTab, this hides every fragment, shows the target only if it is a
     * LandingFragment, and uses commit(), which throws if the state has already been saved.
     */
    fun restoreTab(tabIndex: Int, forceToHome: Boolean) {
        val tab = fragmentManager.beginTransaction()
        val fragment = fragmentManager.findFragmentByTag(buildFragmentTag(tabIndex))

        fragmentManager.fragments.forEach { tab.hide(it) }

        when (fragment) {
            is LandingFragment -> {
                fragment.setClearStackOnShow(forceToHome)
                tab.show(fragment)
                fragment.resetCurrentFragment()
            }
        }

        tab.commit()
        selectedTabIndex = tabIndex
    }

    fun updateCurrentFragment(enabled: Boolean) {
        val fragment = getCurrentFragment()
        if (fragment is LandingFragment) {
            fragment.setChildListEnabled(enabled)
        }
    }

    fun getCurrentFragment(): Fragment? {
        return fragmentManager.findFragmentByTag(buildFragmentTag(selectedTabIndex))
    }

    fun getCurrentTab(): ContentType {
        val fragment = fragmentManager.findFragmentByTag(buildFragmentTag(selectedTabIndex))
        // PRODUCT is returned when nothing is selected or the selected fragment is not a
        // LandingFragment.
        var currentTabItem: ContentType = ContentType.PRODUCT
        if (fragment is LandingFragment) {
            currentTabItem = fragment.getCurrentContentType()
        }
        return currentTabItem
    }

    fun resetCurrentFragment() {
        val currentFragment = getCurrentFragment()
        if (currentFragment is LandingFragment) {
            currentFragment.resetChildTab()
        }
    }

    fun isCurrentFragmentAvailable(): Boolean {
        // Indexes the list directly, so it must not be called while selectedTabIndex is still -1.
        return fragmentList[selectedTabIndex].popFragmentStack()
    }

    fun applyEnabledState() {
        // Fragments not yet added are skipped and get the flag only on a later call.
        fragmentList.filter { it.isAdded }.forEach { it.hideOtherFragments(enabled) }
    }

    /**
     * Unwinds the given tab without changing selectedTabIndex or visibility.
     */
    fun resetTab(tabIndex: Int) {
        val fragment = fragmentManager.findFragmentByTag(buildFragmentTag(tabIndex))
        when (fragment) {
            is LandingFragment -> {
                if (fragment.childFragmentManager.backStackEntryCount > 1) {
                    fragment.clearBackStack()
                }
                fragment.notifyAllChildFragments()
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun refreshCurrentFragment() {
        val currentFragment = getCurrentFragment()
        if (currentFragment is LandingFragment) {
            currentFragment.scrollChildToTop()
        }
    }
}
