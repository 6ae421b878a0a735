/*
 * Drives a shopping-list screen. It loads entries from a remote list when the user is logged in,
 * or from a local wishlist for guests. It orders them as unticked entries, an optional header row,
 * then ticked entries, and pushes them to the view. Most user actions (ticking, renaming,
 * deleting, clearing, changing basket quantities) show an overlay, call the interactor with
 * success and error callbacks, and then redraw one row or reload through loadWishlistData.
 * myListItems mirrors the view's row positions. The selection fields are written by the click
 * handlers and read later inside asynchronous callbacks, and the configuration loaded by
 * loadConfigAndTrackScreen decides how recommendation codes are built.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import app.basket.BasketButtonViewModel
import com.annimon.stream.Stream
import app.config.AppConfiguration
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsTooltipShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import app.mapper.viewmodel.ProductViewStateMapper
import app.mylist.model.AddToBasketResult
import app.mylist.model.FreeTextProduct
import app.mylist.model.ProductGroup
import app.mylist.model.ProductItem
import app.mylist.model.ProductEntryModel
import app.mylist.model.ToggleState
import app.analytics.RateAppUtil
import app.config2.RateAppEntity
import request.AddToBasketRequest
import shorturl.ShortUrlViewMapper
import timber.log.Timber
import auth2.ShortUrlModel
import java.util.Locale
import javax.inject.Inject

/**
 * The view and interactor are handed to BasePresenter. Every view call in this class goes through
 * withView, and every data operation goes through interactor callbacks rather than return values.
 */
