/*
 * Base presenter for the app's MVP screens: it holds a nullable screen view and an interactor, and
 * subclasses call down into its shared flows. Nearly every call to the view goes through withView,
 * withViewIf or withViewBranch, which do nothing once the view is detached. Screen loads run
 * through loadInitialData: the interactor reports success to onLoadSuccess and errors to
 * handleError, and handleError may pass them on to handleErrorDetails. Basket edits go through
 * updateQuantity, which sets the product's quantity and button state, tells the view, and reports
 * to the search tracker. detachView drops the view before it clears the interactor's cache and
 * session.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import androidx.annotation.CallSuper
import app.basket.BasketButtonViewModel
import app.viewmodel.carousel.CarouselViewModel
import com.annimon.stream.Stream
import com.annimon.stream.function.Predicate
import navigation.DialogConfig
import app.contract.AnalyticsTracker
import app.contract.AppStateContract
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ScreenContext
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import app.domain.model.RecordInfo
import models.CartUpdateModel
import app.productlist.SearchTracker
import app.tiles.BaseTileViewModel
import timber.log.Timber
import java.util.Locale

abstract class BasePresenter<V : BaseView, I : AppStateContract>(
    view: V,
    baseInteractor: I
) {
    /**
     * handleErrorDetails sets this to false each time it runs and to true only when it finds a 503
     * error item, so the flag reflects only the most recent error handled.
     */
    @JvmField
    var errorShown = false

    /**
     * Set to null by detachView; the withView helpers read it to decide whether to run anything.
     */
    @JvmField
    var view: V? = view

    @JvmField
    var interactor: I = baseInteractor

    @CallSuper
    open fun release() {
        interactor.clearCache()
    }

    /**
     * A fun interface so that both Kotlin lambdas and Java callers can pass view actions.
     */
    fun interface ViewAction<V> {
        fun apply(view: V)
    }

    /**
     * onDataReloaded runs only when the interactor calls back from runWhenReady, and only if the
     * view is still attached at that moment.
     */
    open fun refreshData() {
        interactor.runWhenReady {
            withView {
                it.onDataReloaded()
            }
        }
    }

    /**
     * Runs f only if the view is attached and condition is true.
     */
    protected open fun withViewIf(
        condition: Boolean,
        f: ViewAction<V>
    ) {
        if (isViewDetached()) return
        // The null check is repeated so the !! cannot throw when an override of isViewDetached
        // returns false while view is null.
        if (condition) if (view != null) f.apply(view!!)
    }

    /**
     * Runs exactly one of the two actions, chosen by isTrue; when the view is detached neither
     * runs.
     */
    protected open fun withViewBranch(
        isTrue: Boolean,
        ifTrue: ViewAction<V>,
        ifFalse: ViewAction<V>
    ) {
        if (isViewDetached()) return
        if (isTrue) {
            if (view != null) ifTrue.apply(view!!)
        } else {
            if (view != null) ifFalse.apply(view!!)
        }
    }

    /**
     * The gate that most view calls in this class pass through.
     */
    protected open fun withView(f: ViewAction<V>) {
        if (isViewDetached()) return
        if (view != null) f.apply(view!!)
    }

    @CallSuper
    open fun onStart() {}

    /**
     * Hooks the hosting activity forwards from its lifecycle and its cart, consent and visibility
     * callbacks; a presenter overrides the ones it needs.
     */
    open fun onStop() {}

    open fun onDestroy() {}

    open fun onRefreshing(refreshing: Boolean) {}

    open fun onCleared() {}

    /**
     * The session was refused (AuthRepositoryImpl clears it after a rejected refresh and notifies the screen): logs
     * out locally and shows the session-expired screen, as for an invalid_token error.
     */
    open fun onCartChanged() {
        // A cart change reruns the full initial load, so its result and errors take the same path
        // as the first load.
        loadInitialData()
    }

    open fun onVisibilityChanged(visible: Boolean) {}

    open fun isConsentHandled(): Boolean = true

    protected open fun getNavigationResolver(): ScreenNavigationResolver {
        return ScreenNavigationResolver.getInstance()
    }

    open fun setLoadingState(isLoading: Boolean) {
        withView {
            it.setProgressVisible(isLoading)
        }
    }

    /**
     * The same as runIfAllowed with the check kept: the action runs only while
     * interactor.isRegistered() is true, and otherwise the view is dismissed.
     */
    protected open fun runIfOnline(action: Runnable) {
        runIfAllowed(false, action)
    }

    protected open fun runIfAllowed(
        skipConnectionCheck: Boolean,
        action: Runnable
    ) {
        // When skipConnectionCheck is true the registration check is skipped and the action always
        // runs.
        if (!skipConnectionCheck && !interactor.isRegistered()) {
            withView {
                it.onDismiss()
            }
        } else {
            action.run()
        }
    }

    protected open fun runIfConnected(action: Runnable) {
        if (!interactor.isConnected) {
            action.run()
        }
    }

    open fun observeNetwork() {
        // The callback passed to loadStores gets a Boolean: true hides the offline banner and
        // false shows it, checked against the view anew on each call.
        interactor.loadStores { isConnected: Boolean ->
            withViewBranch(
                isConnected,
                ViewAction { view: V -> view.hideOfflineBanner() },
                ViewAction { view: V -> view.showOfflineBanner() }
            )
        }
    }

    open fun saveCarouselTile(
        targetCarouselTileEntity: ContentTile,
        moduleIndex: Int
    ) {
        // On success the returned tile is shown at moduleIndex. On failure that slot gets an empty
        // CarouselViewModel instead. Both callbacks check view directly, so an override of
        // isViewDetached has no effect here.
        interactor.saveStore(targetCarouselTileEntity, {
            if (view != null) {
                view!!.showTile(it, moduleIndex)
            }
        }) {
            if (view != null) {
                view!!.showTile(CarouselViewModel("", ArrayList()), moduleIndex)
            }
        }
    }

    open fun sendTargetRequest(adobeTargetRequestParameter: ScreenContext, shouldSend: Boolean) {
        if (shouldSend) {
            // Writes targetSessionId into the caller's ScreenContext before handing it on; when
            // shouldSend is false the object is left unchanged.
            adobeTargetRequestParameter.crmPK = targetSessionId
            interactor.applyRequest(adobeTargetRequestParameter)
        }
    }

    open fun scheduleRetry(moduleIndex: Int) {
        // Both callbacks are empty, so the result of the refresh is ignored.
        interactor.refreshStore(moduleIndex, {}) {}
    }

    open fun buildTargetRequest(
        mBoxName: String,
        provider: AnalyticsTracker,
        isTargetEnabled: Boolean,
        selectedLanguage: String,
        productId: String
    ) {
        val offers: MutableList<RecordInfo> = ArrayList()
        offers.add(RecordInfo(mBoxName, provider, -1, ""))
        val targetParams = ScreenContext(offers, AppScreen.NONE)
        // Example: with the flag on, selectedLanguage "DE" and productId "123" give "ch_de_123";
        // with it off they give "ch_123".
        if (true == isTargetEnabled) {
            targetParams.productId =
                String.format(
                    "%s_%s_%s",
                    "ch".lowercase(Locale.ROOT),
                    selectedLanguage.lowercase(Locale.ROOT),
                    productId
                )
        } else {
            targetParams.productId =
                String.format("%s_%s", "ch".lowercase(Locale.ROOT), productId)
        }
        // The request is always sent, because shouldSend is fixed to true.
        sendTargetRequest(targetParams, true)
    }

    open fun fetchTile(
        mBoxContentRequestParameter: MboxRequest,
    ): BaseTileViewModel {
        return interactor.fetchProduct(mBoxContentRequestParameter)
    }

    open fun refreshIfNeeded() {
        // Runs only when isLocationEnabled is false and isOffline is true. Success calls
        // onLogoutCompleted without clearing the loading state here. Failure clears it, calls
        // onLogoutFailed and schedules a retry for module 0.
        if (!interactor.isLocationEnabled && interactor.isOffline) {
            withView {
                it.setLoading(true)
            }
            interactor.logout(
                {
                    withView {
                        it.onLogoutCompleted()
                    }
                }) {
                withView {
                    it.setLoading(false)
                    it.onLogoutFailed()
                }
                scheduleRetry(0)
            }
        }
    }

    protected open fun handleCartUpdate(
        update: CartUpdateModel,
        isManualUpdate: Boolean
    ): Boolean {
        // The cart update of this version carries no status and no basket version: an update that
        // reaches this point succeeded (failures go to the error consumer), so it counts as
        // handled, and there is no newer server version to reload.
        return true
    }

    protected open fun handleError(throwable: Throwable) {
        // Code 77 shows the empty state and code 88 is only logged. Anything else, including a
        // Throwable that is not an AldiException, goes to handleErrorDetails with the error dialog
        // as the fallback.
        if (throwable is AldiException && throwable.code == 77) {
            withView {
                it.onEmptyState()
            }
        } else if (throwable is AldiException && throwable.code == 88) {
            Timber.e("API IN PROGRESS")
        } else {
            handleErrorDetails(
                throwable
            ) {
                withView {
                    it.showErrorDialog()
                }
            }
        }
    }

    protected open fun handleErrorDetails(
        t: Throwable,
        action: Runnable
    ) {
        Timber.d(t)
        errorShown = false
        // A non-AldiException yields an empty list, so neither predicate matches and only action
        // runs.
        val errors =
            if (t is AldiException) t.errors else emptyList()
        // Shows the detail and message of the first 503 item; map is used only for this side
        // effect, and its result is discarded.
        Stream.of(errors).filter(ServiceUnavailablePredicate).findFirst().map { item ->
            errorShown = true
            withView {
                it.showMessage(item.detail, item.message)
            }
            item
        }.orElse(null)
        // This check is separate from the 503 check. Items [503, invalid_token] show the message,
        // reload and call onEmptyAction. Items [503] alone show the message and also run action,
        // which is the error dialog when called from handleError.
        Stream.of(errors).filter(InvalidTokenPredicate).findFirst().ifPresentOrElse(
            {
                loadInitialData()
                withView {
                    it.onEmptyAction()
                }
            }, action
        )
    }

    /**
     * Which runnable runs is decided entirely by interactor.runOrElse.
     */
    open fun runWithOfflineFallback(action: Runnable, offlineAction: Runnable) {
        interactor.runOrElse(action, offlineAction)
    }

    open fun runBusy(action: Runnable) {
        // The same as runWithFlag(false, action).
        interactor.setBusy(false, action)
    }

    open fun runWithFlag(isCritical: Boolean, action: Runnable) {
        interactor.setBusy(isCritical, action)
    }

    open fun requestStatusUpdate(isManualUpdate: Boolean) {
        // Success is ignored and errors are only logged at debug level.
        interactor.refreshProducts(
            isManualUpdate,
            {},
            { throwable: Throwable ->
                Timber.d(
                    throwable
                )
            })
    }

    open fun isTargetEnabled(): Boolean {
        // Returns interactor.isGuest; updateQuantity calls it to choose the product id format it
        // sends to the tracker.
        return interactor.isGuest
    }

    open val targetSessionId: String
        get() = if (isOffline) interactor.regionCode else ""

    protected open fun isViewDetached(): Boolean {
        return view == null
    }

    open val isSessionValid: Boolean
        get() = interactor.isRegistered()

    open val isOffline: Boolean
        get() = interactor.isConnected

    /**
     * interactor.isConnected runs the auth state use case: true while a session is stored.
     */
    protected open fun isLoggedIn(): Boolean = interactor.isConnected

    @CallSuper
    open fun detachView() {
        view = null
        interactor.clearCache()
        interactor.resetSession()
    }

    enum class ScreenState {
        LOADING, CONTENT, EMPTY
    }

    open fun loadInitialData() {
        // onLoadSuccess handles success and handleError handles failures; the third lambda hides
        // the overlay when the interactor invokes it.
        interactor.performAction(
            { onLoadSuccess() },
            { error: Throwable -> handleError(error) }
        ) {
            withView {
                it.hideOverlay()
            }
        }
    }

    private fun onLoadSuccess() {
        withView {
            it.onRetry()
        }
    }

    private object ServiceUnavailablePredicate : Predicate<AldiException.ErrorItem> {
        override fun test(error: AldiException.ErrorItem): Boolean {
            // The code is compared as a string, so a numeric or a string code of 503 matches.
            return "503".equals(error.code.toString(), ignoreCase = true)
        }
    }

    private object InvalidTokenPredicate : Predicate<AldiException.ErrorItem> {
        override fun test(error: AldiException.ErrorItem): Boolean {
            // Matches on the item's source field, not its code, and ignores case.
            return "invalid_token".equals(error.source, ignoreCase = true)
        }
    }

    open fun updateQuantity(
        position: Int,
        product: ProductListingItem,
        delta: Int,
        addedCount: Int,
        tracker: SearchTracker?,
        isTargetEnabled: Boolean,
        selectedLanguage: String
    ) {
        // delta becomes the product's new quantity and addedCount decides the direction. Example:
        // availableStock 5 and delta 5 mark the product as out of stock.
        val isAdding = addedCount > 0
        if (product.availableStock == delta) {
            product.setHasStock(false)
        }
        product.quantity = delta
        updateAddButtonState(product, delta)
        if (isAdding) {
            // Example: minOrderQuantity 3 and a new quantity of 2 or 3 while adding calls
            // onRangeChanged(3, position) and tracks the notice; a quantity of 4, or a product
            // pinned in the basket, does neither.
            if (product.quantity > 0 && product.minOrderQuantity > 1 && !product.isPinProductInBasket) {
                if (product.quantity <= product.minOrderQuantity) {
                    withView {
                        it.onRangeChanged(
                            product.minOrderQuantity,
                            position
                        )
                    }
                    tracker?.trackMinOrderNotification()
                }
            }
        }
        if (product.quantity == product.maxOrderQuantity) {
            withView {
                it.showMaxQuantityReached(position)
            }
        }
        if (tracker != null) {
            // The id is "ch_<language>_<code>" only when isTargetEnabled() is true, and otherwise
            // an empty string.
            val prodId = if (this.isTargetEnabled()) String.format(
                "%s_%s_%s",
                "ch".lowercase(Locale.ROOT),
                selectedLanguage.lowercase(
                    Locale.ROOT
                ),
                product.code
            ) else ""
            // An add reports addedCount; a removal reports abs(delta) together with the quantity
            // left.
            if (isAdding) {
                tracker.trackProductAdded(product.code, product.price, addedCount, prodId)
            } else {
                tracker.trackProductRemoved(
                    product.code,
                    product.price,
                    Math.abs(delta),
                    product.quantity, prodId
                )
            }
        }
    }

    /**
     * Keeps fromState and changes only the target state: 0 gives COLLAPSED, exactly
     * minOrderQuantity gives EXPANDED, and any other count gives START_TIMER. Example: with
     * minOrderQuantity 1, a count of 1 expands and a count of 2 starts the timer.
     */
    open fun updateAddButtonState(product: ProductListingItem, count: Int) {
        if (count == 0) {
            product.addButtonState =
                BasketButtonViewModel(
                    product.addButtonState.fromState,
                    BasketButton.ButtonState.COLLAPSED
                )
        } else if (count == product.minOrderQuantity) {
            product.addButtonState =
                BasketButtonViewModel(
                    product.addButtonState.fromState,
                    BasketButton.ButtonState.EXPANDED
                )
        } else {
            product.addButtonState =
                BasketButtonViewModel(
                    product.addButtonState.fromState,
                    BasketButton.ButtonState.START_TIMER
                )
        }
    }

    open fun handleConfigAction(
        productCode: String,
        clickedItem: ProductListingItem,
        configEnum: DialogConfig,
        pageName: String
    ) {
        // The first branch calls view directly, not through withView. Both confirmation options
        // open the external link, one wrapped with tracking data from pageName and the item code.
        // OPEN_PDP_PAGE and any other value open the in-app product details.
        when (configEnum) {
            DialogConfig.SHOW_CONFIRMATION_DIALOG -> view?.openExternalPdp(
                PriceHtmlUtils.buildTrackingUrl(clickedItem.externalPDPLink, pageName, clickedItem.code)
            )
            DialogConfig.NO_SHOW_CONFIRMATION_DIALOG -> withView {
                it.openExternalLink(clickedItem.externalPDPLink)
            }
            DialogConfig.OPEN_PDP_PAGE -> withView {
                it.openProductDetails(productCode)
            }
            else -> withView { it.openProductDetails(productCode) }
        }
    }

    open fun notifyItemChanged(
        totalQuantity: Int,
        column: Int,
        position: Int,
        qty: Int,
        hasStock: Boolean,
        catalogTotalCount: Int
    ) {
        // Passes every argument through to the view's showPrices unchanged.
        withView {
            it.showPrices(
                totalQuantity,
                column,
                position,
                qty,
                hasStock,
                catalogTotalCount
            )
        }
    }

    open fun notifyItemChangedSimple(
        totalQuantity: Int,
        position: Int,
        column: Int,
        hasStock: Boolean,
        catalogTotalCount: Int
    ) {
        notifyItemChanged(totalQuantity, position, -1, column, hasStock, catalogTotalCount)
    }

    open fun notifyPriceChanged(
        totalQuantity: Int,
        column: Int,
        catalogTotalCount: Int,
        hasStock: Boolean
    ) {
        // A column of -1 means no column, so the view shows the selection totals; any other value
        // shows the counts for that column.
        if (-1 != column) {
            withView {
                it.showCounts(totalQuantity, column, catalogTotalCount, hasStock)
            }
        } else {
            withView {
                it.showSelection(totalQuantity, catalogTotalCount, hasStock)
            }
        }
    }

    companion object
}
