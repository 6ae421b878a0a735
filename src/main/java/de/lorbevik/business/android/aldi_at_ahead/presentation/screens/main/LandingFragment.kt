/*
 * Hosts a stack of child screens in one container: each new screen is added on top with its own
 * back-stack entry while the others are hidden, and back navigation pops down to a single root
 * entry. Child screens report to it through BaseFragment.Listener, and the hosting context must
 * implement BottomNavListener, which onAttach enforces and which receives deeplinks and bottom bar
 * modes. currentFragment is the shared state most methods check: it is set from outside or
 * restored by tag in onCreateView, and when it is null most refresh work is skipped.
 * getCurrentContentType sorts the topmost child into recipe, store or product content.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import app.wishlist.view.BaseFragment
import app.category.CategoryPresenter
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.utils.closeTopFragment
import de.lorbevik.business.android.aldi_at_ahead.utils.getTopFragment
import de.lorbevik.business.android.aldi_at_ahead.utils.registerBackStackListener
import info.InfoFragment
import app.stores.StoreMapFragment
import timber.log.Timber
import java.util.Objects

/**
 * Implements BaseFragment.Listener so that child screens can ask to be shown, navigate back and
 * hand over deeplinks.
 */
class LandingFragment : Fragment(), BaseFragment.Listener {

    /**
     * Callbacks the hosting context must implement; onAttach throws IllegalStateException for any
     * other context.
     */
    interface BottomNavListener {
        fun handleDeeplink(deeplink: String): Boolean

        fun setBottomNavMode(behaviour: ScreenFragmentBuilder.BottomBarState)
    }

    /**
     * The screen this tab treats as current, set by setCurrentFragment or restored in onCreateView
     * from the tag saved in onSaveInstanceState; while it is null, hasNoCurrentFragment returns
     * true.
     */
    private var currentFragment: Fragment? = null
    /**
     * Assigned in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomNavListener: BottomNavListener
    /**
     * When true, every onHiddenChanged(false) cuts the back stack back to one entry before
     * refreshing.
     */
    private var clearStackOnShow: Boolean = false

    /**
     * Chooses the first argument to handleBackPressed by type: search and info screens get false,
     * the embedded web view gets its own shouldRefreshToken(), other BaseFragment children get
     * true, and non-BaseFragment children are ignored.
     */
    private fun notifyFragmentVisibility(fragment: Fragment) {
        if (fragment is BaseFragment<*> && fragment !is PerformSearchFragment && fragment !is EmbeddedWebViewFragment && fragment !is InfoFragment) {
            fragment.handleBackPressed(true, fragment)
        } else if (fragment is BaseFragment<*> && fragment is EmbeddedWebViewFragment) {
            fragment.handleBackPressed(fragment.shouldRefreshToken(), fragment)
        } else if (fragment is BaseFragment<*>) {
            fragment.handleBackPressed(false, fragment)
        }
    }

    @SuppressLint("TimberArgCount")
    private fun notifyResumed() {
        // Runs only when a current fragment is set; the top child is refreshed, and a favourite
        // recipes screen on top also gets reloadIfPending.
        if (hasNoCurrentFragment().not()) {
            Timber.tag("Lifecycle %s").d("%s.", getCurrentFragmentTag())
            val topFragment = childFragmentManager.getTopFragment()
            topFragment?.refreshIfNeeded()
            if (topFragment is FavouriteRecipesFragment) {
                topFragment.reloadIfPending()
            }
        }
    }

    /**
     * Gives an empty string when there is no current fragment, and onSaveInstanceState stores that
     * value.
     */
    private fun getCurrentFragmentTag(): String = currentFragment?.javaClass?.simpleName ?: ""

