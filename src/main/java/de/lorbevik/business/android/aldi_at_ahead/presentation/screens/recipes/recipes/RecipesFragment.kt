/*
 * Shows the recipe landing screen as a vertical RecyclerView of tiles and turns presenter
 * callbacks into list updates, navigation, web or browser openings and analytics calls. Content
 * flows from onReadyToDisplay or onRetry to presenter.loadTiles, then into showItems, which stores
 * the prepared tiles, submits them and asks the presenter for mbox content. Later per-tile results
 * arrive through onMboxContentReceived, onMboxFallback or showTile and are written into the shared
 * tiles list by index in updateTile on the UI thread. The clickLocked flag lets a tap start only
 * one presenter action; navigation, lifecycle and loading callbacks clear it again.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes

import app.analytics2.IngredientTracker
import app.analytics2.PageTracker
import app.analytics2.ProductTracker
import app.wishlist.view.BaseFragment
import app.carousel.CarouselViewHolder
import app.category.CategoryFragment
import app.category.CategoryPresenter
import app.databinding.RecyclerOnlyBinding
import app.listener2.IndexListener
import app.productlist.CategoryListingFragment
import app.zennetix.ZenneTixFragment
import app.tiles.BaseTileViewModel
import app.contract.AnalyticsTracker
import app.ui.DialogBuilder
import app.viewmodel.carousel.CarouselViewModel
import webview.WebViewOptions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListWithMboxFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.LandingScreenAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.getTopFragment

import javax.inject.Inject

/**
 * Acts as the view for RecipesPresenter, the listener for LandingScreenAdapter rows and carousels,
 * and an analytics hook; many of these interface methods have empty bodies here.
 */
