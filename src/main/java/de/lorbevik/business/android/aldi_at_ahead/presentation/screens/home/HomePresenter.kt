/*
 * Runs the home screen. It loads the app configuration and the tile list through HomeInteractor,
 * keeps the tiles in tileList, and turns taps on tiles, carousel items, action buttons and product
 * rows into navigation, web views, filters and tracking calls on HomeFragmentView. A click arrives
 * as a position, is looked up in tileList, and is routed by the tile's runtime type and then by
 * its linkToScreen string. applyHomeData fills the per-session fields (isLoggedIn, languageTag,
 * isStoreLocalized and the rate-app counters) that later clicks, tracking and rate-app checks
 * read, so their defaults apply until the configuration arrives. Saving a product flips its saved
 * flag before the wishlist is written and flips it back when the write fails.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home

import app.analytics.RateAppUtil
import app.analytics.RateAppUtil.RateAppResult
import app.viewmodel.carousel.CarouselViewModel
import app.viewmodel.carousel.PreiskickCarouselViewModel
import app.catalog.CategoryModel
import app.config.AppConfiguration
import app.contract.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.GuestStatus
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ScreenContext
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseListingPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ScreenState as ViewState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductInfoViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import app.config2.RateAppEntity
import app.presentation.mapper.HomeConfigurationMapper
import app.presentation.mapper.TellaNorMapper
import models.HomeParametersRequest
import app.dto.ProductItem
import app.domain.model.EmptyTileModel
import app.domain.model.RecordInfo
import app.domain.model.SpacerTile
import app.tiles.BaseTileViewModel
import app.tiles.CategoryTileViewModel
import app.tiles.ContentTileViewModel
import app.tiles.FeatureTileViewModel
import app.tiles.GenericMobileTileViewModel
import app.tiles.GreetingTileViewModel
import app.tiles.HeroTileViewModel
import app.tiles.HomeHighlightedTileViewModel
import timber.log.Timber
import webview.WebViewOptions
import java.util.AbstractMap
import java.util.Locale
import javax.inject.Inject

/**
 * Only view and interactor go to BaseListingPresenter. The other constructor parameters are kept
 * in the private fields below, and webViewTypeUtils is assigned in the init block.
 */
