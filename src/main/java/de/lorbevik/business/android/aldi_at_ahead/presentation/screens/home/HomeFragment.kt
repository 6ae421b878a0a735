package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import app.wishlist.view.BaseFragment
import app.carousel.CarouselViewHolder
import app.viewmodel.carousel.CarouselViewModel
import app.category.CategoryFragment
import app.category.CategoryPresenter
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.google.gson.Gson
import app.contract.PrivacyStatusListener
import app.databinding.InfoMessageBaseBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListWithMboxFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.LandingScreenAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode
import de.lorbevik.business.android.aldi_at_ahead.utils.getTopFragment
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import deeplink.DeepLinkType
import deeplink.DeepLinkUtils
import app.ui.DialogBuilder
import webview.EventData
import webview.TrackingData
import info.InfoFragment
import javax.inject.Inject
import app.listener2.IndexListener
import app.productlist.CategoryListingFragment
import app.zennetix.ZenneTixFragment
import app.tiles.BaseTileViewModel
import timber.log.Timber
import app.analytics2.AnalyticsTracker
import app.analytics2.AppInstallTracker
import app.analytics2.IngredientTracker
import app.analytics2.PageTracker
import app.analytics2.ProductTracker
import webview.WebViewOptions

class HomeFragment : HiltInjectedHomeFragment<InfoMessageBaseBinding>(), HomeFragmentView, LandingScreenAdapter.AdapterListener,
    HomeView, PrivacyStatusListener, app.contract.AnalyticsTracker {
    /**
     * Holds the list position of the last accepted tap. It is reported to `onCarouselScrolled` and
     * then set to -1. Before any tap it is 0, so the first report passes 0.
     */
    private var pendingPosition: Int = 0
    /**
     * Guards against double taps. `onItemSelected` and `onTertiaryClick` forward only while this
     * is false, and they set it to true. Every navigation method, `onStop`, `onPostResume`, a
     * loading start and `refreshIfNeeded` reset it.
     */
    private var isNavigating = false

    /** A deeplink that arrived before the presenter was ready, routed by onAdditionalSetup. */
    private var deeplinkPending = false
    private var deeplink: String? = null
    private var deeplinkParams: Map<String, String>? = null

    @Inject lateinit var analytics: AnalyticsTracker

    private val tiles = mutableListOf<BaseTileViewModel>()
    /**
     * Both callbacks ignore `position` and open an `InfoFragment` under the same tag.
     */
    private val adapterListener = object : IndexListener {
        override fun onIndexChanged(position: Int) {
            navigateToBaseFragment(InfoFragment.newInstance(getString(R.string.finder), getString(R.string.find_store)), "InfoScreenFragment_TAG")
        }

        override fun onIndexRemoved(position: Int) {
            navigateToBaseFragment(InfoFragment.newInstance(getString(R.string.help), getString(R.string.find_closest_aldi_store)), "InfoScreenFragment_TAG")
        }
    }
    @Inject
    lateinit var presenter: HomePresenter
    private lateinit var adapter: LandingScreenAdapter
    private lateinit var binding: InfoMessageBaseBinding

    override fun setupClickListeners() {
        super.setupClickListeners()
    }

    override fun onHeroSlideChanged(fromPosition: Int, toPosition: Int) {
        presenter.onCarouselItemClick(fromPosition, toPosition)
    }

    /**
     * Callers in this class hand over the same `tiles` instance every time. The full notify
     * rebinds every row, so nothing depends on the adapter spotting a change in an identical list.
     */
    fun submitTiles(tiles: List<BaseTileViewModel>) {
        adapter.submitList(tiles)
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutResId(): Int = R.layout.info_message_base

    override fun getBasePresenter(): BasePresenter<*, *> = presenter

    override fun setBinding(binding: InfoMessageBaseBinding) {
        this.binding = binding
    }

    /**
     * The link and params are stored before anything else. If the presenter is not injected yet,
     * `deeplinkPending` stays true and `onAdditionalSetup` routes the link later. The link is
     * always reported as consumed.
     */
    override fun handleDeeplink(deeplink: String, params: Map<String, String>?): Boolean {
        deeplinkPending = true
        this.deeplink = deeplink
        deeplinkParams = params
        if (this::presenter.isInitialized) {
            // "unknown" is matched case-insensitively. It shows a warning instead of routing.
            if (deeplink.equals("unknown", true)) {
                showUnknownUrlError()
            } else {
                (parentFragment as? LandingFragment)?.clearBackStack()
                // `typeOf` must recognise every link other than "unknown". A null result throws
                // `NullPointerException` here.
                val type = DeepLinkUtils.typeOf(deeplink)!!
                routeDeeplink(type, deeplinkParams)
            }
            deeplinkPending = false
        }
        return true
    }

    /**
     * Handles a deeplink that was stored while the screen was not ready yet.
     */
    override fun onAdditionalSetup() {
        // Does nothing unless `handleDeeplink` ran before the presenter was ready. The flag is
        // cleared at the end, so a stored link is handled only once.
        if (deeplinkPending) {
            markNeedsRefresh()
            // `refreshIfNeeded` reloads home only when the presenter exists and `pendingRefresh`
            // is set. It runs right after `markNeedsRefresh`.
            refreshIfNeeded()
            // A null or "unknown" link ends in the warning message instead of being routed.
            if (deeplink != null && !deeplink.equals("unknown", true)) {
                if (!deeplink.equals("unknown", true)) {
                    routeDeeplink(DeepLinkUtils.typeOf(deeplink)!!, deeplinkParams)
                } else {
                    (parentFragment as? LandingFragment)?.clearBackStack()
                    routeDeeplink(DeepLinkUtils.typeOf(deeplink)!!, deeplinkParams)
                }
            } else {
                showUnknownUrlError()
            }
            deeplinkPending = false
        }
    }

    /**
     * Deeplinks always open with an empty mbox id, and missing keys become "". With null params,
     * the param-based types open nothing. PREISKICK still opens, with empty code and name.
     * FENTEVEX ignores params. Any other type is ignored.
     */
    private fun routeDeeplink(type: DeepLinkType, params: Map<String, String>?) {
        when (type) {
            DeepLinkType.RDP -> params?.let { navigateToRecipeDetails(it["code"].orEmpty(), "") }
            DeepLinkType.RLP -> params?.let {
            navigateToRecipeListing(
                it["catalogCode"].orEmpty(),
                it["catalogName"].orEmpty(),
                ""
            )
        }
            DeepLinkType.FENTEVEX -> openSpecialBuys()
            DeepLinkType.PDP -> params?.let { navigateToProductDetails(it["product_code"].orEmpty(), "") }
            DeepLinkType.PLP -> params?.let {
                navigateToProductListing(
                    it["catalogCode"].orEmpty(),
                    it["catalogName"].orEmpty(),
                    false,
                    ""
                )
            }
            DeepLinkType.PREISKICK -> {
                val catalogCode = params?.get("catalogCode").orEmpty()
                val catalogName = params?.get("catalogName").orEmpty()
                showFilters(catalogCode, catalogName, null)
            }
            else -> Unit
        }
    }

    private fun showUnknownUrlError() {
        binding.infoMessage.showMessage(
            "unknown_url_error",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.unknown_url),
            null,
            4000
        )
    }

    /**
     * The adapter is created here. It is `lateinit`, so `submitTiles` or `updateTile` called
     * before this point would throw.
     */
    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        setStatusBarStyle(R.color.bluish_grey, false)
        // Set up the RecyclerView and Adapter
        adapter = LandingScreenAdapter(this, adapterListener)

        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter
        binding.list.isNestedScrollingEnabled = false

        val viewModel = DialogBuilder.builder()
            .title(getString(R.string.retry_title2))
            .message(getString(R.string.retry_message2))
            .primaryButton(getString(R.string.retry_message2_btn))
        showViewModel(viewModel.build())
        // Passes this fragment, which implements `ConsentListener` and `PrivacyStatusListener`.
        analytics.checkOptIn(this)
    }

    /**
     * Opens the store search once the presenter's check has passed.
     */
    override fun openStoreSearchIfOnline() {
        // The store search opens only inside the presenter's callback. If the check does not pass,
        // nothing opens.
        presenter.runBusy {
            openSearch(
                ContentType.STORE, "",
                false, "", false, "", false
            )
        }
    }

    override fun navigateToProductListing(categoryId: String, categoryName: String, isFav: Boolean, mboxId: String) {
        isNavigating = false
        // `categoryId` is repeated in the third slot, which receives `onSaleDate` in
        // `showConfirmation`.
        navigateToBaseFragment(
            CategoryListingFragment.newInstance(
                categoryId,
                categoryName,
                categoryId,
                isFav,
                mboxId
            ), PLP_TAG
        )
    }

    /**
     * Opens the recipe details page for the given [recipeId] and [mboxId].
     *
     * @param recipeId The recipe ID.
     * @param mboxId The mbox ID.
     */
    override fun navigateToRecipeDetails(recipeId: String, mboxId: String) {
        isNavigating = false
        navigateToBaseFragment(
            RecipeDetailsPageFragment.newInstance(recipeId).apply {
                putMboxArguments(
                    recipeId,
                    mboxId
                )
            }, RECIPE_DETAILS_PAGE_TAG
        )
    }

    /**
     * Opens the recipe list page for the given [categoryId], [categoryName] and [mboxId].
     *
     * @param categoryId The category ID.
     * @param categoryName The category name.
     * @param mboxId The mbox ID.
     */
    override fun navigateToRecipeListing(categoryId: String, categoryName: String, mboxId: String) {
        isNavigating = false
        navigateToBaseFragment(
            RecipeListWithMboxFragment.newInstance(
                categoryId,
                categoryName,
                mboxId
            ), "CatalogRecipeListPageFragment"
        )
    }

    /**
     * Opens the product details page for the given [productId] and [mboxId].
     *
     * @param productId The product ID.
     * @param mboxId The mbox ID.
     */
    override fun navigateToProductDetails(productId: String, mboxId: String) {
        isNavigating = false
        navigateToBaseFragment(
            ProductDetailsFragment.newInstance(productId).apply {
                putMboxArguments(
                    productId,
                    mboxId
                )
            }, PRODUCT_DETAILS_TAG
        )
    }

    /**
     * Replaces the tile at the given position on the UI thread.
     */
    override fun showTile(tileViewModel: BaseTileViewModel, position: Int) {
        // Posted to the UI thread because the adapter and RecyclerView must be touched there.
        // `requireActivity` throws `IllegalStateException` once the fragment is detached.
        requireActivity().runOnUiThread {
            updateTile(
                tileViewModel,
                position
            )
        }
    }

    /**
     * Reloads the home data.
     */
    override fun onRetry() {
        presenter.loadHomeData()
    }

    /**
     * Opens the special buys screen.
     */
    override fun openSpecialBuys() {
        isNavigating = false
        navigateToBaseFragment(
            ZenneTixFragment.newInstance(),
            SPECIAL_BUYS_TAG
        )
    }

    /**
     * Order matters here. The tile is first written into `tiles` and shown as a single-row change.
     * The whole list is then rebuilt through the presenter and resubmitted. If `tiles` is empty,
     * the first write is skipped. If `tiles` is non-empty, `position` must lie inside it, or the
     * write throws `IndexOutOfBoundsException`.
     */
    private fun updateTile(item: BaseTileViewModel, position: Int) {
        if (tiles.isNotEmpty()) tiles[position] = item
        presenter.replaceTileAt(tiles, position)
        adapter.submitList(tiles)
        adapter.notifyItemChanged(position)
        // The rebuilt list is copied into a new `ArrayList` before `tiles.clear()`. That way the
        // result still survives even if `buildTileList` returns `tiles` itself or a view backed by
        // it.
        val list = ArrayList(presenter.buildTileList(tiles))
        tiles.clear()
        tiles.addAll(list)
        submitTiles(tiles)
    }

    /**
     * Opens the product list of the category with the given [categoryId], [onSaleDate], [categoryName], and [isDefault].
     *
     * @param categoryId  The category ID.
     * @param onSaleDate  The on sale date.
     * @param categoryName  The category name.
     * @param isDefault  Passed on to the product list.
     */
    override fun showConfirmation(categoryId: String, onSaleDate: String, categoryName: String, isDefault: Boolean, countryCode: String?) {
        isNavigating = false
        navigateToBaseFragment(
            CategoryListingFragment.newInstance(categoryId, categoryName, onSaleDate, isDefault, countryCode), PLP_TAG)    }

    /**
     * Tracks a product event for the given [productCode], [offer] and [quantity].
     *
     * @param productCode The code of the product.
     * @param offer The price value.
     * @param quantity The quantity of the product.
     * @param percentage Passed on to the tracked event.
     * @param productName Passed on to the tracked event (optional).
     * @param productCodeWithMultiLanguage The product code with language information.
     */
    override fun trackProductRemoved(productCode: String, offer: Double, quantity: Int, percentage: Int, productName: String?, productCodeWithMultiLanguage: String) {
        ProductTracker.trackProductRemoved(
            EventData(productCode, offer, null, emptyList(), "Homescreen", quantity, percentage, productName, productCodeWithMultiLanguage)
        )
    }

    /**
     * `isProduct` selects the wishlist tracker. Otherwise a recipe change is tracked, and `offer`
     * and the language code are not used.
     */
    override fun trackWishlistChange(productCode: String, isSaved: Boolean, isProduct: Boolean, mboxId: String, offer: Double, productCodeWithMultiLanguage: String) {
        if (isProduct) {
            ProductTracker.trackWishlistChange(productCode, "Homescreen", isSaved, mboxId, offer, productCodeWithMultiLanguage)
        } else {
            IngredientTracker.trackMyRecipeChange(productCode,"Homescreen", isSaved, mboxId)
        }
    }

    /**
     * Handles the item click event for the given [position].
     *
     * @param position  The position of the selected item.
     */
    override fun onItemClick(position: Int) {
        // Later taps are ignored until something resets `isNavigating`. The position is kept for
        // `onRefreshRequested`/`onPostResume`.
        if (!isNavigating) {
            isNavigating = true
            presenter.onTileClicked(position)
            pendingPosition = position
        }
    }

    override fun onBrochureClick(position: Int) {
        presenter.onTileActionClick(position)
    }

    /**
     * Forwards an item change for the given [listPos] and [count] to the presenter.
     *
     * @param listPos  The position of the item in the list.
     * @param count  The new count value.
     */
    override fun onItemChanged(listPos: Int, listPosCarousel: Int, isPlus: Boolean, count: Int) {

        presenter.onQuantityChanged(listPos, listPosCarousel, isPlus, count)
    }

    override fun onItemToggled(listPos: Int, listPosCarousel: Int, isPlus: Boolean, count: Int) {
        presenter.onAddToBasket(listPos, listPosCarousel, isPlus, count)
    }

    /** A carousel card's add or +: the quantity the presenter settled on goes to the basket. */
    override fun showCounts(listPos: Int, listPosCarousel: Int, quantity: Int, isAdding: Boolean) =
        onQuantitySelected(listPos, listPosCarousel, quantity, isAdding)

    fun onQuantitySelected(listPos: Int, listPosCarousel: Int, quantity: Int, isAdding: Boolean) {
        presenter.onProductRowChanged(listPos, listPosCarousel, quantity, isAdding)
    }

    /**
     * Opens the screen built for the given [linkToScreen].
     *
     * @param linkToScreen The link of the screen, also used as fragment tag.
     */
    override fun openLinkedScreen(linkToScreen: String) {

        // Navigation happens only when the builder yields a `BaseFragment`. Otherwise neither
        // `openLink` nor navigation runs. The link also serves as the fragment tag.
        isNavigating = false
        (ScreenFragmentBuilder.forLink(linkToScreen).buildFragment() as? BaseFragment<*>)?.let { fragment ->
            openLink(linkToScreen)
            navigateToBaseFragment(fragment, linkToScreen)
        }
    }

    /**
     * Passes [listPosCarousel], [savedCount] and [maxCount] to the carousel at [listPos].
     *
     * @param listPos The adapter position of the carousel.
     * @param listPosCarousel The position inside the carousel.
     * @param savedCount The number of saved items.
     * @param maxCount The most items that can be saved.
     */
    override fun showWishlistLimit(listPos: Int, listPosCarousel: Int, savedCount: Int, maxCount: Int) {
        (binding.list.findViewHolderForAdapterPosition(listPos) as CarouselViewHolder?)?.setValues(
            listPosCarousel,
            savedCount,
            maxCount,
            true
        )
    }

    /**
     * Tracks a click for the given component.
     *
     * @param productCode The first tracked value (optional).
     * @param componentType The component type.
     * @param pageName The page name.
     * @param targetScreen The target screen.
     */
    override fun trackAssetClick(productCode: String?, componentType: String, pageName: String?, targetScreen: String) {
        PageTracker.trackAssetClick(productCode, componentType, pageName, targetScreen)
    }

    override fun trackComponentEvent(componentName: String?, componentType: String, pageName: String, targetScreen: String) {
        PageTracker.trackAssetClickOnPage(componentName, componentType, pageName, targetScreen)
    }

    /**
     * Shows the minimum quantity [minQuantity] for the item at [listPosCarousel] in the carousel at [listPos].
     *
     * @param listPos The position of the carousel.
     * @param listPosCarousel The position inside the carousel.
     * @param minQuantity The minimum order quantity.
     */
    override fun setMinOrderQuantity(listPos: Int, listPosCarousel: Int, minQuantity: Int) {
        (binding.list.findViewHolderForAdapterPosition(listPos) as CarouselViewHolder?)?.updateRange(
            listPosCarousel,
            minQuantity
        )
    }

    /**
     * Shows the item details for the given [listPos], [listPosCarousel], and [model].
     * @param listPos The position of the item.
     * @param listPosCarousel The position inside the carousel.
     * @param model The view model for the listing item.
     */
    override fun showItemDetails(listPos: Int, listPosCarousel: Int, model: ProductListingBase) {
        (binding.list.findViewHolderForAdapterPosition(listPos) as CarouselViewHolder?)?.addModel(
            listPosCarousel, model
        )
    }

    /**
     * Opens the product category with the given [id] and [name].
     */
    override fun openCategory(id: String, name: String, categoryViewModel: CategoryViewModel) {
        isNavigating = false
        navigateToBaseFragment(
            CategoryFragment.createFragment(
                catalogId = null,
                catalogVersionId = null,
                categoryId = id,
                categoryType = CategoryPresenter.CategoryType.PRODUCT,
                categoryName = name,
                viewModel = categoryViewModel
            ),
            "TAG"
        )
    }

    /**
     * Opens the recipe category with the given [categoryId] and [categoryName].
     */
    override fun openRecipeCategory(categoryId: String, categoryName: String) {
        isNavigating = false
        navigateToBaseFragment(
            CategoryFragment.createFragment(
                catalogId = null,
                catalogVersionId = null,
                categoryId = categoryId,
                categoryType = CategoryPresenter.CategoryType.RECIPE,
                categoryName = categoryName,
                viewModel = null
            ),
            "CATEGORY_RECIPE_FRAGMENT_TAG"
        )
    }

    /**
     * Sets the scroll position for the given [listPos] and [position].
     *
     * @param listPos The position of the item.
     * @param position The scroll position to be set.
     */
    override fun scrollTo(listPos: Int, position: Int) {
        (binding.list.findViewHolderForAdapterPosition(listPos) as CarouselViewHolder?)?.setPosition(position)
    }

    /**
     * Shows the minimum order quantity note on the item at [listPosCarousel] in the carousel at [listPos].
     *
     * @param listPos The position of the carousel.
     * @param listPosCarousel The position inside the carousel.
     */
    override fun showMinQuantityInfo(listPos: Int, listPosCarousel: Int) {
        (binding.list.findViewHolderForAdapterPosition(listPos) as CarouselViewHolder?)?.setCount(listPosCarousel)
    }

    /**
     * Only a row that is currently laid out gets the update. If the holder is null (off screen or
     * not bound), the call is dropped. A non-carousel holder at `listPos` throws
     * `ClassCastException` through the cast.
     */
    override fun removeFilter(carouselViewModel: CarouselViewModel, listPos: Int) {
        (binding.list.findViewHolderForAdapterPosition(listPos) as CarouselViewHolder?)?.changeModel(carouselViewModel)
    }

    /**
     * Opens the Preiskick screen for the given [categoryId] and [categoryName].
     *
     * @param categoryId The category ID.
     * @param categoryName The category name.
     * @param additionalInfo Additional information.
     */
    override fun showFilters(categoryId: String, categoryName: String, additionalInfo: java.util.ArrayList<ParcelableStringPair>?) {
        // Unlike the other screen openers, this leaves `isNavigating` unchanged.
        navigateToBaseFragment(
            PreiskickFragment.newInstance(
                categoryId,
                categoryName,
                categoryId,
                additionalInfo
            ), "PreiskickFragment"
        )
    }

    /**
     * Opens the product list for the given [catalogId] with the [defaultQuery].
     *
     * @param catalogId The catalog ID.
     * @param categoryName The category name.
     * @param defaultQuery The default query parameters.
     */
    override fun showQueryParams(catalogId: String, categoryName: String, defaultQuery: Set<Map.Entry<String, String>>) {
        isNavigating = false
        navigateToBaseFragment(CategoryListingFragment.newInstance(
            catalogId,
            categoryName,
            catalogId,
            defaultQuery,
            false,
            true,
            ""
        ), PLPTAG)
    }

    override fun onReadyToDisplay() {
        presenter.loadHomeData()
        // An "unknown" link shows the warning once. It is then cleared so a later display does not
        // repeat it.
        deeplink?.takeIf { it.equals("unknown", true) }?.let {
            showUnknownUrlError()
            deeplink = null
        }
        // A link handed over before the presenter was injected (the main screen's first start) is
        // routed now that the screen is ready.
        if (deeplinkPending && deeplink != null) onAdditionalSetup()
    }

    /**
     * A null tracker becomes an empty request string. The reloaded tile replaces the one at
     * `listPos` on the UI thread.
     */
    override fun onMboxFallback(tracker: String, listPos: Int, trackerNo: String) {
        requireActivity().runOnUiThread {
            updateTile(
                presenter.fetchTile(MboxRequest(tracker.orEmpty(), AppScreen.HOME, true, trackerNo)),
                listPos
            )
        }
    }

    /**
     * Malformed JSON only gets logged, and the tile stays null. Gson also yields null for null
     * input. The mbox reload below still runs in both cases, with `eventData` or "" as the request
     * string.
     */
    override fun onMboxContentReceived(eventData: String, listPos: Int, isDefault: Boolean, mboxId: String) {
        var tile: ContentTile?
        try {
            tile = Gson().fromJson(eventData, ContentTile::class.java)
        } catch (e: Exception) {
            tile = null
            Timber.e(e.localizedMessage)
        }
        // `mboxId` overwrites the parsed tile's mbox id before the tile is applied.
        tile?.mboxId = mboxId
        // Only carousel container tiles with `isDefault` false are applied directly. All other
        // tiles are handled by the mbox reload alone.
        tile?.resourceType?.takeIf { tile.resourceType.equals("E14-carousel-container", true) && !isDefault }?.let {
            presenter.saveCarouselTile(tile, listPos)
        }
        requireActivity().runOnUiThread {
            updateTile(
                presenter.fetchTile(
                    MboxRequest(
                        eventData.orEmpty(),
                        AppScreen.HOME,
                        isDefault,
                        mboxId
                    )
                ),
                listPos
            )
        }
    }

    override fun showListingSection(productListItemViewModel: ProductListingItem, listPos: Int, listPosCarousel: Int) {
        (binding.list.findViewHolderForAdapterPosition(listPos) as CarouselViewHolder?)?.bindListingItem(
            productListItemViewModel, listPosCarousel
        )
    }

    /**
     * Opens the store search.
     */
    override fun openStoreSearch() {
        isNavigating = false
        openSearch(
            ContentType.STORE, "", false, "",
            false, "", false
        )
    }

    /**
     * Starts the drop ship voucher activity.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openVoucherRedemption() {
        // Callers must ensure API level 34 or higher, as the annotation requires.
        isNavigating = false
        startActivity(RedeemVoucherActivity.createIntent(requireContext(), false))
        PermissionChecker.overrideTransition(requireActivity(), 0, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    /**
     * Opens the given URL according to the [webViewType].
     *
     * @param urlLink The URL to open.
     * @param isEmbeddedView Whether the main activity is told about the opening web view.
     * @param model The options for the web view.
     * @param webViewType The type of the web view.
     */
    override fun showWebView(urlLink: String, isEmbeddedView: Boolean, model: WebViewOptions, webViewType: WebViewType) {
        // STANDARD opens a custom tab or browser. The embedded types open an in-app web view,
        // falling back to the browser when no WebView is available. Every other type asks for
        // confirmation first.
        when (webViewType) {
            WebViewType.STANDARD -> {
                BrowserUtils.openInCustomTabOrBrowser(requireActivity(), urlLink)
            }

            WebViewType.WITHOUT_NAVIGATION, WebViewType.WITH_NAVIGATION -> {
                // `MainActivity` is told about the opening web view only when `isEmbeddedView` is set.
                if (requireActivity() is MainActivity && isEmbeddedView) {
                    (requireActivity() as MainActivity).onWebViewOpening()
                }
                if (BrowserUtils.isWebViewAvailable(context)) {
                    navigateToFragment(
                        EmbeddedWebViewFragment.newInstance(
                            urlLink,
                            model,
                            false
                        ), "EmbeddedWebViewFragment", false
                    )
                } else {
                    BrowserUtils.openInCustomTabOrBrowser(requireActivity(), urlLink)
                }
            }

            else -> {
                BrowserUtils.showOpenUrlDialog(requireActivity(), urlLink, false)
            }
        }
        // The tap guard is released after every branch, including the browser fallbacks.
        isNavigating = false
    }

    /**
     * Tracks an added product for the given [productCode], [price] and [quantity].
     *
     * @param productCode The code of the product.
     * @param price The price of the product.
     * @param quantity The quantity of the product.
     * @param flowType Passed on to the tracked data (optional).
     * @param productCodeWithMultiLanguage The product code with language information.
     */
    override fun trackProductAdded(
        productCode: String, price: Double, quantity: Int, flowType: String?, productCodeWithMultiLanguage: String
    ) {
        ProductTracker.trackProductAdded(
            TrackingData(productCode, price, quantity, null, false,
                emptyList(), "Homescreen", flowType, productCodeWithMultiLanguage
            )
        )
    }

    /**
     * Opens the PDF viewer for the given [pdfLink].
     *
     * @param pdfLink  The URL of the PDF.
     */
    override fun openPdfViewer(pdfLink: String) {
        startActivity(PdfViewerActivity.createIntent(requireActivity(), pdfLink, getString(R.string.title_download_prospekt)))
    }

    override fun showRetry() {
        isNavigating = false
    }

    /**
     * Opens the URL of the external PDP after a confirmation dialog.
     *
     * @param externalPDPLink  The URL of the external PDP.
     */
    override fun openExternalPdp(externalPDPLink: String) {
        isNavigating = false
        // Checks `activity` first, because `requireActivity` would throw while the fragment is
        // detached. Confirming the dialog opens the link in the external browser, not a custom
        // tab.
        if (activity != null) {
            AldiDialogFactory.createSpannedStandardDialog(requireActivity()) { openInBrowser(externalPDPLink, false) }.show()
        }
    }

    /**
     * Opens the given [urlLink] in a custom tab or in the browser.
     *
     * @param urlLink The URL to open.
     * @param useCustomTab Whether to open it in a custom tab.
     */
    override fun openInBrowser(urlLink: String, useCustomTab: Boolean) {
        // `true` means a custom tab (or the browser if that is not possible). `false` means the
        // browser directly.
        if (useCustomTab) {
            BrowserUtils.openInCustomTabOrBrowser(requireContext(), urlLink)
        } else {
            BrowserUtils.openInBrowser(requireContext(), urlLink)
        }
        isNavigating = false
    }

    /**
     * Opens the image viewer for the given [imageUrl].
     *
     * @param imageUrl The URL of the image.
     */
    override fun openImageViewer(imageUrl: String) {
        startActivity(
            ImageViewerActivity.createIntent(requireActivity(), imageUrl)
        )
    }

    /**
     * Marks the item at [listPosCarousel] in the carousel at [listPos].
     *
     * @param listPos The position of the item in the list.
     * @param listPosCarousel The position inside the carousel.
     */
    override fun updateCartCount(listPos: Int, listPosCarousel: Int) {
        (binding.list.findViewHolderForAdapterPosition(listPos) as CarouselViewHolder?)?.setFlag(
            listPosCarousel,
            true
        )
    }

    /**
     * Fetches the basket data.
     */
    override fun clearCart() {
        presenter.fetchBasket()
    }

    override fun onItemSelected(listPos: Int, listItemPos: Int) {
        presenter.onProductItemClick(listPos, listItemPos)
    }

    override fun onSearchClick() {
        AppInstallTracker.trackAppInstall(requireActivity())
    }

    override fun onSearchClosed() {
        binding.list.smoothScrollToPosition(0)
    }

    override fun refreshWishlist() {
        markNeedsRefresh()
    }

    override fun applyFilter(carousel: CarouselViewModel, position: Int) {
    }

    /** Home shows its tiles even when empty; setTiles calls this after every load. */
    override fun showEmptyState() {
    }

    override fun showItems(tiles: MutableList<BaseTileViewModel>) {
        // `this.tiles` must already hold the built list before `loadTileContent` starts. Content
        // that arrives later replaces entries by index through `showTile`/`updateTile`.
        binding.list.isNestedScrollingEnabled = false
        this.tiles.clear()
        val list = ArrayList(presenter.buildTileList(tiles))
        this.tiles.addAll(list)
        presenter.submitTiles(this.tiles, this)
        submitTiles(this.tiles)
    }

    override fun openFavouriteRecipes(title: String) {
        isNavigating = false
        navigateToBaseFragment(FavouriteRecipesFragment.newInstance(title), "FavouriteRecipesFragment")
    }

    override fun onPrivacyStatusChanged(mobilePrivacyStatus: MobilePrivacyStatus) {
        if ("ch".equals(CountryCode.COUNTRY_AT.get(), ignoreCase = true) &&
            OneTrustManager.isSdkConsentGiven(requireActivity(), "7dee7bfe-4b8d-4819-837a-fc7a3205fbfa")
        ) {
            presenter.onScreenResumed()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        super<HiltInjectedHomeFragment>.setLoading(isLoading)
        // Only the start of loading releases the tap guard. The end of loading leaves it
        // unchanged.
        if (isLoading) {
            isNavigating = false
        }
    }

    override fun onPrimaryClick(listPos: Int, secondPos: Int) {
        presenter.onEnergyLabelClick(listPos, secondPos)
    }

    override fun onSecondaryClick(listPos: Int, secondPos: Int) {
        presenter.onEnergyRatingClick(listPos, secondPos)
    }

    override fun onTertiaryClick(listPos: Int, secondIndex: Int) {
        if (!isNavigating) {
            // Uses the same tap guard and pending position as `onItemSelected`.
            isNavigating = true
            presenter.onCarouselItemClicked(listPos, secondIndex, "Homescreen")
            pendingPosition = listPos
        }
    }

    /**
     * Same hand-back as `onPostResume`: report `pendingPosition`, release the tap guard, then mark
     * the position used with -1.
     */
    override fun onRefreshRequested() {
        presenter.onCarouselScrolled(pendingPosition)
        setStatusBarStyle(R.color.bluish_grey, false)
        isNavigating = false
        pendingPosition = -1
    }

    override fun onConsentReset() {
    }

    override fun onPrepareScreen() {
        markNeedsRefresh()
    }

    override fun onBackClick() {
        trackPageView("Homescreen", "", null)
    }

    override fun onViewVisible() {
        // A selection changed on another screen forces one reload. The flag is cleared afterwards,
        // so the reload does not repeat.
        if (SessionManager.getInstance().isModified) {
            markNeedsRefresh()
            refreshIfNeeded()
            SessionManager.getInstance().clearModified()
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar colour is set only when the top of its tab's stack is this fragment
        // itself.
        if (parentFragmentManager.getTopFragment() is HomeFragment) {
            setStatusBarStyle(R.color.bluish_grey, false)
        }
    }

    /**
     * Reports the tapped position once and marks it used with -1. A second resume without a new
     * tap passes -1.
     */
    override fun onPostResume() {
        super.onPostResume()
        setStatusBarStyle(R.color.bluish_grey, false)
        presenter.onCarouselScrolled(pendingPosition)
        isNavigating = false
        pendingPosition = -1
    }

    override fun onStop() {
        super.onStop()
        // Makes the next `refreshIfNeeded` reload home after the screen comes back.
        pendingRefresh = true
        isNavigating = false
    }

    /**
     * Replaces the adapter with a fresh one and repeats the RecyclerView setup from
     * `setupScreenTransitions`. `tiles` is kept as it is.
     */
    public override fun prepareForRefresh() {
        super.prepareForRefresh()
        adapter = LandingScreenAdapter(this, adapterListener)
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter
        binding.list.isNestedScrollingEnabled = false
    }

    override fun refreshIfNeeded() {
        // Reloads at most once per set flag. The flag stays set while the presenter is not yet
        // injected.
        if (this::presenter.isInitialized && pendingRefresh) {
            presenter.refreshHome()
            pendingRefresh = false
        }
        isNavigating = false
    }

    override fun hideKeyboard() {
        isNavigating = false
    }

    private companion object {
        /**
         * Only `showQueryParams` uses this tag. The other product lists use `PLP_TAG`.
         */
        const val PLPTAG = "PLPTAG"

        const val PLP_TAG = "CatalogProductListPageFragment"

        const val PRODUCT_DETAILS_TAG = "ProductDetailsPageFragment"

        const val RECIPE_DETAILS_PAGE_TAG = "RecipeDetailsPageFragment"

        const val SPECIAL_BUYS_TAG = "ZenneTix"


    }
}