class RecipesFragment : HiltBaseFragment<RecyclerOnlyBinding>(), RecipesPageView,
    LandingScreenAdapter.AdapterListener, RecipeSelectionView, AnalyticsTracker {

    /**
     * Being lateinit, reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: RecipesPresenter

    /**
     * This is the analytics2 tracker type, a different type from the AnalyticsTracker contract
     * this class implements.
     */
    @Inject
    lateinit var analyticsTracker: app.analytics2.AnalyticsTracker

    /**
     * Filled by setBinding; every list access below goes through binding.list, so it must be set
     * before setupScreenTransitions runs.
     */
    private lateinit var binding: RecyclerOnlyBinding
    /**
     * Recreated in setupScreenTransitions and again in prepareForRefresh, each time with a fresh
     * LayoutManager, so any earlier adapter state is dropped.
     */
    private lateinit var adapter: LandingScreenAdapter
    /**
     * Tap guard: onItemSelected, onTertiaryClick and onItemClick set it and call the presenter
     * only when it is false, so a quick second tap is ignored. It is cleared by the navigation
     * callbacks, showRetry, hideKeyboard, refreshIfNeeded, onPostResume, onStop,
     * onRefreshRequested and setLoading(true).
     */
    private var clickLocked = false

    /**
     * Title handed to presenter.openRecipe on each recipe tap.
     */
    private var recipeTitle: String = ""

    /**
     * The list given to the adapter; showItems replaces its whole content and updateTile
     * overwrites single entries by adapter position.
     */
    private val tiles = mutableListOf<BaseTileViewModel>()

    /**
     * No-op listener handed to each LandingScreenAdapter this fragment creates.
     */
    private val indexListener: IndexListener = object : IndexListener {
        override fun onIndexChanged(index: Int) {}
        override fun onIndexRemoved(index: Int) {}
    }

    override fun getLayoutResId(): Int = R.layout.recycler_only

    override fun setBinding(binding: RecyclerOnlyBinding) {
        this.binding = binding
    }

    override fun getBasePresenter(): BasePresenter<*, *> = presenter

    /**
     * Reloads at most once per pending flag: the flag is cleared right after the reload call, and
     * the tap guard is released whether or not a reload happened.
     */
    override fun refreshIfNeeded() {
        if (pendingRefresh) {
            presenter.reloadContent()
            pendingRefresh = false
        }
        clickLocked = false
    }

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        // The same status bar style is set again in onPostResume, onRefreshRequested and, when a
        // RecipeListFragment is on top, in onResume.
        setStatusBarStyle(R.color.baseline_0_color, false)

        // The adapter must exist before showItems or updateTile run, since both use it directly.
        adapter = LandingScreenAdapter(this, indexListener)
        binding.list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter

        // An error tile with a retry button is shown at setup; retry calls onRetry, which reloads
        // the tiles.
        showViewModel(DialogBuilder.builder()
            .title(getString(R.string.Recp_error_header_txt))
            .message(getString(R.string.Recp_error_body_txt))
            .primaryButton(getString(R.string.Recp_error_rtrybtn_txt))
            .build())
    }

    /**
     * Starts the load chain that ends in showItems.
     */
    override fun onReadyToDisplay() {
        presenter.loadTiles()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Tells the presenter the screen is visible on every post-resume, not only the first.
        presenter.onScreenShown()
        setStatusBarStyle(R.color.baseline_0_color, false)
        clickLocked = false
    }

    override fun onStop() {
        super.onStop()
        clickLocked = false
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so off-screen carousels
     * get no update here. The same holds for showWishlistLimit, scrollTo and showItem.
     */
    override fun updateCartCount(adapterPosition: Int, position: Int) {
        clickLocked = false
        // The nullable cast lets a missing holder through as null, but a holder of another type at
        // that position throws ClassCastException.
        val holder = binding.list.findViewHolderForAdapterPosition(adapterPosition) as CarouselViewHolder?
        holder?.setFlag(position, true)

    }

    override fun trackProductAdded(productCode: String, filterPrice: Double, quantity: Int, unit: String?, productCodeWithMultiLanguage: String) {

    }

    override fun trackProductRemoved(productCode: String, filterPrice: Double, quantity: Int, pricePerUnit: Int, unit: String?, productCodeWithMultiLanguage: String) {

    }

    override fun openSpecialBuys() {
        // The fragment's own tag string is used as the navigation tag.
        navigateToBaseFragment(ZenneTixFragment.newInstance(), ZenneTixFragment.fragmentTag())
    }

    override fun clearCart() {}

    override fun openLinkedScreen(linkToScreen: String) {
        clickLocked = false
        // Navigation happens only when the link builds a BaseFragment; for any other result the
        // only effect is the released tap guard.
        val screenFragment = ScreenFragmentBuilder
            .forLink(linkToScreen)
            .buildFragment()
        (screenFragment as? BaseFragment<*>)?.let {
            // openLink is called before the navigation, with the raw link as argument and, below,
            // as the fragment tag.
            openLink(linkToScreen)
            navigateToBaseFragment(it, linkToScreen)
        }

    }

    override fun showRetry() {
        clickLocked = false
    }

    override fun navigateToRecipeListing(categoryId: String, categoryName: String, analyticsData: String?) {
        clickLocked = false
        // Uses the same tag as showFilters, which opens the same listing screen.
        navigateToBaseFragment(RecipeListWithMboxFragment
            .newInstance(categoryId, categoryName, analyticsData), "CatalogRecipeListPageFragment")
    }

    override fun hideKeyboard() {
        clickLocked = false
    }

    override fun openExternalPdp(externalPDPLink: String) {}

    override fun trackWishlistChange(
        productCode: String,
        isSelected: Boolean,
        isWishlist: Boolean,
        productName: String?,
        price: Double,
        productCodeWithMultiLanguage: String
    ) {
        // Wishlist changes go to the product tracker with price data; otherwise the change is
        // tracked as a recipe ingredient change without price.
        if (isWishlist) {
            ProductTracker.trackWishlistChange(productCode, "Recipe Landing Screen", isSelected, productName, price, productCodeWithMultiLanguage)
        } else {
            IngredientTracker.trackMyRecipeChange(productCode, "Recipe Landing Screen", isSelected, productName)
        }
    }

    override fun applyFilter(carouselData: CarouselViewModel, adapterPosition: Int) {
        // Passing the view model as payload lets the adapter do a partial rebind of that row
        // instead of a full one.
        adapter.notifyItemChanged(adapterPosition, carouselData)
    }

    /**
     * Rebinds the whole carousel with the given view model, as the shop screen does.
     */
    override fun removeFilter(carousel: CarouselViewModel, adapterPosition: Int) {
        val holder = binding.list.findViewHolderForAdapterPosition(adapterPosition) as CarouselViewHolder?
        holder?.changeModel(carousel)
    }

    override fun showWishlistLimit(adapterPosition: Int, filterPrice: Int, quantity: Int, pricePerUnit: Int) {
        // Like the other holder lookups, only a carousel currently laid out gets the values.
        val holder = binding.list.findViewHolderForAdapterPosition(adapterPosition) as CarouselViewHolder?
        holder?.setValues(filterPrice, quantity, pricePerUnit, true)
    }

    override fun setMinOrderQuantity(minPrice: Int, maxPrice: Int, filterSize: Int) {

    }

    override fun showEmptyState() {
    }

    override fun showFilters(categoryId: String, categoryName: String, filterForPriceAction: ArrayList<ParcelableStringPair>) {
        clickLocked = false
        // Opens the same listing and tag as navigateToRecipeListing, but with "" as analytics
        // data.
        navigateToBaseFragment(
            RecipeListWithMboxFragment
                .newInstance(categoryId, categoryName, ""),
            "CatalogRecipeListPageFragment"
        )
    }

    override fun refreshWishlist() {
        // Only marks the screen; the reload itself happens in refreshIfNeeded.
        markNeedsRefresh()
    }

    override fun onItemSelected(adapterPosition: Int, position: Int) {
        if (!clickLocked) {
            clickLocked = true
            // The tap guard stays set until a callback from the presenter's answer, or a lifecycle
            // event, clears it.
            presenter.openRecipe(adapterPosition, position, recipeTitle)
        }
    }

    override fun showRecipeImage(title: String) {
        clickLocked = false
        navigateToBaseFragment(FavouriteRecipesFragment.newInstance(title), "FavouriteRecipesFragment")
    }

    override fun openVoucherRedemption() {

    }

    override fun showMinQuantityInfo(adapterPosition: Int, position: Int) {

    }

    override fun onPrimaryClick(adapterPosition: Int, position: Int) {

    }

    override fun onSecondaryClick(adapterPosition: Int, position: Int) {}

    override fun onTertiaryClick(adapterPosition: Int, position: Int) {
        if (!clickLocked) {
            clickLocked = true
            // "Recipe_Overview" is the same page name that showRecipeTitle tracks.
            presenter.openCarouselItem(
                adapterPosition,
                position,
                "Recipe_Overview"
            )
        }
    }

    override fun navigateToRecipeDetails(recipeId: String, subtitle: String?) {
        clickLocked = false
        val fragment = RecipeDetailsPageFragment.newInstance(recipeId)
        // Both the recipe id and the subtitle, possibly null, are added as mbox arguments.
        fragment.putMboxArguments(recipeId, subtitle)
        navigateToBaseFragment(fragment, "RecipeDetailsPageFragment")
    }

    override fun openInBrowser(urlLink: String, isMonetate: Boolean) {
        clickLocked = false
        // isMonetate picks a custom tab (or browser) over a plain browser intent.
        if (isMonetate) {
            BrowserUtils.openInCustomTabOrBrowser(requireActivity(), urlLink)
        } else {
            BrowserUtils.openInBrowser(requireActivity(), urlLink)
        }
    }

    override fun navigateToProductDetails(productId: String, productLinkId: String?) {
        clickLocked = false
        val instance = ProductDetailsFragment.newInstance(productId)
        // A null link id is passed on as "".
        instance.putMboxArguments(productId, productLinkId ?: "")
        navigateToBaseFragment(instance, "ProductDetailsPageFragment")
    }

    override fun showMabeProduct(id: String, name: String, productAnalytics: CategoryViewModel) {
        clickLocked = false
        // Shares its tag with showRecipeStep; this route passes "" for the first two arguments
        // where showRecipeStep passes null.
        navigateToBaseFragment(CategoryFragment.createFragment("", "", id, CategoryPresenter.CategoryType.RECIPE, name, productAnalytics), "CATEGORY_RECIPE_FRAGMENT_TAG")
    }

    override fun navigateToProductListing(categoryId: String, categoryName: String, isMonetate: Boolean, segmentName: String?) {
        clickLocked = false
        navigateToBaseFragment(CategoryListingFragment.newInstance(categoryId, categoryName, "", isMonetate, segmentName), "CatalogProductListPageFragment")
    }

    override fun showRecipeStep(categoryId: String, categoryName: String) {
        clickLocked = false
        navigateToBaseFragment(CategoryFragment.createFragment(null, null, categoryId, CategoryPresenter.CategoryType.RECIPE, categoryName, null), "CATEGORY_RECIPE_FRAGMENT_TAG")
    }

    /**
     * The stored title is what onItemSelected later passes to openRecipe; until this runs it is "".
     */
    override fun showRecipeTitle(language: String) {
        this.recipeTitle = language
        // Analytics
        trackPageView("Recipe_Overview", "", "")
    }

    override fun showWebView(urlLink: String, isDeepLink: Boolean, model: WebViewOptions, webViewType: WebViewType) {
        clickLocked = false
        when (webViewType) {
            WebViewType.WITH_NAVIGATION, WebViewType.WITHOUT_NAVIGATION -> {
                // requireActivity throws IllegalStateException if the fragment is not attached;
                // MainActivity is notified only for deep links.
                if (requireActivity() is MainActivity && isDeepLink) { (requireActivity() as MainActivity).onWebViewOpening() }
                // Without an available WebView the link falls back to a custom tab or browser, so
                // a WITH/WITHOUT_NAVIGATION link always opens somewhere.
                if (BrowserUtils.isWebViewAvailable(context)) {
                    navigateToFragment(EmbeddedWebViewFragment.newInstance(urlLink, model, false), "EmbeddedWebViewFragment", false)
                } else {
                    BrowserUtils.openInCustomTabOrBrowser(requireActivity(), urlLink)
                }
            }

            WebViewType.STANDARD -> {
                BrowserUtils.openInCustomTabOrBrowser(requireActivity(), urlLink)
            }

            else -> {
                // Any other web view type only shows a dialog offering to open the URL.
                BrowserUtils.showOpenUrlDialog(requireActivity(), urlLink, false)
            }
        }
    }

    override fun onMboxContentReceived(linkToScreen: String, adapterPosition: Int, isRefresh: Boolean, pdpLink: String) {
        var handled = false
        // Malformed JSON is logged and yields null, which sends the content down the tile path
        // below.
        val contentTile = try {
            Gson().fromJson(linkToScreen, ContentTile::class.java)
        } catch (exception: Exception) {
            timber.log.Timber.e(exception.localizedMessage)
            null
        }
        // The mbox id is overwritten with pdpLink before the type check, so loadCarousel receives
        // it as well.
        contentTile?.mboxId = pdpLink
        // Recipe carousel containers are loaded through the presenter, everything else is shown as a tile
        if (contentTile?.resourceType?.equals("E14-carousel-container", true) == true && contentTile?.contentType?.equals("RECIPE", true) == true && !isRefresh) {
            presenter.loadCarousel(contentTile, adapterPosition)
            handled = true
        }
        if (!handled) {
            // The callback may run off the main thread; runOnUiThread runs the block at once when
            // already on it and otherwise posts it, so tiles and adapter are touched only there.
            requireActivity().runOnUiThread {
                updateTile(
                    presenter.createMboxTile(
                        MboxRequest(
                            linkToScreen ?: "",
                            AppScreen.RECIPES,
                            isRefresh,
                            pdpLink
                        )
                    ), adapterPosition
                )
            }
        }
    }

    /**
     * This always builds with isRefresh true, so it never takes the carousel route in onMboxContentReceived.
     */
    override fun onMboxFallback(linkToScreen: String, adapterPosition: Int, pdpLink: String) {
        requireActivity().runOnUiThread {
            updateTile(
                presenter.createMboxTile(
                    MboxRequest(
                        linkToScreen ?: "",
                        AppScreen.RECIPES,
                        true,
                        pdpLink
                    )
                ), adapterPosition
            )
        }
    }

    override fun onRefreshRequested() {
        // Same steps as onPostResume after the base refresh handling.
        super.onRefreshRequested()
        presenter.onScreenShown()
        setStatusBarStyle(R.color.baseline_0_color, false)
        clickLocked = false
    }

    override fun trackAssetClick(
        id: String?,
        componentType: String,
        subtitle: String?,
        targetScreen: String
    ) {
        // Trigger page click analytics
        PageTracker.trackAssetClick(id, componentType, subtitle, targetScreen)
    }

    override fun showListingSection(choiceFilterItem: ProductListingItem, filterPrice: Int, priceWithMultiple: Int) {
    }

    /**
     * Posted to the UI thread for the same reason as the mbox callbacks.
     */
    override fun showTile(tileViewModel: BaseTileViewModel, adapterPosition: Int) {
        requireActivity().runOnUiThread {
            updateTile(tileViewModel, adapterPosition)
        }
    }

    override fun onRetry() {
        // Reloads the full tile list, which goes back through showItems.
        presenter.loadTiles()
    }

    override fun setLoading(isLoading: Boolean) {
        // The guard is released when loading starts, not when it ends.
        super<HiltBaseFragment>.setLoading(isLoading)
        if (isLoading) {
            clickLocked = false
        }
    }

    override fun showRecipeCategory(listId: String) {
        // The page name embeds the list id; listId "12" gives "Recipe_SubCategory_1_12".
        trackPageView("Recipe_SubCategory_1_$listId", "Recipe_Category_Overview", "")
    }

    override fun openStoreSearch() {
        clickLocked = false
        // Opens store search as a separate activity, so the tap guard is released first.
        startActivity(SearchActivity.buildIntent(requireActivity(), ContentType.STORE, "", false, null, false, "", false, ""))
    }

    override fun onItemClick(index: Int) {
        if (!clickLocked) {
            clickLocked = true
            // index is passed to the presenter as given by the adapter.
            presenter.selectTile(index)
        }
    }

    override fun onItemToggled(adapterPosition: Int, position: Int, select: Boolean, filterCount: Int) {
        // Selection changes are not gated by the tap guard, so every toggle reaches the presenter.
        presenter.toggleItem(adapterPosition, position, select, filterCount)
    }

    override fun scrollTo(adapterPosition: Int, position: Int) {
        // Scrolls the inner carousel of that row, not the outer list.
        val holder = binding.list.findViewHolderForAdapterPosition(adapterPosition) as CarouselViewHolder?
        holder?.setPosition(position)
    }

    override fun onSearchClosed() {
        // Returns the outer list to its first tile.
        binding.list.smoothScrollToPosition(0)
    }

    override fun showItems(tiles: List<BaseTileViewModel>) {
        // The parameter shadows the field, so this.tiles is the stored list; clearing first means
        // the old tiles never mix with the new ones.
        this.tiles.clear()
        val list = presenter.prepareTiles(tiles)
        this.tiles.addAll(list)
        // The mbox request is made only after submission, so positions reported back refer to
        // entries of the list just stored.
        adapter.submitList(this.tiles)
        presenter.requestMboxContent(list, this)
    }

    override fun onItemChanged(adapterPosition: Int, position: Int, select: Boolean, filterCount: Int) {
        // Like onItemToggled, this is passed straight through without the tap guard.
        presenter.updateItem(adapterPosition, position, select, filterCount)
    }

    override fun prepareForRefresh() {
        super.prepareForRefresh()
        // Rebuilding adapter and LayoutManager drops bound rows and scroll position before content
        // is reloaded.
        adapter = LandingScreenAdapter(this, indexListener)
        binding.list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
        // Only this refresh path turns nested scrolling off; setupScreenTransitions leaves the
        // default.
        binding.list.isNestedScrollingEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Checks the child fragment on top; other children keep whatever status bar style they
        // set.
        val topFragment = childFragmentManager.getTopFragment()
        if (topFragment is RecipeListFragment) {
            setStatusBarStyle(R.color.baseline_0_color, false)
        }
    }

    override fun onBrochureClick(scrollState: Int) {
    }

    override fun showItemDetails(adapterPosition: Int, position: Int, model: ProductListingBase) {
        clickLocked = false
        // Adds the model into the visible carousel at the given inner position.
        val holder = binding.list.findViewHolderForAdapterPosition(adapterPosition) as CarouselViewHolder?
        holder?.addModel(position, model)
    }

    private fun updateTile(tileViewModel: BaseTileViewModel, adapterPosition: Int) {
        // With an empty list the write is skipped but the presenter, adapter and row are still
        // notified; otherwise adapterPosition must be in 0 until tiles.size, so position 3 in a
        // three-tile list throws IndexOutOfBoundsException.
        if (tiles.isNotEmpty()) {
            tiles[adapterPosition] = tileViewModel
        }
        // The presenter sees the updated list before the adapter gets it.
        presenter.onTileUpdated(tiles, adapterPosition)
        adapter.submitList(tiles)
        // The explicit change notice makes the replaced row rebind.
        adapter.notifyItemChanged(adapterPosition)
    }
}
