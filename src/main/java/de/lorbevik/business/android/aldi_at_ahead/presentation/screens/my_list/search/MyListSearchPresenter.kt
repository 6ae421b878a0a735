/*
 * Runs the my-list search screen: it turns a typed term into suggestions and adds or removes the
 * chosen ones. searchProducts asks the interactor for matches and then puts the raw term first as
 * a free-text entry. It marks the codes already in selectedProductCodes and reports result counts.
 * A tick goes through onSelectionChanged: online it first asks loadCategory whether the list can
 * grow, then updates the guest list. Offline, or when the list is full, the change goes through
 * updateFavourite. loadAppConfiguration should run before any selection, because the tracking id
 * depends on the language it sets.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import com.annimon.stream.Stream
import app.config2.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.WishListInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import facet.FacetItem
import app.mapper.viewmodel.ProductSummaryMapper
import app.mylist.model.ValuePair
import app.analytics.RateAppUtil
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class MyListSearchPresenter @Inject constructor(
    view: MyListSearchView,
    interactor: WishListInteractor,
    private val myListSuggestionViewMapper: ProductSummaryMapper,
    private val tracker: MyListSearchContract,
    private val rateAppUtil: RateAppUtil
) : BasePresenter<MyListSearchView, WishListInteractor>(view, interactor)  {

    /**
     * Product codes already on the list. They are seeded by addSelectedProducts and changed after
     * each successful add or remove, and they decide which suggestions are shown as ticked.
     */
    private val selectedProductCodes = ArrayList<String>()

    /**
     * Set only by a successful loadAppConfiguration. Until then the tracking id is "" and no
     * language is used.
     */
    private var multiLanguageEnabled = false
    private var label = ""
    private var multiLanguageLabel = ""
    /**
     * Handed as they stand to the rate-app check, and start out null.
     */
    private var rateAppEntity: RateAppEntity? = null
    private var installTime: Long? = null

    /**
     * Works on the caller's list in place, so the caller sees the inserted free-text entry and the
     * removals.
     */
    private fun buildSuggestions(
        list: MutableList<FacetItem>,
        searchTerm: String
    ) {
        // The typed search term is always offered as a free-text entry at the top
        list.add(
            0,
            FacetItem(String.format("%s", 0), searchTerm, "", "FREETEXT", false, -1)
        )
        // The free-text entry survives this step because its name is the search term, which is
        // never null.
        list.removeIf { item -> item.name == null }
        Stream.of(list)
            .forEach { item ->
                if (selectedProductCodes.contains(item.code)) {
                    item.setSelected(true)
                }
            }
        withView { suggestionView ->
            suggestionView.hideLoading()
            suggestionView.showSuggestions(list)
        }
    }

    private fun showSuggestionsFor(searchTerm: String, list: MutableList<FacetItem>) {
        buildSuggestions(list, searchTerm)
    }

    fun searchProducts(searchTerm: String) {
        withView { baseView -> baseView.showOverlay() }
        // The interactor gets the trimmed term paired with 10. The free-text entry and the
        // tracking still use the term as typed.
        val limitedSuggestions = ValuePair(searchTerm.trim(), 10)
        interactor.searchMyListProductSuggestions(
            limitedSuggestions,
            { list ->
                buildSuggestions(list as MutableList<FacetItem>, searchTerm)
                // The size includes the free-text entry added above. For example, 0 matches give a
                // size of 1 and count as no results, while 3 named matches give a size of 4 and
                // are reported as 4.
                if (list.size > 1) {
                    tracker.trackSearchResults(searchTerm, list.size)
                }else{
                    tracker.trackSearchNoResults(searchTerm)
                }
            },
            {
                // Even on failure the user can still add the typed term as free text.
                showSuggestionsFor(
                    searchTerm,
                    ArrayList<FacetItem>()
                )  //If network response is unsuccessful, show free text search
                withView { suggestionView -> suggestionView.showNoResults() }
            },
            { mappedList -> myListSuggestionViewMapper.mapList(mappedList) }
        )
    }

    fun addSelectedProducts(productList: List<String>) {
        selectedProductCodes.addAll(productList)
    }

    /**
     * Online, both adding and removing go through the guest-list path. Offline, the account update
     * is used instead.
     */
    fun onSelectionChanged(position: Int, isChecked: Boolean, viewModel: FacetItem) {
        if (!isOffline) {
            withView { baseView -> baseView.showOverlay() }
            addOrRemoveItem(viewModel, isChecked, position)
        } else {
            performSelection(isChecked, viewModel, position)
        }

    }

    /**
     * The refresh flag is not used. On failure the fields keep their last values, or the defaults
     * false and "".
     */
    fun loadAppConfiguration(refresh: Boolean) {
        interactor.fetchAppConfiguration(
            "",
            { appConfigModel ->
                label = interactor.getLabel()
                multiLanguageEnabled = appConfigModel.multiLanguageModel.isEnabled
                multiLanguageLabel = if (multiLanguageEnabled) {
                    label
                } else {
                    ""
                }
            }, {
            }
        )
    }

    /**
     * Account path: the favourite is updated through the interactor first. The local selection,
     * view and tracking follow only on success. Offline, the update keeps the change on the device
     * until the list is synced (UpdateListItemUseCase), so only the session is checked here.
     */
    private fun performSelection(isChecked: Boolean, viewModel: FacetItem, position: Int) {
        // A guest has no account list: at the guest limit nothing more is added.
        if (!isLoggedIn()) return
        // A second login check wraps the update; the overlay is shown only once the check passes.
        runIfAllowed(isLoggedIn()) {
            withView { baseView -> baseView.showOverlay() }
            // A name of null becomes "". All other listing fields get fixed placeholder values.
            val item = ProductListingItem(
                viewModel.code, viewModel.type,
                viewModel.name ?: "", viewModel.imageUrl,
                viewModel.isSelected, "", "", "", false, false, null, false,
                "", "", false, false, false
            )
            // The local selection, rebinding and tracking run only in the success callback. The
            // trailing callback hides the loading indicator.
            interactor.updateFavourite(
                WishlistItem(
                    viewModel.code,
                    viewModel.position, viewModel.type, isChecked, viewModel.name, item, 1, false, ""
                ),
                {
                    updateSelectedProductCodes(viewModel, isChecked)
                    withView { suggestionView -> suggestionView.bindSuggestion(position, viewModel) }

                    // Tracking id made of country prefix, language label and product code
                    val productID =
                        if (multiLanguageEnabled)
                            // For example, with label "DE" and code "123" this gives "ch_de_123".
                            // Locale.ROOT keeps the lowercasing the same on any device locale.
                            String.format(
                                "%s_%s_%s",
                                "ch".lowercase(Locale.ROOT),
                                multiLanguageLabel.lowercase(Locale.ROOT),
                                viewModel.code
                            )
                        else ""

                    // Only a selected item that is being checked is also written through
                    // setFavourites.
                    if (viewModel.isSelected && isChecked) {
                        withView { suggestionView -> suggestionView.updateSelection(position, false, 0, 0) }
                        // The name is passed only for free-text items, and the !! throws if such
                        // an item has a null name. Other types send "".
                        tracker.trackFreeTextAdded(viewModel.code, (if (viewModel.type
                                .equals("FREETEXT", ignoreCase = true)
                        ) viewModel.name else "")!!, productID)
                        interactor.setFavourites(listOf(viewModel.code))
                    } else {
                        // For free-text items the product code sent is "". The screen name is
                        // always "myList:Search".
                        tracker.trackProductAdded((if (viewModel.type
                                .equals("FREETEXT", ignoreCase = true)
                        ) "" else viewModel.code)!!, "myList:Search", productID)

                    }
                }, ::handleError
            ) {
                withView { suggestionView -> suggestionView.hideLoading() }
            }
        }
    }

    /**
     * Only an add needs the capacity check. A remove goes straight to the guest update with zero
     * counts.
     */
    private fun addOrRemoveItem(viewModel: FacetItem, isChecked: Boolean, position: Int) {

        if (isChecked) {
            // When canIncrease is true, the item count and the total stores count are passed on as
            // the counts for updateSelection.
            interactor.loadCategory(1, {
                if (it.canIncrease) {
                    updateGuestItem(viewModel, isChecked, position, it.itemCount, it.totalStoresCount)
                } else {
                    withView { suggestionView ->
                        suggestionView.hideLoading()
                        suggestionView.showItemError(position, false)
                    }
                    // When the list cannot grow, the item is marked as failed and the add is
                    // retried through the account path.
                    performSelection(true, viewModel, position)
                }
            }, { throwable ->
                Timber.d(throwable)
                withView { suggestionView -> suggestionView.hideLoading() }
                withView { baseView -> baseView.showErrorDialog() }
            })
        } else {
            // Zero counts are used because the counts are only shown for an add.
            updateGuestItem(viewModel, false, position, 0, 0)
        }
    }

    private fun updateGuestItem(
        viewModel: FacetItem,
        isChecked: Boolean,
        position: Int,
        wishlistItemCount: Int,
        maxWishlist: Int
    ) {
        // On success it repeats the account path's sequence of selection, rebind and tracking.
        // This path also checks for a rate-app prompt and passes real counts to updateSelection.
        interactor.updateGuestMyList(
            viewModel,
            {
                updateSelectedProductCodes(viewModel, isChecked)
                withView { suggestionView -> suggestionView.bindSuggestion(position, viewModel) }

                // The rating prompt is checked only when an item is added, never when one is
                // removed.
                if (isChecked) {
                    rateAppCheck()
                }
                val productID: String = if (multiLanguageEnabled) {
                    String.format(
                        "%s_%s_%s",
                        "ch".lowercase(Locale.ROOT),
                        multiLanguageLabel.lowercase(Locale.ROOT),
                        viewModel.code
                    )
                } else {
                    ""
                }
                if (viewModel.isSelected && isChecked) {
                    withView { suggestionView ->
                        suggestionView.updateSelection(position, true, wishlistItemCount, maxWishlist)
                    }

                    tracker.trackFreeTextAdded(
                        viewModel.code,
                        (if (viewModel.type.equals(
                                "FREETEXT", ignoreCase = true
                            )
                        ) viewModel.name else "")!!,
                        productID
                    )
                    interactor.setFavourites(listOf(viewModel.code))
                } else {
                    tracker.trackProductAdded(
                        (if (viewModel.type.equals(
                                "FREETEXT", ignoreCase = true
                            )
                        ) "" else viewModel.code)!!, "myList:Search", productID
                    )
                }
                // Loading is hidden only after the tracking and any setFavourites call.
                withView { suggestionView -> suggestionView.hideLoading() }
            }, { e ->
                Timber.e(e?.message)
                withView { suggestionView -> suggestionView.hideLoading() }
                withView { baseView -> baseView.showErrorDialog() }
            }
        )
    }

    /**
     * Asks rateAppUtil, for the product-favourite feature, whether to prompt. This uses the stored
     * entity and install time and the rate-app time kept by the interactor.
     */
    private fun rateAppCheck() {
        val rateAppTime: Long = interactor.getRateAppTime()
        val rateApp =
            rateAppUtil.attemptToDisplayRateApp(
                rateAppEntity,
                rateAppTime,
                installTime,
                RateAppUtil.RateFeature.PRODUCT_FAV
            )

        // When a review is requested, the interactor state is cleared right after.
        if (rateApp != null && rateApp == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView { baseView -> baseView.requestInAppReview() }
            interactor.clearState()
        }
    }

    /**
     * Only PRODUCT items are tracked, so free-text ticks never pre-mark a suggestion. The list can
     * hold duplicates, and remove drops only the first match.
     */
    private fun updateSelectedProductCodes(item: FacetItem, isChecked: Boolean) {
        if (item.type.equals("PRODUCT", ignoreCase = true)) {
            if (isChecked) {
                selectedProductCodes.add(item.code)
            } else {
                selectedProductCodes.remove(item.code)
            }
        }
    }

}
