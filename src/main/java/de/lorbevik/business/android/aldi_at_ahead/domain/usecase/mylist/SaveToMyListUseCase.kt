/*
 * Adds or removes one facet item in the guest wishlist, then saves the whole updated list through
 * WishlistOfflineSaveUseCase. The stored lists are read synchronously into a new WishListItems
 * holder. Product facets are added through a looked-up listing item or removed by code. Other
 * facets are added as plain entries or only reordered. The lookup searches by a code facet query
 * using the first configured sort option when connected, and builds the item locally when offline.
 * Both the config and favourites reads block the calling thread.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import network.api.AccountRepository
import com.annimon.stream.Stream
import app.config.ConfigResponse
import app.config.ProductSortDataModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import facet.FacetItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import app.listing3.ProductListingMapper
import app.mylist.model.ProductEntryModel
import app.usecase3.ParameterizedCompletableUseCase
import app.wishlist.data.WishlistRepository

/*
 * Remote product is fetched from the server and item is then added to the list
 */

/*
 * use case layer
 * - a part of clean architecture
 * */
class SaveToMyListUseCase @Inject constructor(
    private val favouriteRepository: WishlistRepository,
    private val retrieveProductSortOptionAppConfig: AppConfigFetchUseCase,
    private val wishListNameUpdateRepository: AccountRepository,
    private val productListItemViewMapper: ProductListingMapper,
    private val updateGuestMyListUseCase: WishlistOfflineSaveUseCase,
    private val connectionChecker: ConnectivityMonitor
) : ParameterizedCompletableUseCase<FacetItem> {
    companion object {
        /**
         * Marks a product facet. It is compared ignoring case, so "product" also matches.
         */
        private const val PRODUCT = "PRODUCT"
    }

    private fun fetchRemoteProduct(productItem: FacetItem): Single<ProductListingItem> {
        // Blocks until the config Single emits. An error from it is thrown here, not delivered
        // through the returned Single.
        val configResponse = retrieveProductSortOptionAppConfig.execute().blockingGet()

        // Only the first sort code is used. With no configured sorts the option is the empty
        // string.
        val sortOption: String =
            Stream.of(configResponse!!.productSorts).map(ProductSortDataModel::code)
                .findFirst().orElse("") ?: ""
        // For code "123" the query is "code:123:".
        val facetQuery = String.format("%s:%s:", "code", productItem.code)
        // Offline, the item is built from the facet's own code, type, name and image URL, with
        // no request.
        return if (connectionChecker.isConnected()) {
            // A failed search is turned into an empty list. firstOrError then fails on an empty
            // result, whether it came from an error or a search with no match. Otherwise only the
            // first mapped item is kept, after it is marked saved.
            wishListNameUpdateRepository.searchProducts(facetQuery, sortOption)
                .map {
                        catalogProductModel ->
                    productListItemViewMapper.mapList(
                        catalogProductModel.productEntities
                    )
                }
                .onErrorResumeNext { Single.just(emptyList()) }
                .flatMapObservable { productListItems ->
                    Observable.fromIterable(
                        productListItems
                    )
                }
                .flatMap { productListItemViewModel: ProductListingItem ->
                    productListItemViewModel.setSaved(true)
                    Single.just(productListItemViewModel).toObservable()
                }
                .firstOrError()
        } else {
            // A null facet name becomes an empty string in the locally built item.
            Single.just(
                ProductListingItem(
                    productItem.code,
                    productItem.type,
                    productItem.name.orEmpty(), productItem.imageUrl,
                    true, "", "", "", false,
                    false, null, false, "",
                    "", false, false,
                    false
                )
            )
        }
    }

    /**
     * The stored favourite lists are loaded into a new WishListItems through replaceEntries. All
     * changes below apply to this holder, which is then saved whole.
     */
    override fun executeWith(viewModel: FacetItem): Completable {
        val type: String = viewModel.type
        val entries = WishListItems()
        entries.replaceEntries(favouriteRepository.myFavLists.blockingGet())
        // A case-insensitive match on PRODUCT selects the product branch. Every other type uses
        // the plain-entry branch.
        return if (PRODUCT.equals(type, ignoreCase = true)) {
            val code = viewModel.code
            if (viewModel.isSelected) {
                // The save runs only after the product lookup emits. If the lookup fails, for
                // example when there is no search result, the Completable errors and nothing is
                // saved.
                fetchRemoteProduct(viewModel).flatMap { productListItemViewModel ->
                    entries.addProduct(
                        productListItemViewModel
                    )
                    Single.just(productListItemViewModel)
                }
                    .flatMapCompletable { updateGuestMyListUseCase.executeWith(entries) }
            } else {
                // Deselecting a product removes it by code with no network call.
                entries.removeByProductCode(code)
                updateGuestMyListUseCase.executeWith(entries)
            }
        } else {
            if (viewModel.isSelected) {
                // A selected non-product facet becomes a new entry named after the facet, stamped
                // with the current time and carrying the facet's type.
                entries.addEntry(
                    ProductEntryModel(
                        viewModel
                            .name,
                        0, null, false,
                        OpeningHoursDateHelper.getCurrentTimestamp(),
                        viewModel.type
                    )
                )
            } else {
                // In this branch a deselected non-product facet only leads to normalizeOrder
                // before the save.
                entries.normalizeOrder()
            }
            updateGuestMyListUseCase.executeWith(entries)
        }
    }
}