class MyListPresenter @Inject constructor(
    view: FragmentRecipesBinding,
    interactor: MyListInteractor,
    private val tracker: MyListContract,
    private val checkIsTooltipShownUseCase: IsTooltipShownUseCase,
    private val markTooltipAsShown: SaveItemUseCase,
    private val myListItemViewMapper: ProductViewStateMapper,
    private val shortUrlViewMapper: ShortUrlViewMapper,
    private val rateAppUtil: RateAppUtil
) : BasePresenter<FragmentRecipesBinding, MyListInteractor>(view, interactor) {

    /**
     * Rows exactly as last given to the view through setProducts: unticked entries, then a header
     * row if anything is ticked, then ticked entries. Position arguments from the view index into
     * this list, so it must only be rebuilt through applyItems.
     */
    private val myListItems = ArrayList<ProductItem>()

    /**
     * Set by onItemSelected and onFreeTextItemSelected, and read by onFreeTextChanged.
     */
    private var selectedItem: ProductItem? = null
    /**
     * -1 until the first selection; onFreeTextChanged does nothing while it is negative. Callbacks
     * read the current value when they fire, so a newer selection made before a callback returns
     * moves that callback's row redraw to the newer position.
     */
    private var selectedPosition = -1

    // Basket quantities
    private var quantityLimit = 0
    /**
     * Overwritten on every quantity change with the product's minimum, or 1 for a product pinned
     * in the basket.
     */
    private var minOrderQuantity = 0

    // Guest handling
    private var guestLimit = 0
    /**
     * Set only by applyConfiguration.
     */
    private var isMultiLanguageEnabled = false
    private var languageTag = ""
    /**
     * Holds interactor.getLabel(); languageTag copies it only in multi-language mode.
     */
    private var storeCode = ""

    // Product codes of the unticked entries
    val productCodes: MutableList<String> = ArrayList()

    /**
     * True only when the list has both ticked and unticked entries; onViewRefresh uses it to
     * choose which remove sheet to show.
     */
    private var hasItems = false
    /**
     * Incremented on every product quantity change and never reset; the running count is handed to
     * notifyItemChangedSimple.
     */
    private var requestCount = 0

    /**
     * Assigned in updateTickedList and onLoadRequested, in each case right before it is passed to
     * updateLocalWishListProducts, so it is never read unassigned.
     */
    private lateinit var wishlistOfflineModel: WishListItems // offline wishlist model
    /**
     * launchCount, sessionCount and appConfig stay null until applyConfiguration runs;
     * checkRateApp passes them on as they are.
     */
    private var launchCount: Long? = null
    private var sessionCount: Long? = null
    private var appConfig: RateAppEntity? = null


    /**
     * Re-reads the session count just before asking RateAppUtil with the SHARE feature. Only the
     * DISPLAY_RATE_APP_DIALOG result requests the in-app review and then clears the interactor
     * state; any other result changes nothing.
     */
    fun checkRateApp() {
        sessionCount = interactor.getRateAppTime()
        val canRateApp = rateAppUtil.attemptToDisplayRateApp(
            appConfig,
            sessionCount,
            launchCount,
            RateAppUtil.RateFeature.SHARE
        )

        if (canRateApp == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView { it.requestInAppReview() }
            interactor.clearState()
        }
    }

    /**
     * LOADING is never set in this class; applyItems and the error paths choose only LIST or
     * EMPTY.
     */
    enum class ScreenState {
        LOADING,
        LIST,
        EMPTY
    }

    /**
     * With a valid session the view launches the entry with (false, true); otherwise it gets the
     * transfer dialog.
     */
    fun updateBanner() {
        if (isSessionValid) {
            withView { it.launchEntry(false, true) }
        } else {
            withView { it.showTransferDialog(true) }
        }
    }

    // Shows the tooltips one after another, skipping those already shown
    fun showNextTooltip(type: String) {
        // Nothing is shown while the list is empty. The chain runs RENAME_FREE_TEXT, then
        // TICK_OFF_SHOPPED, then DELETE: each step shows its snackbar when the use case answers
        // false, and otherwise moves on. For example, with rename already shown and tick-off not
        // yet shown, a call with "MY_LIST_RENAME_FREE_TEXT" ends in the TICK_OFF_SHOPPED snackbar.
        // DELETE is the last link, and any other type string does nothing. Each recursive step
        // waits for its own asynchronous answer.
        if (myListItems.isNotEmpty()) {
            interactor.subscribeWithParam(
                checkIsTooltipShownUseCase,
                type,
                { showTip ->
                    when (type) {
                        "MY_LIST_DELETE" -> {
                            if (!showTip) {
                                withView { it.showSnackbar("MY_LIST_DELETE") }
                            }
                        }
                        "MY_LIST_TICK_OFF_SHOPPED" -> {
                            if (showTip) {
                                // Already shown: move on to the next tooltip
                                showNextTooltip("MY_LIST_DELETE")
                            } else {
                                withView { it.showSnackbar("MY_LIST_TICK_OFF_SHOPPED") }
                            }
                        }
                        "MY_LIST_RENAME_FREE_TEXT" -> {
                            if (showTip) {
                                showNextTooltip("MY_LIST_TICK_OFF_SHOPPED")
                            } else {
                                withView { it.showSnackbar("MY_LIST_RENAME_FREE_TEXT") }
                            }
                        }
                    }
                },
                { throwable -> Timber.e(throwable.message) }
            )
        }
    }

    /**
     * Only unticking goes through the guest-limit check, with a count of 1; ticking is saved
     * locally straight away. When the check refuses, the entry is re-ticked and redrawn at
     * selectedPosition before updateAfterChange runs with false. Errors from the check re-tick
     * and redraw the entry and hide loading, without saving.
     */
    private fun updateGuestItem(itemViewModel: ProductItem, isSelected: Boolean) {
        if (!isSelected) {
            interactor.loadCategory(
                1,
                { myListGuestLimitModel: AddToBasketResult ->
                    if (myListGuestLimitModel.canIncrease) {
                        // Unticking is allowed; the local save in updateLocalSelection then
                        // redraws and reloads through trackItemEvent.
                        updateLocalSelection(itemViewModel, false)
                    } else {
                        itemViewModel.setSelected(true)
                        withView {
                            it.hideOverlay()
                            it.updateItem(selectedPosition, itemViewModel)
                        }
                        updateAfterChange(itemViewModel, false)
                    }
                },
                { throwable ->
                    itemViewModel.setSelected(true)
                    withView {
                        it.hideOverlay()
                        it.updateItem(selectedPosition, itemViewModel)
                    }
                    Timber.d(throwable)
                }
            )
        } else {
            updateLocalSelection(itemViewModel, true)
        }
    }

    // Stores the tick state of an entry in the local wishlist
    private fun updateLocalSelection(itemViewModel: ProductItem, isSelected: Boolean) {
        // Re-reads the stored list rather than using myListItems. It flags the entry by
        // itemViewModel.position, which is the entry's index in the stored list and not its row
        // index, since rows are reordered with unticked entries first and a header in between. On
        // success, trackItemEvent redraws the row and reloads the list.
        interactor.loadShoppingList(
            false,
            { items ->
                val model = WishListItems()
                model.replaceEntries(items)
                model.updateFlag(itemViewModel.position, isSelected)

                interactor.updateLocalWishListProducts(
                    model,
                    { trackItemEvent(itemViewModel, isSelected) },
                    { throwable ->
                        withView { it.hideOverlay() }
                        Timber.e(throwable.message)
                    }
                )
            },
            { throwable ->
                withView {
                    it.hideOverlay()
                    // A failed read only hides the overlay and shows a message; the row keeps the
                    // tick state already set on it by onItemSelected.
                    it.onDisplayMessage(errorShown)
                }
            }
        )
    }

    /**
     * Config errors are swallowed, so multi-language, storeCode and the rate-app fields keep their
     * earlier values (false, "" and null at first). Screen tracking runs whether or not the config
     * loads.
     */
    fun loadConfigAndTrackScreen() {
        // The request result is an AppConfiguration, which applyConfiguration copies into the
        // presenter fields.
        interactor.fetchShortUrl(
            "",
            { configModel ->
                applyConfiguration(configModel)
            },
            { throwable ->
                // errors are ignored here
            }
        )
        // Runs right after the request starts, without waiting for the configuration.
        tracker.trackScreen()
    }

    /**
     * Also refreshes launchCount and sessionCount from the interactor at the moment the config
     * arrives, so checkRateApp later sees appConfig together with these counts.
     */
    private fun applyConfiguration(configModel: AppConfiguration) {
        appConfig = configModel.rateAppEntity
        launchCount = interactor.getAppUpdateTime()
        sessionCount = interactor.getRateAppTime()
        storeCode = interactor.getLabel()
        isMultiLanguageEnabled = configModel.multiLanguageModel.isEnabled
        // languageTag is filled only with multi-language on. An empty languageTag makes the recommendation codes
        // empty.
        languageTag = if (isMultiLanguageEnabled) storeCode else ""
    }

    /**
     * A null item returns before any overlay is shown. Otherwise the position is kept so that
     * trackSelectedItem can remove that row once the delete succeeds.
     */
    fun onItemDeleteClicked(
        position: Int, item: ProductItem?
    ) {
        if (item == null) {
            return
        }

        selectedPosition = position
        withView { it.showOverlay() }

        if (!isLoggedIn()) {
            // local wishlist – remove the entry and save the list
            checkAndDeleteItem(item)
        } else {
            // remote wishlist – delete the entry on the server
            val itemsToDelete = ArrayList<ProductItem>()
            itemsToDelete.add(item)

            // Sends a one-entry DELETED group. On failure the overlay is hidden and the row at the
            // passed position is redrawn, so the view shows the unchanged entry again.
            interactor.updateMyList(
                ProductGroup(itemsToDelete, PriceHtmlUtils.ServiceChangeType.DELETED),
                { trackSelectedItem(item) },
                { throwable ->
                    withView {
                        it.hideOverlay()
                        it.onItemChanged(position)
                    }
                    handleError(throwable!!)
                }
            )
        }
    }

    // Removes the entry from the local wishlist and saves it
    private fun checkAndDeleteItem(
        myListViewModel: ProductItem
    ) {
        // Works on a fresh read of the stored list and removes the entry by its own stored index,
        // not by the row index. Both failure paths redraw the row at selectedPosition so that the
        // entry reappears.
        interactor.loadShoppingList(
            false,
            { list ->
                val model = WishListItems()
                model.replaceEntries(list)
                model.removeByPosition(myListViewModel.position)

                interactor.updateLocalWishListProducts(
                    model,
                    { trackSelectedItem(myListViewModel) },
                    { throwable ->
                        withView {
                            it.hideOverlay()
                            it.onItemChanged(selectedPosition)
                        }
                        Timber.e(throwable.message)
                    }
                )
            },
            { throwable ->
                withView {
                    it.hideOverlay()
                    it.onItemChanged(selectedPosition)
                    it.onDisplayMessage(errorShown)
                }
            }
        )
    }

    // Refreshes after a delete and tracks it
    private fun trackSelectedItem(myListViewModel: ProductItem) {
        // Removes the row at once and then reloads the whole list, so the later setProducts from
        // applyItems replaces this interim view state.
        withView { it.onItemRemovedAt(selectedPosition) }

        loadWishlistData(false)

        // Only product deletes report a product click with the source "myList:Search". Free-text
        // deletes report onFreeTextAdded with the label, and any other content type tracks
        // nothing.
        if (myListViewModel.contentType.equals("PRODUCT", ignoreCase = true)) {
            val productCode = myListViewModel.code
            // Multi-language example: languageTag "AB12" and code "777" give "ch_ab12_777". Outside multi-language mode
            // the code is empty.
            val recommendationCode = if (isMultiLanguageEnabled) {
                "ch".lowercase(Locale.ROOT) + "_" + languageTag.lowercase(
                    Locale.ROOT
                ) + "_" + myListViewModel.code
            } else {
                ""
            }
            tracker.trackProductClick(productCode, "myList:Search", recommendationCode)
        } else if (myListViewModel.contentType.equals("FREETEXT", ignoreCase = true)) {
            tracker.onFreeTextAdded(myListViewModel.label)
        }
    }

    // Ticked entries, or the whole list when it is empty
    private fun getItemsToDelete(): List<ProductItem> {
        // Returns only entries whose isSelected() is true. The else branch is reached only when
        // myListItems is empty, so it returns that empty list. When nothing is ticked, the result
        // is empty as well.
        return if (CollectionUtils.isNotEmpty(myListItems)) {
            Stream.of(myListItems)
                .filter { item -> item.isSelected() }
                .toList()!!
        } else {
            myListItems
        }
    }

    /**
     * Add-to-basket path: the quantity from the view becomes the requested quantity, and
     * isAddToBasket=true enables the range and max-order checks below.
     */
    fun onAddToBasket(position: Int, increase: Boolean, oldQuantity: Int) {
        changeProductQuantity(position, increase, oldQuantity, true)
    }

    // Quantity handling + cart update service
    private fun changeProductQuantity(
        position: Int,
        increase: Boolean,
        quantity: Int,
        isAddToBasket: Boolean
    ) {
        // Out-of-range positions and non-product rows, such as the header or free text, are
        // ignored without showing an overlay.
        if (position >= 0 && position < myListItems.size) {
            val myListItemViewModel = myListItems[position]

            if (myListItemViewModel.contentType.equals(
                    "PRODUCT",
                    ignoreCase = true
                )
            ) {
                // Example: a minimum of 3 on a product pinned in the basket becomes 1, and that
                // value is sent to the view and used in the checks below.
                minOrderQuantity = myListItemViewModel.minOrderQuantity

                if (myListItemViewModel.isPinProductInBasket) {
                    minOrderQuantity = 1
                }

                withView {
                    it.onMinimumQuantitySet(position, minOrderQuantity)
                    it.showOverlay()
                }

                // Without a valid session no request is made: the error dialog is shown and the
                // overlay is hidden straight away.
                if (isSessionValid) {
                    interactor.loadProductInfo(
                        AddToBasketRequest(myListItemViewModel.code, quantity, isAddToBasket),
                        { cartUpdateModel ->
                            // handleCartUpdate answers true for an update the cart has done; the first branch is the refused update.
                            if (!handleCartUpdate(cartUpdateModel, isAddToBasket)) {
                                // A refused update still adopts the cart's quantity if it meets
                                // the minimum, and marks the entry as out of stock.
                                if (cartUpdateModel.quantity >= minOrderQuantity) {
                                    myListItemViewModel.quantity =
                                        cartUpdateModel.quantity
                                    myListItemViewModel.setHasStock(false)
                                }

                                if (isAddToBasket) {
                                    // Compares against the product's own minOrderQuantity, not the
                                    // pin-adjusted field. Example: minimum 3 and a request for 1
                                    // gives onRangeChanged(3, position) and stock back on. A
                                    // request of 3 or more that was refused shows the unavailable
                                    // feedback instead.
                                    if (quantity < myListItemViewModel.minOrderQuantity) {
                                        withView {
                                            it.onRangeChanged(
                                                myListItemViewModel.minOrderQuantity,
                                                position
                                            )
                                        }
                                        myListItemViewModel.setHasStock(true)
                                    } else {
                                        withView {
                                            it.showUnavailableFeedback(position)
                                        }
                                    }
                                }
                            } else {
                                // Accepted update: the cart's final quantity and the amount added
                                // are applied together with the current multi-language settings.
                                updateQuantity(
                                    position,
                                    myListItemViewModel,
                                    cartUpdateModel.quantity,
                                    cartUpdateModel.quantityAdded,
                                    null,
                                    isMultiLanguageEnabled,
                                    languageTag
                                )

                                // Refresh the item's bindings
                                if (!isAddToBasket) {
                                    // Only decreases notify the bindings here; the add path relies
                                    // on updateQuantity and the row feedback.
                                    Stream.of(*arrayOf(myListItemViewModel))
                                        .forEach { product ->
                                            product.notifyChange()
                                        }
                                }
                            }

                            // Runs after both outcomes. On the add path, reaching maxOrderQuantity
                            // shows the feedback; otherwise, including adds still below the
                            // maximum, reaching availableStock shows it. Example: maximum 5 and
                            // quantity 5 on add gives feedback; on a decrease, quantity 4 with
                            // stock 4 also gives feedback.
                            if (isAddToBasket && myListItemViewModel.quantity >= myListItemViewModel.maxOrderQuantity) {
                                withView {
                                    it.showUnavailableFeedback(position)
                                }
                            } else if (myListItemViewModel.quantity >= myListItemViewModel.availableStock) {
                                withView {
                                    it.showUnavailableFeedback(position)
                                }
                            }

                            // Only decreases can switch stock back on. Pinned products need
                            // quantity below stock. Others also need stock above 0 and a minimum
                            // below stock. Example: quantity 2, stock 5 and minimum 1 turns stock
                            // on; a minimum of 5 with stock 5 leaves it off.
                            if (!increase) {
                                if (myListItemViewModel.isPinProductInBasket) {
                                    if (myListItemViewModel.quantity < myListItemViewModel.availableStock) {
                                        myListItemViewModel.setHasStock(true)
                                    }
                                } else {
                                    if (myListItemViewModel.availableStock > 0 &&
                                        myListItemViewModel.quantity < myListItemViewModel.availableStock &&
                                        myListItemViewModel.minOrderQuantity <
                                        myListItemViewModel.availableStock
                                    ) {
                                        myListItemViewModel.setHasStock(true)
                                    }
                                }
                            }
                        },
                        { throwable ->
                            // Error – show dialog and re-apply the local quantity
                            handleErrorDetails(
                                throwable!!,
                                { withView { it.showErrorDialog() } }
                            )
                            if (isAddToBasket) {
                                myListItemViewModel.quantity = myListItemViewModel.quantity
                            }
                        },
                        {
                            // Completed
                            withView { it.hideOverlay() }
                        }
                    )
                } else {
                    withView {
                        it.showErrorDialog()
                        it.hideOverlay()
                    }
                    myListItemViewModel.quantity = myListItemViewModel.quantity
                }
            }
        }
    }

    // Saves a tick/untick on the remote wishlist
    private fun updateAfterChange(
        selectedItem: ProductItem,
        increase: Boolean
    ) {
        // The remote update is sent only through runIfOnline. On success, trackItemEvent redraws
        // the row and reloads the list.
        runIfOnline {
            interactor.updateMyListItemsRequest(
                ProductGroup(
                    listOf(selectedItem),
                    PriceHtmlUtils.ServiceChangeType.UPDATED
                ),
                { trackItemEvent(selectedItem, increase) },
                { throwable ->
                    withView { it.hideOverlay() }

                    val isAldiEx = throwable is AldiException
                    // AldiException code 77 switches the view to its empty state and code 88 is
                    // only logged. Every other error, including non-Aldi ones, shows the status
                    // snackbar. All three cases still end in handleSaveError.
                    if (isAldiEx && (throwable as AldiException).code == 77) {
                        withView { it.onEmptyState() }
                    } else if (isAldiEx && (throwable as AldiException).code == 88) {
                        Timber.e("API IN PROGRESS")
                    } else {
                        withView {
                            it.showStatusSnackbar(
                                2131952991,
                                2131100924,
                                2131099790
                            )
                        }
                    }
                    handleSaveError(throwable, selectedItem, increase)
                }
            )
        }
    }

    // Tracks a tick/untick and reloads the list
    private fun trackItemEvent(
        selectedItem: ProductItem,
        increase: Boolean
    ) {
        // The row is redrawn at whatever selectedPosition holds when the save finishes.
        withView { it.updateItem(selectedPosition, selectedItem) }

        if (selectedItem.contentType.equals(
                "PRODUCT",
                ignoreCase = true
            )
        ) {
            val productCode = selectedItem.code
            // Here increase is the tick state passed down from onItemSelected: ticking a product
            // reports a click, and unticking reports trackProduct. For free text, ticking reports
            // onFreeTextAdded and unticking onFreeTextRenamed.
            if (increase) {
                val recommendationCode = if (isMultiLanguageEnabled) {
                    "ch".lowercase() + "_" + languageTag.lowercase() + "_" + selectedItem.code
                } else {
                    ""
                }
                // Unlike trackSelectedItem, the second argument here is languageTag, which is empty
                // outside multi-language mode. Kotlin's no-argument lowercase() is locale-independent, so
                // it matches the Locale.ROOT form used there.
                tracker.trackProductClick(productCode, languageTag, recommendationCode)
            } else {
                tracker.trackProduct(productCode)
            }
        } else if (selectedItem.contentType.equals(
                "FREETEXT",
                ignoreCase = true
            )
        ) {
            if (increase) {
                tracker.onFreeTextAdded(selectedItem.label)
            } else {
                tracker.onFreeTextRenamed(selectedItem.label)
            }
        }

        // The list is reloaded after every tracked tick change, so the row moves between the
        // unticked and ticked groups.
        loadWishlistData(false)
    }

    // Reverts the tick state after a failed update
    private fun handleSaveError(
        throwable: Throwable,
        selectedItem: ProductItem,
        isSelected: Boolean
    ) {
        // isSelected is the state that failed to save. Example: a failed tick (true) sets the row
        // back to unticked and redraws it at selectedPosition.
        selectedItem.setSelected(!isSelected)
        withView { it.updateItem(selectedPosition, selectedItem) }
        Timber.e(throwable.message)
    }

    // Removes the ticked entries from the local wishlist and saves it
    private fun updateTickedList(
        myListTickedProducts: List<ProductItem>,
        wishlist: List<ProductEntryModel>
    ) {
        wishlistOfflineModel = WishListItems()
        wishlistOfflineModel.replaceEntries(wishlist)
        // Drops the given entries from the fresh copy of the stored list before saving. On success
        // a status snackbar is shown and the list is reloaded.
        wishlistOfflineModel.removeModelsAndReindex(myListTickedProducts)

        interactor.updateLocalWishListProducts(
            wishlistOfflineModel,
            {
                withView { it.showStatusSnackbar(2131952758, 2131099857, 2131100955) }
                loadWishlistData(false)
            },
            { throwable ->
                withView { it.hideOverlay() }
                Timber.e(throwable.message)
            }
        )
    }

    private fun saveItems(items: List<ProductItem>) {
        // Reads the stored list without refresh, so that updateTickedList removes entries from the
        // current saved state.
        interactor.loadShoppingList(
            false,
            { list ->
                updateTickedList(items, list)
            },
            { throwable ->
                withView {
                    it.hideOverlay()
                    it.onDisplayMessage(errorShown)
                }
            }
        )
    }

    // Loads the local wishlist, maps it and applies it
    private fun loadWishlist(pullToRefresh: Boolean) {
        // Guest path: the interactor loads the local entries, maps them with myListItemViewMapper
        // and hands the result to applyItems. On failure the view ends in the EMPTY state, after a
        // reload prompt for a valid session or the transfer dialog otherwise.
        interactor.getGuestMyListItems(
            pullToRefresh,
            { list -> myListItemViewMapper.mapList(list) },
            { myListViewModels ->
                applyItems(myListViewModels)
            },
            { throwable ->
                handleErrorDetails(
                    throwable!!,
                    {
                        withView {
                            it.hideOverlay()
                            it.onDisplayMessage(errorShown)
                            if (isSessionValid) {
                                it.onReload()
                            } else {
                                it.showTransferDialog(false)
                            }
                            it.onScreenStateChanged(ScreenState.EMPTY)
                        }
                    }
                )
            }
        )
    }

    private fun loadMyListOnline(pullToRefresh: Boolean) {
        // Called by loadWishlistData for logged-in users. ToggleState carries both the refresh
        // flag and session validity. On failure the toolbar icons are hidden, scheduleRetry gets
        // 0, and the screen ends in EMPTY.
        interactor.getMyListOffline(
            ToggleState(pullToRefresh, isSessionValid),
            { list -> myListItemViewMapper.mapList(list) },
            { myListViewModels ->
                applyItems(myListViewModels)
            },
            { throwable ->
                withView {
                    it.hideToolbarIcons()
                    scheduleRetry(0)
                    it.hideOverlay()
                    it.onDisplayMessage(errorShown)
                    if (isSessionValid) {
                        it.showErrorDialog()
                    } else {
                        it.showTransferDialog(false)
                    }
                    it.onScreenStateChanged(ScreenState.EMPTY)
                }
            }
        )
    }

    /**
     * Both lists are cleared first, so each call fully replaces the rows. The filter matches
     * "PRODUCT" and "FREETEXT" case-sensitively, unlike the ignoreCase checks elsewhere, so
     * entries of any other type or spelling get no row.
     */
    private fun applyItems(allItems: List<ProductItem>) {
        productCodes.clear()
        myListItems.clear()

        val selectedItems = ArrayList<ProductItem>()
        val unselectedItems = ArrayList<ProductItem>()

        Stream.of(allItems)
            .filter { itemViewModel ->
                val contentType = itemViewModel.contentType
                contentType == "PRODUCT" || contentType == "FREETEXT"
            }
            .forEach { itemViewModel ->
                if (itemViewModel.isSelected()) {
                    selectedItems.add(itemViewModel)
                } else {
                    unselectedItems.add(itemViewModel)

                    if (itemViewModel.contentType == "PRODUCT") {
                        productCodes.add(itemViewModel.code)
                    }
                }
            }

        // Guests: flag the unticked entries beyond the guest limit
        if (!isLoggedIn() && unselectedItems.size >= guestLimit) {
            // Guests only. Example: guestLimit 2 and 3 unticked entries flags index 2 and clears
            // indices 0 and 1. With 1 unticked entry and a limit of 2, the block is skipped and
            // the flags stay as mapped.
            Stream.of(unselectedItems)
                .forEachIndexed { index, itemViewModel ->
                    if (index >= guestLimit) {
                        itemViewModel.setLimitReached(true)
                    } else {
                        itemViewModel.setLimitReached(false)
                    }
                }
        }

        // Unselected items first
        myListItems.addAll(unselectedItems)

        // Example: 2 unticked and 0 ticked entries give false.
        hasItems = selectedItems.isNotEmpty() && unselectedItems.isNotEmpty()

        // Header
        if (selectedItems.isNotEmpty()) {
            // The header is built through the same mapper as a free-text entry. It is not in
            // allItems, so syncWithBasket and updateSelectionFlags never see it. With 2 unticked and
            // 1 ticked entry, the header lands at index 2 and the ticked entry at 3.
            val headerText = "HEADER"
            val headerItem =
                myListItemViewMapper.map(FreeTextProduct(headerText))
            myListItems.add(headerItem)
        }

        // Then selected
        myListItems.addAll(selectedItems)

        // Receives the number of unticked entries.
        scheduleRetry(unselectedItems.size)

        if (myListItems.isEmpty()) {
            withView { it.hideToolbarIcons() }
        } else {
            withView { it.showToolbarIcons() }
        }

        // syncWithBasket and updateSelectionFlags get the unfiltered allItems, not myListItems. The
        // entries they change are the same objects added above, so basket quantities still reach
        // the rows shown below.
        syncWithBasket(allItems)
        // Whether any loaded entry, shown or filtered out, has either availability decides the
        // loader and footer state.
        updateSelectionFlags(allItems)

        withView {
            it.setProducts(myListItems)
            // Because a header always comes with ticked entries, the list is EMPTY only when there
            // are no rows at all.
            it.showState(if (myListItems.size > 0) ScreenState.LIST else ScreenState.EMPTY)
            it.hideOverlay()
        }
    }

    // Sets the basket button state and the basket quantity of each product
    private fun syncWithBasket(list: List<ProductItem>?) {
        // Null or empty input does nothing. For each product, the button state is chosen from the
        // quantity the entry has before the cart values are copied in: 0 gives COLLAPSED, anything
        // else gives COUNTEREXPANDED.
        if (list != null && list.isNotEmpty()) {
            val cart = SessionManager.getInstance().cart
            Stream.of(list)
                .forEach { item ->
                    if (item.contentType.equals("PRODUCT", ignoreCase = true)) {
                        item.addButtonState = if (item.quantity == 0) {
                            BasketButtonViewModel(item.addButtonState.fromState, BasketButton.ButtonState.COLLAPSED)
                        } else {
                            BasketButtonViewModel(item.addButtonState.fromState, BasketButton.ButtonState.COUNTEREXPANDED)
                        }
                        // Matches cart entries by product id against the entry code; if several
                        // match, the last one wins. Products absent from the cart keep their
                        // quantity.
                        if (cart != null && cart.entries.size > 0) {
                            Stream.of(cart.entries)
                                .forEach { entry ->
                                    if (entry.product.id == item.code) {
                                        item.quantity = entry.product.quantity
                                    }
                                }
                        }
                    }
                }
        }
    }

    // Tells the view whether any entry shows special-buy or drop-ship availability
    private fun updateSelectionFlags(list: List<ProductItem>) {
        // Both flags are computed over the same list before a single view call.
        val hasFenteVex = hasFenteVexAvailability(list)
        val hasDropShip = hasDropShipAvailability(list)
        withView { it.updateLoaderAndFooter(hasFenteVex, hasDropShip) }
    }

    fun isOfflineMode(): Boolean {
        // Reads the interactor flag directly; nothing in this class changes it.
        return interactor.isOffline
    }

    fun sendEvent(key: String) {
        // The key is handed to markTooltipAsShown; success is ignored and failures are only
        // logged.
        interactor.subscribeSingle(
            markTooltipAsShown,
            key,
            {},
            { throwable -> Timber.e(throwable.message) }
        )
    }

    /**
     * Decides locally, without a network call, whether the view should push the quantity change or
     * show the selection state. Positions out of range and non-product rows are ignored.
     */
    fun onQuantityChanged(
        position: Int,
        increase: Boolean,
        oldQuantity: Int
    ) {
        if (position >= 0 && position < myListItems.size) {
            val myListItemViewModel = myListItems[position]
            if (myListItemViewModel.contentType.equals(
                    "PRODUCT",
                    ignoreCase = true
                )
            ) {
                requestCount++
                minOrderQuantity = myListItemViewModel.minOrderQuantity

                if (myListItemViewModel.isPinProductInBasket) {
                    minOrderQuantity = 1
                }

                withView { it.onMinimumQuantitySet(position, minOrderQuantity) }

                quantityLimit = FacetFilterHelper.compareWithOrder(
                    myListItemViewModel.quantity,
                    minOrderQuantity,
                    increase
                )

                // Example: minimum 3, quantity 3, decrease goes to showSelection; quantity 4,
                // decrease goes to notifyItemChangedSimple. A quantity of 0 always goes to
                // showSelection.
                if (myListItemViewModel.quantity != 0 &&
                    (increase || minOrderQuantity <= 1 ||
                        myListItemViewModel.quantity != minOrderQuantity)
                ) {
                    notifyItemChangedSimple(
                        requestCount,
                        position,
                        myListItemViewModel.quantity,
                        increase,
                        oldQuantity
                    )
                } else {
                    withView { it.showSelection(position, quantityLimit, increase) }
                }
            }
        }
    }

    /**
     * Parameter order differs from onQuantityChanged (oldQuantity comes before increase).
     * isAddToBasket=false skips the range and max-order checks and makes the accepted path notify
     * the bindings.
     */
    fun onQuantityDecreased(
        position: Int,
        oldQuantity: Int,
        increase: Boolean
    ) {
        changeProductQuantity(position, increase, oldQuantity, false)
    }

    // Deletes the ticked entries (or all entries when nothing is ticked)
    fun onDeleteAll() {
        // Loading is set before the session check; without a valid session only onInfoClicked
        // runs.
        withView { it.setLoading(true) }
        if (!isSessionValid) {
            withView { it.onInfoClicked() }
        } else {
            withView { it.showOverlay() }
            if (isLoggedIn()) {
                // Remote path: sends the ticked entries as one DELETED group, then shows a
                // snackbar, reloads the list and hides the overlay.
                interactor.updateMyList(
                    ProductGroup(getItemsToDelete(), PriceHtmlUtils.ServiceChangeType.DELETED),
                    {
                        withView {
                            it.showStatusSnackbar(
                                2131952758,
                                2131099857,
                                2131100955
                            )
                            loadWishlistData(false)
                            it.hideOverlay()
                        }
                    },
                    { throwable ->
                        withView { it.hideOverlay() }
                        Timber.e(throwable.message)
                    }
                )
            } else if (!isLoggedIn()) {
                // Local wishlist – save remaining list after deleting selected items
                withView { it.hideOverlay() }
                // Guest path: the overlay is hidden before the asynchronous save starts, and
                // saveItems removes the ticked entries from the stored list.
                saveItems(getItemsToDelete())
            } else {
                withView { it.hideOverlay() }
            }
        }
    }

    fun onItemSelected(
        position: Int,
        isSelected: Boolean,
        itemViewModel: ProductItem
    ) {
        // Position and item are stored first because the save callbacks, the revert in
        // handleSaveError and trackItemEvent redraw the row through selectedPosition.
        selectedPosition = position
        selectedItem = itemViewModel
        // The new tick state is set on the row object before saving, so the row shows it at once;
        // failure paths set it back.
        itemViewModel.setSelected(isSelected)

        withView { it.showOverlay() }

        if (isLoggedIn()) {
            updateAfterChange(itemViewModel, isSelected)
        } else {
            updateGuestItem(itemViewModel, isSelected)
        }
    }

    fun onViewRefresh() {
        withView {
            if (hasItems) {
                // hasItems is the value from the last applyItems, not the current tick state of
                // the rows.
                it.showRemoveSheet()
            } else {
                it.showRemoveSheetAlt()
            }
        }
    }

    fun onFreeTextChanged(newText: String) {
        // Needs a selection made earlier through onFreeTextItemSelected. Text that is blank after
        // trimming is ignored, but the scroll position is still restored.
        if (selectedPosition >= 0) {
            val item = selectedItem
            if (item != null && newText.trim().length > 0 && newText.length > 0) {
                // The label changes on the row before saving, and no failure path restores the old
                // label.
                item.label = newText
                withView { it.showOverlay() }

                if (isLoggedIn()) {
                    // Logged-in users send a one-entry VALUE_UPDATED group. Guests rewrite the
                    // entry in a fresh copy of the stored list through updateModelEntries. Both
                    // success paths redraw the row at selectedPosition.
                    interactor.updateMyListItemsRequest(
                        ProductGroup(
                            listOf(item),
                            PriceHtmlUtils.ServiceChangeType.VALUE_UPDATED
                        ),
                        {
                            withView {
                                it.hideOverlay()
                                it.updateItem(selectedPosition, item)
                            }
                        },
                        { throwable ->
                            withView { it.hideOverlay() }
                            handleError(throwable!!)
                            Timber.e(throwable.message)
                        }
                    )
                } else {
                    interactor.loadShoppingList(
                        false,
                        { list ->
                            val model = WishListItems()
                            model.replaceEntries(list)
                            model.updateModelEntries(item)

                            interactor.updateLocalWishListProducts(
                                model,
                                {
                                    withView {
                                        it.hideOverlay()
                                        it.updateItem(selectedPosition, item)
                                    }
                                },
                                { throwable ->
                                    withView { it.hideOverlay() }
                                    Timber.e(throwable.message)
                                }
                            )
                        },
                        { throwable ->
                            withView {
                                it.hideOverlay()
                                it.onDisplayMessage(errorShown)
                            }
                        }
                    )
                }
            }
            withView { it.restoreScrollPosition() }
        }
    }

    fun onItemInfoClicked(position: Int) {
        // Only valid positions of product rows lead anywhere. The resolved dialog config must not
        // be null, because of the !!.
        if (position >= 0 &&
            position < myListItems.size &&
            myListItems[position].contentType.equals("PRODUCT", ignoreCase = true)
        ) {
            val productCode = myListItems[position].code
            val productViewModel = myListItems[position]
            val screenComponent = getNavigationResolver().wishlistDeliveryAction
            val dialogConfig =
                getNavigationResolver()
                    .resolveListingItemAction(screenComponent, productViewModel)!!
            handleConfigAction(productCode, productViewModel, dialogConfig, "My_List")
        }
    }

    // Collects product codes and free texts, then shows their short URLs and texts
    fun onSaveAllClicked() {
        if (isSessionValid) {
            val productCodes = ArrayList<String>()
            val freeTexts = ArrayList<String>()

            Stream.of(myListItems)
                .forEach { item ->
                    if (item.contentType == "FREETEXT") {
                        freeTexts.add(item.label)
                    } else if (item.contentType == "PRODUCT") {
                        productCodes.add(item.code)
                    }
                }

            if (productCodes.isNotEmpty()) {
                // Product codes become short URLs through fetchProductsById and
                // shortUrlViewMapper, and the result is shared together with the free texts. A
                // failure shows the error dialog and shares nothing.
                interactor.fetchProductsById(productCodes, { shortUrls ->
                    shortUrlViewMapper.mapList(shortUrls)
                }, { urls ->
                    showFreeTexts(urls, freeTexts)
                }, { throwable ->
                    handleErrorDetails(
                        throwable!!,
                        {
                            withView {
                                it.showErrorDialog()
                            }
                        }
                    )
                })
            } else {
                // With no products, no request is made and only the free texts are shared,
                // alongside an empty URL list.
                showFreeTexts(ArrayList<ShortUrlModel>(), freeTexts)
            }
        } else {
            withView { it.showKeepDialog() }
        }
    }

    private fun showFreeTexts(
        urls: List<ShortUrlModel>,
        freeTexts: List<String>
    ) {
        // Both lists go to the view in one shareList call.
        withView { it.shareList(urls, freeTexts) }
    }

    fun onEnergyRatingClicked(position: Int) {
        // Only emptiness is checked, not the position range. An empty sheet link opens nothing.
        if (myListItems.isNotEmpty()) {
            val itemViewModel = myListItems[position]
            if (itemViewModel.contentType.equals(
                    "PRODUCT",
                    ignoreCase = true
                )
            ) {
                val energyRatingSheetLink = itemViewModel.energyRatingSheetLink
                if (energyRatingSheetLink.length > 0) {
                    withView {
                        it.openEnergyPdf(energyRatingSheetLink)
                    }
                }
            }
        }
    }

    fun onEnergyLabelClicked(position: Int) {
        if (CollectionUtils.isNotEmpty(
                myListItems
            )
        ) {
            // Opens the viewer only for product rows whose label image passes
            // PriceHtmlUtils.isNotNullOrEmpty.
            val itemViewModel = myListItems[position]
            if (itemViewModel.contentType.equals(
                    "PRODUCT",
                    ignoreCase = true
                ) &&
                PriceHtmlUtils.isNotNullOrEmpty(itemViewModel.energyLabelImage)
            ) {
                withView {
                    it.openImageViewer(itemViewModel.energyLabelImage)
                }
            }
        }
    }

    fun onFreeTextItemSelected(
        position: Int,
        itemViewModel: ProductItem
    ) {
        // Rows other than free text are ignored and leave the previous selection in place. The
        // stored selection is what onFreeTextChanged later renames.
        if (itemViewModel.contentType.equals(
                "FREETEXT",
                ignoreCase = true
            )
        ) {
            selectedPosition = position
            selectedItem = itemViewModel
            withView {
                it.onSearchTextUpdated(itemViewModel.label)
            }
        }
    }

    fun onRefreshClicked() {
        // Only sets the loading state; no data is requested here.
        withView { it.setLoading(true) }
    }

    // Clears the whole list, remote or local
    fun onLoadRequested() {
        // Loading is set before the session check; without a valid session only onInfoClicked runs
        // and nothing is deleted.
        withView { it.setLoading(true) }
        if (!isSessionValid) {
            withView {
                it.onInfoClicked()
            }
        } else {
            withView{
                it.showOverlay()
            }
            if (isLoggedIn()) {
                // remote wishlist: delete all entries
                interactor.deleteAllMyList(
                    {
                        clearList()
                    },
                    { throwable ->
                        withView {
                            it.hideOverlay()
                        }
                        Timber.e(throwable.message)
                    }
                )
            } else if (!isLoggedIn()) {
                wishlistOfflineModel = WishListItems()
                wishlistOfflineModel.replaceEntries(ArrayList())

                interactor.updateLocalWishListProducts(
                    wishlistOfflineModel,
                    {
                        clearList()
                    },
                    { throwable ->
                        withView {
                            it.hideOverlay()
                        }
                        Timber.e(throwable.message)
                    }
                )
            } else {
                withView { it.hideOverlay() }
            }
        }
    }

    private fun clearList() {
        // An empty applyItems clears myListItems and productCodes, sets hasItems to false, hides
        // the toolbar icons and shows EMPTY. The calls that follow then clear the view's items,
        // report the empty state and show a status snackbar.
        applyItems(ArrayList())
        tracker.trackEmptyState()
        withView {
            it.hideOverlay()
            it.clearItems()
            it.onScreenStateChanged(ScreenState.EMPTY)
            it.showStatusSnackbar(2131952049, 2131099857, 2131100955)
        }
    }

    fun loadWishlistData(pullToRefresh: Boolean) {
        // Logged-in users always take the remote path. pullToRefresh is passed through to it
        // unchanged.
        if (isLoggedIn()) {
            loadMyListOnline(pullToRefresh)
        } else {
            if (pullToRefresh) {
                // Guest pull-to-refresh also asks for the guest limit, and errors keep the old
                // guestLimit. This request and loadWishlist are not chained, so applyItems may run
                // before the new limit arrives.
                interactor.loadCategory(
                    0,
                    { guestConfig ->
                        guestLimit = guestConfig.totalStoresCount
                    },
                    { throwable ->
                        // errors are ignored here
                    }
                )
            }
            // Guests refresh only when the pull was requested and the session is valid; otherwise
            // the stored list is read as it is.
            loadWishlist(pullToRefresh && isSessionValid)
        }
    }

    fun onBackPressed() {
        // Navigation is left entirely to the view.
        withView { it.navigateBack() }
    }

    companion object {
        @JvmStatic
        private fun hasDropShipAvailability(list: List<ProductItem>): Boolean {
            // Returns true as soon as the filtered list has any entry whose
            // shouldShowDropShipAvailability() is true.
            val items = Stream.of(list)
                .filter { it.shouldShowDropShipAvailability() }
                .toList()!!
            return items.isNotEmpty()
        }

        @JvmStatic
        private fun hasFenteVexAvailability(list: List<ProductItem>): Boolean {
            // Same pattern as hasDropShipAvailability, using shouldShowFenteVexAvailability().
            val items = Stream.of(list)
                .filter { it.shouldShowFenteVexAvailability() }
                .toList()!!
            return items.isNotEmpty()
        }
    }
}
