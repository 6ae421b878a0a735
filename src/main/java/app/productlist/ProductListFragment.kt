/*
 * Abstract base fragment that serves as the view for ProductListPagePresenter on product listing
 * screens. setupScreenTransitions builds the sort/filter bar, attaches the lazily created adapter,
 * reads the Bundle written by newInstance and asks the presenter to load the list. The presenter
 * then drives the screen through the view callbacks: whole-list changes go to the adapter, and
 * per-row feedback goes to the visible view holder at a position. Sorting and filtering open
 * separate activities through result launchers, whose results go back to the presenter and scroll
 * the list to the top. filterSelectionActive is shared with ProductListAdapterListener to block
 * repeated item clicks, and searchResultList decides the status bar style in every place that sets
 * it.
 */
package app.productlist

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.analytics2.ProductTracker
import app.databinding.RecyclerBinding
import app.listener2.ErrorListener
import app.listener2.IndexListener
import app.listener2.RemoveFilterListener
import app.listing.ProductListAdapter
import app.ui.DialogBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils.ProductListPagePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import info.InfoFragment
import javax.inject.Inject
import webview.EventData
import webview.TrackingData

/**
 * Abstract base for product listing screens. Subclasses supply setToolbarTitle. Arguments must be
 * the Bundle built by newInstance, or setupScreenTransitions throws IllegalStateException.
 */
