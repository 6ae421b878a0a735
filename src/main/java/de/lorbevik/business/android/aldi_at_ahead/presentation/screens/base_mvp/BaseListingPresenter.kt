/*
 * Serves as the shared presenter for screens built from tiles, where carousel tiles hold product
 * and recipe items that are addressed by tile index and position. It drives basket changes,
 * wishlist toggles, carousel clicks and content or hero tile links. A basket change runs
 * addToBasket, then interactor.loadProductInfo, then updateCartForProduct, and on an accepted
 * update applyCartDifference; the overlay is shown before the request and hidden in its final
 * callback. All index-based handlers read tileList, so setTiles must run first, or findListingItem
 * finds nothing and the handler does nothing. minQuantity, quantityOrder, requestCount and
 * language carry over from one call to the next.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import navigation.DialogConfig
import app.basket.BasketButtonViewModel
import app.viewmodel.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BaseWishListInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import models.CartUpdateModel
import request.AddToBasketRequest
import app.tiles.BaseTileViewModel
import app.tiles.ContentTileViewModel
import app.tiles.HeroTileViewModel
import timber.log.Timber
import webview.WebViewOptions
import java.util.Locale
import kotlin.jvm.JvmField

/**
 * Subclasses supply trackSavedContentType and call setTiles, bindContentTile, bindHeroTile and
 * openLink; every view call goes through withView, so it is skipped when no view is attached.
 */
