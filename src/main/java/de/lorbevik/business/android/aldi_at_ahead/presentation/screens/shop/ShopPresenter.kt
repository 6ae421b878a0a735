/*
 * Drives the shop screen: it loads the tile list and the app configuration through the interactor,
 * keeps the tiles in `tiles`, and turns tile, carousel and listing-item taps into view navigation,
 * category loads, wish-list and favourite updates, and analytics calls. Tile handlers write the
 * shared fields categoryId, categoryName, onSaleDate and screenType before starting a category
 * load, and loadCategoryIntoView reads them back when the result arrives, so any route must set
 * them before calling loadCategory. Settings from the app configuration (offline flag, language,
 * rate-app data) keep their defaults until applyAppSettings runs, which loadTiles requests after
 * the tiles. Positions reported by the view index straight into `tiles`, so they must match the
 * list last submitted or updated.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop

import app.viewmodel.carousel.CarouselViewModel
import app.viewmodel.carousel.PreiskickCarouselViewModel
import app.presentation.mapper.TellaNorMapper
import com.annimon.stream.Stream
import app.config.AppConfiguration
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CheckoutInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ScreenContext
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseListingPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ScreenState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductInfoViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop.ShopTileListMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import webview.WebViewOptions
import models.HomeParametersRequest
import app.analytics.RateAppUtil
import app.analytics.RateAppUtil.RateAppResult
import app.analytics.RateAppUtil.RateFeature
import app.config2.RateAppEntity
import app.contract.AnalyticsTracker
import app.domain.model.EmptyTileModel
import app.domain.model.SpacerTile
import app.tiles.HeroTileViewModel
import app.tiles.BaseTileViewModel
import app.tiles.CategoryTileViewModel
import app.tiles.ContentTileViewModel
import app.tiles.FeatureTileViewModel
import app.tiles.GenericMobileTileViewModel
import timber.log.Timber
import app.mylist.model.AddToBasketResult
import java.util.Locale
import java.util.stream.Collectors
import javax.inject.Inject

/**
 * The view and interactor go to BaseListingPresenter, which this class reaches through withView
 * and interactor; webViewTypeUtils is not kept as a property here but assigned to the inherited
 * one in init. The tracker parameter is only used for openCategoryOverview in loadTiles.
 */
