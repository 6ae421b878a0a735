/*
 * Builds a product request enriched with the user's saved item names or codes, picking their
 * source by guest status and connectivity, then zipping request, list and session items through
 * ProductListMappers.zipListingItems.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import io.reactivex.Single
import javax.inject.Inject
import app.presentation.mappers.ProductListMappers
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistRepository

class EnrichFavouriteListUseCase @Inject constructor(
    private val favouriteRepository: WishlistRepository,
    private val connectionChecker: ConnectivityMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase
) : ParameterizedSingleUseCase<ProductRequestViewModel, ProductRequestViewModel> {

    override fun execute(productRequest: ProductRequestViewModel): Single<ProductRequestViewModel> {
        // Branches are tried in order and the first true one wins. Guests always read the
        // "PRODUCT" wishlist as item codes, so connectivity is never checked for them. A connected
        // repository flagged offline syncs first. A disconnected device uses getSuggestions.
        // Otherwise, online suggestions are mapped to names.
        val itemsNames: Single<List<String>> = when {
            productRequest.isGuestUser -> ListUtils.mapItemCodes(FacetFilterHelper.toProductListItems(favouriteRepository.getWishlistsByName("PRODUCT")))
            // Offline changes are merged first; failures fall back to an empty list before loading the online list
            connectionChecker.isConnected() && favouriteRepository.isOffline -> mergeOfflineToOnlineMyListItemsUseCase.execute().toSingleDefault(emptyList<Any>()).onErrorReturnItem(emptyList<Any>()).flatMap {
                ListUtils.mapItemNames(favouriteRepository.getProductSuggestions("PRODUCT", false))
            }
            !connectionChecker.isConnected() -> favouriteRepository.getSuggestions("PRODUCT")
            else -> ListUtils.mapItemNames(favouriteRepository.getProductSuggestions("PRODUCT", false))
        }
        return enrichProduct(productRequest, itemsNames)
    }

    private fun enrichProduct(
        productRequest: ProductRequestViewModel,
        itemsNames: Single<List<String>>
    ): Single<ProductRequestViewModel> = ProductListMappers.zipListingItems(Single.just(productRequest), itemsNames, Single.just(SessionManager.getInstance().items))
}