abstract class ProductListFragment : HiltBindingFragment<RecyclerBinding>(), SearchResultsView, SearchTracker,
    IndexListener, ErrorListener, RemoveFilterListener {

    /**
     * Assigned in setBinding. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerBinding
    /**
     * Created in initSortFilterBar; until then the safe calls in updateSortFilterBarEnabled and
     * setSelectedFilterCount do nothing.
     */
    private var sortFilterBar: SortFilterBar? = null
    /**
     * Set to true by the adapter listener on an item click, which blocks further item clicks;
     * cleared by openProductDetails, openExternalPdp and onRefreshRequested.
     */
    private var filterSelectionActive: Boolean = false

    /**
     * Also reached by ProductListAdapterListener through this fragment, so it must be injected
     * before any row event arrives.
     */
    @Inject
    lateinit var productListPagePresenter: ProductListPagePresenter

    /**
     * Only ever changed from false to true, from the arguments in setupScreenTransitions; it picks
     * the status bar style and is passed to the adapter in setProducts.
     */
    internal var searchResultList = false

    /**
     * Taken from the arguments the same way as searchResultList and passed on to loadProductList.
     */
    private var showAvailabilityNotes = false

    /**
     * Both availability texts are stored by showBanner and read by showAvailabilityInfo, so they
     * stay empty until the first banner update.
     */
    private var availabilityToolbarText = ""
    private var availabilityInfoText = ""
    /**
     * Read from the arguments; when null it reaches loadProductList and FilterActivity as an empty
     * string.
     */
    private var onSaleDate: String? = null

    /**
     * Set by the adapter listener on an item click and reset to -1 by onRefreshRequested; -1 means
     * no row is selected.
     */
    internal var selectedPosition : Int = -1

    /**
     * Built on first access, which happens in setupScreenTransitions; the listener passed in wraps
     * this fragment, so adapter callbacks read and change its state.
     */
    private val adapter: ProductListAdapter by lazy {
        ProductListAdapter(
            true,
            this@ProductListFragment,
            this@ProductListFragment,
            ProductListAdapterListener(this),
            this@ProductListFragment,
            false
        )
    }

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        val resultCode = result.resultCode
        // A cancelled result or one with no intent leaves the current facets unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) return@registerForActivityResult

        if (data.hasExtra("EXTRA_SELECTED_FILTERS")) {
            // API 33 and up use the class-taking overload; both branches turn a missing list into
            // an empty one before it reaches setFacets.
            val selectedFilters = if (PermissionChecker.isSdkAtLeast33()) {
                data.getParcelableArrayListExtra(
                    "EXTRA_SELECTED_FILTERS",
                    Facet::class.java
                ).orEmpty()
            } else {
                data.getParcelableArrayListExtra<Facet>("EXTRA_SELECTED_FILTERS").orEmpty()
            }
            productListPagePresenter.setFacets(selectedFilters, requireContext().resources.getString(R.string.filter_facet_label))
            // The list restarts from its first row after the facets change; the call does nothing
            // while no layout manager is set.
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    private val sortLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        val resultCode = result.resultCode
        if (data == null || resultCode != Activity.RESULT_OK) return@registerForActivityResult

        // Without the extra, neither the sort option nor the scroll position changes.
        if (data.hasExtra("EXTRA_SELECTED_SORTING_OPTION")) {
            val selectedOption = if (PermissionChecker.isSdkAtLeast33()) {
                data.getParcelableExtra("EXTRA_SELECTED_SORTING_OPTION", FacetValue::class.java)
            } else {
                data.getParcelableExtra<FacetValue>("EXTRA_SELECTED_SORTING_OPTION")
            }
            // A null option is skipped, but the list still scrolls to the top.
            selectedOption?.let { productListPagePresenter.onSortOptionSelected(it) }
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * The position is ignored; the info screen always shows the fixed availability note texts.
     */
    override fun onIndexChanged(position: Int) {
        navigateToBaseFragment(
            InfoFragment.newInstance(getString(R.string.availability_note_title), getString(R.string.availability_note_body)),
            "InfoScreenFragment_TAG"
        )
    }

    override fun getLayoutResId(): Int = R.layout.recycler

    /**
     * Of the two lambdas, action shows the special footer and hides the banner, while
     * offlineAction shows the banner, which also hides the footer.
     */
    override fun showEmptyState() {
        productListPagePresenter.runWithOfflineFallback(
            action = {
                binding.recyclerView.post { adapter.setSpecialFooterVisible(true) }
                setRefreshing(false)
            },
            offlineAction = { setRefreshing(true) }
        )
    }

    override fun getBasePresenter(): BasePresenter<*, *> = productListPagePresenter

    /**
     * Null searches are not tracked on this screen.
     */
    override fun trackNullSearch(searchTerm: String) = Unit

    override fun trackProductRemoved(
        productCode: String,
        actualPrice: Double,
        position: Int,
        plpPosition: Int,
        productCodeWithMultiLanguage: String
    ) {
        // The event uses the page label "PLP", the row and listing positions and the
        // multi-language code; the remaining slots get null, an empty list or an empty string.
        val eventData = EventData(
            productCode,
            actualPrice,
            null,
            emptyList(),
            "PLP",
            position,
            plpPosition,
            "",
            productCodeWithMultiLanguage
        )
        ProductTracker.trackProductRemoved(eventData)
    }

    /**
     * Posting delays the adapter change until the recycler view's queue runs it, so it is not made
     * inside a layout or scroll pass; true also hides the special footer.
     */
    override fun setRefreshing(refreshing: Boolean) {
        binding.recyclerView.post { adapter.setBannerVisible(refreshing) }
        if (refreshing) hideFilters()
    }

    override fun setBinding(binding: RecyclerBinding) {
        this.binding = binding
    }

    fun setFilterSelectionActive(active: Boolean) {
        filterSelectionActive = active
    }

    /**
     * The label string is resolved here so the presenter gets it along with the facets.
     */
    override fun showFacets(facetViewModels: List<Facet>) {
        productListPagePresenter.setFacets(facetViewModels, requireContext().resources.getString(R.string.filter_facet_label))
    }

    /**
     * Feedback appears only if the row is currently laid out, because
     * findViewHolderForAdapterPosition returns null otherwise; the hide callback looks the holder
     * up again, since the row may have been recycled by then.
     */
    override fun showWishlistLimitFeedback(position: Int, addedQuantity: Int, itemsInBasket: Int) {
        (binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder)
            ?.showUpdatedFeedback(
                position,
                addedQuantity.toString(),
                itemsInBasket.toString(),
                {
                    (binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder)
                        ?.hideFeedback()
                }
            )
    }

    override fun hideFilters() {
        binding.recyclerView.post { adapter.setSpecialFooterVisible(false) }
    }

    /**
     * Follows the same lookup pattern as showWishlistLimitFeedback, with the added-item feedback.
     */
    override fun showPage(position: Int) {
        (binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder)
            ?.showAddedFeedback(
                position,
                {
                    (binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder)
                        ?.hideFeedback()
                }
            )
    }

    /**
     * The PDF viewer gets the link and the technical specifications text as its title.
     */
    override fun openEnergyRatingPdf(energyPdfLink: String) =
        startActivity(
            PdfViewerActivity.createIntent(
                requireActivity(),
                energyPdfLink,
                getString(R.string.technical_specifications_text)
            )
        )

    override fun trackProductAdded(productCode: String,actualPrice: Double, quantity: Int,productCodeWithMultiLanguage:String) {
        // The tracking data uses the page label "PLP" and the quantity added; the unused slots get
        // null, false, an empty list or an empty string.
        val trackingData = TrackingData( productCode,actualPrice, quantity,null,false,emptyList(),"PLP","",productCodeWithMultiLanguage)
        ProductTracker.trackProductAdded(trackingData)
    }

    /**
     * Unlike the as? casts elsewhere, a holder of another type at this position throws
     * ClassCastException; a null holder skips the update.
     */
    override fun notifyItemInserted(position: Int, minOrderQuantity : Int)
    {
        (binding.recyclerView.findViewHolderForAdapterPosition(position) as ProductListAdapter.ProductViewHolder?)?.setMinOrder(
            minOrderQuantity

        )
    }
    /**
     * Called by showMessage with the given title, and with an empty string by showNoResults for
     * search results.
     */
    abstract fun setToolbarTitle(title: String)

    /**
     * As in onIndexChanged, the position is ignored and the removed-item texts are shown instead.
     */
    override fun onIndexRemoved(position: Int) {
        navigateToBaseFragment(
            InfoFragment.newInstance(getString(R.string.availability_note_title_removed), getString(R.string.availability_note_body_removed)),
            "InfoScreenFragment_TAG"
        )
    }

    /**
     * Online, this loads the next page and hides the banner; offline, it shows the banner.
     * hideOfflineBanner also calls it, to retry after connectivity returns.
     */
    override fun onActionClick() {
        productListPagePresenter.runWithOfflineFallback(
            action = {
                productListPagePresenter.loadNextPage()
                setRefreshing(false)
            },
            offlineAction = { setRefreshing(true) }
        )
    }

    override fun trackProductClick(productId: String, plpPosition: Int) = Unit

    /**
     * Adds rows after the existing ones, while setProducts replaces them.
     */
    override fun appendProducts(productList: List<ProductListingItem>) {
        adapter.appendProducts(productList)
    }

    override fun setProducts(productList: List<ProductListingItem>) {
        // Shows the recycler view again in case clearResults had hidden it.
        binding.recyclerView.show()
        adapter.setProducts(productList, searchResultList)
    }

    /**
     * Subclasses that override this must call super, or the presenter never gets the search query;
     * a missing argument passes null.
     */
    @CallSuper
    override fun onReadyToDisplay() {
        // mboxId is read from this fragment's own arguments.
        productListPagePresenter.setSearchQuery(arguments?.getString(MBOX_ID))
    }

    /**
     * Only hides the proposition message; no error text is shown.
     */
    override fun showError() = setMessageVisibility("plp_proposition_message", false)

    /**
     * Order matters: the bar and the adapter must exist before the presenter starts loading,
     * because its callbacks use both. Missing arguments or missing mandatory values throw
     * IllegalStateException.
     */
    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        initSortFilterBar()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setMotionEventSplittingEnabled(false)

        // Both branches cast the HashSet that newInstance stores under this key back to a set of
        // string entries.
        arguments?.let { bundle ->
            val defaultFilters = if (PermissionChecker.isSdkAtLeast33()) bundle.getSerializable(
                DEFAULT_FILTERS_KEY,
                HashSet::class.java
            ) as Set<Map.Entry<String, String>> else bundle.getSerializable(
                DEFAULT_FILTERS_KEY
            ) as Set<Map.Entry<String, String>>
            val listingIdentifier = bundle.getString(listingIdentifierKey)
            val categoryName = bundle.getString(categoryNameKey)
            onSaleDate = bundle.getString(ON_SALE_DATE_KEY)

            // newInstance accepts a null listingIdentifier, but it reaches the throwing branch here.
            if (listingIdentifier != null && categoryName != null && defaultFilters != null) {
                // Each flag is copied only when true, so a missing or false value leaves the
                // field's default of false.
                if (bundle.getBoolean(SEARCH_RESULT_PRODUCT_LIST)) {
                    searchResultList = bundle.getBoolean(SEARCH_RESULT_PRODUCT_LIST)
                }
                if (bundle.getBoolean(SHOW_AVAILABILITY_NOTES)) {
                    showAvailabilityNotes = bundle.getBoolean(SHOW_AVAILABILITY_NOTES)
                }

                val title = TextFormatter.titleOrDefault(getString(R.string.plp_toolbar_default_title), categoryName)

                // A search result list gets gray_dark with false; any other list gets
                // search_results_toolbar with true. onResume and onRefreshRequested repeat this
                // choice.
                if (searchResultList) {
                    setStatusBarStyle(R.color.gray_dark, false)
                } else {
                    setStatusBarStyle(R.color.search_results_toolbar, true)
                }

                // Null title and on-sale date are passed as empty strings.
                productListPagePresenter.loadProductList(listingIdentifier, title ?: "", onSaleDate ?: "", defaultFilters, showAvailabilityNotes)
                // The currency symbol comes from resources, so it follows the current locale.
                productListPagePresenter.setCurrencySymbol(requireContext().getString(R.string.currency_catalog))
            } else {
                throw IllegalStateException("Mandatory arguments are null, please use the newInstance method to build this fragment")
            }
        } ?: run {
            throw IllegalStateException("Mandatory arguments are null, please use the newInstance method to build this fragment")
        }
    }
    override fun showSortOptions(filterSelectedList: List<FacetOption>) {
        // The list is made visible only for a non-empty selection, but the adapter always receives
        // the new facets.
        if (filterSelectedList.isNotEmpty()) binding.recyclerView.show()
        adapter.setFacets(filterSelectedList)
    }

    override fun trackMinOrderNotification() {
        ProductTracker.trackMinMaxQuantityNotification()
    }

    override fun refreshIfNeeded() {
        // The base refresh runs first, then the presenter reloads through onResume.
        super.refreshIfNeeded()
        productListPagePresenter.onResume()
    }

    override fun openProductDetails(productCode: String) {
        // Clearing the flag lets the next item click through once the user returns from details.
        filterSelectionActive = false
        navigateToBaseFragment(ProductDetailsFragment.newInstance(productCode), "ProductDetailsPageFragment")
    }

    override fun showSelection(productCode: Int, quantity: Int, weighted: Boolean) {
        // quantity is the signed change of the row's stepper, which the request sends as it is
        if (weighted) productListPagePresenter.onAddToBasket(productCode, false, quantity)
        else productListPagePresenter.onRemoveFromBasket(productCode, quantity, false)
    }

    override fun setProgressVisible(visible: Boolean) {
        // Forwards to the base class's loading indicator.
        setLoadingVisible(visible)
    }

    /**
     * Goes straight to the presenter, without the dialog or the offline fallback used by
     * clearFilters.
     */
    fun onToolbarLeftClick() {
        productListPagePresenter.clearFilters()
    }

    override fun onRetry() = productListPagePresenter.refreshCatalog()

    /**
     * Runs only when the session reports a change; the flag is cleared after the refresh, so the
     * next time the view becomes visible it does not refresh again unless the session changes
     * again.
     */
    override fun onViewVisible() {
        if (SessionManager.getInstance().isModified()) {
            markNeedsRefresh()
            refreshIfNeeded()
            SessionManager.getInstance().clearModified()
        }
    }

    /**
     * Callers must check for API 34 or higher before calling this.
     */
    @RequiresApi(34)
    override fun showFilterSelection(facets: List<Facet>, productId: String) {
        filterLauncher.launch(
            activity?.let { activity ->
                FilterActivity.createIntent(activity, facets, productId, onSaleDate.orEmpty())
            }
        )
        // Sets the slide-up animations for the filter screen transition right after it is
        // launched.
        PermissionChecker.overrideTransition(
            requireActivity(),
            0,
            R.anim.slide_up_direction,
            R.anim.slide_up_direction_reverse
        )
    }

    override fun hideOfflineBanner() {
        // The explicit super qualifier picks HiltBindingFragment's version of this method.
        super<HiltBindingFragment>.hideOfflineBanner()
        // Hiding the banner also retries the page load, with the same offline fallback.
        onActionClick()
    }

    /**
     * After the base refresh, this restores the status bar and resets the click guard and the
     * selected row, so item clicks work again.
     */
    override fun onRefreshRequested() {
        super.onRefreshRequested()
        if (searchResultList) {
            setStatusBarStyle(R.color.gray_dark, false)
        } else {
            setStatusBarStyle(R.color.search_results_toolbar, true)
        }
        filterSelectionActive = false

        selectedPosition =-1
    }

    /**
     * Same lookup as the other feedback methods, with no hide callback.
     */
    override fun showUnavailableFeedback(position: Int) {
        (binding.recyclerView.findViewHolderForAdapterPosition(position) as ProductListAdapter.ProductViewHolder?)?.showRemovedFeedback()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Only the non-search style is set again here; search lists keep the style set in
        // onResume.
        if (searchResultList.not()) setStatusBarStyle(R.color.search_results_toolbar, true)
    }

    override fun trackWishlistToggled(productCode: String, addToWishList: Boolean,language: String,actualPrice: Double,productCodeWithMultiLanguage:String) {
       ProductTracker.trackWishlistChange(productCode,"PLP",addToWishList,"",actualPrice,productCodeWithMultiLanguage)
    }

    /**
     * Outside search results, the name is quoted inside the subtitle, for example shoes becomes
     * "shoes" in quotes. For search results, it runs clearFilters and empties the title.
     */
    @SuppressLint("StringFormatInvalid")
    override fun showNoResults(name: String, isSearchResult: Boolean) {
        if (isSearchResult.not()) {
            val empty = DialogBuilder.builder()
                .icon(R.drawable.ic_empty)
                .title(getString(R.string.search_results_empty_title))
                .message(getString(R.string.search_results_empty_subtitle, String.format("%s%s%s", "\"", name, "\"")))
                .primaryButton(getString(R.string.filter_ok))
                .build()
            showListViewModel(empty)
        } else {
            clearFilters()
            setToolbarTitle("")
        }
    }

    /**
     * Online, this shows the search dialog; offline, it shows the banner instead.
     */
    override fun clearFilters() {
        productListPagePresenter.runWithOfflineFallback(
            action = {
                val dialog = DialogBuilder.builder()
                    .title(getString(R.string.search_dialog_title))
                    .message(getString(R.string.search_dialog_message))
                    .secondaryButton(getString(R.string.search_dialog_button))
                    .build()
                showViewModel(dialog)
            },
            offlineAction = { setRefreshing(true) }
        )
    }

    /**
     * Skipped once the fragment is detached.
     */
    override fun hideKeyboard() {
        if (isAdded) hideOverlay()
    }

    override fun showMessage(title: String) = setToolbarTitle(title)

    /**
     * The link opens only from the dialog's callback, and the click guard is cleared first so item
     * clicks work on return.
     */
    override fun openExternalPdp(externalPDPLink: String) {
        filterSelectionActive = false
        AldiDialogFactory
            .createSpannedStandardDialog(requireActivity()) { openExternalLink(externalPDPLink) }
            .show()
    }

    /**
     * Posted for the same reason as setRefreshing: the adapter updates its footer buttons outside
     * layout.
     */
    override fun setButtonsEnabled(nextButtonEnabled: Boolean, prevButtonEnabled: Boolean) {
        binding.recyclerView.post { adapter.setFooterFlags(nextButtonEnabled, prevButtonEnabled) }
    }

    override fun trackListingPageView(productListId: String, language: String,pageType: String,subPage: String?) {
        // The category slot is passed as null and the last one as an empty string.
        trackProductPageView(productListId,pageType,null,language,subPage,"")
    }

    /**
     * Search result counts are not tracked on this screen.
     */
    override fun trackSearchResults(searchTerm: String, numberOfResults: Int) = Unit

    /**
     * A count of 0 disables the bar and any other value enables it; this does nothing before
     * initSortFilterBar has run.
     */
    override fun updateSortFilterBarEnabled(count: Int) {
        if (count == 0) {
            sortFilterBar?.disable()
        } else {
            sortFilterBar?.enable()
        }
    }

    override fun showBanner(
        showBanner: Boolean,
        availabilityNote: String,
        availabilityTextToolbar: String,
        availabilityTextInfo: String,
        availabilityMoreButton: String
    ) {
        // Stored so that a later footer click can open the info screen with these texts; the
        // toolbar text itself is not passed to the adapter.
        availabilityToolbarText = availabilityTextToolbar
        availabilityInfoText = availabilityTextInfo
        adapter.setLabels(showBanner, availabilityNote, availabilityTextInfo, availabilityMoreButton)
    }

    /**
     * With 3 filters, the plural string is formatted with 3; with 1, the singular string; with 0
     * or a negative count, the header text is empty.
     */
    override fun selectTab(filtersCount: Int) {
        val label: String = when {
            filtersCount > 1 -> getString(R.string.sort_filter_bar_filter_filtered_multiple, filtersCount)
            filtersCount == 1 -> getString(R.string.sort_filter_bar_filter_filtered_single, filtersCount)
            else -> ""
        }
        adapter.setHeaderText(label)
    }

    // BasePresenter.updateQuantity passes the minimum order quantity first and the row's position
    // second.
    override fun onRangeChanged(minOrderQuantity: Int, position: Int) {
        (binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder)?.showFailedFeedback(
            position,
            {
                (binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder)
                    ?.hideFeedback()
            }
        )
    }

    /**
     * Nothing launches once the fragment is detached from its activity.
     */
    override fun showCategories(sortOptionModels: List<FacetValue>) {
        this.activity?.let {
            sortLauncher.launch(SortingItemsActivity.createIntent(it, sortOptionModels))
        }
    }

    /**
     * Uses the base class's fragmentBinding footer, not the recycler binding.
     */
    override fun setEmptyStateButtonEnabled(loading: Boolean) = fragmentBinding.footer.primaryButton.setEnabledState(loading)

    /**
     * Passes the row position, code and name to the presenter unchanged.
     */
    override fun onRemoveFilterSelection(position: Int, code: String, name: String) =
        productListPagePresenter.onFacetChanged(position, code, name)

    /**
     * Hides the list; setProducts and setProductListVisible(true) show it again.
     */
    override fun clearResults() = binding.recyclerView.hide()

    override fun setProductListVisible(visible: Boolean) = if (visible) binding.recyclerView.show() else clearResults()

    /**
     * Rows are bound again, so quantities and saved flags changed on other screens show on return.
     */
    override fun onScreenResumed() = adapter.notifyDataSetChanged()

    override fun onResume() {
        // Applies the same status bar choice as setupScreenTransitions each time the screen
        // resumes.
        super.onResume()
        if (searchResultList) {
            setStatusBarStyle(R.color.gray_dark, false)
        } else {
            setStatusBarStyle(R.color.search_results_toolbar, true)
        }
    }

    override fun openEnergyLabelImage(imageUrl: String) =
        startActivity(ImageViewerActivity.createIntent(requireActivity(), imageUrl))

    /**
     * The value named position is used as the filter count shown on the bar.
     */
    override fun setSelectedFilterCount(position: Int) {
        sortFilterBar?.setFilterCount(position)
    }

    /**
     * requireActivity would throw once detached, so the link opens only while the fragment is
     * added.
     */
    override fun openExternalLink(externalPDPLink: String) {
        if (isAdded) BrowserUtils.openInBrowser(requireActivity(), externalPDPLink)
    }

    private fun initSortFilterBar() {
        // The bar fills the parent's width and wraps its height; the sort and filter clicks only
        // ask the presenter to refresh its options.
        sortFilterBar = SortFilterBar(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        }
        sortFilterBar?.setSortFilterListener(object : SortFilterBar.SortFilterListener {
            override fun onSortClicked() = productListPagePresenter.refreshSortOptions()
            override fun onFilterClicked() = productListPagePresenter.refreshFacets()
        })
        // The two booleans are passed to setButtons as given.
        sortFilterBar?.setButtons(getString(R.string.sort_title), getString(R.string.filter_title), true, true)
        // The bar was assigned just above, so the non-null assertion holds here.
        addContentView(sortFilterBar!!)
    }

    /**
     * Read by ProductListAdapterListener before it handles an item click.
     */
    fun isFilterSelectionActive(): Boolean = filterSelectionActive

    // Opens the availability info screen with the texts from the last banner update
    internal fun showAvailabilityInfo() {
        navigateToBaseFragment(
            InfoFragment.newInstance(availabilityToolbarText, availabilityInfoText),
            "InfoScreenFragment_TAG"
        )
    }

    /**
     * Argument keys shared by newInstance and setupScreenTransitions; changing one breaks reading
     * Bundles built with the old key.
     */
    companion object {
        private const val LISTING_IDENTIFIER_KEY = "ARGUMENT_PRODUCT_LISTING_IDENTIFIER"
        private const val CATEGORY_NAME_KEY = "ARGUMENT_CATEGORY_NAME"
        private const val ON_SALE_DATE_KEY = "ARGUMENT_ON_SALE_DATE"
        private const val DEFAULT_FILTERS_KEY = "ARGUMENT_PRODUCT_LISTING_DEFAULT_FILTERS"
        private const val SEARCH_RESULT_PRODUCT_LIST = "search_result_product_list"
        private const val SHOW_AVAILABILITY_NOTES = "show_availability_notes"
        private const val MBOX_ID = "argument_mbox_id"

        /**
         * Protected accessors let subclasses read the listing and category keys while the
         * constants stay private.
         */
        @JvmStatic
        protected val listingIdentifierKey: String
            get() = LISTING_IDENTIFIER_KEY

        @JvmStatic
        protected val categoryNameKey: String
            get() = CATEGORY_NAME_KEY

        /**
         * Returns only the arguments Bundle, which the caller attaches to a subclass instance. The
         * filters are copied into a HashSet because putSerializable needs a Serializable type.
         */
        @JvmStatic
        fun newInstance(
            listingIdentifier: String?,
            categoryName: String,
            onSaleDate: String?,
            defaultFilters: Set<Map.Entry<String, String>>,
            searchResultList: Boolean,
            showAvailabilityNotes: Boolean,
            mboxId: String?
        ): Bundle {
            return Bundle().apply {
                putString(listingIdentifierKey, listingIdentifier)
                putString(categoryNameKey, categoryName)
                putString(ON_SALE_DATE_KEY, onSaleDate)
                putSerializable(DEFAULT_FILTERS_KEY, HashSet(defaultFilters))
                putBoolean(SEARCH_RESULT_PRODUCT_LIST, searchResultList)
                putBoolean(SHOW_AVAILABILITY_NOTES, showAvailabilityNotes)
                putString(MBOX_ID, mboxId)
            }
        }
    }
}