    /**
     * Matches by class, or else by an ARGUMENT_CATEGORY_TYPE argument equal to the RECIPE ordinal
     * of CategoryPresenter.CategoryType; a fragment without arguments fails that last test.
     */
    private fun isRecipeFragment(fragment: Fragment): Boolean {
        return fragment is RecipesFragment
                || fragment is RecipeListFragment
                || fragment is FavouriteRecipesFragment
                || fragment is RecipeDetailsPageFragment
                || (fragment.arguments != null
                && (fragment.arguments?.containsKey("ARGUMENT_CATEGORY_TYPE") == true)
                && fragment.arguments?.getInt("ARGUMENT_CATEGORY_TYPE") == CategoryPresenter.CategoryType.RECIPE.ordinal)
    }

    private fun isStoreFragment(fragment: Fragment): Boolean {
        return fragment is StoreMapFragment
    }

    /**
     * This class's getTopFragment gives a blank Fragment when there are no children, so the cast
     * yields null and nothing is called.
     */
    fun pauseChildFragment() {
        val fragment = getTopFragment() as? BaseFragment<*>
        fragment?.onPrepareScreen()
    }

    /**
     * The visibility notification runs before onPostResume for the same top child.
     */
    fun refreshChildFragment() {
        val fragment = getTopFragment() as? BaseFragment<*>

        if (fragment != null) {
            notifyFragmentVisibility(fragment)
            fragment.onPostResume()
        }
    }

    /**
     * Acts on currentFragment, which may differ from the topmost child.
     */
    fun stopCurrentFragment() {
        val fragment = this.currentFragment as? BaseFragment<*>
        fragment?.onSearchClosed()
    }

    /**
     * A list screen on top reloads; for any other top child, currentFragment is refreshed, but
     * only while this fragment is visible.
     */
    fun resetChildTab() {
        when (val topFragment = childFragmentManager.getTopFragment()) {
            is MyListFragment -> topFragment.reloadList()
            else -> {
                resumeCurrentFragment()
            }
        }
    }

    fun resumeIfVisible() {
        if (isVisible) {
            notifyResumed()
        }
    }

    fun notifyChildVisible() {
        if (isVisible) {
            val fragment = this.currentFragment as? BaseFragment<*>
            fragment?.onAdditionalSetup()
        }
    }

    fun setChildListEnabled(enabled: Boolean) {
        val topFragment = childFragmentManager.getTopFragment()
        if (topFragment is MyListFragment) {
            topFragment.setLoading(enabled)
        }
    }

    fun resumeCurrentFragment() {
        if (isVisible) {
            // A currentFragment that is not a BaseFragment is skipped.
            currentFragment?.let {
                (it as? BaseFragment<*>)?.refreshIfNeeded()
            }
        }
    }

    /**
     * Every BaseFragment child gets prepareForRefresh, hidden or shown.
     */
    fun notifyAllChildFragments() {
        Stream.of(childFragmentManager.fragments).filter { Objects.nonNull(it) }.forEach {
            if (it is BaseFragment<*>) {
                it.prepareForRefresh()
            }
        }
    }

    fun setCurrentFragment(fragment: Fragment?) {
        currentFragment = fragment
    }

    fun setSearchFragmentState(visible: Boolean) {
        val fragment = this.currentFragment
        if (fragment is PerformSearchFragment) {
            fragment.setProgressVisible(visible)
        }
    }

    /**
     * Skipped when the activity is gone or finishing. Otherwise every child is hidden and the new
     * one is added, tagged and back-stacked under its class simple name. commitAllowingStateLoss
     * lets this run after state is saved, but the transaction can then be lost on restore.
     */
    override fun onChildFragmentShown(fragment: Fragment, tag: String?) {
        activity?.let {
            if (!it.isFinishing) {
                childFragmentManager.beginTransaction().apply {
                    childFragmentManager.fragments.stream().forEach {
                        hide(it)
                    }
                    add(R.id.fragmentLandingScreenFragmentContainer, fragment, fragment.javaClass.simpleName)
                    addToBackStack(fragment.javaClass.simpleName)
                    commitAllowingStateLoss()
                }
            }
        }

        // With showFullScreen true, updateBottomNav's first branch cannot match, so FIXED is set
        // only when a current fragment exists.
        updateBottomNav(true)
    }