abstract class BaseListingPresenter<V : BaseScreenView, I : BaseWishListInteractor>(
    view: V,
    interactor: I
) :
    BasePresenter<V, I>(view, interactor) {

    /**
     * Must be assigned by a subclass before a web link is opened through bindContentTile or
     * openLink, because reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var webViewTypeUtils: WebViewTypeResolver

    /**
     * Set by addToBasket and onQuantityChanged to the item's minimum order quantity, or to 1 for a
     * product pinned in the basket. onQuantityChanged reads it after setting it.
     */
    private var minQuantity = 0
    /**
     * Grows by one on every onQuantityChanged call and is passed to notifyItemChanged; nothing
     * here resets it.
     */
    private var requestCount = 0
    /**
     * Result of FacetFilterHelper.compareWithOrder, read only when onQuantityChanged calls
     * showCounts.
     */
    private var quantityOrder = 0
    /**
     * Exposed as a plain field for Java callers. setTiles refills this list in place, so the
     * reference itself never changes.
     */
    @JvmField
    protected val tileList = mutableListOf<BaseTileViewModel>()
    /**
     * Written only by setLanguageAndAddToBasket and read when building basket tracking ids. Until
     * that method runs it is empty, so an id like "ch__123" results.
     */
    private var language: String = ""

    companion object

    /**
     * Quantity-change entry point: it passes false for isAddToBasket, so totalCount is sent as a
     * signed change rather than a typed total. Note that totalCount and operationType change
     * places in the call to addToBasket.
     */
    open fun setLanguageAndAddToBasket(
        groupIndex: Int,
        productIndex: Int,
        totalCount: Int,
        operationType: Boolean,
        selectedLanguage: String
    ) {
        // Stored before the request, so the success callback's tracking uses this language.
        this.language = selectedLanguage
        addToBasket(groupIndex, productIndex, operationType, totalCount, false)
    }

    /**
     * Does nothing when the item is not found or its contentType is not "product". Otherwise it
     * sends one request whose callbacks finish the update.
     */
    private fun addToBasket(
        tileIndex: Int,
        productIndex: Int,
        operationType: Boolean,
        totalCount: Int,
        isAddToBasket: Boolean
    ) {
        findListingItem(tileList, tileIndex, productIndex)?.let { productItem ->
            if (isProductItem(productItem)) {
                val productListingItem = productItem as ProductListingItem
                minQuantity = productListingItem.minOrderQuantity
                if (productListingItem.isPinProductInBasket) {
                    minQuantity = 1
                }
                // The view gets the effective minimum before the overlay appears. For example, a
                // pinned product with minOrderQuantity 6 reports 1.
                withView { it.setMinOrderQuantity(tileIndex, productIndex, minQuantity) }
                withView { it.showOverlay() }
                // isSessionValid comes from BasePresenter. When it is false no request is sent, so
                // the dialog and the overlay hiding happen here, because no final callback will
                // run.
                if (isSessionValid) {
                    // totalCount is a signed change (+ and -), or on the add path the typed total that replaces it
                    interactor.loadProductInfo(AddToBasketRequest(
                        productListingItem.code, totalCount, emptyList(), false, null, isAddToBasket
                    ),
                        {
                            // Success callback; `it` is the CartUpdateModel returned for this
                            // product.
                            updateCartForProduct(
                                tileIndex, productIndex, operationType, totalCount, isAddToBasket, productListingItem, it
                            )
                        },
                        {
                            // Error callback. The overlay is still hidden by the final callback
                            // below.
                            withView { it.showErrorDialog() }
                            if (isAddToBasket) {
                                productListingItem.quantity = productListingItem.quantity
                            }
                        },
                        {
                            // Runs after either outcome, so the overlay opened above always closes
                            // on this path.
                            withView { it.hideOverlay() }
                        })
                } else {
                    withView { v -> with(v) {
                        showErrorDialog()
                        hideOverlay()
                    } }
                    productListingItem.quantity = productListingItem.quantity
                }
            }
        }
    }

    private fun updateCartForProduct(
        groupIndex: Int,
        productIndex: Int,
        operationType: Boolean,
        totalCount: Int,
        isAddToBasket: Boolean,
        productListingItem: ProductListingItem,
        cartUpdate: CartUpdateModel
    ) {
        // handleCartUpdate answers true for an update the cart has done; the first branch is the refused update.
        if (!handleCartUpdate(cartUpdate, isAddToBasket)) {
            // Example: with minOrderQuantity 2 and a server quantity of 4, the item is marked out
            // of stock and shows 4. With a server quantity of 1, neither step runs.
            if (cartUpdate.quantity >= productListingItem.minOrderQuantity) {
                productListingItem.setHasStock(false)
                productListingItem.quantity = cartUpdate.quantity
            }
            // Only the typed-total path can fall below the minimum. A typed 1 against a minimum of
            // 3 shows the minimum hint and marks the item in stock again; a typed 5 scrolls to it
            // instead.
            if (isAddToBasket) {
                if (totalCount < productListingItem.minOrderQuantity) {
                    withView { it.showMinQuantityInfo(groupIndex, productIndex) }
                    productListingItem.setHasStock(true)
                } else {
                    withView { it.scrollTo(groupIndex, productIndex) }
                }
            }
        } else {
            applyCartDifference(
                groupIndex, productIndex, operationType, isAddToBasket, productListingItem, cartUpdate
            )
        }
        // A decrease clears the cart view whichever branch ran above.
        if (!operationType) {
            withView { it.clearCart() }
        }
    }

    private fun applyCartDifference(
        groupIndex: Int,
        productIndex: Int,
        operationType: Boolean,
        isAddToBasket: Boolean,
        productListingItem: ProductListingItem,
        cartUpdate: CartUpdateModel
    ) {
        // Captured before the next line overwrites the local quantity, so trackProductRemoved gets the
        // change. Local 5 and server 3 give diff 2; local 3 and server 7 give diff -4.
        val diff = productListingItem.quantity - cartUpdate.quantity
        // From here on the server's quantity is the item's quantity. Every check below compares
        // against it.
        productListingItem.quantity = cartUpdate.quantity
        withView { it.showListingSection(productListingItem, groupIndex, productIndex) }
        // Scrolls when the new quantity reaches either limit. Example: max 10, stock 6 and
        // quantity 6 scroll; quantity 5 does not.
        if (cartUpdate.quantity >= productListingItem.maxOrderQuantity || cartUpdate.quantity >= productListingItem.availableStock) {
            withView { it.scrollTo(groupIndex, productIndex) }
        }
        // Only an exact match with stock marks the item unavailable, so a quantity above stock
        // leaves hasStock untouched here.
        if (productListingItem.availableStock == cartUpdate.quantity) {
            productListingItem.setHasStock(false)
        }
        // Branches are tried in order, so quantity 0 always collapses the button, even when
        // minOrderQuantity is also 0.
        when (cartUpdate.quantity) {
            0 -> productListingItem.addButtonState =
                BasketButtonViewModel(
                    productListingItem.addButtonState.fromState,
                    BasketButton.ButtonState.COLLAPSED
                )

            productListingItem.minOrderQuantity -> {
                productListingItem.addButtonState = BasketButtonViewModel(
                    productListingItem.addButtonState.fromState,
                    BasketButton.ButtonState.EXPANDED
                )
                // The minimum hint appears only on an increase to a minimum above 1. For example,
                // reaching a minimum of 4 shows it, while reaching a minimum of 1 does not.
                if (productListingItem.minOrderQuantity > 1 && operationType) {
                    withView { v -> with(v) {
                        showMinQuantityInfo(groupIndex, productIndex)
                    } }
                }
            }

            else -> {
                // A button coming from COLLAPSED expands first; any other prior state starts the
                // timer.
                if (productListingItem.addButtonState.fromState == BasketButton.ButtonState.COLLAPSED) {
                    productListingItem.addButtonState = BasketButtonViewModel(
                        productListingItem.addButtonState.fromState,
                        BasketButton.ButtonState.EXPANDED
                    )
                } else {
                    productListingItem.addButtonState = BasketButtonViewModel(
                        productListingItem.addButtonState.fromState,
                        BasketButton.ButtonState.START_TIMER
                    )
                }
            }
        }
        // On a decrease, the item is marked in stock again when it is pinned, or when its stock is
        // positive and above the minimum, and only if the new quantity is below stock. Example:
        // stock 5, min 1, quantity 3 gives true; stock 5, quantity 5 gives false.
        if (!operationType && (
                    productListingItem.isPinProductInBasket
                            || (!productListingItem.isPinProductInBasket &&
                            productListingItem.availableStock > 0
                            && productListingItem.minOrderQuantity < productListingItem.availableStock)
                    )
            && (productListingItem.quantity < productListingItem.availableStock)
        ) {
            productListingItem.setHasStock(true)
        }
        // An increase is tracked with the new quantity; a decrease with diff and the remaining
        // quantity. When isTargetEnabled is true the id joins the lowercased literal, language and
        // code, e.g. language "DE" and code "123" give "ch_de_123"; otherwise the id is empty.
        if (operationType) {
            withView { v -> with(v) {
                trackProductAdded(
                    productListingItem.code,
                    productListingItem.price,
                    cartUpdate.quantity,
                    productListingItem.mboxIdForAnalytics,
                    if (isTargetEnabled()) {
                        String.format(
                            "%s_%s_%s", "ch".lowercase(Locale.ROOT),
                            language.lowercase(Locale.ROOT),
                            productListingItem.code
                        )
                    } else {
                        ""
                    }
                )
            } }

        } else {
            // Here diff is positive for a reduction. For example, local 5 falling to 3 reports
            // diff 2 and remaining quantity 3.
            withView { v -> with(v) {
                trackProductRemoved(
                    productListingItem.code,
                    productListingItem.price,
                    diff,
                    productListingItem.quantity,
                    productListingItem.mboxIdForAnalytics,
                    if (isTargetEnabled()) {
                        String.format(
                            "%s_%s_%s", "ch".lowercase(Locale.ROOT),
                            language.lowercase(Locale.ROOT),
                            productListingItem.code
                        )
                    } else {
                        ""
                    }
                )
            } }
        }
    }

    /**
     * Typed-total entry point: isAddToBasket is true. language is not updated here, so tracking
     * uses whatever setLanguageAndAddToBasket last stored.
     */
    open fun onAddToBasket(
        groupIndex: Int,
        productIndex: Int,
        operationType: Boolean,
        totalCount: Int
    ) {
        addToBasket(groupIndex, productIndex, operationType, totalCount, true)
    }

    /**
     * Accepts null and compares ignoring case. A null item or null contentType gives false, and
     * "Product" gives true.
     */
    private fun isProductItem(productItem: ProductListingBase?) = productItem?.contentType?.equals(
        "product",
        true
    ) == true

    /**
     * Compares "recipe" ignoring case; unlike isProductItem it takes a non-null item.
     */
    private fun isRecipeItem(productItem: ProductListingBase) =
        productItem.contentType.equals("recipe", true)

    /**
     * Purely local: no request is sent. It decides whether the view redraws the count controls or
     * receives an item change.
     */
    open fun onQuantityChanged(
        groupIndex: Int,
        productIndex: Int,
        operationType: Boolean,
        totalCount: Int
    ) {
        // Counted before the lookup, so calls for missing items still advance the counter.
        requestCount++
        (findListingItem(tileList, groupIndex, productIndex) as ProductListingItem?)?.let { productItem ->
            if (isProductItem(productItem)) {
                val productListingItem = productItem
                minQuantity = productListingItem.minOrderQuantity
                if (productListingItem.isPinProductInBasket) {
                    minQuantity = 1
                }
                withView { it.setMinOrderQuantity(groupIndex, productIndex, minQuantity) }
                quantityOrder = FacetFilterHelper.compareWithOrder(
                    productListingItem.quantity, minQuantity, operationType
                )
            }
            // Counts are shown for an empty item, or for a decrease on an item already at a
            // minimum above 1. Example: min 3, quantity 3, decreasing gives showCounts; min 1 in
            // the same case calls notifyItemChanged.
            if (productItem.quantity == 0 || (!operationType && minQuantity > 1 && productItem.quantity == minQuantity)) {
                withView { it.showCounts(groupIndex, productIndex, quantityOrder, operationType) }
            } else {
                // Passes the running request count alongside the item's current quantity and the
                // requested totalCount.
                notifyItemChanged(
                    requestCount,
                    groupIndex,
                    productIndex,
                    productItem.quantity,
                    operationType,
                    totalCount
                )
            }
        }
    }

    /**
     * Toggles the wishlist state when online. The request asks for the opposite of isSaved, and
     * the local flag flips only on success. The language parameter shadows the field, so tracking
     * here uses the argument.
     */
    open fun refreshListingItem(tileIndex: Int, productIndex: Int, language: String) {
        runIfOnline {
            findListingItem(tileList, tileIndex, productIndex)?.let { productItem ->
                withView { it.showOverlay() }
                interactor.loadListing(
                    productItem.code, productItem.contentType, !productItem.isSaved, productItem,
                    onSuccess = {
                        productItem.isSaved = !productItem.isSaved
                        updateSavedState(tileIndex, productIndex, productItem)
                        withView { it.showItemDetails(tileIndex, productIndex, productItem) }
                        withView { v -> with(v) {
                            // Tracked with a fixed price of 0.0. The product flag compares
                            // ContentType.PRODUCT's string form with contentType, ignoring case.
                            trackWishlistChange(
                                productItem.code, productItem.isSaved,
                                ContentType.PRODUCT.toString().equals(productItem.contentType, true),
                                productItem.mboxId,
                                0.0, if (isTargetEnabled()) {
                                    String.format(
                                        "%s_%s_%s",
                                        "ch".lowercase(Locale.ROOT),
                                        language.lowercase(Locale.ROOT),
                                        productItem.code
                                    )
                                } else {
                                    ""
                                }
                            )
                        } }
                        if (productItem.isSaved) {
                            // Favourites are set only when the item has just become saved; removal
                            // sends nothing further.
                            interactor.setFavourites(
                                listOf(
                                    productItem.code
                                )
                            )
                        }
                    },
                    onError = {
                        handleError(it)
                    },
                    doFinally = {
                        withView { it.hideOverlay() }
                    })
            }
        }
    }

    /**
     * Products are routed by the navigation resolver, and recipes always open their detail page.
     * Items of any other content type, and positions that are not found, are ignored.
     */
    open fun onCarouselItemClicked(groupIndex: Int, productIndex: Int, pageName: String) {
        val productItem = findListingItem(tileList, groupIndex, productIndex)
        productItem?.let { product ->
            if (isProductItem(product)) {
                val screenComponent = getNavigationResolver().getHomeCarouselDeliveryAction()
                val screenAction = getNavigationResolver()
                    .resolveListingAction(screenComponent, product)
                // Both dialog configurations leave the app for the external PDP link, so the click
                // is tracked with that link. Every other action is tracked as
                // "product_detail_page".
                if (screenAction == DialogConfig.SHOW_CONFIRMATION_DIALOG
                    || screenAction == DialogConfig.NO_SHOW_CONFIRMATION_DIALOG
                ) {
                    withView { v -> with(v) {
                        this.trackAssetClick(
                            String.format(
                                "%s_%s",
                                product.code,
                                product.name
                            ),
                            "carousel",
                            product.externalPDPLink,
                            product.externalPDPLink
                        )
                    } }
                } else {
                    withView { v -> with(v) {
                        this.trackAssetClick(
                            String.format(
                                "%s_%s",
                                product.code,
                                product.name
                            ),
                            "carousel",
                            "",
                            "product_detail_page"
                        )
                    } }
                }
                when (screenAction) {
                    DialogConfig.SHOW_CONFIRMATION_DIALOG -> {
                        // Only this branch adds tracking to the link, built from pageName and the
                        // product code.
                        view?.openExternalPdp(PriceHtmlUtils.buildTrackingUrl(product.externalPDPLink, pageName, product.code))
                    }

                    DialogConfig.NO_SHOW_CONFIRMATION_DIALOG -> withView { v -> with(v) {
                        openInBrowser(
                            product.externalPDPLink,
                            false
                        )
                    } }

                    DialogConfig.OPEN_PDP_PAGE -> withView { v -> with(v) {
                        navigateToProductDetails(
                            product.code,
                            product.mboxId
                        )
                    } }

                    else -> withView { v -> with(v) {
                        navigateToProductDetails(
                            product.code,
                            product.mboxId
                        )
                    } }
                }
            } else if (isRecipeItem(product)) {
                withView { v -> with(v) {
                    this.trackAssetClick(
                        String.format(
                            "%s_%s",
                            product.code,
                            product.name
                        ),
                        "carousel",
                        "",
                        "recipe_detail_page"
                    )
                } }
                withView { v -> with(v) {
                    navigateToRecipeDetails(
                        product.code, product.mboxId
                    )
                } }
            }
        }
    }

    /**
     * Acts only when the item is saved; unsaving leaves the view's count as it is.
     * refreshListingItem passes its productIndex as the second argument.
     */
    open fun updateSavedState(tileIndex: Int, groupIndex: Int, productItem: ProductListingBase) {
        if (productItem.isSaved) {
            withView { it.updateCartCount(tileIndex, groupIndex) }
            trackSavedContentType(productItem.contentType)
        }
    }

    /**
     * Called from updateSavedState with the saved item's contentType.
     */
    protected abstract fun trackSavedContentType(contentType: String)

    /**
     * Any failure, such as a tile index past the end, a tile that is not a CarouselViewModel or an
     * item of another type, is logged and turns into null. Example: with 2 tiles and tileIndex 5,
     * the IndexOutOfBoundsException is caught and null is returned.
     */
    protected open fun findListingItem(
        tiles: List<BaseTileViewModel>,
        tileIndex: Int,
        groupIndex: Int
    ): ProductListingBase? {
        try {
            return (tiles[tileIndex] as CarouselViewModel).getItemList()[groupIndex] as ProductListingBase
        } catch (exception: Exception) {
            Timber.e(exception.message)
        }
        return null
    }

    protected open fun bindContentTile(tile: ContentTileViewModel) {
        // Null when the tile has no webview options. The LINKTOWEB branch below then opens
        // nothing.
        val webViewOptions = tile.webviewOptions?.let {
            WebViewOptions(
                ValueUtils.firstNonNull(it.webviewType, ""),
                ValueUtils.firstNonNull(it.webviewTitle, ""),
                it.webviewExitIcon,
                it.isSharingButton, it.isWebviewSearchIcon
            )
        }

        // Web links are tracked with linkPath; other links with linkToScreen, and no tracking
        // happens when linkToScreen is null.
        if (tile.linkToScreen == "link_to_web") {
            withView { it.trackAssetClick(tile.trackingID, "content_tile", tile.fileReference, tile.linkPath) }
        } else {
            withView { v -> tile.linkToScreen?.let { v.trackAssetClick(tile.trackingID, "content_tile", tile.fileReference, it) } }
        }
        // Checks run in this order: voucher, web, store locator, then the hybrisId filter, then
        // the screen names. An earlier match wins.
        if (tile.linkToScreen == AppScreen.DROPSHIPVOUCHER.link) {
            withView { it.openVoucherRedemption() }
        } else if (tile.linkToScreen == AppScreen.LINKTOWEB.link) {
            withView { v -> with(v) {
                webViewOptions?.let { showWebView(
                    tile.linkPath, tile.isEmbeddedView, it,
                    webViewTypeUtils.resolveWebViewType(it)
                ) }
            } }
        } else if (tile.linkToScreen == AppScreen.STORELOCATOR.link) {
            withView { it.openStoreSearch() }
        } else {
            // A hybrisId equal to "preiskick" opens filters regardless of linkToScreen.
            if (tile.hybrisId.contentEquals("preiskick")) withView { it.showFilters(tile.hybrisId, "", null) }
            else {
                when (tile.linkToScreen) {
                    "product_detail_page" -> withView { it.navigateToProductDetails(tile.hybrisId, tile.mboxId) }
                    "product_listing_page" -> withView { it.navigateToProductListing(tile.hybrisId, tile.title, false, tile.mboxId) }
                    "recipe_listing_page" -> withView { it.navigateToRecipeListing(tile.hybrisId, tile.title, tile.mboxId) }
                    "recipe_detail_page" -> withView { it.navigateToRecipeDetails(tile.hybrisId, tile.mboxId) }
                    "zennetix_screen" -> withView { it.openSpecialBuys() }
                    "fentevex_screen" -> withView { it.openSpecialBuys() }
                    else -> withView { v -> tile.linkToScreen?.let { v.openLinkedScreen(it) } }
                }
            }
        }
    }

    protected open fun bindHeroTile(tile: HeroTileViewModel) {
        // Unlike content tiles, hero tiles read webviewOptions directly, so options are always
        // built here. Null type and title become empty strings.
        val webViewOptions = WebViewOptions(
            ValueUtils.firstNonNull(tile.webviewOptions.webviewType, ""),
            ValueUtils.firstNonNull(tile.webviewOptions.webviewTitle, ""),
            tile.webviewOptions.webviewExitIcon,
            tile.webviewOptions.isSharingButton, tile.webviewOptions.isWebviewSearchIcon
        )
        if (tile.linkToScreen == "link_to_web") {
            withView { v -> with(v) {
                trackAssetClick(
                    tile.trackingID,
                    "hero_tile",
                    tile.fileReference,
                    tile.linkURL
                )
            } }
        } else {
            withView { v -> with(v) {
                trackAssetClick(
                    tile.trackingID,
                    "hero_tile",
                    tile.fileReference,
                    tile.linkToScreen
                )
            } }
        }
        // The mbox is loaded only when a tracking parameter is present, and it is loaded before
        // navigation.
        if (!tile.trackingParam.isNullOrEmpty()) {
            AdobeTargetUtils.loadMbox(tile.mboxId)
        }
        // Filter tiles bypass openLink. Everything else goes through it, with isFilteredPdp false.
        if (tile.isPreiskickTile) {
            withView { it.showFilters(tile.hybrisId, tile.categoryName, null) }
        } else {
            openLink(
                webViewOptions,
                tile.linkToScreen,
                tile.hybrisId,
                tile.categoryName,
                false, tile.mboxId,
                tile.linkURL
            )
        }
    }

    protected open fun openLink(
        configViewModel: WebViewOptions, linkToScreen: String, categoryId: String,
        categoryName: String,
        isFilteredPdp: Boolean,
        mboxId: String?,
        linkURL: String
    ) {
        when (linkToScreen) {
            "link_to_web" -> withView { v -> with(v) {
                // A web link with an empty URL does nothing.
                if (linkURL.isNotEmpty()) {
                    showWebView(
                        linkURL, true, configViewModel,
                        webViewTypeUtils.resolveWebViewType(configViewModel)
                    )
                }
            } }
            "product_detail_page" ->
                withView { it.navigateToProductDetails(categoryId, mboxId) }

            "product_listing_page" ->
                withView { it.navigateToProductListing(categoryId, categoryName, isFilteredPdp, mboxId) }

            "recipe_detail_page" ->
                withView { it.navigateToRecipeDetails(categoryId, mboxId) }

            "recipe_listing_page" ->
                withView { it.navigateToRecipeListing(categoryId, categoryName, mboxId) }

            "zennetix_screen", "fentevex_screen" -> withView { it.openSpecialBuys() }

            // String cases above are tried first, so an AppScreen link equal to one of those
            // literals takes the earlier branch.
            AppScreen.DROPSHIPVOUCHER.link -> withView { it.openVoucherRedemption() }
            AppScreen.STORELOCATOR.link -> withView { it.openStoreSearch() }
            else -> withView { it.openLinkedScreen(linkToScreen) }
        }
    }

    protected open fun setTiles(tiles: List<BaseTileViewModel>) {
        // Cleared and refilled in place so the field keeps the same list object.
        tileList.clear()
        tileList.addAll(tiles)
        // The view receives the list passed in. The four calls then run in this order inside one
        // withView block.
        withView { v -> with(v) {
            showItems(tiles)
            showState(BasePresenter.ScreenState.CONTENT)
            showEmptyState()
            showRetry()
        } }
    }

    protected open fun showEmptyScreen() {
        // Switches the state to EMPTY first, then shows the empty-state view.
        withView { it.showState(BasePresenter.ScreenState.EMPTY) }
        withView { it.showEmptyState() }
    }
}