class ShopPresenter @Inject constructor(
    view: HomeTracker,
    interactor: CheckoutInteractor,
    private val tracker: ShopNavigator,
    private val shopConfigurationViewMapper: ShopTileListMapper,
    private val categoryViewMapper: ProductInfoViewMapper,
    webViewTypeUtils: WebViewTypeResolver,
    private val basketViewMapper: BasketViewMapper,
    private val homeCarousalViewMapper: TellaNorMapper,
    private val rateAppUtil: RateAppUtil,
) : BaseListingPresenter<HomeTracker, CheckoutInteractor>(view, interactor) {

    /**
     * Install or update time read from the interactor and passed to rateAppUtil; null until
     * applyAppSettings runs.
     */
    private var lastInstallTime: Long? = null
    /**
     * Rate-app rules from the app configuration, passed as they are, null included, to
     * attemptToDisplayRateApp.
     */
    private var rateAppSettings: RateAppEntity? = null
    /**
     * Last time the rate-app dialog was shown; refreshed from the interactor before every rate-app
     * check.
     */
    private var lastDisplayDate: Long? = null

    /**
     * When true, add-to-basket, listing refresh and favourite analytics carry selectedLanguage;
     * when false they get an empty string.
     */
    private var isMultiLanguageEnabled: Boolean = false
    private var selectedLanguage = ""
    /**
     * Current tile list, indexed by the positions the view reports; submitTiles replaces the
     * reference, while updateTiles and addAvailabilityTiles change its contents.
     */
    private var tiles: MutableList<BaseTileViewModel> = ArrayList()

    /**
     * Route state shared by the tile handlers and loadCategoryIntoView: it is set when a tile is
     * clicked and read when the category load returns.
     */
    private var categoryId: String = ""
    private var categoryName: String = ""
    /**
     * Set to the category id by routeWebTile, routeFeatureTile and openCategoryPage, and
     * overwritten with the loaded category's on-sale date in loadCategoryIntoView.
     */
    private var onSaleDate: String = ""
    /**
     * Link type of the tile that started a category load; loadCategoryIntoView passes it to
     * routeByPageType to pick the destination.
     */
    private var screenType: String = ""

    /**
     * Offline flag from the app configuration; false until applyAppSettings runs.
     */
    private var offlineEnabled: Boolean = false

    /**
     * Promo flag of the last loaded category that had no subcategories; routeByPageType receives
     * it as its offlineEnabled argument.
     */
    private var isPromoSectionEnabled: Boolean = false

    init {
        // Hands the resolver to the inherited webViewTypeUtils property, which the web-link routes
        // use to pick the web view type.
        this.webViewTypeUtils = webViewTypeUtils
    }

    /**
     * Dispatches a content tile on its link type: a web link opens a web view with the tile's own
     * share flag, detail and recipe pages open directly, a product listing page loads the category
     * first, FenteVex tiles and the two screen link types go through openCategoryPage, "no_link"
     * goes to the view, and any other link type is handed to openDeepLink. The first matching
     * branch wins, so a FenteVex tile whose link type is "product_listing_page" takes the listing
     * branch, not openCategoryPage.
     */
    @Suppress("ComplexMethod")
    private fun routeProductTile(
        tile: ContentTileViewModel,
        configViewModel: WebViewOptions,
    ) {
        if (tile.getLinkType() == AppScreen.LINKTOWEB.link) {
            withView { shopView ->
                shopView.openWebView(
                    tile.getWebUrl(),
                    tile.isShareEnabled(),
                    configViewModel,
                    webViewTypeUtils.resolveWebViewType(
                        configViewModel,
                    ),
                )
            }
        } else if (tile.getLinkType() == "product_detail_page") {
            withView {
                it.openProductDetail(tile.getTargetId(), tile.mboxId)
            }
        } else if (tile.getLinkType() == "product_listing_page") {
            // The fields are stored before the load so loadCategoryIntoView can route with
            // screenType "product_listing_page", which falls into routeByPageType's else branch
            // and opens the product listing.
            categoryId = tile.getTargetId()
            categoryName = tile.getCategoryName()
            screenType = tile.getLinkType()
            loadProductListing(categoryId)
        } else if (tile.getLinkType() == "recipe_detail_page") {
            withView {
                it.openRecipeDetail(tile.getTargetId(), tile.mboxId)
            }
        } else if (tile.getLinkType() == "recipe_listing_page") {
            withView {
                it.openRecipeListing(tile.getTargetId(), tile.getCategoryName(), tile.mboxId)
            }
        } else {
            // screenType keeps the link type here; openCategoryPage opens ZenneTix only when the
            // target id itself is one of the two screen names.
            if (tile.isFenteVex() || tile.getLinkType() == "zennetix_screen" || tile.getLinkType() == "fentevex_screen") {
                categoryId = tile.getTargetId()
                categoryName = tile.getCategoryName()
                screenType = tile.getLinkType()
                openCategoryPage(tile.getTargetId(), offlineEnabled)
            } else if (tile.getLinkType().contentEquals("no_link")) {
                withView {
                    it.handleNoLink()
                }
            } else {
                // Any unrecognised link type is passed to the view unchanged as the deep link
                // string.
                withView {
                    it.openDeepLink(tile.getLinkType())
                }
            }
        }
    }

    /**
     * Passed to handleErrorDetails after a failed carousel refresh; it only returns the screen to
     * CONTENT and fetches nothing.
     */
    private fun loadContent() {
        withView { it.setScreenState(ScreenState.CONTENT) }
    }

    /**
     * Maps a page type to a navigation call; detail pages use categoryId as the target id, and
     * every other type, an empty string included, opens a product listing. For example, a FenteVex
     * tile with link type "zennetix_screen" whose category has no subcategories reaches this
     * method with that screenType and lands in the else branch.
     */
    private fun routeByPageType(
        pageType: String,
        categoryId: String,
        categoryName: String,
        onSaleDate: String,
        offlineEnabled: Boolean,
        mboxId: String,
    ) {
        when (pageType) {
            "product_detail_page" -> {
                withView {
                    it.openProductDetail(categoryId, mboxId)
                }
            }

            "recipe_detail_page" -> {
                withView {
                    it.openRecipeDetail(categoryId, mboxId)
                }
            }

            "recipe_listing_page" -> {
                withView {
                    it.openRecipeListing(categoryId, categoryName, mboxId)
                }
            }

            else -> {
                withView {
                    it.openProductListing(categoryId, onSaleDate, categoryName, offlineEnabled, mboxId)
                }
            }
        }
    }

    /**
     * Shows LOADING before loadTiles, which sets LOADING again and starts the tile and
     * configuration requests.
     */
    fun refreshScreen() {
        withView { it.setScreenState(ScreenState.LOADING) }
        loadTiles()
    }

    /**
     * Passed to handleErrorDetails when a cart load fails; it asks the view to reload instead of
     * calling loadCart.
     */
    private fun onCartRetry() {
        withView { it.reloadCart() }
    }

    /**
     * Completes every category load: with subcategories it shows them under the stored categoryId
     * and categoryName; otherwise it copies name, on-sale date and promo flag from the model into
     * the fields and routes by screenType. A null model skips the copy and routes with whatever
     * the fields already hold.
     */
    private fun loadCategoryIntoView(categoryViewModel: CategoryViewModel?) {
        withView { it.setScreenState(ScreenState.CONTENT) }
        if (categoryViewModel?.getSubcategories() != null && categoryViewModel.getSubcategories().isNotEmpty()) {
            withView {
                it.showSubcategories(categoryId, categoryName, categoryViewModel)
            }
        } else {
            categoryViewModel?.let {
                categoryName = it.getName()
                onSaleDate = it.getOnSaleDate()
                isPromoSectionEnabled = it.isPromoSectionEnabled()
            }
            // No mbox id reaches this path, so an empty string is passed.
            routeByPageType(
                screenType,
                categoryId,
                categoryName,
                onSaleDate,
                isPromoSectionEnabled,
                "",
            )
        }
    }

    /**
     * Loads the category behind a product-listing content tile: the last lambda maps the domain
     * model through categoryViewMapper, the success lambda receives the mapped model, and the
     * error lambda falls back to an empty subcategory view.
     */
    private fun loadProductListing(categoryId: String) {
        withView { it.setScreenState(ScreenState.LOADING) }
        interactor.loadCategory(
            CategoryProductsRequest(null, null, categoryId),
            { categoryViewModel ->
                categoryViewModel?.setPromoSectionEnabled(false)
                // Called even when the mapped model is null. The promo flag is set false on the
                // model just before it is read back in loadCategoryIntoView.
                loadCategoryIntoView(categoryViewModel)
            },
            { error ->
                showFallbackCategory(error.message)
            },
            { categoryModel ->
                categoryViewMapper.map(categoryModel)
            },
        )
    }

    /**
     * Error path of every category load: it shows CONTENT and a subcategory view built from a
     * placeholder CategoryViewModel whose third constructor argument carries the error message, or
     * an empty string when the message is null.
     */
    private fun showFallbackCategory(message: String?) {
        withView { it.setScreenState(ScreenState.CONTENT) }
        val fallback = CategoryViewModel("", "", message ?: "", "", emptyList(), null)

        withView {
            it.showSubcategories(categoryId, categoryName, fallback)
        }
    }

    /**
     * Handles category tiles: builds web view options from the tile's web view config, with a null
     * type or title replaced by an empty string. It then opens a web view that can always be
     * shared, hands "no_link" to the view, or stores the route and either calls openCategoryPage
     * for FenteVex tiles or loads the category directly.
     */
    private fun routeWebTile(tile: CategoryTileViewModel) {
        val configViewModel = WebViewOptions(
            ValueUtils.firstNonNull(tile.getWebViewConfig().getWebViewType(), ""),
            ValueUtils.firstNonNull(tile.getWebViewConfig().getTitle(), ""),
            tile.getWebViewConfig().getCloseButtonType(),
            tile.getWebViewConfig().isShareEnabled(),
            tile.getWebViewConfig().isToolbarVisible(),
        )

        val linkType = tile.getLinkType()
        if (linkType == "link_to_web") {
            withView {
                it.openWebView(
                    tile.getWebUrl(),
                    true,
                    configViewModel,
                    webViewTypeUtils.resolveWebViewType(configViewModel),
                )
            }
        } else if (linkType == "no_link") {
            withView {
                it.handleNoLink()
            }
        } else {
            categoryId = tile.getCategoryId()
            categoryName = tile.getCategoryName()
            // The category id is also used as the on-sale date until a loaded category supplies
            // its own date.
            onSaleDate = categoryId
            // Every tile path that loads a category sets screenType first.
            screenType = tile.getLinkType()

            if (tile.isFenteVex() ||
                tile.getLinkType() == "zennetix_screen" || tile.getLinkType() == "fentevex_screen"
            ) {
                openCategoryPage(categoryId, offlineEnabled)
            } else {
                // Unlike openCategoryPage, this load does not check shouldLoadSubcategories, so a
                // non-FenteVex category tile always fetches its category.
                withView { it.setScreenState(ScreenState.LOADING) }
                interactor.loadCategory(
                    CategoryProductsRequest(null, null, categoryId),
                    { subcategory ->
                        subcategory.setPromoSectionEnabled(false)
                        // The promo flag is set false on the model before loadCategoryIntoView
                        // reads it, so a category without subcategories is routed with false as
                        // the offline argument.
                        loadCategoryIntoView(subcategory)
                    },
                    { error ->
                        showFallbackCategory(error.message)
                    },
                    { categoryModel ->
                        categoryViewMapper.map(categoryModel)
                    },
                )
            }
        }

        // The click is tracked after whichever branch ran, no_link included, and before any
        // asynchronous category load completes.
        withView {
            it.trackTileClick(
                tile.getTrackingName(),
                "category_tile",
                tile.getTrackingLink(),
                tile.getLinkType(),
            )
        }
    }

    /**
     * Builds options and handles web and no_link links as routeWebTile does, but a non-FenteVex
     * feature tile navigates at once through routeByPageType with the tile's mbox id and no
     * category fetch.
     */
    private fun routeFeatureTile(tile: FeatureTileViewModel) {
        val linkType = tile.getLinkType()
        val configViewModel = WebViewOptions(
            ValueUtils.firstNonNull(tile.getWebViewConfig().getWebViewType(), ""),
            ValueUtils.firstNonNull(tile.getWebViewConfig().getTitle(), ""),
            tile.getWebViewConfig().getCloseButtonType(),
            tile.getWebViewConfig().isShareEnabled(),
            tile.getWebViewConfig().isToolbarVisible(),
        )
        if (linkType == "link_to_web") {
            withView {
                it.openWebView(
                    tile.getWebUrl(),
                    true,
                    configViewModel,
                    webViewTypeUtils.resolveWebViewType(configViewModel),
                )
            }
        } else if (linkType == "no_link") {
            withView {
                it.handleNoLink()
            }
        } else {
            categoryId = tile.getCategoryId()
            categoryName = tile.getCategoryName()
            screenType = tile.getLinkType()

            if (tile.isFenteVex() ||
                tile.getLinkType() == "zennetix_screen" || tile.getLinkType() == "fentevex_screen"
            ) {
                onSaleDate = categoryId
                // onSaleDate holds the category id at this point, so openCategoryPage receives the
                // tile's category id.
                openCategoryPage(onSaleDate, offlineEnabled)
            } else {
                onSaleDate = categoryId
                // The category id is passed both as the target id and as the on-sale date, with
                // false as the offline flag.
                routeByPageType(
                    screenType,
                    onSaleDate,
                    categoryName,
                    onSaleDate,
                    false,
                    tile.mboxId,
                )
            }
        }

        // Feature tiles are tracked after routing, whatever the link type.
        withView {
            it.trackTileClick(
                tile.getTrackingName(),
                "feature_tile",
                tile.getTrackingLink(),
                tile.getLinkType(),
            )
        }
    }

    /**
     * Opens the ZenneTix screen when the id is one of the two screen names. Otherwise it either
     * loads the category and lets loadCategoryIntoView choose between subcategories and a listing,
     * when the interactor asks for subcategories, or opens a product listing at once. Example: a
     * FenteVex tile with target id "zennetix_screen" opens ZenneTix, while one with target id
     * "123" takes the load or listing path.
     */
    private fun openCategoryPage(categoryId: String, offlineEnabled: Boolean) {
        if (categoryId == "zennetix_screen" || categoryId == "fentevex_screen") {
            withView {
                it.openZenneTix()
            }
        } else {
            if (interactor.shouldLoadSubcategories()) {
                withView { it.setScreenState(ScreenState.LOADING) }
                interactor.loadCategory(
                    CategoryProductsRequest(null, null, categoryId),
                    { subcategory ->
                        // Uses the configured flag, not the argument
                        subcategory.setPromoSectionEnabled(this.offlineEnabled)
                        loadCategoryIntoView(subcategory)
                    },
                    { error ->
                        showFallbackCategory(error.message)
                    },
                    { categoryModel ->
                        categoryViewMapper.map(categoryModel)
                    },
                )
            } else {
                // The direct path has no loaded category, so the id is stored and passed as the
                // on-sale date, and categoryName is the one the clicked tile stored.
                onSaleDate = categoryId
                withView {
                    it.openProductListing(
                        categoryId,
                        onSaleDate,
                        categoryName,
                        offlineEnabled,
                        "",
                    )
                }
            }
        }
    }

    /**
     * Replaces the tile contents with a refreshed carousel result and, when the entry at position
     * is a carousel, pushes that entry to the view for its slot. For a non-empty result, position
     * must be a valid index into newTiles or the lookup throws IndexOutOfBoundsException; an empty
     * result leaves tiles empty but still shows CONTENT.
     */
    private fun updateTiles(
        newTiles: List<BaseTileViewModel>,
        position: Int,
    ) {
        // Clearing before addAll leaves exactly the entries of newTiles, in their order, with none
        // left from the previous list.
        tiles.clear()

        if (newTiles.isNotEmpty()) {
            tiles.addAll(newTiles)
            if (newTiles[position] is CarouselViewModel) {
                withView {
                    it.updateCarousel(newTiles[position] as CarouselViewModel, position)
                }
            }
        }
        withView { it.setScreenState(ScreenState.CONTENT) }
    }

    /**
     * Offline wish-list update: flips the saved flag and redraws the item at once, reads the
     * stored offline list, adds or removes the item according to `saved`, and writes the list
     * back. After the save succeeds it tracks the change and, for an add, shows the wish-list
     * counts and marks the code as saved; a failure in either request flips the flag back through
     * revertFavourite.
     */
    private fun toggleFavourite(
        listItem: ProductListingItem,
        saved: Boolean,
        tilePosition: Int,
        itemPosition: Int,
        item: ProductListingBase,
        currentCount: Int,
        maxCount: Int,
    ) {
        // The flip happens before any request so the view updates at once; revertFavourite flips
        // it again on error, leaving the flag where it started.
        item.setSaved(!item.isSaved())
        withView {
            it.updateItem(tilePosition, itemPosition, item)
        }
        interactor.getOfflineWishList(false, { offLineModels ->
            val wishListItems = WishListItems()
            wishListItems.setOfflineItems(offLineModels)

            // `saved` alone decides the direction, independent of the flag that was just flipped
            // on item.
            if (saved) {
                wishListItems.addItem(listItem)
            } else {
                wishListItems.removeItem(listItem.code)
            }
            interactor.saveOfflineWishList(
                wishListItems,
                {
                    withView { shopView ->
                        // Analytics id: country_language_code
                        val analyticsId = if (isMultiLanguageEnabled) {
                            // With language "DE" and code "42" this yields "ch_de_42"; the first
                            // part is a fixed literal, not a configured value.
                            String.format(
                                "%s_%s_%s",
                                "ch".lowercase(Locale.ROOT),
                                selectedLanguage.lowercase(Locale.ROOT),
                                item.code,
                            )
                        } else {
                            ""
                        }
                        shopView.trackFavouriteChange(
                            item.code,
                            item.isSaved(),
                            ContentType.PRODUCT.toString().equals(item.contentType, ignoreCase = true),
                            item.mboxId,
                            listItem.price,
                            analyticsId,
                        )
                    }
                    // Only additions show the counts and mark the item as saved; removals end
                    // after tracking.
                    if (saved) {
                        // The view receives maxCount before currentCount in this call.
                        withView {
                            it.showWishListUpdated(
                                tilePosition,
                                itemPosition,
                                maxCount,
                                currentCount,
                            )
                        }
                        interactor.markAsSaved(listOf(item.code))
                    }
                },
                { revertFavourite(it, item, tilePosition, itemPosition) },
            )
        }, { revertFavourite(it, item, tilePosition, itemPosition) })
    }

    /**
     * Logs only the message text of a failed configuration request, without the stack trace.
     */
    private fun logError(throwable: Throwable) {
        Timber.e(throwable.message)
    }

    /**
     * Debug-level log of the whole throwable; used when the wish-list status request fails.
     */
    private fun logAddToBasketError(throwable: Throwable) {
        Timber.d(throwable)
    }

    private fun logFavouriteError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * Undo step for toggleFavourite: it logs, flips the saved flag back and redraws that item,
     * relying on the flag still holding the value toggleFavourite set.
     */
    private fun revertFavourite(throwable: Throwable, item: ProductListingBase, tilePosition: Int, itemPosition: Int) {
        logFavouriteError(throwable)
        item.setSaved(!item.isSaved())
        withView {
            it.updateItem(tilePosition, itemPosition, item)
        }
    }

    /**
     * Copies the configuration into the presenter's fields and reads install time, last rate-app
     * time and language from the interactor. It also pushes the navigation config into the
     * ScreenNavigationResolver singleton, so that setting reaches code outside this presenter.
     */
    private fun applyAppSettings(appConfiguration: AppConfiguration) {
        offlineEnabled = appConfiguration.isOfflineEnabled()
        rateAppSettings = appConfiguration.getRateAppConfig()
        lastInstallTime = interactor.getLastAppUpdateTime()
        lastDisplayDate = interactor.getLastRateAppTime()
        selectedLanguage = interactor.getSelectedLanguage()
        isMultiLanguageEnabled = appConfiguration.getLanguageConfig().isMultiLanguage()
        ScreenNavigationResolver.getInstance().setNavigationConfig(appConfiguration.getNavigationConfig())
    }

    /**
     * Replaces one tile with the entry at the same index of the given list, without notifying the
     * view; position must be valid for both lists, and nothing happens before tiles are loaded.
     */
    fun applyCategoryTileFilter(list: List<BaseTileViewModel>, position: Int) {
        if (tiles.isNotEmpty()) {
            tiles[position] = list[position]
        }
    }

    private fun onCartError(throwable: Throwable) {
        handleErrorDetails(
            throwable,
            {
                onCartRetry()
            },
        )
    }

    private fun onCarouselsLoaded(position: Int, list: List<BaseTileViewModel>) {
        updateTiles(list, position)
    }

    /**
     * Failure path of getShopTiles: the error is not inspected and the screen shows EMPTY.
     */
    private fun showRefreshFallback() {
        withView { it.setScreenState(ScreenState.EMPTY) }
    }

    /**
     * Asks rateAppUtil whether to show the dialog for the product-favourite feature, using the
     * cached settings and install time. When it answers DISPLAY_RATE_APP_DIALOG, the dialog is
     * shown and the interactor records it, so the next check reads a newer last-display time.
     */
    private fun checkRateAppProduct() {
        // lastDisplayDate is re-read from the interactor before each check rather than taken from the
        // cached settings.
        lastDisplayDate = interactor.getLastRateAppTime()
        val rateAppResultInMarkAsFav = rateAppUtil.attemptToDisplayRateApp(
            rateAppSettings,
            lastDisplayDate,
            lastInstallTime,
            RateFeature.PRODUCT_FAV,
        )
        if (rateAppResultInMarkAsFav == RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView { it.showRateAppDialog() }
            interactor.markRateAppShown()
        }
    }

    /**
     * Same check for RateFeature.RECIPE_FAV; it is reached only from trackSavedContentType for
     * "RECIPE".
     */
    private fun checkRateAppRecipe() {
        lastDisplayDate = interactor.getLastRateAppTime()
        val rateAppResultInMarkAsFav = rateAppUtil.attemptToDisplayRateApp(
            rateAppSettings,
            lastDisplayDate,
            lastInstallTime,
            RateFeature.RECIPE_FAV,
        )
        if (rateAppResultInMarkAsFav == RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView { it.showRateAppDialog() }
            interactor.markRateAppShown()
        }
    }

    /**
     * Tracks the overview, shows LOADING and requests the shop tiles with !isLoggedIn() as the
     * first argument. The last lambda maps the configuration model to tile view models, the
     * success lambda submits them, and the failure lambda shows EMPTY.
     */
    fun loadTiles() {
        tracker.openCategoryOverview()
        withView { it.setScreenState(ScreenState.LOADING) }
        interactor.getShopTiles(
            !isLoggedIn(),
            { viewModelList ->
                withView {
                    submitTiles(tileViewModels = viewModelList, shopView = it)
                }
            },
            { showRefreshFallback() },
            { shopConfigurationModel ->
                shopConfigurationViewMapper.map(shopConfigurationModel)
            },
        )

        // The configuration is requested after the tile request. Until applyAppSettings runs,
        // offlineEnabled is false, selectedLanguage is empty and rateAppSettings is null.
        interactor.getAppConfiguration(
            { applyAppConfig(it) },
            { logError(it) },
        )
    }

    /**
     * Stores the mapped list itself as tiles, then hands the same list to the inherited setTiles.
     */
    private fun submitTiles(
        tileViewModels: MutableList<BaseTileViewModel>,
        shopView: HomeTracker,
    ) {
        tiles = tileViewModels
        setTiles(tileViewModels)
    }

    private fun applyAppConfig(appConfiguration: AppConfiguration) {
        applyAppSettings(appConfiguration)
    }

    /**
     * Starts from empty web view options and fills them from the tile config when one exists.
     * Drop-ship voucher and store locator links open their screens, and every other link goes to
     * routeProductTile, but only while the view is attached.
     */
    private fun onContentTileClick(tile: ContentTileViewModel) {
        var configViewModel = WebViewOptions("", "", "", false, false)
        val webViewConfig = tile.getWebViewConfig()
        if (webViewConfig != null) {
            configViewModel = WebViewOptions(
                ValueUtils.firstNonNull(webViewConfig.getWebViewType(), ""),
                ValueUtils.firstNonNull(webViewConfig.getTitle(), ""),
                webViewConfig.getCloseButtonType(),
                webViewConfig.isShareEnabled(),
                webViewConfig.isToolbarVisible(),
            )
        }
        val linkType = tile.getLinkType()
        if (linkType == AppScreen.DROPSHIPVOUCHER.link) {
            withView { it.openDropShipVoucher() }
        } else if (linkType == AppScreen.STORELOCATOR.link) {
            withView { it.openStoreLocator() }
        } else {
            // Returning here also skips the field updates and category load inside
            // routeProductTile.
            if (isViewDetached()) {
                return
            }
            routeProductTile(tile, configViewModel)
        }
    }

    /**
     * After the base handling, a click inside a PreiskickCarouselViewModel tile opens the
     * promotion at itemPosition. Both positions must be valid indexes, and the promo entry must be
     * a PromoTypeViewModel, or the cast throws ClassCastException.
     */
    override fun onCarouselItemClicked(tilePosition: Int, itemPosition: Int, pageName: String) {
        super.onCarouselItemClicked(tilePosition, itemPosition, pageName)
        val tile = tiles[tilePosition]
        if (tile is PreiskickCarouselViewModel) {
            val promoTypeViewModel = tile.getPromoTypes()[itemPosition] as PromoTypeViewModel
            promoTypeViewModel.getCategoryId()
            withView {
                it.openPromotion(
                    promoTypeViewModel.getType(),
                    promoTypeViewModel.getTitle(),
                    promoTypeViewModel.getCategoryId(),
                )
            }
        }
    }

    /**
     * Only recipe saves trigger a rate-app check here; product saves reach checkRateAppProduct
     * through notifyItemSaved and onFavouriteSuccess.
     */
    override fun trackSavedContentType(itemType: String) {
        if ("RECIPE" == itemType) {
            checkRateAppRecipe()
        }
    }

    /**
     * Dispatches on the tile's runtime class, checked in order; -1 means no position and is
     * ignored, and any other value must index tiles.
     */
    fun onTileClick(position: Int) {
        if (position == -1) {
            return
        }
        val tile = tiles[position]
        if (tile is CategoryTileViewModel) {
            routeWebTile(tile)
        } else if (tile is FeatureTileViewModel) {
            routeFeatureTile(tile)
        } else if (tile is ContentTileViewModel) {
            onContentTileClick(tile)
            withView {
                // Content tiles are tracked here after routing, while category and feature tiles
                // track inside their own handlers.
                it.trackTileClick(tile.getTrackingName(), "content_tile", tile.getTrackingLink(), tile.getLinkType())
            }
        } else if (tile is GenericMobileTileViewModel) {
            val linkType = tile.getLinkType()
            // Generic tiles always use fixed options: external web view type, empty title,
            // "xButton" close type, no sharing and a visible toolbar.
            val webViewOptions = WebViewOptions(WebViewType.EXTERNAL.webViewType, "", "xButton", false, true)
            // The promotion opens in addition to the link handling below, not instead of it.
            if (tile.getName().contentEquals("preiskick")) {
                withView { it.openPromotion(tile.getName(), "", null) }
            }
            if (linkType == "my_recipes") {
                // My recipes opens only through runIfOnline.
                runIfOnline {
                    withView { it.openMyRecipes(tile.getTargetUrl()) }
                }
            } else if (linkType == "categories") {
                withView { it.openCategories(tile.getName(), tile.getTargetUrl()) }
            } else {
                // Any other link type goes to the inherited openLink with the fixed options, the
                // tile name and the offline flag.
                openLink(webViewOptions, linkType, tile.getName(), "", offlineEnabled, "", "")
            }
        } else if (tile is HeroTileViewModel) {
            bindHeroTile(tile)
        } else {
            withView { it.handleUnsupportedTile() }
        }
    }

    /**
     * Requests the cart with !isLoggedIn() as the first argument; the basket is mapped by the
     * first lambda, the second lambda does nothing, and errors go to onCartError.
     */
    fun loadCart() {
        interactor.getCart(
            !isLoggedIn(),
            { cartModel -> basketViewMapper.map(cartModel) },
            { },
            { throwable -> onCartError(throwable) },
        )
    }

    /**
     * Reloads carousels only when position points at a carousel tile; nothing is requested for -1
     * or an empty list. The request carries the whole current tile list, and the result replaces
     * the tile contents through updateTiles at the same position.
     */
    fun refreshCarousel(position: Int) {
        if (position != -1 && tiles.isNotEmpty() && tiles[position] is CarouselViewModel) {
            withView { it.setScreenState(ScreenState.LOADING) }
            interactor.getCarousel(
                HomeParametersRequest(!isLoggedIn(), tiles),
                { list -> onCarouselsLoaded(position, list) },
                { throwable ->
                    handleErrorDetails(
                        throwable,
                        {
                            loadContent()
                        },
                    )
                },
                { homeModel -> homeCarousalViewMapper.map(homeModel) },
            )
        }
    }

    // Flags the first category tile in place; the list is returned unchanged otherwise
    fun markFirstCategoryTile(tilesList: MutableList<BaseTileViewModel>): List<BaseTileViewModel> =
        Stream.of(tilesList)
            .filter { it is CategoryTileViewModel }
            .findFirst()
            .map { tileViewModel ->
                (tileViewModel as CategoryTileViewModel).isSelected = true
                // The flag is set through the cast reference; with category tiles at indexes 1 and
                // 3, only index 1 is flagged.
                val index = tilesList.indexOf(tileViewModel)
                tilesList[index] = tileViewModel
                tilesList
            }
            .orElse(tilesList)!!

    /**
     * Forwards to the base add-to-basket flow, adding the selected language only when
     * multi-language is on.
     */
    fun onAddToBasketClick(tilePosition: Int, itemPosition: Int, quantity: Int, isAdding: Boolean) {
        super.setLanguageAndAddToBasket(tilePosition, itemPosition, quantity, isAdding, if (isMultiLanguageEnabled) selectedLanguage else "")
    }

    /**
     * Called after a favourite update succeeds; only an item that is now saved shows the message
     * and triggers the product rate-app check, so removals stay silent.
     */
    fun notifyItemSaved(tilePosition: Int, itemPosition: Int, item: ProductListingBase) {
        if (item.isSaved()) {
            withView { it.showItemSavedMessage(tilePosition, itemPosition) }
            checkRateAppProduct()
        }
    }

    /**
     * Builds mbox parameters from the given tiles and tracker; the request for the shop screen is
     * sent, with true as its second argument, only when at least one parameter results.
     */
    fun loadTargetContent(tiles: List<BaseTileViewModel>, targetParams: AnalyticsTracker?) {
        val list = AdobeTargetUtils.buildMboxParameters(tiles, targetParams)
        if (list.isNotEmpty()) {
            sendTargetRequest(ScreenContext(list, AppScreen.SHOP), true)
        }
    }

    // Appends the special-buy and drop-ship info tiles once, when carousel items need them
    fun addAvailabilityTiles(tileViewModels: List<BaseTileViewModel>): List<BaseTileViewModel> {
        // Collects the items of every carousel in the given tiles; null items pass through flatMap
        // and are dropped by the null checks below.
        val carouselItems = tileViewModels.stream()
            .filter { it is CarouselViewModel }
            .flatMap { (it as CarouselViewModel).getItems().stream() }
            .collect(Collectors.toList())
        val fenteVexItems = Stream.of(carouselItems)
            .filter { it != null && it.shouldShowFenteVexAvailability() }
            .toList()
        val dropShipItems = Stream.of(carouselItems)
            .filter { it != null && it.shouldShowDropShipAvailability() }
            .toList()
        // Existing info tiles are looked for in the presenter's tiles, not in tileViewModels, and
        // the inserts below also go into tiles.
        val fenteVexTiles = tiles.stream().filter { it is SpacerTile }.collect(Collectors.toList())
        val dropShipTiles = tiles.stream().filter { it is EmptyTileModel }.collect(Collectors.toList())
        val addFenteVexTile = fenteVexItems.isNotEmpty() && fenteVexTiles.isEmpty()
        val addDropShipTile = dropShipItems.isNotEmpty() && dropShipTiles.isEmpty()
        if (addFenteVexTile || addDropShipTile) {
            val size = tiles.size
            // Example: with 5 tiles and both tiles needed, the spacer goes in at 5 and the
            // drop-ship tile at 6; with only the drop-ship tile needed, it goes in at 5.
            val dropShipIndex = if (addFenteVexTile) tiles.size + 1 else tiles.size
            if (addFenteVexTile) {
                tiles.add(size, SpacerTile())
            }
            if (addDropShipTile) {
                tiles.add(dropShipIndex, EmptyTileModel())
            }
        }
        // Returns the presenter's own list whether or not anything was appended.
        return tiles
    }

    /**
     * Finds the listing item at the tile and position; only a product item with a non-empty sheet
     * link opens the sheet and tracks the click.
     */
    fun onEnergyRatingClick(
        tile: Int,
        position: Int,
    ) {
        val item = findListingItem(tiles, tile, position)
        // For a null item the nullable equals extension compares null with "product" and returns
        // false, so nothing happens.
        if (item?.contentType.equals("product", ignoreCase = true)) {
            val product = item as ProductListingItem?
            if (product != null) {
                val energyRatingSheetLink = product.energyRatingSheetLink
                if (energyRatingSheetLink != null && energyRatingSheetLink.isNotEmpty()) {
                    withView {
                        it.openEnergyRatingSheet(product.energyRatingSheetLink)
                    }
                    withView {
                        // Example: code "42" and name "Kettle" are tracked as "42_Kettle", with
                        // the sheet link as both link values.
                        it.trackTileClick(
                            String.format("%s_%s", product.code, product.name),
                            "product_data_sheet",
                            product.energyRatingSheetLink,
                            product.energyRatingSheetLink,
                        )
                    }
                }
            }
        }
    }

    /**
     * Same flow as onEnergyRatingClick, using the energy label image instead of the sheet link and
     * tracking as "energy_label".
     */
    fun onEnergyLabelClick(
        tile: Int,
        position: Int,
    ) {
        val item = findListingItem(tiles, tile, position)
        if (item?.contentType.equals("product", ignoreCase = true)) {
            val product = item as ProductListingItem?
            if (product != null) {
                val energyLabelImage = product.energyLabelImage
                if (energyLabelImage != null && energyLabelImage.isNotEmpty()) {
                    withView {
                        it.showEnergyLabel(product.energyLabelImage)
                    }
                    withView {
                        it.trackTileClick(
                            String.format("%s_%s", product.code, product.name),
                            "energy_label",
                            product.energyLabelImage,
                            product.energyLabelImage,
                        )
                    }
                }
            }
        }
    }

    /**
     * Product items show the loading overlay, then go to the interactor's updateFavourite path
     * when logged in or to the offline wish-list flow otherwise. Other items are refreshed through
     * the base class, with the language only when multi-language is on.
     */
    fun onItemClick(tile: Int, position: Int) {
        val item = findListingItem(tiles, tile, position)

        if (item is ProductListingItem) {
            withView {
                it.showLoadingOverlay()
            }

            if (isLoggedIn()) {
                replaceTile(tile, position, item)
            } else {
                toggleFavouriteAndNavigate(tile, position, item)
            }
        } else {
            super.refreshListingItem(
                tile,
                position,
                if (isMultiLanguageEnabled) selectedLanguage else "",
            )
        }
    }

    /**
     * Guest path: an unsaved item first requests the wish-list status with 1 as the first argument
     * and continues in onFavouriteSuccess, while a saved item is removed through toggleFavourite
     * with zero counts, which only the add branch would show. The overlay is hidden as soon as the
     * call returns, not when the request completes.
     */
    fun toggleFavouriteAndNavigate(
        tile: Int,
        position: Int,
        item: ProductListingBase,
    ) {
        // onItemClick calls this only with a ProductListingItem, so the cast holds on that path.
        val productListItemViewModel = item as ProductListingItem
        if (!item.isSaved()) {
            interactor.getWishListStatus(
                1,
                { status -> onFavouriteSuccess(productListItemViewModel, tile, position, item, status) },
                { throwable -> logAddToBasketError(throwable) },
            )
        } else {
            toggleFavourite(productListItemViewModel, false, tile, position, item, 0, 0)
        }
        withView { it.hideLoadingOverlay() }
    }

    /**
     * On a successful status it checks the rate-app dialog and adds the item through
     * toggleFavourite.
     */
    private fun onFavouriteSuccess(
        item: ProductListingItem,
        tile: Int,
        position: Int,
        tappedItem: ProductListingBase,
        status: AddToBasketResult,
    ) {
        status.let {
            if (it.isSuccessful()) {
                checkRateAppProduct()
                // The wish-list current and max counts go into toggleFavourite's currentCount
                // and maxCount, which it forwards to showWishListUpdated.
                toggleFavourite(
                    item,
                    true,
                    tile,
                    position,
                    tappedItem,
                    it.getCurrentCount(),
                    it.getMaxCount(),
                )
            } else {
                // An unsuccessful status shows no error; the item goes through replaceTile, which
                // flips it through updateFavourite when online.
                replaceTile(tile, position, tappedItem)
            }
        }
    }

    /**
     * Runs the favourite update only through runIfOnline, passing this presenter along explicitly.
     */
    private fun replaceTile(tilePosition: Int, position: Int, item: ProductListingBase) {
        runIfOnline {
            updateTileSaved(
                item,
                this,
                tilePosition,
                position,
            )
        }
    }

    /**
     * Shows the overlay and asks the interactor to set the opposite of the current saved flag; the
     * flag itself changes only in onFavouriteToggled after success, and a null item does nothing.
     * The third callback hides the overlay.
     */
    private fun updateTileSaved(
        item: ProductListingBase?,
        presenter: ShopPresenter,
        tilePosition: Int,
        position: Int,
    ) {
        item?.let {
            presenter.withView {
                it.showLoadingOverlay()
            }
            interactor.updateFavourite(
                item.code,
                item.contentType,
                !item.isSaved(),
                item,
                {
                    onFavouriteToggled(item, presenter, tilePosition, position)
                },
                { throwable -> onFavouriteFailed(presenter, throwable) },
                { onFavouriteDismissed(presenter) },
            )
        }
    }

    /**
     * Flips the saved flag to match the update, lets notifyItemSaved react, redraws the item,
     * tracks the change and marks saved items in the interactor. notifyItemSaved must run after
     * the flip because it reads isSaved to decide whether to show the message.
     */
    private fun onFavouriteToggled(
        item: ProductListingBase,
        presenter: ShopPresenter,
        tilePosition: Int,
        position: Int,
    ) {
        item.setSaved(!item.isSaved())
        presenter.notifyItemSaved(tilePosition, position, item)
        presenter.withView {
            it.updateItem(tilePosition, position, item)
        }
        presenter.withView { shopView ->
            // Analytics id: country_language_code
            val analyticsId = if (presenter.isMultiLanguageEnabled) {
                String.format(
                    "%s_%s_%s",
                    "ch".lowercase(Locale.ROOT),
                    presenter.selectedLanguage.lowercase(Locale.ROOT),
                    item.code,
                )
            } else {
                ""
            }
            // The price argument is fixed at 0.0 on this path, whereas toggleFavourite passes the
            // listing price.
            shopView.trackFavouriteChange(
                item.code,
                item.isSaved(),
                ContentType.PRODUCT.toString().equals(item.contentType, ignoreCase = true),
                item.mboxId,
                0.0,
                analyticsId,
            )
        }

        if (item.isSaved()) {
            interactor.markAsSaved(
                listOf(item.code),
            )
        }
    }

    /**
     * Delegates to the base handleError; this callback itself does not hide the overlay.
     */
    private fun onFavouriteFailed(presenter: ShopPresenter, throwable: Throwable) {
        presenter.handleError(throwable)
    }

    private fun onFavouriteDismissed(presenter: ShopPresenter) {
        presenter.withView {
            it.hideLoadingOverlay()
        }
    }
}