    override fun onNavigateBack() {
        popFragmentStack()
    }

    override fun shouldOverrideDeeplink(deeplink: String): Boolean {
        return bottomNavListener.handleDeeplink(deeplink)
    }

    /**
     * Both branches set FIXED. The first covers a stack of at most one entry when not full screen;
     * the second covers any case with a current fragment set.
     */
    fun updateBottomNav(showFullScreen: Boolean) {
        if (childFragmentManager.backStackEntryCount <= 1 && !showFullScreen) {
            bottomNavListener.setBottomNavMode(ScreenFragmentBuilder.BottomBarState.FIXED)
        } else if (hasNoCurrentFragment().not()) {
            bottomNavListener.setBottomNavMode(ScreenFragmentBuilder.BottomBarState.FIXED)
        }
    }

    /**
     * Pops synchronously until exactly one entry remains. This is skipped once state is saved,
     * because popBackStackImmediate would throw then.
     */
    fun clearBackStack() {
        val childFragmentManager = childFragmentManager
        activity?.let {
            if (!it.isFinishing) {
                if (!childFragmentManager.isStateSaved) {
                    while (childFragmentManager.backStackEntryCount != 1) {
                        childFragmentManager.popBackStackImmediate()
                    }
                }
            }
        }
        // Runs even when no pop happened: while visible, every child except the top one is marked;
        // while hidden, all are marked.
        hideOtherFragments(false)
    }

    fun getCurrentFragment(): Fragment? = currentFragment

    /**
     * Unlike the nullable extension on childFragmentManager, never returns null: it gives the last
     * entry of the fragments list, or a new blank Fragment when the list is empty.
     */
    fun getTopFragment(): Fragment =
        if (childFragmentManager.fragments.isNullOrEmpty()) {
            Fragment()
        } else {
            childFragmentManager.fragments[childFragmentManager.fragments.size - 1]
        }

    /**
     * PRODUCT when there are no children, and the recipe test runs before the store test. For
     * example, RecipeListFragment on top gives RECIPE, StoreMapFragment gives STORE, and
     * MyListFragment gives PRODUCT.
     */
    fun getCurrentContentType(): ContentType {
        var currentContentType = ContentType.PRODUCT
        if (childFragmentManager.fragments.isNullOrEmpty()) return currentContentType

        val topFragment: Fragment = childFragmentManager.fragments[childFragmentManager.fragments.size - 1]
        currentContentType = if (isRecipeFragment(topFragment)) {
            ContentType.RECIPE
        } else if (isStoreFragment(topFragment)) {
            ContentType.STORE
        } else {
            ContentType.PRODUCT
        }

        return currentContentType
    }

    @SuppressLint("TimberArgCount")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag("Lifecycle %s").d("%s.onAttach", LandingFragment::class.java.simpleName)
        if (context is BottomNavListener) {
            bottomNavListener = context
        } else {
            throw IllegalStateException("${context::class.java.simpleName} must implement LandingScreenAdapterListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate the layout using the cloned inflater, not default inflater
        val localizedInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))

        savedInstanceState?.let {
            // Children are tagged with their class simple name, the same value onSaveInstanceState
            // writes, so the restored child manager can find the screen.
            currentFragment = childFragmentManager.findFragmentByTag(it.getString("landingFragmentTag"))
        }

