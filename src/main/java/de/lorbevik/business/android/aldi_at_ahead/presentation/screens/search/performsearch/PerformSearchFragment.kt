/*
 * Runs a search screen with a SearchView header over a three-page ViewPager2 (product, recipe and
 * store tabs), with PerformSearchPresenter deciding what happens. The presenter drives the screen
 * through the PerformSearchView callbacks, which either forward to tabAdapter by tab index, open a
 * result or store-map fragment, or send analytics. The tab fragments report the user's picks
 * through SearchTabListener and SearchResultCallbacks, and these are passed on to the presenter.
 * The arguments written by newInstance are read back in onReadyToDisplay and handed to
 * presenter.initialize. The query and page listeners are attached in onStart and removed in
 * onStop. The resumed flag is cleared in onPrepareScreen and set again in onPostResume, and it
 * decides whether the field may take focus and open the keyboard.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import app.analytics2.SearchAnalytics
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.SearchHeaderBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.SearchRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import app.model6.LocationViewModel
import app.model6.RecentSearchViewModel
import app.model6.SearchSuggestionViewModel
import app.productlist.ProductSearchFragment
import app.stores.StoreMapFragment
import javax.inject.Inject

class PerformSearchFragment :
    PerformSearchHiltFragment<SearchHeaderBinding>(),
    PerformSearchView,
    SearchTabFragment.SearchTabListener,
    SearchResultCallbacks {

    /**
     * Injected, so the query listener checks isInitialized before calling it, because text events
     * can arrive before injection has finished.
     */
    @Inject
    lateinit var presenter: PerformSearchPresenter
    /**
     * Created only when the screen was opened from the bottom bar; in every other case it stays
     * null, and onPause and onResume skip it.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override fun getBasePresenter(): BasePresenter<*, *> = presenter
    private lateinit var binding: SearchHeaderBinding

    /**
     * Lazy because getString needs an attached context. Title order product, recipe, store gives
     * indices 0, 1, 2, which showTabState and the presenter's tab indices follow.
     */
    private val tabAdapter: PerformSearchPagerAdapter by lazy {
        PerformSearchPagerAdapter(
            this,
            arrayListOf(
                getString(R.string.search_tab_product),
                getString(R.string.search_tab_recipe),
                getString(R.string.search_tab_store)
            ),
            this
        )
    }
    /**
     * This field and the other argument-backed fields below default to empty or false, and
     * onReadyToDisplay overwrites them from the fragment arguments.
     */
    private var productId: String = ""
    private var productName: String = ""
    /**
     * Starts as true, so the first onResume pops the main back stack before any onPrepareScreen
     * has run.
     */
    private var resumed: Boolean = true
    private var stockChecker = false
    private lateinit var closeIcon: ImageView
    private var productImageUrl: String = ""
    private var fromBottomBar = false
    private var isRegional = false
    /**
     * Kept as a field so the same instance can be registered in onStart and unregistered in
     * onStop. Each page switch sends the new position and the current query text, so the presenter
     * can rerun the search against the new tab.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            presenter.setSearchType(position, binding.searchView.query.toString())
        }
    }


    override fun getLayoutResId(): Int = R.layout.search_header

    override fun showTabQuery(tabIndex: Int, query: String) {
        tabAdapter.setTabQuery(tabIndex, query)
    }

    /**
     * Marks the screen for refresh before opening store details; on return, refreshIfNeeded reads
     * pendingRefresh to decide whether the tabs reload their recent searches.
     */
    override fun onStoreChosen(storeId: String) {
        markNeedsRefresh()
        presenter.openStoreDetailsById(storeId)
    }

    /**
     * Swiping is turned off in setupScreenTransitions, so pages change only through this method
     * and the tab row. Moving to a new page fires pageChangeCallback while it is registered.
     */
    override fun showTabCount(tabIndex: Int) {
        binding.pager.currentItem = tabIndex
    }

    /**
     * Index 0 is product, 1 is recipe and 2 is store, following the adapter's title order. Any
     * other index, such as 3, clears the hint to an empty string.
     */
    override fun showTabState(tabIndex: Int) {
        val hint = when (tabIndex) {
            0 -> getString(R.string.search_hint_product)
            1 -> getString(R.string.search_hint_recipe)
            2 -> getString(R.string.search_hint_store)
            else -> ""
        }
        binding.searchView.queryHint = hint
    }

    /**
     * The argument keys must match the ones newInstance writes. Without arguments, screenTag is
     * null and every other value keeps its default.
     */
    override fun onReadyToDisplay() {
        setStatusBarStyle(R.color.color_main, false)
        val arguments = arguments
        val screenTag: ContentType?
        var searchTerm = ""
        var isFromDetails = false
        if (arguments != null) {
            // API 33 added a typed getSerializable overload, and older releases need the untyped
            // call plus a cast.
            screenTag = if (PermissionChecker.isSdkAtLeast33()) {
                arguments.getSerializable("ARGUMENT_SCREEN_TAG", ContentType::class.java)
            } else {
                arguments.getSerializable("ARGUMENT_SCREEN_TAG") as ContentType?
            }
            fromBottomBar = arguments.getBoolean("arg_from_bottom_bar", false)
            searchTerm = arguments.getString("search_term", "")
            isFromDetails = arguments.getBoolean("from_pdp", false)
            isRegional = arguments.getBoolean("is_regional", false)
            productId = arguments.getString("product_id", "")
            stockChecker = arguments.getBoolean("stock_checker", false)
            productName = arguments.getString("product_name", "")
            isRegional = arguments.getBoolean("is_regional", false)
            productImageUrl = arguments.getString("productImageUrl", "")
        } else {
            screenTag = null
        }
        presenter.initialize(screenTag, fromBottomBar, searchTerm, isFromDetails, productId, stockChecker)
        if (fromBottomBar) {
            // The listener is only created here. onResume attaches it and onPause detaches it, so
            // it is active only while the screen is resumed.
            layoutListener = KeyboardUtils.createKeyboardListener(
                binding.root,
                { this.refreshMainScreen() },
                { this.resetMainScreen() }
            )
        }
    }

    override fun showSearchPage() {
        navigateBack()
    }

    override fun onPause() {
        super.onPause()
        // Removes the listener that onResume added; removing it while paused keeps the two calls
        // balanced across repeated pause and resume cycles.
        if (fromBottomBar && layoutListener != null) {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.color_main, false)
        // True on the first resume and again after onPostResume. Between onPrepareScreen and
        // onPostResume it is false, which skips the pop.
        if (resumed) {
            popMainBackStack()
        }
        if (fromBottomBar && layoutListener != null) {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun onStart() {
        super.onStart()
        setupListeners()
    }

    /**
     * Pairs with onStart. Detaching the query listener and the page callback here means a stop and
     * start cycle never leaves two copies of either registered.
     */
    override fun onStop() {
        super.onStop()
        presenter.clearSearchResults()
        binding.searchView.setOnQueryTextListener(null)
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun showTitle(storeId: String) {
        navigateToBaseFragment(StoreMapFragment.newFavouriteInstance(storeId, stockChecker, productId, productName), "StoresFragment")
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // The cancel button asks the presenter to hide progress; showContent hides the button
        // itself.
        binding.cancelButton.setOnClickListener { presenter.hideProgress() }
    }

    /**
     * The product id is passed on only when stockChecker or isRegional is set. For example, with
     * both false the store map gets "" even if the arguments held a product id.
     */
    override fun onLocationChosen(model: LocationViewModel) {
        showEmptyState()
        val title = getString(R.string.ACCESSIBILITY_PRODUCT_DETAIL)
        val productId = if (stockChecker || isRegional) this.productId else ""
        showStoreLocation(model, title, productId)
    }

    /**
     * Opens the store map at the chosen coordinates with the product context from the arguments,
     * then marks the screen for refresh so returning here reloads recent searches.
     */
    override fun showStoreLocation(location: LocationViewModel, title: String, productId: String) {
        navigateToBaseFragment(
            StoreMapFragment.newSearchInstance(title, location.latitude, location.longitude, productId, stockChecker, productName, isRegional, productImageUrl),
            "StoresFragment"
        )
        markNeedsRefresh()
    }

    /**
     * The pager gets tabAdapter here, so this must run before any presenter call that reaches
     * tabAdapter through the pager.
     */
    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        setStatusBarStyle(R.color.color_main, false)
        val tabs = arrayListOf(
            getString(R.string.search_tab_product),
            getString(R.string.search_tab_recipe),
            getString(R.string.search_tab_store)
        )
        UiUtils.setAdjustResizeInput(requireActivity())
        with(binding) {
            pager.isUserInputEnabled = false
            pager.adapter = tabAdapter
            // A limit of 2 with three pages keeps every tab page created, so a tab keeps its state
            // when the user switches away.
            pager.offscreenPageLimit = 2
            cancelButton.paintFlags = cancelButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            ViewUtils.setAccessibilityInfo(cancelButton, type = ViewUtils.ButtonType.BUTTON.value)
            counterText.text = getString(R.string.search_category_count)
        }
        // Find the SearchView's EditText
        val searchEditText: EditText = binding.searchView.findViewById(R.id.search_src_text)!!
        // Set the hint text color
        val hintColor = ContextCompat.getColor(requireContext(), R.color.color_grey)
        searchEditText.setHintTextColor(hintColor)
        // Visible-password variation keeps the keyboard from offering suggestions
        searchEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // Limit the maximum number of characters
        searchEditText.filters = arrayOf(
            InputFilter.LengthFilter(200), // Max 200 chars
            presenter.createInputFilter()
        )
        // Close icon
        closeIcon = binding.searchView.findViewById(R.id.search_close_btn)!!
        // closeIcon is lateinit and is set here. hideKeyboard and trackNoResults use it, so
        // this method must run before them.
        ViewUtils.setAccessibilityInfo(
            closeIcon,
            true,
            ViewUtils.ButtonType.BUTTON.value,
            getString(R.string.descriptor_search_close)
        )
        // Focus the search field when this screen is on top
        showRecentSearches()
    }

    /**
     * Both guards are needed because requireActivity throws once the fragment is detached. Making
     * the view non-focusable stops it from taking focus back after it is cleared.
     */
    override fun showEmptyState() {
        activity?.let {
            if (isAdded) {
                binding.searchView.clearFocus()
                binding.searchView.isFocusable = false
                KeyboardUtils.hideKeyboard(requireActivity(), binding.searchView)
            }
        }
    }

    override fun refreshIfNeeded() {
        // super clears pendingRefresh, so it is read first.
        val refreshTabs = pendingRefresh
        super.refreshIfNeeded()
        // The main back stack is popped on every refresh; the tab reload below happens only when a
        // refresh was pending.
        popMainBackStack()
        if (refreshTabs) {
            // Only SearchTabFragment children reload; other child fragments are left alone.
            for (fragment in childFragmentManager.fragments) {
                (fragment as? SearchTabFragment)?.loadRecentSearches()
            }
        }
    }

    override fun onSuggestionChosen(suggestion: SearchSuggestionViewModel) {
        presenter.onSuggestionClicked(suggestion)
    }

    /**
     * Setting the text fires onQueryTextChange while the listener is attached, so the presenter
     * receives the new term as a text change.
     */
    override fun showMessage(term: String) {
        binding.searchView.findViewById<EditText>(R.id.search_src_text)!!.setText(term)
    }

    override fun showPageItems(pageIndex: Int) {
        tabAdapter.resumeTab(pageIndex)
    }

    /**
     * Focuses the field and opens the keyboard only when this fragment is last in the parent
     * manager and resumed is true. Otherwise it does nothing.
     */
    override fun showRecentSearches() {
        if (!isTopFragment() || !resumed) return
        binding.searchView.isFocusable = true
        binding.searchView.requestFocus()
        KeyboardUtils.showKeyboard(requireActivity(), binding.searchView)
    }

    /**
     * Does nothing when no accessibility service is enabled. When one is, it announces the
     * focus_not_found string and moves accessibility focus to the close icon after 3000 ms;
     * closeIcon must already be set by setupScreenTransitions.
     */
    override fun hideKeyboard() {
        val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager != null && accessibilityManager.isEnabled) {
            // On API 30 and up the event comes from PerformSearchAccessibility; below that it
            // comes from the static obtain factory.
            val event = if (PermissionChecker.isSdkAtLeast30()) {
                PerformSearchAccessibility.createAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            } else {
                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            }
            event.className = PerformSearchFragment::class.java.name
            event.packageName = requireContext().packageName
            event.text.add(getString(R.string.focus_not_found))
            accessibilityManager.sendAccessibilityEvent(event)
            ViewUtils.requestAccessibilityFocus(closeIcon, 3000L)
        }
    }

    override fun showPageCount(pageIndex: Int) {
        tabAdapter.refreshTab(pageIndex)
    }

    override fun onPrepareScreen() {
        super.onPrepareScreen()
        // Cleared here so that showRecentSearches and onResume hold back until onPostResume sets
        // it again.
        resumed = false
    }

    /**
     * Resets the presenter to its empty state but clears only the search on the currently selected
     * tab.
     */
    override fun onRefreshRequested() {
        super.onRefreshRequested()
        setStatusBarStyle(R.color.color_main, false)
        popMainBackStack()
        presenter.onEmptyStateRequested()
        val selectedPosition: Int = binding.pager.currentItem
        tabAdapter.clearTabSearch(selectedPosition)
    }

    override fun showContent() {
        binding.cancelButton.hide()
    }

    /**
     * Sets resumed before calling showRecentSearches, because that method returns early while
     * resumed is false.
     */
    override fun onPostResume() {
        super.onPostResume()
        resumed = true
        popMainBackStack()
        showRecentSearches()
        setStatusBarStyle(R.color.color_main, false)
    }

    /**
     * Unlike showRecentSearches, this checks only isVisible, so it can open the keyboard even when
     * this fragment is not last in the parent manager.
     */
    override fun hideLoading() {
        if (isVisible) {
            binding.searchView.isFocusable = true
            binding.searchView.requestFocus()
            KeyboardUtils.showKeyboard(requireActivity(), binding.searchView)
        }
    }

    override fun trackProductResults(searchTerm: String, resultsCount: Int) {
        SearchAnalytics.trackInternalSearchProducts(searchTerm, resultsCount)
        SearchAnalytics.trackShowAllProducts(resultsCount)
    }

    override fun showPage(index: Int) {
        tabAdapter.showTabEmpty(index)
    }

    override fun onRecentSearchChosen(recentSearch: RecentSearchViewModel) {
        presenter.onRecentSearchSelected(recentSearch)
    }

    /**
     * Walks the whole SearchView tree, so the text field and its buttons all take the same enabled
     * state.
     */
    override fun setStoreEnabled(storeEnabled: Boolean) {
        setEnabledRecursive(binding.searchView, storeEnabled)
    }

    override fun trackStoreResults(searchTerm: String, resultsCount: Int) {
        SearchAnalytics.trackInternalSearchStores(searchTerm, resultsCount)
        SearchAnalytics.trackShowAllStores(resultsCount)
    }

    override fun setBinding(binding: SearchHeaderBinding) {
        this.binding = binding
    }

    override fun showQuery(term: String) {
        navigateToBaseFragment(SearchRecipesFragment.newInstance(term), "search_result_recipe_list")
    }

    override fun clearCurrentTabSearchIf(visible: Boolean) {
        if (visible) {
            tabAdapter.clearTabSearch(binding.pager.currentItem)
        }
    }

    override fun hideTabs(hide: Boolean) {
        binding.tabs.isVisible = !hide
    }

    override fun showError(term: String) {
        navigateToBaseFragment(ProductSearchFragment.newInstance(term), "search_result_product_list")
    }

    override fun showSuggestions(pageIndex: Int, suggestions: List<SearchSuggestionViewModel>) {
        tabAdapter.setTabSuggestions(pageIndex, suggestions)
    }

    override fun showPageIndex(pageIndex: Int) {
        tabAdapter.pauseTab(pageIndex)
    }

    /**
     * The search theme is applied only below API 30; newer releases keep the inherited theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!PermissionChecker.isSdkAtLeast30()) {
            setThemeResId(R.style.SearchFragmentTheme)
        }
    }

    override fun trackRecipeResults(searchTerm: String, resultsCount: Int) {
        SearchAnalytics.trackInternalSearch(searchTerm, resultsCount)
        SearchAnalytics.trackShowAllRecipes(resultsCount)
    }

    /**
     * Moves accessibility focus to the close icon after 1000 ms, which is shorter than the 3000 ms
     * used in hideKeyboard, then records the empty search.
     */
    override fun trackNoResults(screen: String, searchTerm: String) {
        ViewUtils.requestAccessibilityFocus(closeIcon, 1000L)
        SearchAnalytics.trackNullSearch(screen, searchTerm)
    }

    override fun onRetryRequested() {
        presenter.runPendingRetry()
    }

    override fun onLocationChanged(enabled: Boolean) {
        presenter.setStoreFilterEnabled(enabled)
    }

    /**
     * The close request goes to the presenter's onRetryClicked, and onRetryRequested goes to
     * runPendingRetry.
     */
    override fun onCloseRequested() {
        presenter.onRetryClicked()
    }

    /**
     * binding must already be set through setBinding before this runs. The mediator keeps the tab
     * row and the pager selection in step in both directions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tab labels come from the adapter's page titles, in the same product, recipe, store order
        // as the pages.
        val configuration = TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
            tab.text = tabAdapter.getPageTitle(position)
        }
        TabLayoutMediator(binding.tabs, binding.pager, configuration).attach()
    }

    /**
     * Returns false when the fragment is not added or the parent manager holds no fragments.
     * Otherwise only the last fragment in the list counts.
     */
    private fun isTopFragment(): Boolean {
        if (!isAdded) {
            return false
        }
        return with(parentFragmentManager) {
            if (fragments.isNotEmpty()) {
                fragments.last() is PerformSearchFragment
            } else {
                false
            }
        }
    }


    /**
     * Both callbacks return true, so SearchView does not run its own default handling. Each query
     * is sanitized by the presenter before it is used.
     */
    private fun setupListeners() {
        binding.searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {

                override fun onQueryTextChange(newText: String): Boolean {
                    if (this@PerformSearchFragment::presenter.isInitialized) {
                        presenter.onQueryTextChanged(presenter.sanitizeQuery(newText))
                    }
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    if (this@PerformSearchFragment::presenter.isInitialized) {
                        presenter.submitSearch(presenter.sanitizeQuery(query))
                    }
                    return true
                }
            }
        )

        // Tab change listener
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Depth-first, with each view updated before its children.
     */
    private fun setEnabledRecursive(view: View, enabled: Boolean) {
        view.setEnabledState(enabled)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setEnabledRecursive(child, enabled)
            }
        }
    }

    companion object {
        /**
         * A null query, productId or productImageUrl is stored as null. Bundle.getString with a
         * default returns that default for a null value, so onReadyToDisplay reads them back as
         * "".
         */
        @JvmStatic
        fun newInstance(
            screenTag: ContentType?,
            fromBottomBar: Boolean,
            query: String?,
            fromDetails: Boolean,
            productId: String?,
            stockChecker: Boolean,
            productName: String,
            isRegional: Boolean,
            productImageUrl: String?
        ): PerformSearchFragment {
            val fragment = PerformSearchFragment()
            val bundle = Bundle()
            bundle.putSerializable("ARGUMENT_SCREEN_TAG", screenTag)
            bundle.putBoolean("arg_from_bottom_bar", fromBottomBar)
            bundle.putString("search_term", query)
            bundle.putBoolean("from_pdp", fromDetails)
            bundle.putBoolean("stock_checker", stockChecker)
            bundle.putString("product_id", productId)
            bundle.putString("product_name", productName)
            bundle.putBoolean("is_regional", isRegional)
            bundle.putString("productImageUrl", productImageUrl)
            fragment.arguments = bundle
            return fragment
        }
    }
}
