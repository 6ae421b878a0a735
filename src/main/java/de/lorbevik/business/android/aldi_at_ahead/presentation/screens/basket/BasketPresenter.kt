/*
 * Runs the basket screen. It loads the cart through BasketInteractor, maps it with
 * BasketViewMapper into the BasketViewModel kept in basketModel, and tells BasketView what to
 * show. Row actions (quantity buttons, quantity picker, removal, wishlist heart, energy label,
 * product tap) find their entry in basketModel by item position and, inside a variant group, by
 * variant index, where -1 means the group entry itself. The entry is then sent to the interactor.
 * Successful quantity updates and removals end in fetchBasket, whose setBasket replaces
 * basketModel and clears the per-row counts. Quantity button presses are debounced through a
 * main-looper handler and a change counter, and checkout first passes an authentication step and a
 * basket check.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import authmappers.AuthTokensViewMapper
import authviewmodels.AuthViewModel
import basketmodels.AdditionalServiceViewModel
import app.models.BasketProductViewModel
import app.models.BasketViewModel
import cartrequests.CartUpdateRequest
import models.CartUpdateModel
import android.os.Handler
import android.os.Looper
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BasketInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishlistOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.QuantityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import listingmappers.ProductListItemViewMapper
import app.analytics.RateAppUtil
import app.config2.RateAppEntity
import timber.log.Timber
import usermodels.UserSettingsModel
import wishlistmodels.WishlistCapacity
import java.util.Locale
import javax.inject.Inject

/**
 * Presenter for BasketView over BasketInteractor. Besides the base pair it takes a tracker for
 * analytics events, mappers for cart, auth-token and product-list models, and RateAppUtil, which
 * decides whether the rate prompt is shown.
 */