        // Without a current screen, the activity is asked to load its tabs and the bare layout is
        // returned without any child transaction.
        val fragmentView = if (hasNoCurrentFragment()) {
            (requireActivity() as MainActivity).ensureTabsLoaded()
            localizedInflater.inflate(R.layout.fragment_landing_screen, container, false)
        } else {
            val fragmentView = localizedInflater.inflate(R.layout.fragment_landing_screen, container, false)

            // Only with an empty back stack, so the current screen becomes the single root entry
            // that clearBackStack and popFragmentStack leave in place.
            if (childFragmentManager.backStackEntryCount == 0) {
                val fragmentContainer = fragmentView.findViewById<View>(R.id.fragmentLandingScreenFragmentContainer)

                currentFragment?.let { currentFragment ->
                    childFragmentManager.beginTransaction().apply {
                        childFragmentManager.fragments.stream().forEach {
                            hide(it)
                        }
                        // Uses plain commit(), unlike onChildFragmentShown.
                        add(fragmentContainer!!.id, currentFragment, currentFragment.javaClass.simpleName)
                        addToBackStack(currentFragment.javaClass.simpleName)
                        commit()
                    }
                }
            }

            updateBottomNav(false)
            childFragmentManager.registerBackStackListener()

            fragmentView
        }

        return fragmentView
    }

    @SuppressLint("TimberArgCount")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hasNoCurrentFragment().not()) {
            Timber.tag("Lifecycle %s").d("%s.onHiddenChanged: %s", getCurrentFragmentTag(), if (hidden) "hidden" else "visible")
            if (hidden.not()) {
                if (clearStackOnShow) {
                    clearBackStack()
                }
                notifyResumed()
            }
        }
    }

    /**
     * Sends the visibility notification to the top child only while this fragment is visible.
     */
    override fun onResume() {
        super.onResume()
        val fragment = getTopFragment()
        if (fragment != null && isVisible && fragment is BaseFragment<*>) {
            notifyFragmentVisibility(fragment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("landingFragmentTag", getCurrentFragmentTag())
        super.onSaveInstanceState(outState)
    }

    /**
     * Only a list screen on top reacts, through onResume2.
     */
    fun scrollChildToTop() {
        val topFragment = childFragmentManager.getTopFragment()
        if (topFragment is MyListFragment) {
            topFragment.onResume2()
        }
    }

    open fun hasNoCurrentFragment(): Boolean {
        return currentFragment == null
    }

    /**
     * Marks children as needing refresh through markNeedsRefresh; with markAll false and this
     * fragment visible, the top child is left out.
     */
    fun hideOtherFragments(markAll: Boolean) {
        // Children that are not a BaseFragment are skipped.
        Stream.of(childFragmentManager.fragments)
            .filter { if (markAll || !isVisible) true else (it != childFragmentManager.getTopFragment()) }
            .forEach {
                (it as? BaseFragment<*>)?.markNeedsRefresh()
            }
    }

    fun setClearStackOnShow(clearStack: Boolean) {
        clearStackOnShow = clearStack
    }

    /**
     * Returns false without changes when there is no host or only the root entry remains, so the
     * caller can handle back itself. Otherwise pending transactions are flushed so the pop sees
     * them, the top entry is popped synchronously, all children are hidden, and one is shown
     * again. Example: children [Root, List, Details] with three entries; popping removes Details
     * and shows List.
     */
    fun popFragmentStack(): Boolean {
        if (host == null || childFragmentManager.backStackEntryCount == 1) {
            return false
        }

        childFragmentManager.executePendingTransactions()
        childFragmentManager.popBackStackImmediate()
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.fragments.stream().forEach {
                hide(it)
            }
            // Walks from the end, so the most recently added BaseFragment or LandingFragment child
            // is the one shown.
            for (i in childFragmentManager.fragments.indices.reversed()) {
                if (childFragmentManager.fragments[i] is BaseFragment<*> || childFragmentManager.fragments[i] is LandingFragment) {
                    show(childFragmentManager.fragments[i])
                    break
                }
            }
            commit()
        }

        updateBottomNav(false)
        childFragmentManager.closeTopFragment()

        return true
    }

    /**
     * Has no effect when currentFragment is null or not a BaseFragment.
     */
    fun resetCurrentFragment() {
        val fragment = currentFragment
        if (fragment != null && fragment is BaseFragment<*>) {
            fragment.onViewVisible()
        }
    }

    companion object
}
