/*
 * Shows the shop landing screen as a vertical RecyclerView of tiles supplied by ShopPresenter.
 * Taps on tiles and carousel items go to the presenter, which calls back through the view methods
 * either to update one CarouselViewHolder in place or to open another screen. Loads start from
 * onReadyToDisplay, onRetry, clearCart or refreshWishlist through presenter.loadTiles; showItems
 * then stores the tiles and hands them to presenter.loadTargetContent, and the mbox callbacks swap
 * single tiles afterwards. The state shared across calls is the tiles list, the isNavigating tap
 * guard, pendingPosition and the inherited pendingRefresh flag. setBinding must run before any
 * holder lookup, and setupScreenTransitions or prepareForRefresh must run before any tile is
 * submitted.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsTracker
import app.analytics2.PageTracker
import app.carousel.CarouselViewHolder
import app.category.CategoryFragment
import app.category.CategoryPresenter.CategoryType
import app.databinding.RecyclerListBinding
import app.listener2.IndexListener
import app.productlist.CategoryListingFragment
import app.zennetix.ZenneTixFragment
import app.tiles.BaseTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.HomeTracker
import app.ui.DialogBuilder
import app.viewmodel.carousel.CarouselViewModel
import webview.WebViewOptions
import app.wishlist.view.BaseFragment
import info.InfoFragment
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListWithMboxFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.LandingScreenAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import javax.inject.Inject

class ShopFragment : HiltShopFragment<RecyclerListBinding>(),
    ShopView, HomeTracker, LandingScreenAdapter.AdapterListener,
    ShopNavigator {

    @Inject
    lateinit var presenter: ShopPresenter

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Assigned only by setBinding; every holder lookup and adapter attachment reads it, so using
     * it before setBinding throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerListBinding

    /**
     * Replaced with a new instance on each setupScreenTransitions and prepareForRefresh;
     * replaceTile and submitTiles throw if neither has run yet.
     */
    private lateinit var adapter: LandingScreenAdapter

    /**
     * Guards against double taps. onItemClick and onTertiaryClick set it before asking the
     * presenter to navigate, and later taps are ignored until a navigation callback, onStop,
     * refreshIfNeeded, onPostResume or the start of a load clears it.
     */
    private var isNavigating = false

    /**
     * The fragment's own copy of the rows on screen: showItems replaces its contents and
     * replaceTile swaps one entry, so indexes here match adapter positions.
     */
    private val tiles = mutableListOf<BaseTileViewModel>()

    /**
     * Position of the last tile or carousel tapped, handed to refreshCarousel on the next resume
     * or refresh. It is then set to -1, so later calls pass -1 until another tap stores a new
     * value.
     */
    private var pendingPosition: Int = 0

    override fun getLayoutResId(): Int {
        return R.layout.recycler_list
    }

    override fun getBasePresenter(): BasePresenter<*, *> = presenter

    /**
     * Both callbacks ignore the position and open an InfoFragment under the same tag, one with the
     * terms-of-use text and one with the removal text; every new LandingScreenAdapter receives
     * this listener.
     */
    private val indexListener = object : IndexListener {
        override fun onIndexChanged(position: Int) {
          navigateToBaseFragment(InfoFragment.newInstance(getString(R.string.preiskick_terms_of_use_title), getString(R.string.preiskick_terms_of_use_text)), "InfoScreenFragment_TAG")
        }

        override fun onIndexRemoved(position: Int) {
            navigateToBaseFragment(InfoFragment.newInstance(getString(R.string.auswahllisten_removal_dialog_title), getString(R.string.auswahllisten_removal_dialog_text)), "InfoScreenFragment_TAG")
        }
    }
    companion object

    /**
     * Puts the tile at index and rebinds only that row. Example: with five tiles and index 2,
     * tiles[2] is replaced, the category filter runs with 2 and notifyItemChanged(2) redraws that
     * row. With an empty list the swap is skipped, but the filter, submit and notify still run
     * with the given index. A non-empty list needs index inside its bounds, or the assignment
     * throws.
     */
    private fun replaceTile(tile: BaseTileViewModel, index: Int) {
        if (tiles.isNotEmpty()) {
            tiles[index] = (tile)
        }

        presenter.applyCategoryTileFilter(tiles, index)

        adapter.submitList(tiles)
        adapter.notifyItemChanged(index)
    }

    /**
     * =================User actions to presenter==================
     */

    override fun onItemSelected(carouselPosition: Int, position: Int) {
        // carouselPosition is the carousel's adapter row and position is the item inside that
        // carousel, the same pair the holder lookups below use.
        presenter.onItemClick(carouselPosition, position)
    }

    override fun onPrimaryClick(carouselPosition: Int, position: Int) {
        presenter.onEnergyLabelClick(carouselPosition, position)
    }

    override fun onSecondaryClick(carouselPosition: Int, position: Int) {
        presenter.onEnergyRatingClick(carouselPosition, position)

    }

    override fun onItemToggled(carouselPosition: Int, position: Int, isChecked: Boolean, total: Int) {
        presenter.onAddToBasket(carouselPosition, position, isChecked, total)
    }

    /**
     * Unlike the other carousel callbacks, this one is guarded by isNavigating and remembers the
     * carousel row, so that carousel is refreshed when the screen resumes.
     */
    override fun onTertiaryClick(carouselPosition: Int, position: Int) {
        if (!isNavigating) {
            isNavigating = true
            presenter.onCarouselItemClicked(carouselPosition, position, "ShopScreen")
            pendingPosition = carouselPosition
        }
    }

    override fun onItemChanged(carouselPosition: Int, position: Int, isChecked: Boolean, total: Int) {
        presenter.onQuantityChanged(carouselPosition, position, isChecked, total)
    }

    /**
     * A tap on a whole tile row; the row index is kept for the refreshCarousel call on the next
     * resume or refresh.
     */
    override fun onItemClick(position: Int) {
        if (!isNavigating) {
            isNavigating = true
            presenter.onTileClick(position)
            pendingPosition = position
        }
    }


    /**
     * =================Presenter actions to view==================
     */

    /** ----- Viewmodel changes ----**/
    override fun scrollTo(carouselPosition: Int, position: Int) {
        // Finds the holder at the carousel's adapter row. A row that is not laid out gives null
        // and the call does nothing, while a row bound to a different holder type makes the cast
        // throw ClassCastException. The holder updates below use the same lookup.
        val holder = binding.list.findViewHolderForAdapterPosition(carouselPosition) as CarouselViewHolder?
        holder?.setPosition(position)
    }

    override fun showMinQuantityInfo(carouselPosition: Int, position: Int) {
        val holder = binding.list.findViewHolderForAdapterPosition(carouselPosition) as CarouselViewHolder?
        holder?.setCount(position)
    }

    override fun updateCartCount(carouselPosition: Int, position: Int) {
        val holder = binding.list.findViewHolderForAdapterPosition(carouselPosition) as CarouselViewHolder?
        holder?.setFlag(position, true)
    }

    override fun showWishlistLimit(carouselPosition: Int, itemPosition: Int, maxCount: Int, currentCount: Int) {
        val holder = binding.list.findViewHolderForAdapterPosition(carouselPosition) as CarouselViewHolder?
        holder?.setValues(itemPosition,maxCount,currentCount,true)
    }

    override fun showItemDetails(carouselPosition: Int, position: Int, model: ProductListingBase) {
        val holder = binding.list.findViewHolderForAdapterPosition(carouselPosition) as CarouselViewHolder?
        holder?.addModel(position, model)
    }

    override fun removeFilter(carouselViewModel: CarouselViewModel, carouselPosition: Int) {
        val holder = binding.list.findViewHolderForAdapterPosition(carouselPosition) as CarouselViewHolder?
        holder?.changeModel(carouselViewModel)
    }

    override fun setMinOrderQuantity(carouselPosition: Int, position: Int, itemCount: Int) {
        val holder = binding.list.findViewHolderForAdapterPosition(carouselPosition) as CarouselViewHolder?
        holder?.updateRange(position, itemCount)
    }

    /**
     * A retry reloads the whole tile list rather than only the failed part.
     */
    override fun onRetry() {
       presenter.loadTiles()
    }

    override fun onReadyToDisplay() {
        presenter.loadTiles()
    }

    override fun showListingSection(productListItemViewModel: ProductListingItem, carouselPosition: Int, position: Int) {
        val holder = binding.list.findViewHolderForAdapterPosition(carouselPosition) as CarouselViewHolder?
        holder?.bindListingItem(productListItemViewModel, position )
    }

    /** ----- Actions to navigate ----**/

    override fun clearCart() {
        // Cart and wishlist changes are shown by reloading every tile, not by updating single
        // holders.
        presenter.loadTiles()
    }

    override fun refreshWishlist() {
        presenter.loadTiles()
    }

    /**
     * Each navigation callback clears the guard that the originating tap set, so the next tap is
     * accepted.
     */
    override fun navigateToFavouriteRecipes(title: String) {
       isNavigating = false
       navigateToBaseFragment(FavouriteRecipesFragment.newInstance(title), "FavouriteRecipesFragment")
    }

    override fun navigateToRecipeDetails(recipeId: String, mboxId: String) {
       isNavigating = false
       val fragment =  RecipeDetailsPageFragment.newInstance(recipeId)
       fragment.putMboxArguments(recipeId, mboxId)
       navigateToBaseFragment(fragment, "ProductDetailsPageFragment")
    }

    override fun navigateToProductDetails(productId: String, mboxId: String) {
        isNavigating = false
        val fragment = ProductDetailsFragment.newInstance(productId)
        fragment.putMboxArguments(productId, mboxId)
        navigateToBaseFragment(fragment, "ProductDetailsPageFragment")

    }

    /**
     * Annotated for API 34 because Activity.OVERRIDE_TRANSITION_OPEN and the transition override
     * it feeds belong to that level.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openVoucherRedemption() {
        isNavigating = false
        startActivity(RedeemVoucherActivity.createIntent(requireContext(), false))
        // Runs after startActivity, so the new activity slides in from the right and this screen
        // slides out to the left.
        PermissionChecker.overrideTransition(
            requireActivity(),
            Activity.OVERRIDE_TRANSITION_OPEN,
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun trackAssetClick(alertTitle: String?, componentType: String, mboxId: String?, targetScreen: String) {
        PageTracker.trackAssetClick(alertTitle, componentType, mboxId, targetScreen)
    }

    override fun trackProductAdded(productCode: String, price: Double, quantity: Int, assetTitle: String?, productCodeWithMultiLanguage: String) {
    }


    override fun showEmptyState() {
    }

    /**
     * The holder-level count request is passed straight back to the presenter as an add-to-basket
     * click.
     */
    override fun showCounts(
        carouselPosition: Int,
        position: Int,
        itemCount: Int,
        isFavourite: Boolean
    ) {
        presenter.onAddToBasketClick(carouselPosition, position, itemCount, isFavourite)
    }

    override fun navigateToRecipeListing(categoryId: String, categoryName: String, mboxId: String) {
        isNavigating = false
        navigateToBaseFragment(
            RecipeListWithMboxFragment.newInstance(categoryId, categoryName, mboxId),
            "CatalogRecipeListPageFragment"
        )
    }

    /**
     * categoryId is passed both as the id and as the third argument; this callback leaves
     * isNavigating unchanged.
     */
    override fun showFilters(categoryId: String, categoryName: String, list: ArrayList<ParcelableStringPair>?) {
        navigateToBaseFragment(
            PreiskickFragment.newInstance(categoryId, categoryName, categoryId, list),
            "PreiskickFragment"
        )
    }

    override fun trackProductRemoved(
        productCode: String,
        price: Double,
        quantity: Int,
        campaignId: Int,
        assetTitle: String?,
        productCodeWithMultiLanguage: String
    ) {
    }

    /**
     * Only releases the tap guard, so taps are accepted again after a failed load or navigation.
     */
    override fun showRetry() {
        isNavigating = false
    }

    /**
     * Builds a single mbox request for the shop screen with mixedList fixed to true. fetchTile and
     * replaceTile run inside runOnUiThread, so the tiles list and adapter change only on the main
     * thread whichever thread delivers this callback; requireActivity throws if the fragment is
     * detached.
     */
    override fun onMboxFallback(productList: String, adapterPosition: Int, mboxTitle: String) {
        val singleRequest = MboxRequest(productList ?: "",
            AppScreen.SHOP, true,mboxTitle)
        requireActivity().runOnUiThread {
            replaceTile(presenter.fetchTile(singleRequest), adapterPosition)
        }
    }

    /**
     * Same as onMboxFallback, except mixedList is passed through from the caller.
     */
    override fun onMboxContentReceived(productList: String, adapterPosition: Int, mixedList: Boolean, mboxTitle: String) {
        val singleRequest = MboxRequest(productList ?: "", AppScreen.SHOP, mixedList, mboxTitle)
        requireActivity().runOnUiThread {
            replaceTile(presenter.fetchTile(singleRequest), adapterPosition)
        }
    }

    override fun trackWishlistChange(
        productCode: String,
        isAdded: Boolean,
        isFavourite: Boolean,
        assetTitle: String?,
        price: Double,
        productCodeWithMultiLanguage: String
    ) {
    }

    override fun openCategoryOverview() {
        // Only records a page view for the category overview; nothing is opened here.
        trackPageView("Product_Category_Overview", "", null)
    }

    override fun navigateToProductCategory(
        categoryId: String,
        categoryName: String,
        categoryViewModel: CategoryViewModel
    ) {
        isNavigating = false
        navigateToBaseFragment(CategoryFragment.createFragment(null, null,categoryId, CategoryType.PRODUCT, categoryName, categoryViewModel),"CATEGORY_PRODUCT_FRAGMENT_TAG",)
    }

    override fun navigateToOnSaleCategory(
        categoryId: String,
        onSaleDate: String,
        categoryName: String,
        mixedList: Boolean,
        mboxId: String
    ) {
        isNavigating = false
        // onSaleDate goes in the third argument here, where navigateToProductListing passes
        // categoryId instead.
        navigateToBaseFragment(CategoryListingFragment.newInstance(categoryId, categoryName, onSaleDate, mixedList, mboxId),"CatalogProductListPageFragment")
    }

    override fun navigateToRecipeCategoryTab(
        categoryId: String,
        categoryName: String,
    ) {
        isNavigating = false
        navigateToBaseFragment(
            CategoryFragment.createFragment(
                null,
                null,
                categoryId,
                CategoryType.RECIPE,
                categoryName,
                null
            ),
            "CATEGORY_RECIPE_FRAGMENT_TAG"
        )

    }

    /**
     * Only clears the tap guard; no keyboard handling happens in this class.
     */
    override fun hideKeyboard() {
        isNavigating = false
    }

    override fun navigateToProductListing(
        categoryId: String,
        categoryName: String,
        mixedList: Boolean,
        mboxId: String
    ) {
        isNavigating = false
        navigateToBaseFragment(CategoryListingFragment.newInstance(categoryId, categoryName, categoryId, mixedList, mboxId),"CatalogProductListPageFragment")

    }

    /**
     * Shows a confirmation dialog first, and only its confirm action opens the link, always in the
     * external browser. A detached fragment shows nothing.
     */
    override fun openExternalPdp(externalPDPLink: String) {
        isNavigating = false
        activity?.also { activity ->
            AldiDialogFactory.createSpannedStandardDialog(activity) {
                openInBrowser(externalPDPLink, false)
            }.show()
        }
    }

    override fun openInBrowser(urlLink: String, useCustomTabs: Boolean) {
        // true opens a custom tab or falls back to a browser; false always opens the external
        // browser.
        if (useCustomTabs) {
            BrowserUtils.openInCustomTabOrBrowser(
                requireContext(),
                urlLink
            )
        } else {
            BrowserUtils.openInBrowser(
                requireContext(),
                urlLink
            )
        }
     }

    override fun openImageViewer(imageUrl: String) {
        // Without an attached activity no intent is built and the call is a no-op; openPdfViewer
        // behaves the same way.
        activity?.also { act ->
            val intent = ImageViewerActivity.createIntent(
                act,
                imageUrl
            )
            startActivity(intent)
        }
    }

    override fun openPdfViewer(pdfLink: String) {
        activity?.also { act ->
            val intent =
                PdfViewerActivity.createIntent(
                    act,
                    pdfLink,
                    getString(R.string.ab_data_sheet)
                )
            startActivity(intent)
        }
    }

    /**
     * openAsDialog only decides whether MainActivity is told a web view is opening; the embedded
     * fragment always gets false as its third argument. WITH_NAVIGATION and WITHOUT_NAVIGATION
     * load in-app when a WebView is available and otherwise fall back to a custom tab, STANDARD
     * always uses a custom tab or the browser, and any other type asks the user through an
     * open-URL dialog.
     */
    override fun showWebView(
        urlLink: String,
        openAsDialog: Boolean,
        webViewOptionsModel: WebViewOptions,
        webViewType: WebViewType,
    ) {
        isNavigating = false
        if (activity is MainActivity && openAsDialog)
            (activity as? MainActivity)?.onWebViewOpening()
        when (webViewType) {
            WebViewType.WITH_NAVIGATION,
            WebViewType.WITHOUT_NAVIGATION -> {
                if (BrowserUtils.isWebViewAvailable(context)) {
                    navigateToFragment(
                        EmbeddedWebViewFragment.newInstance(
                            urlLink,
                            webViewOptionsModel,
                            false
                        ),
                        "EmbeddedWebViewFragment",
                        false
                    )
                } else {
                    activity?.let {
                        BrowserUtils.openInCustomTabOrBrowser(it, urlLink)
                    }
                }
            }
            WebViewType.STANDARD -> {
                activity?.let {
                    BrowserUtils.openInCustomTabOrBrowser(it, urlLink)
                }
            }
            else -> {
                activity?.let {
                    BrowserUtils.showOpenUrlDialog(it, urlLink, false)
                }
            }
        }
    }

    override fun openStoreSearch() {
        isNavigating = false
        // Opens the search for stores with empty strings and false flags for the remaining search
        // options.
        openSearch(ContentType.STORE, "", false, "", false, "", false)
    }

    /**
     * Attaches a new adapter and a vertical layout manager, then registers a retry dialog model
     * with the base class.
     */
    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        adapter = LandingScreenAdapter(this, indexListener)
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
        showViewModel(DialogBuilder.builder()
            .primaryButton(getString(R.string.carousel_retry_button))
            .title(this.getString(R.string.catalog_list_error_label))
            .message(getString(R.string.catalog_list_action_retry_label))
            .build())
    }

    /**
     * The link picks the screen and is also used as its fragment tag; if the built fragment is not
     * a BaseFragment the safe cast gives null and nothing opens.
     */
    override fun openLinkedScreen(linkToScreen: String) {
        isNavigating = false
        val fragment: BaseFragment<*>? =
            ScreenFragmentBuilder.forLink(linkToScreen)
                .buildFragment() as? BaseFragment<*>
        fragment?.let { frg ->
            navigateToBaseFragment(frg, linkToScreen)
        }
    }

    /**
     * The start of each load releases the tap guard; the end of a load leaves it as it is.
     */
    override fun setLoading(isLoading: Boolean) {
        super<HiltShopFragment>.setLoading(isLoading)
        if (isLoading)
            isNavigating = false
     }

    override fun onBrochureClick(carouselPosition: Int) {

    }

    /**
     * Rebuilds the list like setupScreenTransitions and also turns off nested scrolling. The
     * current tiles are not given to the new adapter here, so rows appear only after the next
     * showItems or submitTiles.
     */
    public override fun prepareForRefresh() {
        super.prepareForRefresh()
        adapter = LandingScreenAdapter(this, indexListener)
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
        binding.list.isNestedScrollingEnabled = false
    }

    /**
     * Only marks the screen stale; the reload happens on the next refreshIfNeeded.
     */
    override fun onDataReloaded() {
        markNeedsRefresh()
    }

    override fun onSearchClosed() {
        binding.list.smoothScrollToPosition(0)
    }

    /**
     * When the session has changed, the screen is refreshed at once and the flag is cleared, so
     * the next visit does not reload again.
     */
    override fun onViewVisible() {
        if (SessionManager.getInstance().isModified) {
            markNeedsRefresh()
            refreshIfNeeded()
            SessionManager.getInstance().clearModified()
        }
    }
    override fun refreshIfNeeded() {
        // The presenter may not be injected yet when this is called early
        if (pendingRefresh && ::presenter.isInitialized) {
            presenter.refreshScreen()
            pendingRefresh = false
        }
        isNavigating = false
    }

    /**
     * Refreshes the carousel at the last tapped position, then resets it to -1. Example: tapping
     * tile 3 stores 3, so returning calls refreshCarousel(3); a later resume without a new tap
     * calls refreshCarousel(-1).
     */
    override fun onRefreshRequested() {
        super.onRefreshRequested()
        setStatusBarStyle(R.color.colorPrimaryDark, false)
        presenter.refreshCarousel(pendingPosition)
        isNavigating = false
        pendingPosition = -1
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is set here and again in onPostResume and onRefreshRequested.
        setStatusBarStyle(R.color.colorPrimaryDark, false)
    }

    override fun onPostResume() {
        super.onPostResume()
        setStatusBarStyle(R.color.colorPrimaryDark, false)
        presenter.refreshCarousel(pendingPosition)
        isNavigating = false
        pendingPosition = -1
    }

    override fun onStop() {
        super.onStop()
        // Every stop marks the screen stale, so the next refreshIfNeeded reloads it through the
        // presenter.
        pendingRefresh = true
        isNavigating = false
     }

    override fun openSpecialBuys() {
        isNavigating = false
        navigateToBaseFragment(ZenneTixFragment.newInstance(),ZenneTixFragment.fragmentTag())
    }

    /**
     * The parameter shadows the field, so the field is reached through this. The incoming tiles
     * get the first-category mark and then availability tiles before being stored.
     * loadTargetContent receives the field list itself, so later mbox replies swap entries in the
     * same list the adapter shows.
     */
    override fun showItems(tiles: List<BaseTileViewModel>) {
        this.tiles.clear()
        this@ShopFragment.tiles.addAll(presenter.addAvailabilityTiles(presenter.markFirstCategoryTile(tiles as MutableList<BaseTileViewModel>)))
        presenter.loadTargetContent(this@ShopFragment.tiles,this@ShopFragment)
        submitTiles(this@ShopFragment.tiles)
    }

    fun submitTiles(tiles: List<BaseTileViewModel>) {
        // notifyDataSetChanged rebinds every row after the list is submitted.
        adapter.submitList(tiles)
        adapter.notifyDataSetChanged()
    }

    override fun setBinding(binding: RecyclerListBinding) {
        // Called by the base class with the inflated binding; it must run before any holder lookup
        // or adapter attachment.
        this.binding = binding
    }
}