class HomePresenter @Inject constructor(
    view: HomeFragmentView,
    interactor: HomeInteractor,
    tracker: HomeView,
    homeConfigurationViewMapper: HomeConfigurationMapper,
    basketViewMapper: BasketViewMapper,
    categoryViewMapper: ProductInfoViewMapper,
    rateAppUtil: RateAppUtil,
    webViewTypeUtils: WebViewTypeResolver,
    homeCarousalViewMapper: TellaNorMapper,
) :
    BaseListingPresenter<HomeFragmentView, HomeInteractor>(view, interactor) {

    /**
     * Taken from config.isWishListEnabled in applyHomeData and false until then. It is passed as
     * the logged-in flag to openCategory, openLink and showConfirmation, and copied into
     * CategoryViewModel.expanded.
     */
    private var isLoggedIn: Boolean = false
    /**
     * Rate-app settings from the configuration. They stay null until applyHomeData runs and are
     * passed unchanged to attemptToDisplayRateApp.
     */
    private var userProfile: RateAppEntity? = null
    /**
     * Set from interactor.getAppUpdateTime() in applyHomeData and read only as the third argument
     * of the two rate-app checks.
     */
    private var lastFavoriteCount: Long? = null
    /**
     * Both rate-app checks re-read this from interactor.getRateAppTime() before use, so they see
     * the interactor's current value rather than the one from load time.
     */
    private var recipeFavoriteCount: Long? = null
    private val analyticsTracker: HomeView = tracker

    /**
     * Mirrors config.multiLanguageModel.isEnabled. While it is false, basket, listing and
     * wishlist-tracking calls get an empty string instead of languageTag.
     */
    private var isStoreLocalized: Boolean = false
    private val homeConfigurationMapper = homeConfigurationViewMapper
    private val basketMapper: BasketViewMapper = basketViewMapper
    private val categoryMapper: ProductInfoViewMapper = categoryViewMapper
    private var rateAppUtil: RateAppUtil = rateAppUtil
    /**
     * Filled from interactor.getLabel() by applyHomeData and empty until then.
     */
    private var languageTag: String = ""

    init {
        // Registers the resolver during construction so the click handlers can use
        // webViewTypeUtils.
        this.webViewTypeUtils = webViewTypeUtils
    }

    private val carouselMapper: TellaNorMapper = homeCarousalViewMapper

    companion object {
        /**
         * Fallback given to ValueUtils.firstNonNull when a tile has no web view type or title.
         */
        private const val DEFAULT_EMPTY_STRING = ""
    }

    /**
     * Handles a tap on the tile at tilePosition, chosen by the tile's runtime type. Highlighted,
     * category, feature and generic mobile tiles then pick a target from linkToScreen, and a type
     * that matches no branch ends in showRetry.
     */
    fun onTileClicked(tilePosition: Int) {
        // A position of -1 returns at once, with no tracking and no navigation.
        if (tilePosition == -1) {
            return
        }
        val tile = this.tileList[tilePosition]

        // The asset click is tracked before any navigation, whichever link branch follows.
        if (tile is HomeHighlightedTileViewModel) {
            withView { view: HomeFragmentView ->
                view.trackAssetClick(
                    tile.trackingID,
                    "highlights_special_buys",
                    tile.fileReference,
                    "product_listing_page"
                )
            }
            // Options exist only when the tile carries webviewOptions. A null result here means
            // the link_to_web branch below opens nothing. Type and title fall back to an empty
            // string.
            val webviewOptions: WebViewOptions? = tile.webviewOptions?.let {
                WebViewOptions(
                    ValueUtils.firstNonNull(it.webviewType, DEFAULT_EMPTY_STRING),
                    ValueUtils.firstNonNull(it.webviewTitle, DEFAULT_EMPTY_STRING),
                    it.webviewExitIcon,
                    it.isSharingButton,
                    it.isWebviewSearchIcon
                )
            }

            when {
                tile.linkToScreen == "link_to_web" -> {
                    withView { view: HomeFragmentView ->
                        webviewOptions?.let {
                            // A null linkPath is replaced by the literal no_link before the URL
                            // reaches the view.
                            val linkUrl = tile.linkPath ?: "no_link"
                            view.showWebView(linkUrl, true, it, webViewTypeUtils.resolveWebViewType(it))
                        }
                    }
                }
                else -> {
                    // A null categoryId becomes empty, which sends the tap to the undated listing
                    // below even when a date is present.
                    val tileCategoryId = tile.categoryId ?: DEFAULT_EMPTY_STRING
                    val tileDate = tile.date
                    // The dated product list needs both a date and a non-empty category id. Otherwise
                    // a product list with empty ids is still opened.
                    if (tileDate != null && tileCategoryId.isNotEmpty()) {
                        withView { view: HomeFragmentView ->
                            val locale = Locale.forLanguageTag(interactor.getLabel())
                            view.navigateToProductListing(
                                tileCategoryId,
                                OpeningHoursDateHelper.formatZenneTixDate(
                                    tileDate,
                                    locale
                                ),
                                true,
                                ""
                            )
                        }
                    } else {
                        withView { view: HomeFragmentView ->
                            view.navigateToProductListing("", "", true, "")
                        }
                    }
                }
            }
        } else if (tile is ContentTileViewModel) {
            bindContentTile(tile)
        } else if (tile is HeroTileViewModel) {
            bindHeroTile(tile)
        } else if (tile is GreetingTileViewModel) {
            // Both tracking calls run before the store search is requested.
            withView { view: HomeFragmentView ->
                view.trackAssetClick(
                    "native_topbar_nearest_store_button",
                    "native_topbar_nearest_store_button",
                    "",
                    "search_result_page"
                )
                view.trackComponentEvent("home_store_locator", "store_locator", "my_store_locator", "store_locator")
            }
            withView { view: HomeFragmentView ->
                view.openStoreSearchIfOnline()
            }
        } else if (tile is CategoryTileViewModel) {
            // Unlike on the highlighted tile, the exit icon here also has a default, xButton, when
            // the tile gives none.
            val webviewOptions = WebViewOptions(
                ValueUtils.firstNonNull(tile.webviewOptions.webviewType, DEFAULT_EMPTY_STRING),
                ValueUtils.firstNonNull(tile.webviewOptions.webviewTitle, DEFAULT_EMPTY_STRING),
                ValueUtils.firstNonNull(tile.webviewOptions.webviewExitIcon, "xButton"),
                tile.webviewOptions.isSharingButton,
                tile.webviewOptions.isWebviewSearchIcon,
                )

            // Explicit link targets are checked first, then isZenneTixTile. Only the remaining
            // tiles fetch their category from the interactor before navigating.
            when (tile.linkToScreen) {
                "link_to_web" -> {
                    withView { view: HomeFragmentView ->
                        view.showWebView(
                            tile.linkURL,
                            true,
                            webviewOptions,
                            webViewTypeUtils.resolveWebViewType(webviewOptions)
                        )
                    }
                }
                "no_link" -> {
                    // A no_link target does no navigation; the tap only hides the keyboard.
                    withView { view: HomeFragmentView ->
                        view.hideKeyboard()
                    }
                }
                "zennetix_screen", "fentevex_screen" -> {
                    openCategory(
                        tile.categoryId,
                        isLoggedIn,
                        tile.title,
                        webviewOptions,
                        tile.linkURL
                    )
                }
                else -> {
                    when {
                        tile.isZenneTixTile -> {
                            openCategory(tile.categoryId, isLoggedIn, tile.title, webviewOptions, tile.linkURL)
                        }
                        else -> {
                            // LOADING is shown before the fetch. openConfiguredLink or
                            // showErrorContent switch the state back to CONTENT in the callbacks.
                            withView { view: HomeFragmentView ->
                                view.showState(
                                    ViewState.LOADING
                                )
                            }
                            // The first two request fields are null and only the tile's categoryId
                            // is sent. The last lambda converts each CategoryModel with
                            // categoryMapper.
                            interactor.fetchCategories(CategoryProductsRequest(null, null, tile.categoryId),
                                { categoryViewModel: CategoryViewModel? ->
                                    categoryViewModel?.expanded = isLoggedIn
                                    // The tile's own linkToScreen is forwarded, so a category
                                    // without subcategories falls back to openLink with that
                                    // target.
                                    openConfiguredLink(
                                        categoryViewModel,
                                        tile.categoryId,
                                        tile.title,
                                        tile.linkToScreen,
                                        isLoggedIn,
                                        webviewOptions,
                                        tile.linkURL
                                    )
                                },
                                { e: Throwable ->
                                    showErrorContent(
                                        e.message,
                                        tile.categoryId,
                                        tile.title
                                    )
                                },
                                { categoryModel: CategoryModel -> categoryMapper.map(categoryModel) }
                            )
                        }
                    }
                }
            }
        } else if (tile is FeatureTileViewModel) {
            // Built the same way as for category tiles, including the xButton default for the exit
            // icon.
            val webViewOptions = WebViewOptions(
                ValueUtils.firstNonNull(tile.webviewOptions.webviewType, DEFAULT_EMPTY_STRING),
                ValueUtils.firstNonNull(tile.webviewOptions.webviewTitle, DEFAULT_EMPTY_STRING),
                ValueUtils.firstNonNull(tile.webviewOptions.webviewExitIcon, "xButton"),
                tile.webviewOptions.isSharingButton,
                tile.webviewOptions.isWebviewSearchIcon
            )
            when {
                // A feature tile opens a category when it has isZenneTixTile set or links to
                // either special screen. Every other target goes to openLink with the tile's
                // mboxId and false as the logged-in flag.
                tile.isZenneTixTile ||
                        tile.linkToScreen == "zennetix_screen" ||
                        tile.linkToScreen == "fentevex_screen" -> {
                    openCategory(tile.productCategoryId, isLoggedIn, tile.categoryName, webViewOptions, tile.linkURL)
                }
                else -> {
                    openLink(
                        webViewOptions,
                        tile.linkToScreen,
                        tile.productCategoryId,
                        tile.categoryName,
                        false,
                        tile.mboxId,
                        tile.linkURL
                    )
                }
            }
        } else if (tile is GenericMobileTileViewModel) {
            tile.description
            val linkToScreen = tile.linkToScreen
            val hybrisId = tile.hybrisId
            tile.isMyRecipesEnabled
            val headingName = tile.heading
            // Every link not matched below opens with this fixed set: external type, empty title,
            // xButton exit icon, no sharing button, search icon on.
            val openInExternal = WebViewOptions(WebViewType.EXTERNAL.webViewType, "", "xButton", false, true)
            // The comparison is exact and case-sensitive. When it matches, filters are shown and
            // the when below still runs, so one tap can both show filters and navigate.
            if (tile.hybrisIdText.contentEquals("preiskick")) {
                withView { view: HomeFragmentView ->
                    view.showFilters(tile.hybrisIdText, "", null)
                }
            }
            when (linkToScreen) {
                "my_recipes" -> {
                    // Only the favourite-recipes target is wrapped in runIfOnline; the categories
                    // and external-link targets are not.
                    runIfOnline {
                        withView { view: HomeFragmentView ->
                            view.openFavouriteRecipes(headingName)
                        }
                    }
                }
                "categories" -> {
                    withView { view: HomeFragmentView ->
                        view.openRecipeCategory(hybrisId, headingName)
                    }
                }
                else -> {
                    // Category id, name, mbox id and URL are all empty here, so only linkToScreen
                    // and the external options steer openLink.
                    openLink(openInExternal, linkToScreen, "", "", isLoggedIn, "", "")
                }
            }
        } else {
            withView { view: HomeFragmentView ->
                view.showRetry()
            }
        }
    }

    /**
     * The base handler runs first, and home-specific handling for highlighted and Preiskick
     * carousels follows.
     */
    override fun onCarouselItemClicked(layoutPosition: Int, carouselPosition: Int, pageName: String) {
        super.onCarouselItemClicked(layoutPosition, carouselPosition, pageName)
        // A layoutPosition of -1 or below, or an empty list, yields a plain BaseTileViewModel. It
        // matches neither branch below, so only the base handler acts.
        val tile = if(layoutPosition > -1 && !tileList.isEmpty()) {
            this.tileList[layoutPosition]
        } else {
            BaseTileViewModel()
        }

        if (tile is HomeHighlightedTileViewModel) {
            // Positions at or past the end of zenneTixDates are treated as the trailing "more"
            // item. With 3 dates, position 3 opens special buys and tracks the "more" click, while 0 to 2
            // open that date's promo.
            if (carouselPosition >= tile.zenneTixDates.size) {
                withView { view: HomeFragmentView ->
                    view.openSpecialBuys()
                }
                withView { view: HomeFragmentView ->
                    view.trackAssetClick(
                        "more", "calendar_tile_special_buys",
                        "", "special_buy_screen"
                    )
                }
            } else {
                openFeaturedTile(tile.zenneTixDates[carouselPosition])
            }
        } else if (tile is PreiskickCarouselViewModel) {
            // carouselPosition indexes items directly. The chosen item's Preiskick id, title and
            // sub types are passed to showFilters.
            val promoType = tile.items[carouselPosition]
            promoType.promoSubTypeViewModels
            withView { view: HomeFragmentView ->
                view.showFilters(
                    promoType.preiskickHybrisId,
                    promoType.preiskickTitle,
                    promoType.promoSubTypeViewModels
                )
            }
        }
    }

    /**
     * Requests the user's cart and passes whether the device is online. The mapped cart needs no
     * further step here. A failure goes to handleErrorDetails with showErrorDialog as its action.
     */
    fun fetchBasket(){
        interactor.fetchUserCart(
            !isOffline,
            { cartModel -> basketMapper.map(cartModel) },
            { },
            { e -> handleErrorDetails(e) { this.showErrorDialog() } }
        )
    }

    /**
     * Passed as the error action after a carousel reload, so the LOADING state set in
     * onCarouselScrolled ends.
     */
    private fun showContentState() {
        withView { view: HomeFragmentView ->
            view.showState(
                ViewState.CONTENT)
        }
    }

    private fun showErrorDialog() {
        withView { view: HomeFragmentView -> view.showErrorDialog() }
    }

    /**
     * Only greeting tiles are handled. Each tap reloads the app configuration to read
     * brochureWebviewOptions. A -1 position or any other tile type does nothing.
     */
    fun onTileActionClick(actionButtonPosition: Int) {
        if (actionButtonPosition == -1) {
            return
        }
        val tile = this.tileList[actionButtonPosition]

        when (tile) {
            is GreetingTileViewModel -> {
                interactor.loadAppConfiguration(
                    { model ->
                        val webviewOptions =
                            model.brochureWebviewOptions.let { options ->
                                WebViewOptions(
                                    ValueUtils.firstNonNull(options.webviewType, DEFAULT_EMPTY_STRING),
                                    ValueUtils.firstNonNull(options.webviewTitle, DEFAULT_EMPTY_STRING),
                                    options.webviewExitIcon,
                                    options.isSharingButton,
                                    options.isWebviewSearchIcon,
                                )
                            }
                        // The brochure URL comes from the tile, while the web view options come
                        // from the freshly loaded configuration.
                        withView { view: HomeFragmentView ->
                            view.showWebView(
                                tile.brochureLinkUrl,
                                true,
                                webviewOptions,
                                webViewTypeUtils.resolveWebViewType(webviewOptions)
                            )
                        }
                        // The brochure URL is used for both the target and the page argument of
                        // the asset click.
                        withView { view: HomeFragmentView ->
                            view.trackAssetClick(
                                "native_topbar_leaflet_button",
                                "native_topbar_leaflet_button",
                                tile.brochureLinkUrl,
                                tile.brochureLinkUrl
                            )
                            view.trackComponentEvent(
                                "brochure", "Brochure", "my_brochure", tile.brochureLinkUrl)
                        }
                    },
                    { throwable ->
                        Timber.e(throwable.message)
                    }
                )
            }
            else -> {
            }
        }
    }

    /**
     * The item type must equal RECIPE exactly, case-sensitive. Other types, products included,
     * trigger no rate-app check here.
     */
    override fun trackSavedContentType(itemType: String) {
        if ("RECIPE" == itemType) {
            rateRecipeFavorite()
        }
    }

    /**
     * A position of -1, an empty list or a non-carousel tile at that index skips the reload
     * entirely.
     */
    fun onCarouselScrolled(carouselPosition: Int) {
        if (carouselPosition == -1) {
            return
        }
        if (!this.tileList.isEmpty() && tileList[carouselPosition] is CarouselViewModel) {
            withView { view: HomeFragmentView ->
                view.showState(ViewState.LOADING)
            }
            // The whole current tileList is sent with the online flag. updateTiles swaps in the
            // returned list, and on error showContentState ends the LOADING state.
            interactor.fetchHomeParameters(
                HomeParametersRequest(
                    !isOffline,
                    tileList
                ),
                { newTileList -> updateTiles(newTileList, carouselPosition) },
                { e -> handleErrorDetails(e) { this.showContentState() } },
                { homeViewModel -> carouselMapper.map(homeViewModel) })
        }
    }

    /**
     * Only product items, with a case-insensitive contentType match, that have a non-empty
     * energyRatingSheetLink open the PDF viewer. Anything else is ignored without feedback.
     */
    fun onEnergyRatingClick(groupPosition: Int, childPosition: Int) {
        val item = findListingItem(this.tileList, groupPosition, childPosition)
        if (item != null && item.contentType.equals("product", ignoreCase = true)) {
            val productListItem = item as ProductListingItem?
            if (productListItem != null &&
                productListItem.energyRatingSheetLink != null &&
                productListItem.energyRatingSheetLink?.isNotEmpty() == true) {
                val energyRatingLink = productListItem.energyRatingSheetLink ?: ""
                withView { view: HomeFragmentView -> view.openPdfViewer(energyRatingLink) }
                withView { view: HomeFragmentView ->
                    val trackingID = String.format("%s_%s", productListItem.code, productListItem.name)
                    view.trackAssetClick(trackingID, "product_data_sheet", energyRatingLink, energyRatingLink)
                }
            }
        }
    }

    /**
     * Same checks as onEnergyRatingClick, but it reads energyLabelImage, opens the image viewer
     * and tracks under energy_label.
     */
    fun onEnergyLabelClick(groupPosition: Int, childPosition: Int) {
        val item = findListingItem(this.tileList, groupPosition, childPosition)
        if (item != null && item.contentType.equals("product", ignoreCase = true)) {
            val productListItem = item as ProductListingItem?
            if (productListItem != null &&
                productListItem.energyLabelImage != null &&
                productListItem.energyLabelImage?.isNotEmpty() == true) {
                // Holds energyLabelImage, which is both opened and tracked.
                val energyRatingLink = productListItem.energyLabelImage ?: ""
                withView { view: HomeFragmentView -> view.openImageViewer(energyRatingLink) }
                withView { view: HomeFragmentView ->
                    val trackingID = String.format("%s_%s", productListItem.code, productListItem.name)
                    view.trackAssetClick(trackingID, "energy_label", energyRatingLink, energyRatingLink)
                }
            }
        }
    }

    /**
     * The tracker call runs only while the interactor reports the event as not yet retrieved, and
     * updateFacebookEvent is called right after it.
     */
    fun onScreenResumed() {
        if (!interactor.isFacebookEventRetrieved()) {
            analyticsTracker.onSearchClick()
            interactor.updateFacebookEvent()
        }
    }

    /**
     * Delegates to the base basket update. It adds the language tag only when the store is
     * localized and passes an empty string otherwise.
     */
    fun onProductRowChanged(
        tilePosition: Int,
        itemPosition: Int,
        quantity: Int,
        isAdding: Boolean
    ) {
        super.setLanguageAndAddToBasket(
            tilePosition, itemPosition,
            quantity, isAdding, if (isStoreLocalized) languageTag else ""
        )
    }

    /**
     * carouselPosition is checked against tileList, and position then indexes heroSliderPar of the
     * current selection. A null selection ends the call after the tile lookup.
     */
    fun onCarouselItemClick(carouselPosition: Int, position: Int) {
        if (tileList.size <= carouselPosition || carouselPosition == -1) {
            return
        }
        val tile = tileList[carouselPosition]
        if (tile is HomeHighlightedTileViewModel) {
            tile.getSelection()?.let { slider ->
                val content = slider.heroSliderPar[position]
                val webviewOptions = content.webviewOptions.let { options ->
                    WebViewOptions(
                        ValueUtils.firstNonNull(options.webviewType, DEFAULT_EMPTY_STRING),
                        ValueUtils.firstNonNull(options.webviewTitle, DEFAULT_EMPTY_STRING),
                        options.webviewExitIcon,
                        options.isSharingButton,
                        options.isWebviewSearchIcon
                    )
                }
                // For web links the fourth tracking argument is the URL; otherwise it is the
                // linkToScreen target.
                if (content.linkToScreen == "link_to_web") {
                    withView { view: HomeFragmentView ->
                        view.trackAssetClick(
                            content.trackingID, "hero_slider_tile", content.fileReference, content.linkURL,
                        )
                    }
                } else {
                    withView { view: HomeFragmentView ->
                        view.trackAssetClick(
                            content.trackingID, "hero_slider_tile", content.fileReference, content.linkToScreen,
                        )
                    }
                }
                when {
                    // Preiskick slides open filters only, and every other slide goes through
                    // openLink with an empty mbox id.
                    content.isPreiskick -> {
                        withView { view: HomeFragmentView -> view.showFilters(content.hybrisId, content.categoryName, null) }
                    }
                    else -> openLink(
                        webviewOptions,
                        content.linkToScreen,
                        content.hybrisId,
                        content.categoryName,
                        false,
                        "",
                        content.linkURL
                    )
                }
            }
        }
    }

    /**
     * isAdded is the requested new state, so an unsaved item is being added. Additions go through
     * the loadCategory check first, while removals update the wishlist at once.
     */
    private fun onProductSaveClick(tileIndex: Int, productIndex: Int, item: ProductListingBase) {
        val productListItem = item as ProductListingItem
        val isAdded = !item.isSaved
        if (isAdded) {
            // loadCategory is called with 1. When the result reports canIncrease, the rate-app
            // check runs and the save proceeds with totalStoresCount as maxCount and itemCount as
            // savedCount. Otherwise the tap is sent to showItemDetail instead.
            interactor.loadCategory(
                1,
                { result ->
                    if (result.canIncrease) {
                        rateAppIfNeeded()
                        updateProductSaved(
                            productListItem,
                            isAdded,
                            tileIndex,
                            productIndex,
                            item,
                            result.totalStoresCount,
                            result.itemCount
                        )
                    } else {
                        showItemDetail(tileIndex, productIndex, item)
                    }
                },
                { throwable: Throwable ->
                    Timber.d(throwable)
                    handleError(throwable)
                })
        } else {
            // Removals pass 0 for both counts. updateProductSaved returns before the limit note
            // for removals, so these zeros are never shown.
            updateProductSaved(productListItem, isAdded, tileIndex, productIndex, item, 0, 0)
        }
        // Hides the overlay that onProductItemClick showed. It runs after loadCategory or
        // updateProductSaved has been called, on both branches.
        withView { view: HomeFragmentView -> view.hideOverlay() }
    }

    /**
     * Same flow as rateAppIfNeeded but with the RECIPE_FAV feature. It is reached only through
     * trackSavedContentType.
     */
    private fun rateRecipeFavorite() {
        recipeFavoriteCount = interactor.getRateAppTime()
        val rateAppResult: RateAppResult? = rateAppUtil.attemptToDisplayRateApp(
            userProfile, recipeFavoriteCount, lastFavoriteCount,
            RateAppUtil.RateFeature.RECIPE_FAV
        )
        if (rateAppResult == RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView { view: HomeFragmentView -> view.showRateAppDialog() }
            interactor.clearState()
        }
    }

    /**
     * Refreshes the rate-app time and asks RateAppUtil whether to prompt for product favourites.
     * Only DISPLAY_RATE_APP_DIALOG shows the dialog and calls clearState; any other result, null
     * included, changes nothing.
     */
    private fun rateAppIfNeeded() {
        recipeFavoriteCount = interactor.getRateAppTime()
        val rateAppResult: RateAppResult? = rateAppUtil.attemptToDisplayRateApp(
            userProfile,
            recipeFavoriteCount,
            lastFavoriteCount,
            RateAppUtil.RateFeature.PRODUCT_FAV
        )
        if (rateAppResult == RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView { view: HomeFragmentView -> view.showRateAppDialog() }
            interactor.clearState()
        }
    }

    /**
     * Called after the flag has been flipped, so only a change to saved updates the cart count and
     * runs the rate-app check. Unsaving does nothing here.
     */
    fun updateSavedItem(tileIndex: Int, productIndex: Int, item: ProductListingBase) {
        if (item.isSaved) {
            withView { view: HomeFragmentView ->
                view.updateCartCount(tileIndex, productIndex)
            }
            rateAppIfNeeded()
        }
    }

    /**
     * The overlay is shown before either path; onProductSaveClick or the loadListing callbacks in
     * showItemDetail hide it again.
     */
    fun onProductItemClick(tileIndex: Int, productIndex: Int) {
        val item = findListingItem(this.tileList, tileIndex, productIndex)
        if (item is ProductListingItem) {
            withView { view: HomeFragmentView -> view.showOverlay() }
            // Offline taps go through showItemDetail, online taps through onProductSaveClick.
            // Items that are not ProductListingItem go to the base listing handler.
            if (isOffline) {
                showItemDetail(tileIndex, productIndex, item)
            } else {
                onProductSaveClick(tileIndex, productIndex, item)
            }
        } else {
            // Items other than products are refreshed by the base listing, with the language tag
            // when the store is localized and an empty tag otherwise.
            super.refreshListingItem(tileIndex, productIndex, if (isStoreLocalized) languageTag else "")
        }
    }

    /**
     * Starts the configuration and tile requests one after the other. Nothing here makes setTiles
     * wait for applyHomeData, so fields such as isLoggedIn may still hold defaults when the tiles
     * arrive.
     */
    fun loadHomeData() {
        analyticsTracker.onBackClick()
        withView { view: HomeFragmentView ->
            view.showState(
                ViewState.LOADING)
        }
        interactor.loadAppConfiguration(
            { config -> applyHomeData(config) },
            { e -> Timber.e(e.message) }
        )
        // GuestStatus gets the online flag. The mapped tiles replace the list through setTiles,
        // and a failure leads to showEmptyScreen through handleErrorDetails.
        interactor.fetchHomeScreenConfiguration(
            GuestStatus(!isOffline),
            { tiles ->
                setTiles(tiles)
            },
            { e -> handleErrorDetails(e) { showEmptyScreen() } },
            { homeConfigurationModel -> homeConfigurationMapper.map(homeConfigurationModel) }
        )
    }

    /**
     * Copies the element at the same index from updatedTiles, so position must be valid in both
     * lists. Nothing changes while tileList is empty.
     */
    fun replaceTileAt(updatedTiles: List<BaseTileViewModel>, position: Int) {
        if (CollectionUtils.isNotEmpty(this.tileList)) {
            this.tileList[position] = updatedTiles[position]
        }
    }

    fun refreshHome() {
        withView { view: HomeFragmentView ->
            view.showState(
                ViewState.LOADING
            )
        }
        loadHomeData()
    }

    /**
     * Builds the mbox parameters from the given tiles and sends a HOME target request only when
     * there is at least one parameter.
     */
    fun submitTiles(tiles: List<BaseTileViewModel>, provider: AnalyticsTracker) {
        val buildMboxParameters: List<RecordInfo> = AdobeTargetUtils.buildMboxParameters(tiles, provider)
        if (CollectionUtils.isNotEmpty(buildMboxParameters)) {
            sendTargetRequest(ScreenContext(buildMboxParameters, AppScreen.HOME), true)
        }
    }

    /**
     * Scans the carousels in tileViewModels for products that show FenteVex or drop-ship
     * availability. It appends a SpacerTile and an EmptyTileModel to tileList when such products
     * exist and tileList lacks the marker. The presenter's own list is returned, not the argument.
     */
    fun buildTileList(tileViewModels: MutableList<BaseTileViewModel>): MutableList<BaseTileViewModel> {
        val carouselTiles: List<BaseTileViewModel> = tileViewModels.filter(CarouselTilePredicate)
        val carouselProducts: List<ProductListingBase> =
            carouselTiles.flatMap(CarouselProductsMapper)
        val zenneTix: List<ProductListingBase> = carouselProducts.filter(FenteVexPredicate)
        val dropShips: List<ProductListingBase> = carouselProducts.filter(DropShipPredicate)
        // The marker checks read this.tileList rather than the argument, so markers already in the
        // presenter's list prevent duplicates.
        val spacers: List<BaseTileViewModel> = this.tileList.filter(SpacerTilePredicate)
        val emptyTiles: List<BaseTileViewModel> = this.tileList.filter(AdTilePredicate)
        val needsZenneTixSpacer = !zenneTix.isEmpty() && spacers.isEmpty()
        val needsAdTile = !dropShips.isEmpty() && emptyTiles.isEmpty()
        if (needsZenneTixSpacer || needsAdTile) {
            // With 5 tiles and both markers needed, the spacer lands at 5 and the empty tile at 6.
            // When only the empty tile is needed, it lands at 5.
            val spacerIndex = this.tileList.size
            var adTileIndex = spacerIndex
            if (needsZenneTixSpacer) {
                // the ad tile goes after the spacer that is appended first
                adTileIndex = spacerIndex + 1
                this.tileList.add(spacerIndex, SpacerTile())
            }
            if (needsAdTile) {
                this.tileList.add(adTileIndex, EmptyTileModel())
            }
        }
        return this.tileList
    }

    /**
     * Ends the LOADING state and still opens the category screen, with a view model that carries
     * only the error text.
     */
    private fun showErrorContent(errorMessage: String?, categoryId: String, categoryName: String) {
        withView { view: HomeFragmentView ->
            view.showState(
                ViewState.CONTENT)
        }
        // The error message goes in the third slot; the other fields are empty strings, an empty
        // list and null. A null message becomes an empty string.
        val viewModel = CategoryViewModel("", "", errorMessage ?: "", "", emptyList(), null)
        withView { view: HomeFragmentView -> view.openCategory(categoryId, categoryName, viewModel) }
    }

    /**
     * Special-screen ids open special buys. Otherwise, with theme config on, the category is
     * fetched and routed through openConfiguredLink; with it off, the view is asked for a
     * confirmation.
     */
    private fun openCategory(categoryId: String, isLoggedIn: Boolean, categoryName: String,
                             webviewOptions: WebViewOptions, linkURL: String) {
        // The category id itself is compared to screen names. If it names the special buys screen,
        // the special buys screen is opened.
        if (categoryId == "zennetix_screen" || categoryId == "fentevex_screen") {
            withView { view: HomeFragmentView ->
                view.openSpecialBuys()
            }
        } else if (interactor.isThemeConfigEnabled()) {
            withView { view: HomeFragmentView ->
                view.showState(
                    ViewState.LOADING)
            }
            // Unlike the category-tile fetch, empty strings rather than nulls fill the first two
            // request fields, and the link target is fixed to product_listing_page.
            interactor.fetchCategories(CategoryProductsRequest("", "", categoryId),
                { categoryViewModel: CategoryViewModel? ->
                    categoryViewModel?.expanded = this.isLoggedIn
                    openConfiguredLink(categoryViewModel, categoryId, categoryName, "product_listing_page", isLoggedIn, webviewOptions, linkURL)
                },
                { e: Throwable -> showErrorContent(e.message, categoryId, categoryName) },
                { categoryModel: CategoryModel -> categoryMapper.map(categoryModel) }
            )
        } else {
            // No fetch is made here. The category id fills both id slots of showConfirmation, and
            // the last argument is empty.
            withView { view: HomeFragmentView ->
                view.showConfirmation(
                    categoryId, categoryId, categoryName, isLoggedIn, ""
                )
            }
        }
    }

    /**
     * Toggles the saved state through loadListing, under runIfOnline. A null item returns before
     * the overlay is shown.
     */
    private fun showItemDetail(tileIndex: Int, productIndex: Int, item: ProductListingBase?) {
        runIfOnline {
            if (item == null) {
                return@runIfOnline
            }
            withView { view: HomeFragmentView -> view.showOverlay() }
            // !item.isSaved is the state being requested, so for an unsaved item this asks to save
            // it. The third callback hides the overlay.
            interactor.loadListing(
                item.code,
                item.contentType,
                !item.isSaved,

                item,
                {
                    // The flag flips only in the success callback, so a failed request leaves the
                    // item unchanged.
                    item.setSaved(!item.isSaved)
                    updateSavedItem(tileIndex, productIndex, item)
                    withView { view: HomeFragmentView -> view.showItemDetails(tileIndex, productIndex, item) }
                    // When the store is localized, the last argument is ch, the lower-cased tag
                    // and the code joined by underscores; tag DE and code 123 give ch_de_123.
                    // Items other than ProductListingItem are tracked with price 0.0.
                    withView { view: HomeFragmentView ->
                        view.trackWishlistChange(
                            item.code,
                            item.isSaved,
                            ContentType.PRODUCT.toString().equals(item.contentType, ignoreCase = true),
                            item.mboxId,
                            if(item is ProductListingItem) item.price else 0.0,
                            if (isStoreLocalized) String.format(
                                "%s_%s_%s", "ch".lowercase(Locale.ROOT),
                                languageTag.lowercase(Locale.ROOT), item.code
                            ) else ""
                        )
                    }
                    // Only a newly saved item is added to the favourites; an unsave calls nothing
                    // here.
                    if (item.isSaved) {
                        interactor.setFavourites(listOf(item.code))
                    }
                },
                { throwable -> handleError(throwable) },
                { withView { view: HomeFragmentView -> view.hideOverlay() } }
            )
        }
    }

    /**
     * Flips the saved flag and re-renders first. It then loads the shopping list, adds or removes
     * the product and writes the list back. A failure at either step calls revertProductSaved,
     * which flips the flag again.
     */
    private fun updateProductSaved(
        productListItem: ProductListingItem, isAdded: Boolean,
        tileIndex: Int, productIndex: Int,
        item: ProductListingBase,
        maxCount: Int,
        savedCount: Int
    ) {
        item.setSaved(!item.isSaved)
        withView { view: HomeFragmentView -> view.showItemDetails(tileIndex, productIndex, item) }
        // The loaded list is the base the change is applied to, so the write replaces the whole
        // list and not a single entry.
        interactor.loadShoppingList(
            false,
            { list ->
                val wishList = WishListItems()
                // A fresh WishListItems gets the loaded entries, then the product is added, or
                // removed by its code.
                wishList.replaceEntries(list)
                if (isAdded) {
                    wishList.addProduct(productListItem)
                } else {
                    wishList.removeByProductCode(productListItem.code)
                }
                // Tracking runs only after the write succeeds, with the already flipped isSaved
                // value.
                interactor.updateGuestFavourite(
                    wishList,
                    {
                        withView { view: HomeFragmentView ->
                            view.trackWishlistChange(
                                item.code,
                                item.isSaved,
                                ContentType.PRODUCT.toString().equals(item.contentType, ignoreCase = true),
                                item.mboxId,
                                productListItem.price,
                                if (isStoreLocalized) String.format(
                                    "%s_%s_%s", "ch".lowercase(Locale.ROOT),
                                    languageTag.lowercase(Locale.ROOT)
                                    , item.code
                                ) else ""

                            )
                        }
                        // The wishlist limit note and the favourites update only apply when a product was
                        // added. A removal ends after the product tracking call.
                        if (!isAdded) {
                            return@updateGuestFavourite
                        }
                        // savedCount and maxCount come from the loadCategory result in
                        // onProductSaveClick, itemCount and totalStoresCount.
                        withView { view: HomeFragmentView ->
                            view.showWishlistLimit(
                                tileIndex,
                                productIndex,
                                savedCount,
                                maxCount
                            )
                        }
                        interactor.setFavourites(listOf(item.code))
                    },
                    { throwable: Throwable -> revertProductSaved(tileIndex, productIndex, item, throwable) }
                )
            },
            { throwable: Throwable -> revertProductSaved(tileIndex, productIndex, item, throwable) }
        )
    }

    /**
     * Undoes the optimistic flip from updateProductSaved: it logs the error, flips the flag back,
     * re-renders the row and passes the error to handleError.
     */
    private fun revertProductSaved(tileIndex: Int, productIndex: Int, item: ProductListingBase, throwable: Throwable) {
        Timber.d(throwable)
        item.setSaved(!item.isSaved)
        withView { view: HomeFragmentView -> view.showItemDetails(tileIndex, productIndex, item) }
        handleError(throwable)
    }

    /**
     * Clears tileList before refilling it, so an empty result leaves the list empty. CONTENT is
     * shown in either case.
     */
    private fun updateTiles(newTileList: List<BaseTileViewModel>, carouselPosition: Int) {
        tileList.clear()
        if (!newTileList.isEmpty()) {
            tileList.addAll(newTileList)
            // carouselPosition indexes the new list and must still be in range there. When a
            // carousel is at that index, the view removes its filter.
            if (newTileList[carouselPosition] is CarouselViewModel) {
                withView { view: HomeFragmentView ->
                    view.removeFilter(newTileList[carouselPosition] as CarouselViewModel, carouselPosition)
                }
            }
        }
        withView { view: HomeFragmentView ->
            view.showState(
                ViewState.CONTENT)
        }
    }

    /**
     * Ends the LOADING state, then opens the category screen when there are subcategories, and
     * otherwise follows the given link.
     */
    private fun openConfiguredLink(categoryViewModel: CategoryViewModel?, categoryId: String, categoryName: String,
                                   linkToScreen: String, isLoggedIn: Boolean, webviewOptions: WebViewOptions, linkURL: String) {
        withView { view: HomeFragmentView ->
            view.showState(
                ViewState.CONTENT)
        }
        // A null view model and null or empty subcategories all count as having no subcategories.
        val hasSubcategories = categoryViewModel?.subcategories?.isNotEmpty() == true
        if (hasSubcategories) {
            withView { view: HomeFragmentView ->
                view.openCategory(
                    categoryId,
                    categoryName,
                    categoryViewModel
                )
            }
        } else  {
            // The loaded category name is preferred, and the caller's name is used when the view
            // model is null or has no name.
            openLink(
                webviewOptions,
                linkToScreen,
                categoryId,
                categoryViewModel?.name ?: categoryName,
                isLoggedIn,
                "",
                linkURL
            )
        }
    }

    /**
     * Function objects used by buildTileList to pick carousels and sort their products.
     */
    object CarouselTilePredicate : Function1<BaseTileViewModel, Boolean> {
        override fun invoke(tile: BaseTileViewModel): Boolean = tile is CarouselViewModel
    }

    /**
     * Casts without a check, so it must only see tiles that passed CarouselTilePredicate; any
     * other tile throws ClassCastException.
     */
    object CarouselProductsMapper : Function1<BaseTileViewModel, List<ProductListingBase>> {
        override fun invoke(tile: BaseTileViewModel): List<ProductListingBase> =
            (tile as CarouselViewModel).getItemList()
    }

    /**
     * Null cards are dropped before the availability check.
     */
    object FenteVexPredicate : Function1<ProductListingBase?, Boolean> {
        override fun invoke(card: ProductListingBase?): Boolean =
            card != null && card.shouldShowFenteVexAvailability()
    }

    object DropShipPredicate : Function1<ProductListingBase?, Boolean> {
        override fun invoke(card: ProductListingBase?): Boolean =
            card != null && card.shouldShowDropShipAvailability()
    }

    /**
     * Matches the EmptyTileModel that buildTileList appends.
     */
    object AdTilePredicate : Function1<BaseTileViewModel, Boolean> {
        override fun invoke(tile: BaseTileViewModel): Boolean = tile is EmptyTileModel
    }

    /**
     * Matches the SpacerTile that buildTileList appends.
     */
    object SpacerTilePredicate : Function1<BaseTileViewModel, Boolean> {
        override fun invoke(tile: BaseTileViewModel): Boolean = tile is SpacerTile
    }

    /**
     * Returns a one-entry set mapping theme to themeId, used as the query parameters for
     * showQueryParams.
     */
    private fun buildThemeEntries(themeId: String): Set<Map.Entry<String, String>> {
        val entries: MutableSet<Map.Entry<String, String>> = HashSet()
        entries.add(AbstractMap.SimpleEntry("theme", themeId))
        return entries
    }

    /**
     * Copies the configuration into the fields that clicks, tracking and rate-app checks read
     * later. Until this runs, those fields keep their defaults.
     */
    private fun applyHomeData(config: AppConfiguration) {
        isLoggedIn = config.isWishListEnabled
        userProfile = config.rateAppEntity
        lastFavoriteCount = interactor.getAppUpdateTime()
        recipeFavoriteCount = interactor.getRateAppTime()
        languageTag = interactor.getLabel()
        isStoreLocalized = config.multiLanguageModel.isEnabled
        // Also sets the banner flag on the ScreenNavigationResolver instance returned by
        // getInstance(), outside this presenter's own state.
        ScreenNavigationResolver.getInstance().setEnabled(config.isBannerEnabled)
    }

    /**
     * With theme config on, the promo's category is fetched. With subcategories, the category
     * screen opens with expanded set to isLoggedIn; without them, a themes query with the category
     * id opens. With theme config off, the product listing opens directly.
     */
    private fun openFeaturedTile(promo: ProductItem?) {
        if (interactor.isThemeConfigEnabled()) {
            // A null promo makes no request and opens nothing; only the tracking below runs.
            promo?.let {
                interactor.fetchCategories(CategoryProductsRequest(null, null, it.id),
                    { categoryViewModel: CategoryViewModel? ->
                        categoryViewModel?.let { loadedCategory ->
                            if (loadedCategory.subcategories?.isNotEmpty() == true) {
                                loadedCategory.expanded = isLoggedIn
                                withView { view: HomeFragmentView ->
                                    view.openCategory(loadedCategory.id, loadedCategory.name, loadedCategory)
                                }
                            } else {
                                withView { view: HomeFragmentView ->
                                    view.showQueryParams("themes", loadedCategory.name, buildThemeEntries(loadedCategory.id))
                                }
                            }
                        }
                    },
                    { _: Throwable? -> withView { view: HomeFragmentView -> view.showState(ViewState.EMPTY) } },
                    { categoryModel: CategoryModel -> categoryMapper.map(categoryModel) }
                )
            }
        } else {
            // Without theme config, no fetch is made: the promo's id and energyRating go straight
            // to navigateToProductListing.
            promo?.let { featuredPromo ->
                withView { view: HomeFragmentView ->
                    view.navigateToProductListing(
                        featuredPromo.id,
                        featuredPromo.energyRating, isLoggedIn, ""
                    )
                }
            }
        }
        // The click is tracked on every path, even when promo is null, in which case both
        // ids are null.
        withView { view: HomeFragmentView ->
            view
                .trackAssetClick(
                    promo?.id,
                    "calendar_tile_special_buys",
                    promo?.description,
                    "product_listing_page"
                )
        }
    }
}