class BasketPresenter @Inject constructor(
    view: BasketView,
    interactor: BasketInteractor,
    private val basketTracker: BasketTracker,
    private val basketViewMapper: BasketViewMapper,
    private val authTokensViewMapper: AuthTokensViewMapper,
    private val rateAppUtil: RateAppUtil,
    private val productListItemViewMapper: ProductListItemViewMapper
) : BasePresenter<BasketView, BasketInteractor>(view, interactor) {

    companion object

    /**
     * Variant index of the entry being changed, with -1 for the group entry itself. It is set by
     * onQuantityChanged and onQuantitySelected and read later by updateCartQuantity,
     * onCartUpdated, onCartUpdateSucceeded and the delayed update, so it must be set before those
     * run.
     */
    private var selectedVariantIndex = 0
    private var selectedItemIndex = 0
    /**
     * Bumped on every quantity button press. A delayed update runs only if the count it captured
     * still equals this value, so a burst of presses reaches the server as its last press alone.
     */
    private var quantityChangeCount = 0
    // The count each row (item, variant) last reported since the basket loaded: the row's previous count
    private val reportedCounts = HashMap<Pair<Int, Int>, Int>()

    /**
     * Replaced by each setBasket. Reading it before the first load throws, which is why
     * updateCartQuantity and addToOnlineWishlist test isInitialized before indexing into it.
     */
    private lateinit var basketModel: BasketViewModel
    /**
     * Set to true only when setBasket shows an empty basket, and cleared by showBasketError. While
     * it is true, onRefresh asks the view to refresh the empty state instead of fetching.
     */
    private var basketRendered = false
    /**
     * Quantity of the first non-linked row that shares a linked item's code, stored before a
     * linked decrease or removal and compared after the reload. evaluateLinkedProduct resets it to
     * -1.
     */
    private var pendingQuantity = 0
    /**
     * Code of the linked item last decreased or removed. A non-null value makes the next setBasket
     * run evaluateLinkedProduct, which sets it back to null.
     */
    private var selectedProductCode: String? = null

    /**
     * User session taken from the settings and passed to RateAppUtil.
     */
    private var authSessionModel: RateAppEntity? = null
    /**
     * Time of the last rate prompt, read only in applyUserSettings.
     */
    private var previousTimestamp: Long? = null
    /**
     * Time of the last checkout, read in applyUserSettings and again before each rate-prompt
     * attempt.
     */
    private var lastCheckoutTimestamp: Long? = null

    /**
     * Taken from the settings' region config. When true, the tracking calls get the ch_ key and
     * the region code.
     */
    private var isSwissRegion = false

    /**
     * Any entry with one of these stock types makes checkBasketState show the unavailable-products
     * dialog and withhold checkout.
     */
    private val unavailableStockTypes = listOf(
        StockType.REDUCED_AVAILABILITY,
        StockType.SOLD_OUT,
        StockType.NO_LONGER_AVAILABLE
    )

    /**
     * Region code from the interactor, lowercased into the ch_ tracking key. It stays empty until
     * the settings arrive.
     */
    private var regionCode = ""

    /**
     * Variants of the last variant group summed by getVariantTotalQuantity. The list is kept
     * between calls.
     */
    private var variantItems: List<BasketProductViewModel> = ArrayList()

    /**
     * Final step of the guest path: the e-mail from the guest step goes to checkout, while the
     * logged-in paths pass null.
     */
    fun proceedWithGuestEmail(guestEmail: String) {
        withView { basketView ->
            basketView.navigateToCheckout(guestEmail)
        }
    }

    /**
     * A successful checkout first tries the rate prompt. The basket is reloaded whether or not the
     * checkout succeeded.
     */
    fun onReturnFromCheckout(checkoutSucceeded: Boolean) {
        if (checkoutSucceeded) {
            attemptRateApp()
        }
        loadBasket()
    }

    /**
     * After an empty basket has been shown, pull-to-refresh only refreshes the empty state on the
     * view. Otherwise it shows loading and fetches, without the settings request and tracking that
     * loadBasket adds.
     */
    fun onRefresh() {
        if (basketRendered) {
            withView { it.refreshEmptyBasket() }
        } else {
            withView {
                it.setViewState(BasePresenter.ScreenState.LOADING)
            }
            fetchBasket()
        }
    }

    /**
     * The indicator is shown only when the interactor reports both a basket change and a needed
     * refresh. Nothing is reloaded here.
     */
    fun checkPendingRefresh() {
        if (interactor.hasBasketChanged() && interactor.shouldRefreshBasket()) {
            withView { it.showRefreshIndicator() }
        }
    }

    /**
     * The view is reset before the full load, so it does not keep rows from the previous basket
     * while loading.
     */
    fun reloadBasket() {
        withView { it.resetBasketView() }
        loadBasket()
    }

    /**
     * A full load: applyUserSettings fills the session, timestamps and region fields used by
     * tracking and the rate prompt, and a failed settings request is only logged. Both tracking
     * events fire on every call, so each reload counts as a screen view and a basket open.
     */
    fun loadBasket() {
        interactor.getUserSettings(
            { settings -> applyUserSettings(settings) },
            { error -> Timber.d(error) }
        )
        basketTracker.trackScreenView()
        basketTracker.trackBasketOpened()
        withView { it.setViewState(BasePresenter.ScreenState.LOADING) }
        fetchBasket()
    }

    /**
     * Clearing basketRendered makes the next onRefresh fetch again instead of only refreshing the
     * empty state.
     */
    private fun showBasketError() {
        basketRendered = false
        withView { it.showErrorState() }
    }

    /**
     * Entry point to the checkout flow: it shows loading and fetches tokens, then
     * onAuthTokensLoaded or onAuthError chooses between the login screen and the basket check.
     */
    fun loadWithAuthentication() {
        checkAuthentication()
    }

    /**
     * The first argument tells the interactor whether the user is a guest. The cart model is
     * mapped into a BasketViewModel, and setBasket gets fromAuthentication false, so the
     * minimum-quantity notices are updated. On failure, handleError gets showBasketError as its
     * fallback.
     */
    private fun fetchBasket() {
        interactor.getBasket(
            isLoggedIn().not(),
            { cartModel -> basketViewMapper.transform(cartModel) },
            { basketViewModel -> setBasket(basketViewModel, false) },
            { error ->
                handleError(error) { showBasketError() }
            }
        )
    }

    /**
     * The four callbacks are, in order, success, error, the token mapper and an empty last
     * callback.
     */
    private fun checkAuthentication() {
        withView { it.showLoading() }
        interactor.getAuthTokens(
            { authViewModel -> onAuthTokensLoaded(authViewModel) },
            { error -> onAuthError(error) },
            { authModel -> authTokensViewMapper.transform(authModel) },
            {}
        )
    }

    /**
     * Nothing happens unless isMasterProduct is true. onCartUpdated passes its force flag as
     * isMasterProduct and its finalProduct as isFreeShippingAdded. The product arrives marked
     * SOLD_OUT, and only the branches that show a notice put back the earlier stockType; every
     * other path leaves SOLD_OUT in place.
     */
    fun handleStockLimit(
        selectedItemIndex: Int,
        selectedVariantIndex: Int,
        quantity: Int,
        isMasterProduct: Boolean,
        product: BasketProductViewModel,
        stockType: StockType,
        isFreeShippingAdded: Boolean
    ) {
        if (isMasterProduct) {
            // Variant group: the total is recomputed from all variants, and the variant minimum
            // notice appears when quantity is at or below minOrderQuantity. For example, with a
            // minimum of 2 and quantity 2 the notice shows and the stock type is restored, unless
            // isFreeShippingAdded is true.
            if (basketModel.products[selectedItemIndex] is BasketVariantGroupViewModel) {
                product.setTotalQuantity(getVariantTotalQuantity(selectedItemIndex))
                if (quantity <= product.minOrderQuantity && !isFreeShippingAdded) {
                    withView {
                        it.showVariantMinQuantityReached(
                            selectedItemIndex,
                            selectedVariantIndex
                        )
                    }
                    product.setStockType(stockType)
                }
            } else {
                when {
                    // Without a quantity limit, the quantity alone picks the notice. With
                    // minOrderQuantity 1, quantity 1 shows the minimum notice and quantity 5 shows
                    // the maximum notice.
                    !product.hasQuantityLimit() -> {
                        if (quantity <= product.minOrderQuantity) {
                            withView {
                                it.showMinQuantityReached(selectedItemIndex)
                            }
                            product.setStockType(stockType)
                        } else {
                            withView {
                                it.showMaxQuantityReached(selectedItemIndex)
                            }
                            product.setStockType(stockType)
                        }
                    }

                    // With a limit, only the minimum case is handled, and only when
                    // isFreeShippingAdded is false. A quantity above the minimum keeps SOLD_OUT
                    // and shows no notice.
                    quantity <= product.minOrderQuantity && !isFreeShippingAdded -> {
                        withView {
                            it.showMinQuantityReached(selectedItemIndex)
                        }
                        product.setStockType(stockType)
                    }
                }
            }
        }
    }

    /**
     * increase chooses between the add event and the remove event. The base code is reported
     * when present, otherwise the code. The variant code is sent only when it differs from the
     * base code.
     */
    fun trackQuantityChange(
        increase: Boolean,
        product: BasketProductViewModel,
        quantity: Int
    ) {
        // Stays empty outside the Swiss region, so the tracker gets an empty key there.
        var productCodeWithLanguage = ""
        if (increase) {
            val productCode: String = ValueUtils.firstNonNull<String>(product.baseProductCode(), product.code)
            val serviceNames = Stream.of(product.additionalServices())
                .map { service -> service.name }
                .toList()
            if (isSwissRegion) {
                // In the Swiss region productCodeWithLanguage is "ch_<region>_<code>", all lowercase. With
                // region "AB" and code "1001" it is "ch_ab_1001". In other regions it stays empty.
                productCodeWithLanguage = String.format(
                    "%s_%s_%s",
                    "ch".lowercase(Locale.ROOT),
                    regionCode.lowercase(Locale.ROOT),
                    product.code
                )
            }
            basketTracker.trackAddToBasket(
                productCode,
                product.priceValue(),
                if (product.code != product.baseProductCode()) product.code else null,
                serviceNames,
                productCodeWithLanguage
            )
        } else {
            val productCode: String = ValueUtils.firstNonNull<String>(product.baseProductCode(), product.code)
            val serviceNames = Stream.of(product.additionalServices())
                .map { service -> service.name }
                .toList()
            if (isSwissRegion) {
                productCodeWithLanguage = String.format(
                    "%s_%s_%s",
                    "ch".lowercase(Locale.ROOT),
                    regionCode.lowercase(Locale.ROOT),
                    product.code
                )
            }
            // The remove event also carries the absolute value of quantity, so -2 and 2 both
            // report 2, and the product's current quantity as a separate value.
            basketTracker.trackRemoveFromBasket(
                productCode,
                product.priceValue(),
                if (product.code != product.baseProductCode()) product.code else null,
                serviceNames,
                Math.abs(quantity),
                product.quantity,
                productCodeWithLanguage
            )
        }
        // Every tracked change ends in a refetch. This is how a successful cart update refreshes
        // basketModel and the rows on the view.
        fetchBasket()
    }

    /**
     * The load runs only for a non-null handshake with non-blank text. A null or blank handshake
     * falls through to the login screen.
     */
    private fun onAuthTokensLoaded(authViewModel: AuthViewModel) {
        authViewModel.mobileHandshake?.run {
            if (trim().isNotEmpty()) {
                executeSafely {
                    // The basket loaded here goes to setBasket with fromAuthentication true, which
                    // skips the minimum-quantity notices. checkBasketState then decides between
                    // the dialogs and checkout.
                    interactor.getBasket(
                        isLoggedIn().not(),
                        { cartModel -> basketViewMapper.transform(cartModel) },
                        { model ->
                            setBasket(model, true)
                            checkBasketState()
                        },
                        { error ->
                            withView { it.hideOverlay() }
                            handleError(error) { showBasketError() }
                        }
                    )
                }
                // run is inline, so this return leaves onAuthTokensLoaded itself and the login
                // navigation below is skipped.
                return
            }
        }

        withView { it.navigateToLogin() }
    }

    /**
     * A token failure is only logged and does not stop the flow. The basket is still loaded and
     * checkBasketState may still navigate to checkout. A guest has no tokens at all: like a blank
     * handshake, that leads to the login, whose guest answer opens the e-mail step.
     */
    private fun onAuthError(error: Throwable) {
        Timber.e(error.message)
        if (!isLoggedIn()) {
            withView { it.navigateToLogin() }
            return
        }
        interactor.getBasket(
            isLoggedIn().not(),
            { cartModel -> basketViewMapper.transform(cartModel) },
            { basketViewModel ->
                setBasket(basketViewModel, true)
                checkBasketState()
            },
            { loadError ->
                withView { it.hideOverlay() }
                handleError(loadError) { showBasketError() }
            }
        )
    }

    /**
     * The model is built from the selected variant when a variant index is given, otherwise from
     * the item itself. Its id becomes the base code, or the code when there is no base code, so a
     * wishlist entry stands for the base product.
     */
    private fun toggleWishlist(
        basketItem: BasketItemViewModel,
        variantIndex: Int,
        isSelected: Boolean,
        itemPosition: Int
    ) {
        val product = if (basketItem is BasketVariantGroupViewModel && variantIndex != -1) {
            basketItem.variants()[variantIndex].toProductModel()
        } else {
            basketItem.toProductModel()
        }
        product.updateProductId(ValueUtils.firstNonNull<String>(product.baseProductCode(), product.code))
        val listItemProduct = productListItemViewMapper.transform(product)
        withView { it.showLoading() }

        // The request carries that id, the type "PRODUCT", the wanted state and the list-item
        // form. Success goes to onWishlistUpdated, an error goes to showError, and the last
        // callback hides the overlay.
        interactor.updateWishlistItem(
            ValueUtils.firstNonNull<String>(product.baseProductCode(), product.code),
            "PRODUCT",
            isSelected,
            listItemProduct,
            { onWishlistUpdated(itemPosition, variantIndex, isSelected, basketItem) },
            { throwable -> showError(throwable) },
            { withView { it.hideOverlay() } }
        )
    }

    private fun onWishlistUpdated(
        itemPosition: Int,
        variantPosition: Int,
        isSelected: Boolean,
        basketItem: BasketItemViewModel
    ) {
        // The flags are updated first. The view callbacks, rate prompt and code sync below run
        // only if the item reads as wishlisted afterwards, so removing an item from the wishlist
        // only gets tracked.
        updateWishlistState(itemPosition, variantPosition, isSelected)
        if (basketItem.isWishlisted()) {
            // Here the callback is chosen by the item's type. The offline path chooses it by
            // variantPosition instead.
            if (basketItem is BasketVariantGroupViewModel) {
                withView {
                    it.onVariantWishlistUpdated(itemPosition, variantPosition)
                }
            } else {
                withView {
                    it.onProductWishlistUpdated(itemPosition)
                }
            }
            attemptRateApp()
            interactor.syncWishlistCodes(listOf(basketItem.code))
        }

        // The region argument is the region code only in the Swiss region, and the last argument
        // is the same ch_ key that trackQuantityChange builds.
        basketTracker.trackWishlistUpdate(
            basketItem.code,
            isSelected,
            if (isSwissRegion) regionCode else "",
            basketItem.priceValue(),
            if (isSwissRegion) {
                String.format(
                    "%s_%s_%s",
                    "ch".lowercase(Locale.ROOT),
                    regionCode.lowercase(Locale.ROOT),
                    basketItem.code
                )
            } else {
                ""
            }
        )
    }

    /**
     * The entry is picked with the selectedVariantIndex field, so
     * callers must set that field first. A value of -1 picks the group entry itself. Nothing is
     * sent if the basket was never loaded or is empty. The linked product is remembered before the
     * request, so its pending quantity comes from the basket as it was before the update.
     */
    private fun updateCartQuantity(
        itemPosition: Int,
        increase: Boolean,
        quantity: Int,
        force: Boolean,
        finalProduct: Boolean
    ) {
        // Loading is shown before any checks, so the paths that return early without a request
        // leave it to the view to clear.
        withView { basketView ->
            basketView.showLoading()
        }

        // Records the position even when no request follows.
        selectedItemIndex = itemPosition

        if (::basketModel.isInitialized) {
            if (CollectionUtils.isNotEmpty(basketModel.products)) {
                val product: BasketProductViewModel = basketModel.products[itemPosition]
                // The variant is used only when the item is a group and selectedVariantIndex is
                // not -1. Otherwise the item's own entry is updated.
                val productViewModel =
                    if (product is BasketVariantGroupViewModel && selectedVariantIndex != -1) product.variants()[selectedVariantIndex] else product
                // Called before the request, so pendingQuantity holds the non-linked row's
                // quantity from before the change.
                rememberLinkedProduct(increase, productViewModel, basketModel)

                // isOnline stands for interactor.isRegistered(). Only when it returns true does
                // the update reach the server.
                if (isOnline()) {
                    // The request sends the new absolute quantity, not a delta. force comes from
                    // the caller: updateQuantity passes false, while onQuantitySelected and the
                    // delayed button update pass true.
                    interactor.updateCartEntry(
                        CartUpdateRequest(
                            productViewModel.code,
                            quantity,
                            mapServiceCodes(productViewModel.additionalServices()),
                            productViewModel.isLinkedItem(),
                            productViewModel.itemName(),
                            force
                        ),
                        { cartUpdateModel ->
                            onCartUpdated(
                                force,
                                productViewModel,
                                itemPosition,
                                quantity,
                                finalProduct,
                                increase,
                                cartUpdateModel
                            )
                        },
                        { error ->
                            handleError(error) {
                                // A failed request leaves the local quantity as it was and shows
                                // the connection error after handleError.
                                withView { basketView ->
                                    basketView.hideOverlay()
                                    basketView.showConnectionError()
                                }
                            }
                        }
                    )
                } else {
                    // Without the update, the row keeps its local count.
                    withView { basketView ->
                        basketView.showConnectionError()
                        basketView.hideOverlay()
                    }

                    productViewModel.quantity =
                        productViewModel.quantity
                }
            }
        }
    }

    /**
     * isStockLimitReached is true when the base's handleCartUpdate does not count the update as
     * handled.
     */
    private fun onCartUpdated(
        force: Boolean,
        product: BasketProductViewModel,
        itemPosition: Int,
        quantity: Int,
        finalProduct: Boolean,
        increase: Boolean,
        cartUpdateModel: CartUpdateModel
    ) {
        if (isStockLimitReached(cartUpdateModel, force)) {
            // The earlier stock type is saved before the product is marked SOLD_OUT, so
            // handleStockLimit can put it back when it shows a notice. The server's quantity
            // replaces the local one.
            val stockType = product.stockType()
            product.setStockType(StockType.SOLD_OUT)
            product.quantity = cartUpdateModel.quantity()
            withView { it.hideOverlay() }
            handleStockLimit(
                itemPosition,
                selectedVariantIndex,
                quantity,
                force,
                product,
                stockType,
                finalProduct
            )
        } else {
            // A normal update goes on to onCartUpdateSucceeded through executeOrElse, and the
            // second action shows the connection error.
            executeOrElse(
                {
                    onCartUpdateSucceeded(
                        increase,
                        product,
                        quantity,
                        itemPosition,
                        cartUpdateModel
                    )
                },
                {
                    withView { basketView ->
                        basketView.hideOverlay()
                        basketView.showConnectionError()
                    }
                }
            )
        }
    }

    /**
     * Sums the variants' quantities and takes the largest variant limit. For example, variants
     * with quantities 2 and 3 and limits 5 and 8 give a total of 5 and a limit of 8.
     */
    private fun updateVariantGroupTotals(product: BasketItemViewModel) {
        product.setTotalQuantity(
            Stream.of(product.variants())
                .mapToInt { it.quantity }
                .sum()
        )

        // The max needs at least one variant, since getAsInt has no value to return for an empty
        // stream.
        product.setQuantityLimit(
            Stream.of(product.variants())
                .mapToInt { it.quantityLimit() }
                .max()
                .getAsInt()
        )

        // Copying the group total onto each variant lets the per-variant checks in
        // onCartUpdateSucceeded compare the whole group against the limit.
        product.variants().forEach {
            it.setTotalQuantity(product.totalQuantity())
        }
    }

    private fun onCartUpdateSucceeded(
        increase: Boolean,
        product: BasketProductViewModel,
        quantity: Int,
        itemPosition: Int,
        cartUpdateModel: CartUpdateModel
    ) {
        // Tracking comes first, and it also starts the refetch, so the checks below act on the
        // entry objects of the current basketModel.
        trackQuantityChange(increase, product, quantity)
        if (basketModel.products.size > 0) {
            val isChildNode = basketModel.products[itemPosition] is BasketVariantGroupViewModel

            // The item at the position is a group, so product is one of its variants or the group
            // entry.
            if (isChildNode) {
                if (product.hasQuantityLimit()) {
                    // The server's quantity is taken only if it reaches the minimum. With a
                    // minimum of 2, a server quantity of 1 leaves the local count unchanged.
                    if (cartUpdateModel.quantity() >= product.minOrderQuantity) {
                        product.quantity = cartUpdateModel.quantity()
                    }
                    product.setTotalQuantity(getVariantTotalQuantity(itemPosition))

                    // Only an exact match counts. Variants of 3 and 2 against a limit of 5 mark
                    // the variant row as at its maximum.
                    if (product.totalQuantity() == product.quantityLimit()) {
                        withView { basketView ->
                            basketView.updateVariantMaxQuantityState(itemPosition, selectedVariantIndex, false)
                        }
                    }
                }
            } else {
                when {
                    // The limit is checked first. If it is missing or not reached,
                    // maxOrderQuantity is checked. With limit 4 and maximum 10, a server quantity
                    // of 4 shows the notice and 6 does not.
                    product.hasQuantityLimit() && cartUpdateModel.quantity() >= product.quantityLimit() -> {
                        withView { basketView ->
                            basketView.showMaxQuantityReached(itemPosition)
                        }
                    }

                    cartUpdateModel.quantity() >= product.maxOrderQuantity -> {
                        withView { basketView ->
                            basketView.showMaxQuantityReached(itemPosition)
                        }
                    }
                }
            }
        }
    }

    private fun checkBasketState() {
        // Entries without a stock type are left out before the check. An entry counts as
        // unavailable if its stock type is one of unavailableStockTypes, and an entry is flagged
        // when its quantity exceeds maxOrderQuantity.
        val isBOC = Stream.of(basketModel.products)
            .filter { it.stockType() != null }
            .map { it.stockType() }
            .anyMatch { unavailableStockTypes.contains(it) }
        val isFlagged = Stream.of(basketModel.products)
            .anyMatch { it.quantity > it.maxOrderQuantity }

        // Both dialogs can show together. Either one stops the navigation below.
        onViewIf(isBOC) { it.showUnavailableProductsDialog() }
        onViewIf(isFlagged) { it.showFlaggedProductsDialog() }

        // Checkout is reached only with neither problem, and the navigation is wrapped in
        // executeSafely and executeAction.
        if (isBOC.not() && isFlagged.not()) {
            executeSafely {
                executeAction {
                    withView { it.navigateToCheckout(null) }
                }
            }
        }
    }

    private fun updateWishlistState(index: Int, variantIndex: Int, productAvailable: Boolean) {
        // With a variant index, every variant of the group that shares the chosen variant's base
        // code gets the new flag and is redrawn. The group's own flag is set on each pass.
        if (variantIndex != -1) {
            Stream.of(basketModel.products[index].variants())
                .forEachIndexed { position, basketProductViewModel ->
                    if (basketProductViewModel.baseProductCode() != null) {
                        if (basketProductViewModel.baseProductCode() ==
                            basketModel.products[index].variants()[variantIndex].baseProductCode()
                        ) {
                            basketProductViewModel.setWishlisted(productAvailable)
                            withView { basketView ->
                                basketView.updateVariantItem(index, position, basketModel.products[index])
                            }
                        }
                    }
                    basketModel.products[index].setWishlisted(productAvailable)
                }
        } else {
            // Without a variant index, every top-level entry that shares the base code of the
            // entry at index gets the flag. Entries whose base code is null are never matched and
            // keep their flag.
            Stream.of(basketModel.products)
                .forEachIndexed { position, basketProductViewModel ->
                    if (basketProductViewModel.baseProductCode() != null) {
                        if (basketProductViewModel.baseProductCode() == basketModel.products[index].baseProductCode()) {
                            basketModel.products[position].setWishlisted(productAvailable)
                        }
                    }
                }
        }
    }

    fun onProductClicked(itemPosition: Int, variantIndex: Int) {
        // Taps on an empty basket or a negative position do nothing. Product details are opened
        // with the base code, or the code when there is no base code.
        if (basketModel.products.size > 0 && itemPosition > -1) {
            val basketProduct: BasketProductViewModel = basketModel.products[itemPosition]
            val product =
                if (basketProduct is BasketVariantGroupViewModel && variantIndex != -1) basketProduct.variants()[variantIndex] else basketProduct

            withView { basketView ->
                ValueUtils.firstNonNull<String>(product.baseProductCode(), product.code)?.run {
                    basketView.openProductDetails(this)
                }
            }
        }
    }

    fun onEnergyLabelClicked(itemPosition: Int, variantIndex: Int) {
        // Only an entry with a non-empty energy-label image opens the label, and for a group that
        // entry is the selected variant unless the index is -1.
        if (CollectionUtils.isNotEmpty(basketModel.products)) {
            var product: BasketProductViewModel = basketModel.products[itemPosition]
            if (product is BasketVariantGroupViewModel && variantIndex != -1) {
                product = product.variants()[variantIndex]
            }

            if (TextHelper.isNotEmpty(product.energyLabelImage)) {
                // Copied into a val so the lambda receives the entry that was picked.
                val selectedProduct = product
                withView { basketView ->
                    basketView.showEnergyLabel(selectedProduct.energyLabelImage)
                }
            }
        }
    }

    /**
     * No variant index is passed, so the update uses the selectedVariantIndex already stored, and
     * force is false.
     */
    fun updateQuantity(itemPosition: Int, quantity: Int, increase: Boolean) {
        updateCartQuantity(itemPosition, increase, quantity, false, false)
    }

    /**
     * Also called from the delayed bin press. The basket must already be loaded, since basketModel
     * is indexed without a check.
     */
    fun removeProduct(itemPosition: Int, variantIndex: Int) {
        withView { basketView ->
            basketView.showLoading()
        }
        var product: BasketProductViewModel = basketModel.products[itemPosition]

        if (product is BasketVariantGroupViewModel && variantIndex != -1) {
            product = product.variants()[variantIndex]
        }
        // Linked state is stored before the request, and the reload that follows a successful
        // removal evaluates it.
        rememberRemovedLinkedProduct(product, basketModel)

        interactor.removeCartEntry(
            product.code,
            mapServiceCodes(product.additionalServices()),
            { fetchBasket() },
            { error ->
                handleError(error) {
                    withView { basketView ->
                        basketView.hideOverlay()
                        basketView.showConnectionError()
                    }
                }
            },
            product.isLinkedItem(),
            ValueUtils.firstNonNull<String>(product.itemName(), "")
        )

        // Tracked as soon as the request starts, without waiting for its result, and always with
        // the label "swipe".
        basketTracker.trackProductRemoved(
            ValueUtils.firstNonNull<String>(product.baseProductCode(), product.code),
            product.priceValue(),
            if (product.code != product.baseProductCode()) product.code else null,
            Stream.of(product.additionalServices()).map { service -> service.name }.toList(),
            "swipe",
            product.quantity,
            if (isSwissRegion) {
                String.format(
                    "%s_%s_%s",
                    "ch".lowercase(Locale.ROOT),
                    regionCode.lowercase(Locale.ROOT),
                    product.code
                )
            } else {
                ""
            }
        )
    }

    /**
     * No remaining row with the code means the linked product was removed. Exactly one row with a
     * quantity above the stored one means it increased, and two or more rows cause no callback.
     * For example, a stored quantity of 1 and one row with 2 reports an increase.
     */
    fun checkLinkedProductChange(basketList: List<BasketItemViewModel>, quantity: Int) {
        if (basketList.isEmpty()) {
            withView { it.onLinkedProductRemoved() }
        } else {
            if (basketList.size == 1) {
                if (basketList[0].quantity > quantity) {
                    withView { it.onLinkedProductQuantityIncreased() }
                }
            }
        }
    }

    fun onQuantityChanged(
        itemPosition: Int,
        variantPosition: Int,
        increase: Boolean,
        buttonQuantity: Int
    ) {
        // Negative positions are ignored. The selection fields and the counter are set before
        // anything else, so the delayed update sees this press as the latest one.
        if (itemPosition >= 0) {
            this.selectedItemIndex = itemPosition
            this.selectedVariantIndex = variantPosition
            quantityChangeCount += 1

            var product: BasketProductViewModel = basketModel.products[itemPosition]
            if (product is BasketVariantGroupViewModel && variantPosition != -1) {
                product = product.variants()[variantPosition]
            }

            // Runs on every decrease press, even one whose update is later dropped.
            rememberLinkedProduct(increase, product, basketModel)

            // newQuantity is only passed to the removal dialog, while the scheduled update sends
            // buttonQuantity.
            val newQuantity = QuantityUtils.calculateNewQuantity(product.quantity, product.minOrderQuantity, increase)
            // When increase is false and the row's previous count (its last reported one since the basket
            // loaded, else the loaded one) sits exactly at a minimum order quantity above 1, the view asks first and
            // is given newQuantity. Otherwise the previous count, not newQuantity, is scheduled.
            if (increase.not() && (reportedCounts[itemPosition to variantPosition] ?: product.quantity) == product.minOrderQuantity && product.minOrderQuantity > 1) {
                withView {
                    it.showMinQuantityRemovalDialog(
                        itemPosition,
                        newQuantity,
                        increase
                    )
                }
            } else {
                // put stores buttonQuantity and returns the count it replaces. For example, with a
                // loaded count of 3, two quick minus presses reporting 2 and then 1 schedule
                // (previous 3, button 2) and (previous 2, button 1), and only the second one is
                // sent, setting the quantity to 1.
                scheduleQuantityUpdate(
                    quantityChangeCount,
                    itemPosition,
                    reportedCounts.put(itemPosition to variantPosition, buttonQuantity) ?: product.quantity,
                    increase,
                    buttonQuantity
                )
            }
        }
    }

    /**
     * Picker path: there is no debounce, the update is forced, and reason goes through as
     * finalProduct, which reaches handleStockLimit as isFreeShippingAdded.
     */
    fun onQuantitySelected(
        itemPosition: Int,
        variantPosition: Int,
        increase: Boolean,
        quantity: Int,
        reason: Boolean
    ) {
        this.selectedVariantIndex = variantPosition
        updateCartQuantity(itemPosition, increase, quantity, true, reason)
    }

    private fun setBasket(basketViewModel: BasketViewModel, fromAuthentication: Boolean) {
        this.basketModel = basketViewModel
        // Previous counts belong to the basket they were reported against, so they are cleared on
        // every load.
        reportedCounts.clear()
        withView { it.hideOverlay() }
        if (::basketModel.isInitialized) {
            if (CollectionUtils.isEmpty(basketModel.products)) {
                // An empty basket sets basketRendered and shows both the basket and the empty
                // state. The second action shows the error state.
                executeOrElse(
                    {
                        basketRendered = true
                        withView { it.showBasket(basketModel) }
                        withView { it.showEmptyBasket() }
                    },
                    {
                        withView { it.showErrorState() }
                    }
                )
            } else {
                // Any entry whose code matches a wishlisted entry's code is marked too, so entries
                // with the same code show the same heart.
                val wishlistedProducts = Stream.of(basketModel.products)
                    .filter { it.isWishlisted() }
                    .toList()
                Stream.of(basketModel.products)
                    .forEach { product ->
                        if (wishlistedProducts.any { it.code == product.code }) {
                            product.setWishlisted(true)
                        }
                    }
                // Group totals and limits are computed here because the view's maximum checks
                // compare totalQuantity to quantityLimit.
                Stream.of(basketModel.products)
                    .filter { it is BasketVariantGroupViewModel }
                    .toList()
                    .forEach { updateVariantGroupTotals(it) }
                // Single entries with a limit use their own quantity as the total, so the same
                // comparison works for them.
                Stream.of(basketModel.products)
                    .filter { it !is BasketVariantGroupViewModel }
                    .filter { it.hasQuantityLimit() }
                    .toList()
                    .forEach { product -> product.setTotalQuantity(product.quantity) }
                withView { it.showBasket(basketModel) }
                withView { it.setViewState(BasePresenter.ScreenState.CONTENT) }
                // The notices are skipped on the load that comes from the checkout authentication.
                if (!fromAuthentication) {
                    updateMinQuantityNotices(basketModel.products)
                }
            }
            // Runs after every load that follows a linked decrease or removal, whether the basket
            // is empty or not.
            if (selectedProductCode != null) {
                evaluateLinkedProduct(basketModel)
            }
        }
    }

    private fun updateMinQuantityNotices(products: List<BasketItemViewModel>) {
        // Each lookup takes the first matching entry. For example, with an entry A that has a
        // limit and minimum 2 and a group B with minimum 3, the limited notice shows 2, the
        // variant notice shows 3 and the general notice stays hidden.
        val limitedProduct = Stream.of(products)
            .filter { it.hasQuantityLimit() && it.minOrderQuantity > 1 }
            .findFirst()
            .orElse(null)
        val variantProduct = Stream.of(products)
            .filter { it is BasketVariantGroupViewModel && it.minOrderQuantity > 1 }
            .findFirst()
            .orElse(null)
        val minProduct = Stream.of(products)
            .filter { it.minOrderQuantity > 1 }
            .findFirst()
            .orElse(null)
        withView { it.hideQuantityNotices() }
        // The general notice needs an entry with a minimum above 1 that is not linked, and it is
        // hidden when both a limited entry and a variant group exist.
        onViewEither(
            (limitedProduct == null || variantProduct == null) && minProduct != null && !minProduct.isLinkedItem(),
            { basketView ->
                minProduct?.let {
                    basketView.showMinQuantityNotice(it.minOrderQuantity)
                }
            },
            { basketView -> basketView.hideMinQuantityNotice() }
        )
        onViewEither(
            variantProduct != null,
            { basketView ->
                variantProduct?.let {
                    basketView.showVariantMinQuantityNotice(it.minOrderQuantity)
                }
            },
            { basketView -> basketView.hideVariantMinQuantityNotice() }
        )
        onViewEither(
            limitedProduct != null,
            { basketView ->
                limitedProduct?.let {
                    basketView.showLimitedMinQuantityNotice(it.minOrderQuantity)
                }
            },
            { basketView -> basketView.hideLimitedMinQuantityNotice() }
        )
    }

    private fun rememberRemovedLinkedProduct(
        product: BasketProductViewModel,
        basketModel: BasketViewModel
    ) {
        // Only linked items are handled. The non-linked rows with the same code give the quantity
        // that the reload is compared against.
        if (product.isLinkedItem()) {
            selectedProductCode = product.code

            val basketList = Stream.of(basketModel.products)
                .filter { it.code == selectedProductCode && !it.isLinkedItem() }
                .toList()

            storeLinkedQuantity(basketList)
            // Everything except digits, dots and commas is stripped from the price text, so "12,99
            // €" is tracked as "12,99".
            basketTracker.trackLinkedProductPrice(Regex("[^0123456789.,]").replace(product.priceText(), ""))
        }
    }

    /**
     * Unlike removal, this skips increases (increase true).
     */
    fun rememberLinkedProduct(
        increase: Boolean,
        product: BasketProductViewModel,
        basketModel: BasketViewModel
    ) {
        // Runs only when a linked item's quantity goes down.
        if (product.isLinkedItem() && !increase) {
            selectedProductCode = product.code

            val basketList = Stream.of(basketModel.products)
                .filter { it.code == selectedProductCode && !it.isLinkedItem() }
                .toList()

            storeLinkedQuantity(basketList)
            basketTracker.trackLinkedProductPrice(Regex("[^0123456789.,]").replace(product.priceText(), ""))
        }
    }

    fun storeLinkedQuantity(
        basketList: List<BasketItemViewModel>
    ) {
        // Only the first match counts. With no match, pendingQuantity keeps its earlier value: -1
        // after an evaluation, 0 before any.
        if (basketList.isNotEmpty()) {
            this.pendingQuantity = basketList[0].quantity
        }
    }

    fun evaluateLinkedProduct(
        basketModel: BasketViewModel
    ) {
        // Matches on code alone, so both linked and non-linked rows with that code are counted.
        val basketList = Stream.of(basketModel.products)
            .filter { it.code == selectedProductCode }
            .toList()

        checkLinkedProductChange(
            basketList,
            pendingQuantity
        )
        // The stored state is reset, so one linked change is evaluated only once.
        pendingQuantity = -1
        selectedProductCode = null
    }

    fun getVariantTotalQuantity(productPosition: Int): Int {
        // For a non-group position, the variants cached from the last group call are summed, which
        // gives 0 when no group was summed yet.
        val product: BasketProductViewModel = basketModel.products[productPosition]
        if (product is BasketVariantGroupViewModel) {
            variantItems = product.variants()
        }

        return Stream.of(variantItems)
            .mapToInt { it.quantity }
            .sum()
    }

    /**
     * The cart requests identify additional services by their codes, while tracking uses their
     * names.
     */
    private fun mapServiceCodes(services: List<AdditionalServiceViewModel>): List<String> {
        return Stream.of(services)
            .map { service -> service.code }
            .toList()
    }

    /**
     * Routed through withView, so nothing happens when no view is attached.
     */
    fun onCheckoutClicked(loggedIn: Boolean) {
        withView {
            handleCheckoutClick(loggedIn, it)
        }
    }

    private fun handleCheckoutClick(
        loggedIn: Boolean,
        basketView: BasketView
    ) {
        // A logged-in user with a stale basket gets the indicator and a reload instead of
        // checkout, so checkout needs a second click. A user who is not logged in gets
        // onCheckoutCancelled.
        if (loggedIn) {
            if (interactor.shouldRefreshBasket()) {
                withView {
                    it.showRefreshIndicator()
                }
                loadBasket()
            } else {
                basketView.navigateToCheckout(null)
            }
        } else {
            basketView.onCheckoutCancelled()
        }
    }

    /**
     * Stores the session, both timestamps, the region code and the Swiss flag that tracking and
     * the rate prompt read later.
     */
    private fun applyUserSettings(settings: UserSettingsModel) {
        authSessionModel = settings.userSession()
        previousTimestamp = interactor.getLastRateAppTime()
        lastCheckoutTimestamp = interactor.getLastCheckoutTime()
        regionCode = interactor.getRegionCode()
        isSwissRegion = settings.regionConfig().isSwiss()
    }

    private fun attemptRateApp() {
        // The checkout time is read again before asking RateAppUtil, while previousTimestamp keeps
        // its value from the last settings load.
        lastCheckoutTimestamp = interactor.getLastCheckoutTime()
        when (rateAppUtil.attemptToDisplayRateApp(
            authSessionModel,
            lastCheckoutTimestamp,
            previousTimestamp,
            RateAppUtil.RateFeature.CHECKOUT
        )) {
            // When the dialog is shown, the interactor records it. Any other result does nothing.
            RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG -> {
                withView { it.showRateAppDialog() }
                interactor.onRateAppDisplayed()
            }
            else -> {}
        }
    }

    /**
     * A logged-in user goes to the server wishlist. A guest gets the locally stored wishlist, with
     * the loading shown here.
     */
    fun onWishlistClicked(itemPosition: Int, variantPosition: Int, isSelected: Boolean) {
        if (isLoggedIn()) {
            addToOnlineWishlist(itemPosition, variantPosition, isSelected)
        } else {
            withView { it.showLoading() }
            addToOfflineWishlist(itemPosition, variantPosition, isSelected)
        }
    }

    private fun addToOnlineWishlist(itemPosition: Int, variantPosition: Int, isSelected: Boolean) {
        // Nothing happens before the basket is loaded or when it is empty.
        if (::basketModel.isInitialized) {
            if (basketModel.products.isNotEmpty()) {
                val basketItem = basketModel.products[itemPosition]
                executeAction {
                    toggleWishlist(basketItem, variantPosition, isSelected, itemPosition)
                }
            }
        }
    }

    private fun addToOfflineWishlist(itemPosition: Int, variantPosition: Int, isSelected: Boolean) {
        // Only a failed read hides the overlay here. A successful read continues in
        // onOfflineWishlistLoaded.
        interactor.getOfflineWishlist(
            false,
            { wishlist -> onOfflineWishlistLoaded(isSelected, itemPosition, variantPosition, wishlist) },
            { withView { it.hideOverlay() } }
        )
    }

    private fun onOfflineWishlistLoaded(
        isSelected: Boolean,
        itemPosition: Int,
        variantPosition: Int,
        wishlist: List<*>
    ) {
        val wishlistOfflineModel = WishlistOfflineModel()
        wishlistOfflineModel.populate(wishlist)
        // The size is taken before any change to the list.
        val size = wishlistOfflineModel.products().size
        if (isSelected) {
            // Adding asks first whether one more entry fits.
            interactor.checkWishlistCapacity(
                1,
                { capacity -> onWishlistCapacityChecked(itemPosition, variantPosition, wishlistOfflineModel, capacity) },
                { error ->
                    Timber.d(error)
                    withView { it.hideOverlay() }
                }
            )
        } else {
            if (basketModel.products.isNotEmpty()) {
                val basketItem: BasketProductViewModel = basketModel.products[itemPosition]
                val product = if (basketItem is BasketVariantGroupViewModel && variantPosition != -1) {
                    basketItem.variants()[variantPosition].toProductModel()
                } else {
                    basketItem.toProductModel()
                }
                wishlistOfflineModel.removeProductCode(ValueUtils.firstNonNull<String>(product.baseProductCode(), product.code))
                // A removal passes the size from before the removal and a list count of 0.
                // onOfflineWishlistSaved shows counts only when an item is added, so these values
                // never reach the view.
                storeOfflineWishlist(
                    itemPosition,
                    variantPosition,
                    false,
                    size,
                    0,
                    wishlistOfflineModel,
                    product.code,
                    product.priceModel().amount()
                )
            }
        }
    }

    private fun onWishlistCapacityChecked(
        itemPosition: Int,
        variantPosition: Int,
        wishlistOfflineModel: WishlistOfflineModel,
        capacity: WishlistCapacity
    ) {
        if (capacity.isAllowed()) {
            if (basketModel.products.isNotEmpty()) {
                val basketItem: BasketProductViewModel = basketModel.products[itemPosition]
                val product = if (basketItem is BasketVariantGroupViewModel && variantPosition != -1) {
                    basketItem.variants()[variantPosition].toProductModel()
                } else {
                    basketItem.toProductModel()
                }
                // The id is the base code, or the code when there is no base code, matching the
                // online path.
                product.updateProductId(ValueUtils.firstNonNull<String>(product.baseProductCode(), product.code))
                val listItemProduct = productListItemViewMapper.transform(product)
                wishlistOfflineModel.addProduct(listItemProduct)
                // The counts shown to the view come from the capacity check.
                storeOfflineWishlist(
                    itemPosition,
                    variantPosition,
                    true,
                    capacity.wishlistCount(),
                    capacity.listCount(),
                    wishlistOfflineModel,
                    product.code,
                    product.priceModel().amount()
                )
            }
        } else {
            // When the capacity check does not allow the add, the online toggle runs with
            // isSelected true.
            addToOnlineWishlist(itemPosition, variantPosition, true)
        }
    }

    private fun storeOfflineWishlist(
        itemPosition: Int,
        variantPosition: Int,
        isSelected: Boolean,
        wishlistCount: Int,
        listCount: Int,
        wishlistOfflineModel: WishlistOfflineModel,
        productCode: String,
        price: Double
    ) {
        // A successful save continues in onOfflineWishlistSaved, and a failure only hides the
        // overlay.
        interactor.saveOfflineWishlist(
            wishlistOfflineModel,
            {
                onOfflineWishlistSaved(
                    itemPosition,
                    variantPosition,
                    isSelected,
                    productCode,
                    price,
                    listCount,
                    wishlistCount
                )
            },
            { withView { it.hideOverlay() } }
        )
    }

    private fun onOfflineWishlistSaved(
        itemPosition: Int,
        variantPosition: Int,
        isSelected: Boolean,
        productCode: String,
        price: Double,
        listCount: Int,
        wishlistCount: Int
    ) {
        updateWishlistState(itemPosition, variantPosition, isSelected)
        if (isSelected) {
            // The view callback is chosen by variantPosition here, not by the item's type as in
            // the online path.
            if (variantPosition != -1) {
                withView {
                    it.onVariantAddedToWishlist(itemPosition, variantPosition, listCount, wishlistCount)
                }
            } else {
                withView {
                    it.onProductAddedToWishlist(itemPosition, listCount, wishlistCount)
                }
            }
            attemptRateApp()
            // Only an add syncs the code, but a removal is still tracked below.
            interactor.syncWishlistCodes(listOf(productCode))
        }
        basketTracker.trackWishlistUpdate(
            productCode,
            isSelected,
            if (isSwissRegion) regionCode else "",
            price,
            if (isSwissRegion) {
                String.format(
                    "%s_%s_%s",
                    "ch".lowercase(Locale.ROOT),
                    regionCode.lowercase(Locale.ROOT),
                    productCode
                )
            } else {
                ""
            }
        )
        // The overlay is hidden after every successful save, whether the item was added or
        // removed.
        withView { it.hideOverlay() }
    }

    // The names this presenter calls BasePresenter's helpers under
    private fun onViewIf(condition: Boolean, action: BasePresenter.ViewAction<BasketView>) = withViewIf(condition, action)

    /**
     * Runs one of two view actions depending on condition.
     */
    private fun onViewEither(condition: Boolean, ifTrue: BasePresenter.ViewAction<BasketView>, ifFalse: BasePresenter.ViewAction<BasketView>) =
        withViewBranch(condition, ifTrue, ifFalse)

    private fun executeSafely(action: Runnable) = runBusy(action)

    private fun executeAction(action: Runnable) = runIfOnline(action)

    private fun executeOrElse(action: Runnable, orElse: Runnable) = runWithOfflineFallback(action, orElse)

    private fun handleError(throwable: Throwable, fallback: Runnable) = handleErrorDetails(throwable, fallback)

    private fun showError(throwable: Throwable) = handleError(throwable)

    /**
     * Stands for interactor.isRegistered(), and updateCartQuantity sends requests only when it
     * returns true.
     */
    private fun isOnline() = interactor.isRegistered()

    // An update the base does not count as handled means the stock limit was reached
    private fun isStockLimitReached(cartUpdateModel: CartUpdateModel, force: Boolean) = !handleCartUpdate(cartUpdateModel, force)

    /**
     * Tied to the main looper, so delayed quantity updates run on the main thread.
     */
    private val quantityHandler = Handler(Looper.getMainLooper())

    /**
     * Only the latest change within the delay reaches the server: an update whose count is no
     * longer quantityChangeCount is dropped.
     */
    private fun scheduleQuantityUpdate(
        changeCount: Int,
        itemPosition: Int,
        previousQuantity: Int,
        increase: Boolean,
        buttonQuantity: Int
    ) {
        // The wait is 500 ms. selectedVariantIndex is read when the runnable runs, not when it is
        // posted.
        quantityHandler.postDelayed({
            // buttonQuantity carries the row button's new quantity, which is sent as the entry's quantity; previousQuantity is the
            // row's previous count (its last reported one since the basket loaded, else the loaded one): a decrease
            // that reports it unchanged was pressed at the floor (the bin) and removes the line, as a swipe does
            if (changeCount == quantityChangeCount) {
                // For example, a row loaded with 1 whose minus press reports 1 removes the line,
                // while a row loaded with 3 that reports 2 sends a forced update to 2.
                if (!increase && buttonQuantity == previousQuantity) removeProduct(itemPosition, selectedVariantIndex)
                else updateCartQuantity(itemPosition, increase, buttonQuantity, true, false)
            }
        }, 500L)
    }
}
