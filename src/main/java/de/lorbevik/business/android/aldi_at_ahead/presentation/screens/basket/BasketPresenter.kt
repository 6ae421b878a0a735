package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import viewmapper.AuthTokensViewMapper
import viewmodel.AuthViewModel
import app.models.BasketAdditionalServiceViewModel
import app.models.BasketProductViewModel
import app.models.BasketViewModel
import request.AddToBasketRequest
import models.CartUpdateModel
import android.os.Handler
import android.os.Looper
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartInteractor2
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.QuantityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import app.listing3.ProductListingMapper
import app.analytics.RateAppUtil
import app.config.AppConfiguration
import app.config2.RateAppEntity
import app.mylist.model.AddToBasketResult
import app.mylist.model.ProductEntryModel
import app.wishlist.view.SessionManager
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class BasketPresenter @Inject constructor(
    view: BasketView,
    interactor: CartInteractor2,
    private val basketTracker: BasketViewCallbacks,
    private val basketViewMapper: BasketViewMapper,
    private val authTokensViewMapper: AuthTokensViewMapper,
    private val rateAppUtil: RateAppUtil,
    private val productListItemViewMapper: ProductListingMapper
) : BasePresenter<BasketView, CartInteractor2>(view, interactor) {

    companion object

    /**
     * A value of -1 selects the group entry rather than one of its variants.
     */
    private var selectedVariantIndex = 0
    private var selectedItemIndex = 0
    private var quantityChangeCount = 0

    /**
     * Public handlers such as removeProduct and onQuantityChanged read this without an
     * initialization check, so they require a basket that has already been loaded.
     */
    private lateinit var basketModel: BasketViewModel
    private var basketRendered = false
    /**
     * After a linked product has been evaluated this is set to -1, meaning no pending quantity.
     */
    private var pendingQuantity = 0
    private var selectedProductCode: String? = null

    private var authSessionModel: RateAppEntity? = null
    private var previousTimestamp: Long? = null
    private var lastCheckoutTimestamp: Long? = null

    private var isSwissRegion = false

    /**
     * Any of these stock types on a basket entry blocks checkout in checkBasketState. Reduced
     * availability counts as well.
     */
    private val unavailableStockTypes = listOf(
        StockStatus.REDUCED_AVAILABILITY,
        StockStatus.SOLD_OUT,
        StockStatus.NO_LONGER_AVAILABLE
    )

    private var regionCode = ""

    private var variantItems: List<BasketProductViewModel> = ArrayList()

    private val quantityHandler = Handler(Looper.getMainLooper())

    fun proceedWithGuestEmail(guestEmail: String) {
        withView { basketView ->
            basketView.showInfoMessage(guestEmail)
        }
    }

    fun onReturnFromCheckout(isDialogRateClicked: Boolean) {
        // The rate prompt is attempted before the basket reloads.
        if (isDialogRateClicked) {
            attemptRateApp()
        }
        loadBasket()
    }

    fun onRefresh() {
        // basketRendered is set only when an empty basket was shown, and cleared by
        // showBasketError. While it is set, a refresh only asks the view to refresh the empty
        // state and does not fetch again.
        if (basketRendered) {
            withView { it.dismissDialog() }
        } else {
            withView {
                it.showState(BasePresenter.ScreenState.LOADING)
            }
            fetchBasket()
        }
    }

    fun checkPendingRefresh() {
        // The indicator appears only when the basket has changed and a refresh is also due.
        if (interactor.wasCartMerged() && interactor.wasCartMerged()) {
            withView { it.navigateToCheckout() }
        }
    }

    fun reloadBasket() {
        withView { it.showBasketEmpty() }
        loadBasket()
    }

    /**
     * Settings load before the fetch. The region fields used by tracking are filled in by that
     * callback. A settings error is only logged, which keeps the previous values (not Swiss, empty
     * region code).
     */
    fun loadBasket() {
        interactor.fetchAppConfiguration(
            { settings -> applyUserSettings(settings) },
            { error -> Timber.d(error) }
        )
        basketTracker.clearView()
        basketTracker.showEmptyBasket()
        withView { it.showState(BasePresenter.ScreenState.LOADING) }
        fetchBasket()
    }

    private fun showBasketError() {
        basketRendered = false
        withView { it.showCartError() }
    }

    fun loadWithAuthentication() {
        checkAuthentication()
    }

    private fun fetchBasket() {
        interactor.retrieveUserCart(
            isSessionValid.not(),
            { cartModel -> basketViewMapper.map(cartModel) },
            { basketViewModel -> setBasket(basketViewModel, false) },
            { error ->
                handleErrorDetails(error) { showBasketError() }
            }
        )
    }

    /**
     * Both the success path and the error path load the basket with fromAuthentication set and
     * then run checkBasketState.
     */
    private fun checkAuthentication() {
        withView { it.showOverlay() }
        interactor.fetchWithTransformation(
            { authViewModel -> onAuthTokensLoaded(authViewModel) },
            { error -> onAuthError(error) },
            { authModel -> authTokensViewMapper.map(authModel) },
            {}
        )
    }

    /**
     * This acts only for master products. For a variant group, the combined quantity is recomputed
     * before the minimum check. Outside a group, a product without a quantity limit gets the min
     * or the max message depending on quantity against minOrderQuantity. A product with a limit
     * only gets the min message. Every branch that shows a message also restores stockType.
     */
    fun handleStockLimit(
        selectedItemIndex: Int,
        selectedVariantIndex: Int,
        quantity: Int,
        isMasterProduct: Boolean,
        product: BasketProductViewModel,
        stockType: StockStatus,
        isFreeShippingAdded: Boolean
    ) {
        if (isMasterProduct) {
            if (basketModel.products[selectedItemIndex] is BasketVariantProductViewModel) {
                product.cartQuantity = getVariantTotalQuantity(selectedItemIndex)
                if (quantity <= product.minOrderQuantity && !isFreeShippingAdded) {
                    withView {
                        it.showUnavailableDialog(
                            selectedItemIndex,
                            selectedVariantIndex
                        )
                    }
                    product.stock = stockType
                }
            } else {
                when {
                    !product.hasStock() -> {
                        if (quantity <= product.minOrderQuantity) {
                            withView {
                                it.scrollToPosition(selectedItemIndex)
                            }
                            product.stock = stockType
                        } else {
                            withView {
                                it.removeProductAt(selectedItemIndex)
                            }
                            product.stock = stockType
                        }
                    }

                    quantity <= product.minOrderQuantity && !isFreeShippingAdded -> {
                        withView {
                            it.scrollToPosition(selectedItemIndex)
                        }
                        product.stock = stockType
                    }
                }
            }
        }
    }

    /**
     * isSelected chooses between the add event and the remove event. The base code is reported
     * when present, otherwise the code. The variant code is sent only when it differs from the
     * base code.
     */
    fun trackQuantityChange(
        isSelected: Boolean,
        product: BasketProductViewModel,
        quantity: Int
    ) {
        var imagePath = ""
        if (isSelected) {
            val productCode: String = ValueUtils.firstNonNull<String>(product.productId, product.code)
            val serviceNames = Stream.of(product.additionalServices)
                .map { service -> service.name }
                .toList()
            if (isSwissRegion) {
                // In the Swiss region the image path is "ch_<region>_<code>", all lowercase. With
                // region "AB" and code "1001" it is "ch_ab_1001". In other regions it stays empty.
                imagePath = String.format(
                    "%s_%s_%s",
                    "ch".lowercase(Locale.ROOT),
                    regionCode.lowercase(Locale.ROOT),
                    product.code
                )
            }
            basketTracker.showAddedProductInfo(
                productCode,
                product.priceValue,
                if (product.code != product.productId) product.code else null,
                serviceNames,
                imagePath
            )
        } else {
            val productCode: String = ValueUtils.firstNonNull<String>(product.productId, product.code)
            val serviceNames = Stream.of(product.additionalServices)
                .map { service -> service.name }
                .toList()
            if (isSwissRegion) {
                imagePath = String.format(
                    "%s_%s_%s",
                    "ch".lowercase(Locale.ROOT),
                    regionCode.lowercase(Locale.ROOT),
                    product.code
                )
            }
            // The absolute value is used, so a negative change is reported as a positive count.
            basketTracker.showProductWithQuantities(
                productCode,
                product.priceValue,
                if (product.code != product.productId) product.code else null,
                serviceNames,
                Math.abs(quantity),
                product.quantity,
                imagePath
            )
        }
        fetchBasket()
    }

    private fun onAuthTokensLoaded(authViewModel: AuthViewModel) {
        // Only a non-blank handshake loads the basket. The return skips the login redirect. A null
        // or blank handshake sends the user to login.
        authViewModel.handshakeToken?.run {
            if (trim().isNotEmpty()) {
                runBusy {
                    interactor.retrieveUserCart(
                        isSessionValid.not(),
                        { cartModel -> basketViewMapper.map(cartModel) },
                        { model ->
                            setBasket(model, true)
                            checkBasketState()
                        },
                        { error ->
                            withView { it.hideOverlay() }
                            handleErrorDetails(error) { showBasketError() }
                        }
                    )
                }
                return
            }
        }

        withView { it.onDismiss() }
    }

    /**
     * A token failure is only logged and does not stop the flow. The basket is still loaded and
     * checkBasketState may still navigate to checkout.
     */
    private fun onAuthError(error: Throwable) {
        Timber.e(error.message)
        interactor.retrieveUserCart(
            isSessionValid.not(),
            { cartModel -> basketViewMapper.map(cartModel) },
            { basketViewModel ->
                setBasket(basketViewModel, true)
                checkBasketState()
            },
            { loadError ->
                withView { it.hideOverlay() }
                handleErrorDetails(loadError) { showBasketError() }
            }
        )
    }

    /**
     * With variantIndex -1 the group itself is used. The product id is set to the base code (or
     * the code) before mapping, so the stored list item carries the same id as the request.
     */
    private fun toggleWishlist(
        products: BasketProductViewModel,
        variantIndex: Int,
        isSelected: Boolean,
        itemPosition: Int
    ) {
        val product = if (products is BasketVariantProductViewModel && variantIndex != -1) {
            products.getVariantGroups()[variantIndex].productModel
        } else {
            products.productModel
        }
        product.setId(ValueUtils.firstNonNull<String>(product.imageUrl, product.id))
        val listItemProduct = productListItemViewMapper.map(product)
        withView { it.showOverlay() }

        interactor.loadListing(
            ValueUtils.firstNonNull<String>(product.imageUrl, product.id),
            "PRODUCT",
            isSelected,
            listItemProduct,
            { onWishlistUpdated(itemPosition, variantIndex, isSelected, products) },
            { throwable -> handleError(throwable) },
            { withView { it.hideOverlay() } }
        )
    }

    /**
     * updateWishlistState runs first, so isWishlisted already reflects this change. The rate
     * prompt and the code sync happen only when the item ends up wishlisted.
     */
    private fun onWishlistUpdated(
        itemPosition: Int,
        variantPosition: Int,
        isSelected: Boolean,
        products: BasketProductViewModel
    ) {
        updateWishlistState(itemPosition, variantPosition, isSelected)
        if (products.isSelected) {
            if (products is BasketVariantProductViewModel) {
                withView {
                    it.notifyItemChanged(itemPosition, variantPosition)
                }
            } else {
                withView {
                    it.showItemWarning(itemPosition)
                }
            }
            attemptRateApp()
            interactor.setFavourites(listOf(products.code))
        }

        basketTracker.showProductWithFlag(
            products.code,
            isSelected,
            if (isSwissRegion) regionCode else "",
            products.priceValue,
            if (isSwissRegion) {
                String.format(
                    "%s_%s_%s",
                    "ch".lowercase(Locale.ROOT),
                    regionCode.lowercase(Locale.ROOT),
                    products.code
                )
            } else {
                ""
            }
        )
    }

    /**
     * The entry is picked with the selectedVariantIndex field, not with variantPosition, so
     * callers must set that field first. A value of -1 picks the group entry itself. Nothing is
     * sent if the basket was never loaded or is empty. The linked product is remembered before the
     * request, so its pending quantity comes from the basket as it was before the update.
     */
    private fun updateCartQuantity(
        itemPosition: Int,
        addVariantProduct: Boolean,
        variantPosition: Int,
        force: Boolean,
        finalProduct: Boolean
    ) {
        withView { basketView ->
            basketView.showOverlay()
        }

        selectedItemIndex = itemPosition

        if (::basketModel.isInitialized) {
            if (CollectionUtils.isNotEmpty(basketModel.products)) {
                val product: BasketProductViewModel = basketModel.products[itemPosition]
                val productViewModel =
                    if (product is BasketVariantProductViewModel && selectedVariantIndex != -1) product.getVariantGroups()[selectedVariantIndex] else product
                rememberLinkedProduct(addVariantProduct, productViewModel, basketModel)

                if (interactor.isConnected) {
                    interactor.updateCartItem(
                        AddToBasketRequest(
                            productViewModel.code,
                            variantPosition,
                            mapServiceCodes(productViewModel.additionalServices),
                            productViewModel.isUnavailableFlag,
                            productViewModel.getCampaignLabel(),
                            force
                        ),
                        { cartUpdateModel ->
                            onCartUpdated(
                                force,
                                productViewModel,
                                itemPosition,
                                variantPosition,
                                finalProduct,
                                addVariantProduct,
                                cartUpdateModel
                            )
                        },
                        { error ->
                            handleErrorDetails(error) {
                                withView { basketView ->
                                    basketView.hideOverlay()
                                    basketView.showErrorDialog()
                                }
                            }
                        }
                    )
                } else {
                    withView { basketView ->
                        basketView.showErrorDialog()
                        basketView.hideOverlay()
                    }

                    productViewModel.quantity =
                        productViewModel.quantity
                }
            }
        }
    }

    private fun onCartUpdated(
        force: Boolean,
        product: BasketProductViewModel,
        itemPosition: Int,
        variantPosition: Int,
        finalProduct: Boolean,
        addVariantProduct: Boolean,
        cartUpdateModel: CartUpdateModel
    ) {
        // The previous stock type is saved before it is overwritten with SOLD_OUT, so
        // handleStockLimit can put it back. If none of handleStockLimit's branches match, the
        // product keeps SOLD_OUT. The quantity comes from the server response, not from the local
        // request.
        if (!handleCartUpdate(cartUpdateModel, force)) {
            val stockType = product.stock
            product.stock = StockStatus.SOLD_OUT
            product.quantity = cartUpdateModel.quantity
            withView { it.hideOverlay() }
            handleStockLimit(
                itemPosition,
                selectedVariantIndex,
                variantPosition,
                force,
                product,
                stockType,
                finalProduct
            )
        } else {
            runWithOfflineFallback(
                {
                    onCartUpdateSucceeded(
                        addVariantProduct,
                        product,
                        variantPosition,
                        itemPosition,
                        cartUpdateModel
                    )
                },
                {
                    withView { basketView ->
                        basketView.hideOverlay()
                        basketView.showErrorDialog()
                    }
                }
            )
        }
    }

    /**
     * The value derived from the variants is copied to every variant, so each variant's limit
     * check sees the figure for the whole group.
     */
    private fun updateVariantGroupTotals(product: BasketProductViewModel) {
        product.cartQuantity =
            Stream.of(product.getVariantGroups())
                .mapToInt { it.quantity }
                .sum()

        product.amount2 =
            Stream.of(product.getVariantGroups())
                .mapToInt { it.amount2 }
                .max()
                .getAsInt()

        product.getVariantGroups().forEach {
            it.cartQuantity = product.cartQuantity
        }
    }

    /**
     * trackQuantityChange ends with fetchBasket, so every successful update reloads the basket.
     * That reload starts before the local flags below are adjusted.
     */
    private fun onCartUpdateSucceeded(
        isAddVariantProduct: Boolean,
        product: BasketProductViewModel,
        variantPosition: Int,
        itemPosition: Int,
        cartUpdateModel: CartUpdateModel
    ) {
        trackQuantityChange(isAddVariantProduct, product, variantPosition)
        if (basketModel.products.size > 0) {
            val isChildNode = basketModel.products[itemPosition] is BasketVariantProductViewModel

            if (isChildNode) {
                if (product.hasStock()) {
                    // Inside a variant group, a server quantity below the minimum order quantity
                    // is not copied onto the variant.
                    if (cartUpdateModel.quantity >= product.minOrderQuantity) {
                        product.quantity = cartUpdateModel.quantity
                    }
                    product.cartQuantity = getVariantTotalQuantity(itemPosition)

                    // Once the group total equals the limit, the view is told to turn off the
                    // max-quantity state for this variant.
                    if (product.cartQuantity == product.amount2) {
                        withView { basketView ->
                            basketView.setProductSelected(itemPosition, selectedVariantIndex, false)
                        }
                    }
                }
            } else {
                // Outside groups, reaching either the quantity limit or maxOrderQuantity shows the
                // same max notice.
                when {
                    product.hasStock() && cartUpdateModel.quantity >= product.amount2 -> {
                        withView { basketView ->
                            basketView.removeProductAt(itemPosition)
                        }
                    }

                    cartUpdateModel.quantity >= product.maxOrderQuantity -> {
                        withView { basketView ->
                            basketView.removeProductAt(itemPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Checkout is blocked if any product has a stock type in unavailableStockTypes (entries with a
     * null stock type are ignored) or a quantity above maxOrderQuantity. Both dialogs can appear
     * together. Navigation happens only when neither applies, and it passes no guest email. This
     * must run only after setBasket has stored basketModel.
     */
    private fun checkBasketState() {
        val isBOC = Stream.of(basketModel.products)
            .filter { it.stock != null }
            .map { it.stock }
            .anyMatch { unavailableStockTypes.contains(it) }
        val isFlagged = Stream.of(basketModel.products)
            .anyMatch { it.quantity > it.maxOrderQuantity }

        withViewIf(isBOC) { it.navigateBack() }
        withViewIf(isFlagged) { it.showCheckoutError() }

        if (isBOC.not() && isFlagged.not()) {
            runBusy {
                runIfOnline {
                    withView { it.showInfoMessage(null) }
                }
            }
        }
    }

    /**
     * With variantIndex -1, every top-level entry sharing the base code of the entry at index is
     * updated. Entries with no base code are never matched.
     */
    private fun updateWishlistState(index: Int, variantIndex: Int, productAvailable: Boolean) {
        if (variantIndex != -1) {
            Stream.of(basketModel.products[index].getVariantGroups())
                .forEachIndexed { position, basketProductViewModel ->
                    if (basketProductViewModel.productId != null) {
                        if (basketProductViewModel.productId ==
                            basketModel.products[index].getVariantGroups()[variantIndex].productId
                        ) {
                            basketProductViewModel.isSelected = productAvailable
                            withView { basketView ->
                                basketView.updateProductQuantity(index, position, basketModel.products[index])
                            }
                        }
                    }
                    // The group's own flag is set on every variant visited, whether or not it
                    // matched. So the group follows productAvailable whenever it has any variant.
                    basketModel.products[index].isSelected = productAvailable
                }
        } else {
            Stream.of(basketModel.products)
                .forEachIndexed { position, basketProductViewModel ->
                    if (basketProductViewModel.productId != null) {
                        if (basketProductViewModel.productId == basketModel.products[index].productId) {
                            basketModel.products[position].isSelected = productAvailable
                        }
                    }
                }
        }
    }

    fun onProductClicked(itemPosition: Int, variantIndex: Int) {
        // A negative itemPosition is ignored. Nothing opens when both the base code and the code
        // are null.
        if (basketModel.products.size > 0 && itemPosition > -1) {
            val basketProduct: BasketProductViewModel = basketModel.products[itemPosition]
            val product =
                if (basketProduct is BasketVariantProductViewModel && variantIndex != -1) basketProduct.getVariantGroups()[variantIndex] else basketProduct

            withView { basketView ->
                ValueUtils.firstNonNull(product.productId, product.code)?.run {
                    basketView.openProductDetails(this)
                }
            }
        }
    }

    fun onEnergyLabelClicked(itemPosition: Int, variantIndex: Int) {
        if (CollectionUtils.isNotEmpty(basketModel.products)) {
            var product: BasketProductViewModel = basketModel.products[itemPosition]
            if (product is BasketVariantProductViewModel && variantIndex != -1) {
                product = product.getVariantGroups()[variantIndex]
            }

            if (PriceHtmlUtils.isNotNullOrEmpty(product.energyLabelImage)) {
                val selectedProduct = product
                withView { basketView ->
                    basketView.openImageViewer(selectedProduct.energyLabelImage)
                }
            }
        }
    }

    fun updateQuantity(itemPosition: Int, variantPosition: Int, addVariantProduct: Boolean) {
        updateCartQuantity(itemPosition, addVariantProduct, variantPosition, false, false)
    }

    /**
     * Linked-product data is captured before the request. Tracking is sent right away, without
     * waiting for the removal to succeed. Success reloads the basket.
     */
    fun removeProduct(itemPosition: Int, variantIndex: Int) {
        withView { basketView ->
            basketView.showOverlay()
        }
        var product: BasketProductViewModel = basketModel.products[itemPosition]

        if (product is BasketVariantProductViewModel && variantIndex != -1) {
            product = product.getVariantGroups()[variantIndex]
        }
        rememberRemovedLinkedProduct(product, basketModel)

        interactor.deleteCartEntry(
            product.code,
            mapServiceCodes(product.additionalServices),
            { fetchBasket() },
            { error ->
                handleErrorDetails(error) {
                    withView { basketView ->
                        basketView.hideOverlay()
                        basketView.showErrorDialog()
                    }
                }
            },
            product.isUnavailableFlag,
            ValueUtils.firstNonNull<String>(product.getCampaignLabel(), "")
        )

        basketTracker.showProductWithPrice(
            ValueUtils.firstNonNull<String>(product.productId, product.code),
            product.priceValue,
            if (product.code != product.productId) product.code else null,
            Stream.of(product.additionalServices).map { service -> service.name }.toList(),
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
     * An empty list means the product is gone. One entry with a quantity above the stored one
     * means it increased. Several entries, or no increase, show nothing.
     */
    fun checkLinkedProductChange(basketList: List<BasketProductViewModel>, quantity: Int) {
        if (basketList.isEmpty()) {
            withView { it.hideLoading() }
        } else {
            if (basketList.size == 1) {
                if (basketList[0].quantity > quantity) {
                    withView { it.showSubtotal() }
                }
            }
        }
    }

    /**
     * A negative index is ignored. Each call raises quantityChangeCount, so every scheduled update
     * carries a new count.
     */
    fun onQuantityChanged(
        selectedProduct: Int,
        productPosition: Int,
        variantProduct: Boolean,
        screenType: Int
    ) {
        if (selectedProduct >= 0) {
            this.selectedItemIndex = selectedProduct
            this.selectedVariantIndex = productPosition
            quantityChangeCount += 1

            var product: BasketProductViewModel = basketModel.products[selectedProduct]
            if (product is BasketVariantProductViewModel && productPosition != -1) {
                product = product.getVariantGroups()[productPosition]
            }

            rememberLinkedProduct(variantProduct, product, basketModel)

            val newQuantity = QuantityUtils.calculateNewQuantity(product.quantity, product.minOrderQuantity, variantProduct)
            // When variantProduct is false and the product sits exactly at a minimum order
            // quantity above 1, the view asks first and is given newQuantity. Otherwise the
            // current quantity, not newQuantity, is scheduled.
            if (variantProduct.not() && product.quantity == product.minOrderQuantity && product.minOrderQuantity > 1) {
                withView {
                    it.showSelection(
                        selectedProduct,
                        newQuantity,
                        variantProduct
                    )
                }
            } else {
                scheduleQuantityUpdate(
                    quantityChangeCount,
                    selectedProduct,
                    product.quantity,
                    variantProduct,
                    screenType
                )
            }
        }
    }

    fun onQuantitySelected(
        selectedProduct: Int,
        productPosition: Int,
        isWishListSelected: Boolean,
        quantity: Int,
        reason: Boolean
    ) {
        this.selectedVariantIndex = productPosition
        updateCartQuantity(selectedProduct, isWishListSelected, quantity, true, reason)
    }

    /**
     * After an empty basket is shown, basketRendered changes how onRefresh behaves. Min-quantity
     * notices are refreshed only when the load did not come from the authentication path.
     */
    private fun setBasket(basketViewModel: BasketViewModel, fromAuthentication: Boolean) {
        this.basketModel = basketViewModel
        withView { it.hideOverlay() }
        if (::basketModel.isInitialized) {
            if (CollectionUtils.isEmpty(basketModel.products)) {
                runWithOfflineFallback(
                    {
                        basketRendered = true
                        withView { it.showWishlistDialog(basketModel) }
                        withView { it.showEmptyState() }
                    },
                    {
                        withView { it.showCartError() }
                    }
                )
            } else {
                // The wishlisted entries are collected before any flag is changed. Then every
                // entry sharing a code with one of them is marked, so duplicate lines of one
                // product end up with the same wishlist state.
                val wishlistedProducts = Stream.of(basketModel.products)
                    .filter { it.isSelected }
                    .toList()
                Stream.of(basketModel.products)
                    .forEach { product ->
                        if (wishlistedProducts.any { it.code == product.code }) {
                            product.isSelected = true
                        }
                    }
                Stream.of(basketModel.products)
                    .filter { it is BasketVariantProductViewModel }
                    .toList()
                    .forEach { updateVariantGroupTotals(it) }
                // Products outside groups that have a limit get their own quantity as their total,
                // so limit checks can read totalQuantity for any entry.
                Stream.of(basketModel.products)
                    .filter { it !is BasketVariantProductViewModel }
                    .filter { it.hasStock() }
                    .toList()
                    .forEach { variantProduct -> variantProduct.cartQuantity = variantProduct.quantity }
                withView { it.showWishlistDialog(basketModel) }
                withView { it.showState(BasePresenter.ScreenState.CONTENT) }
                if (!fromAuthentication) {
                    updateMinQuantityNotices(basketModel.products)
                }
            }
            // A linked product remembered before the request is evaluated against the freshly
            // loaded basket.
            if (selectedProductCode != null) {
                evaluateLinkedProduct(basketModel)
            }
        }
    }

    /**
     * All notices are hidden first. Each notice uses the first matching product. The general
     * minimum notice is skipped when both a limited product and a variant product exist, or when
     * the first product with a minimum is a linked item.
     */
    private fun updateMinQuantityNotices(products: List<BasketProductViewModel>) {
        val limitedProduct = Stream.of(products)
            .filter { it.hasStock() && it.minOrderQuantity > 1 }
            .findFirst()
            .orElse(null)
        val variantProduct = Stream.of(products)
            .filter { it is BasketVariantProductViewModel && it.minOrderQuantity > 1 }
            .findFirst()
            .orElse(null)
        val minProduct = Stream.of(products)
            .filter { it.minOrderQuantity > 1 }
            .findFirst()
            .orElse(null)
        withView { it.showProgress() }
        withViewBranch(
            (limitedProduct == null || variantProduct == null) && minProduct != null && !minProduct.isUnavailableFlag,
            { basketView ->
                minProduct?.let {
                    basketView.removeVariant(it.minOrderQuantity)
                }
            },
            { basketView -> basketView.refreshBasket() }
        )
        withViewBranch(
            variantProduct != null,
            { basketView ->
                variantProduct?.let {
                    basketView.showProductDetails(it.minOrderQuantity)
                }
            },
            { basketView -> basketView.clearBasket() }
        )
        withViewBranch(
            limitedProduct != null,
            { basketView ->
                limitedProduct?.let {
                    basketView.showItemDetails(it.minOrderQuantity)
                }
            },
            { basketView -> basketView.hideWinesError() }
        )
    }

    /**
     * This runs only for linked items. pendingQuantity takes the quantity of the first non-linked
     * entry with the same code. If there is none, the old value stays.
     */
    private fun rememberRemovedLinkedProduct(
        product: BasketProductViewModel,
        basketModel: BasketViewModel
    ) {
        if (product.isUnavailableFlag) {
            selectedProductCode = product.code

            val basketList = Stream.of(basketModel.products)
                .filter { it.code == selectedProductCode && !it.isUnavailableFlag }
                .toList()

            storeLinkedQuantity(basketList)
            // Everything except digits, '.' and ',' is stripped, e.g. "1,99 €" becomes "1,99".
            basketTracker.showErrorMessage(Regex("[^0123456789.,]").replace(product.price, ""))
        }
    }

    /**
     * Unlike removal, this skips the variant path (variantProduct true).
     */
    fun rememberLinkedProduct(
        variantProduct: Boolean,
        product: BasketProductViewModel,
        basketModel: BasketViewModel
    ) {
        if (product.isUnavailableFlag && !variantProduct) {
            selectedProductCode = product.code

            val basketList = Stream.of(basketModel.products)
                .filter { it.code == selectedProductCode && !it.isUnavailableFlag }
                .toList()

            storeLinkedQuantity(basketList)
            basketTracker.showErrorMessage(Regex("[^0123456789.,]").replace(product.price, ""))
        }
    }

    fun storeLinkedQuantity(
        basketList: List<BasketProductViewModel>
    ) {
        if (basketList.isNotEmpty()) {
            this.pendingQuantity = basketList[0].quantity
        }
    }

    /**
     * Unlike the lookup when remembering, this match also keeps linked entries. Both fields are
     * then reset, so each remembered change is checked only once.
     */
    fun evaluateLinkedProduct(
        basketModel: BasketViewModel
    ) {
        val basketList = Stream.of(basketModel.products)
            .filter { it.code == selectedProductCode }
            .toList()

        checkLinkedProductChange(
            basketList,
            pendingQuantity
        )
        pendingQuantity = -1
        selectedProductCode = null
    }

    fun getVariantTotalQuantity(productPosition: Int): Int {
        val product: BasketProductViewModel = basketModel.products[productPosition]
        if (product is BasketVariantProductViewModel) {
            variantItems = product.getVariantGroups()
        }

        return Stream.of(variantItems)
            .mapToInt { it.quantity }
            .sum()
    }

    /**
     * Only the latest change within the delay reaches the server: an update whose count is no
     * longer quantityChangeCount is dropped.
     */
    private fun scheduleQuantityUpdate(
        changeCount: Int,
        itemPosition: Int,
        quantity: Int,
        addVariantProduct: Boolean,
        screenType: Int
    ) {
        quantityHandler.postDelayed({
            if (changeCount == quantityChangeCount) {
                updateCartQuantity(itemPosition, addVariantProduct, quantity, false, false)
            }
        }, 500L)
    }

    private fun mapServiceCodes(services: List<BasketAdditionalServiceViewModel>): List<String> {
        return Stream.of(services)
            .map { service -> service.code }
            .toList()
    }

    fun onCheckoutClicked(isSubmitButtonCLicked: Boolean) {
        withView {
            handleCheckoutClick(isSubmitButtonCLicked, it)
        }
    }

    private fun handleCheckoutClick(
        isSubmitButtonCLicked: Boolean,
        basketView: BasketView
    ) {
        // A pending refresh reloads the basket instead of navigating, so checkout never starts
        // from stale contents.
        if (isSubmitButtonCLicked) {
            if (interactor.wasCartMerged()) {
                withView {
                    it.navigateToCheckout()
                }
                loadBasket()
            } else {
                basketView.showInfoMessage(null)
            }
        } else {
            basketView.showRetry()
        }
    }

    private fun applyUserSettings(settings: AppConfiguration) {
        authSessionModel = settings.rateAppEntity
        previousTimestamp = interactor.getRateAppTime()
        lastCheckoutTimestamp = interactor.getAppUpdateTime()
        regionCode = interactor.getLabel()
        isSwissRegion = settings.multiLanguageModel.isEnabled
    }

    /**
     * The checkout time is read again right before deciding. The prompt is recorded as shown only
     * when the dialog is actually displayed.
     */
    private fun attemptRateApp() {
        lastCheckoutTimestamp = interactor.getAppUpdateTime()
        when (rateAppUtil.attemptToDisplayRateApp(
            authSessionModel,
            lastCheckoutTimestamp,
            previousTimestamp,
            RateAppUtil.RateFeature.CHECKOUT
        )) {
            RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG -> {
                withView { (it as? SessionManager)?.requestInAppReview() }
                interactor.clearState()
            }
            else -> {}
        }
    }

    fun onWishlistClicked(itemPosition: Int, variantPosition: Int, isSelected: Boolean) {
        // Guests use the locally stored wishlist. Logged-in users go through the online wishlist.
        if (isSessionValid) {
            addToOnlineWishlist(itemPosition, variantPosition, isSelected)
        } else {
            withView { it.showOverlay() }
            addToOfflineWishlist(itemPosition, variantPosition, isSelected)
        }
    }

    private fun addToOnlineWishlist(itemPosition: Int, variantPosition: Int, isSelected: Boolean) {
        if (::basketModel.isInitialized) {
            if (basketModel.products.isNotEmpty()) {
                val products = basketModel.products[itemPosition]
                runIfOnline {
                    toggleWishlist(products, variantPosition, isSelected, itemPosition)
                }
            }
        }
    }

    private fun addToOfflineWishlist(itemPosition: Int, variantPosition: Int, isSelected: Boolean) {
        interactor.loadShoppingList(
            false,
            { wishlist -> onOfflineWishlistLoaded(isSelected, itemPosition, variantPosition, wishlist) },
            { withView { it.hideOverlay() } }
        )
    }

    /**
     * On select, capacity for one more item is checked before anything is saved. On deselect, the
     * current wishlist size and a list count of 0 are passed on.
     */
    private fun onOfflineWishlistLoaded(
        isSelected: Boolean,
        itemPosition: Int,
        variantPosition: Int,
        wishlist: List<ProductEntryModel>
    ) {
        val wishlistOfflineModel = WishListItems()
        wishlistOfflineModel.replaceEntries(wishlist)
        val size = wishlistOfflineModel.entries.size
        if (isSelected) {
            interactor.loadCategory(
                1,
                { value -> onWishlistCapacityChecked(itemPosition, variantPosition, wishlistOfflineModel, value) },
                { error -> Timber.d(error) }
            )
        } else {
            if (basketModel.products.isNotEmpty()) {
                val products: BasketProductViewModel = basketModel.products[itemPosition]
                val product = if (products is BasketVariantProductViewModel && variantPosition != -1) {
                    products.getVariantGroups()[variantPosition].productModel
                } else {
                    products.productModel
                }
                wishlistOfflineModel.removeByProductCode(ValueUtils.firstNonNull(product.imageUrl, product.id))
                storeOfflineWishlist(
                    itemPosition,
                    variantPosition,
                    false,
                    size,
                    0,
                    wishlistOfflineModel,
                    product.id,
                    product.rating.weight
                )
            }
        }
    }

    private fun onWishlistCapacityChecked(
        itemPosition: Int,
        variantPosition: Int,
        wishlistOfflineModel: WishListItems,
        value: AddToBasketResult
    ) {
        if (value.canIncrease) {
            if (basketModel.products.isNotEmpty()) {
                val products: BasketProductViewModel = basketModel.products[itemPosition]
                val product = if (products is BasketVariantProductViewModel && variantPosition != -1) {
                    products.getVariantGroups()[variantPosition].productModel
                } else {
                    products.productModel
                }
                product.setId(ValueUtils.firstNonNull<String>(product.imageUrl, product.id))
                val listItemProduct = productListItemViewMapper.map(product)
                wishlistOfflineModel.addProduct(listItemProduct)
                storeOfflineWishlist(
                    itemPosition,
                    variantPosition,
                    true,
                    value.itemCount,
                    value.totalStoresCount,
                    wishlistOfflineModel,
                    product.id,
                    product.rating.weight
                )
            }
        } else {
            // When capacity is refused, the online wishlist path is taken instead.
            addToOnlineWishlist(itemPosition, variantPosition, true)
        }
    }

    private fun storeOfflineWishlist(
        itemPosition: Int,
        variantPosition: Int,
        isSelected: Boolean,
        wishlistCount: Int,
        listCount: Int,
        wishlistOfflineModel: WishListItems,
        productCode: String,
        price: Double
    ) {
        interactor.updateGuestMyList(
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

    /**
     * Notification, the rate prompt and the code sync happen only when an item is added. Tracking
     * runs in both cases, and loading is hidden last.
     */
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
            if (variantPosition != -1) {
                withView {
                    it.updateQuantityLimits(itemPosition, variantPosition, listCount, wishlistCount)
                }
            } else {
                withView {
                    it.updateVariantQuantity(itemPosition, listCount, wishlistCount)
                }
            }
            attemptRateApp()
            interactor.setFavourites(listOf(productCode))
        }
        basketTracker.showProductWithFlag(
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
        withView { it.hideOverlay() }
    }
}
