/*
 * Loads search results for the given parameter and zips them with favourite product codes and the
 * session's items. Guests take their codes from the wishlist. Signed-in users take theirs from
 * getProductSuggestions, first merging offline list items when the device is connected and the
 * repository reports offline data. Which path runs is decided when execute is called.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import models.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import app.wishlist.data.WishlistRepository
import io.reactivex.Single
import javax.inject.Inject
import app.presentation.mappers.ProductListMappers
import network.api.BasketApi
import network.api.ProductDetailSource
import settings.AppSettings
import app.usecase3.ParameterizedSingleUseCase

class ProductSearchListUseCase @Inject constructor(
    private val productSearchResultsRepository: ProductDetailSource,
    private val favouriteRepository: WishlistRepository,
    private val cartRepository: BasketApi,
    private val appConfigurationRepository: AppSettings,
    private val connectionChecker: ConnectivityMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase
) : ParameterizedSingleUseCase<ProductListParameter, CatalogProductModel> {

    override fun execute(retrieveListParameter: ProductListParameter): Single<CatalogProductModel> =
        buildSearchStream(
            retrieveListParameter,
            resolveFavouriteCodes(retrieveListParameter)
        )


    /**
     * The SessionManager items are captured when execute is called, not when the Single is
     * subscribed.
     */
    private fun buildSearchStream(
        parameter: ProductListParameter,
        favouriteCodes: Single<List<String>>
    ): Single<CatalogProductModel> =
        ProductListMappers.zipItems(
            productSearchResultsRepository.retrieveList(parameter),
            favouriteCodes,
            Single.just(SessionManager.getInstance().items)
        )

    /**
     * Unlike the catalogue use case, there is no separate branch for a missing connection: a
     * disconnected non-guest goes straight to the final getProductSuggestions call.
     */
    private fun resolveFavouriteCodes(parameter: ProductListParameter): Single<List<String>> =
        if (parameter.isGuestUser) {
            // Guests read the locally stored wishlist named PRODUCT and take its item codes rather
            // than names.
            ListUtils.mapItemCodes(
                FacetFilterHelper.toProductListItems(favouriteRepository.getWishlistsByName("PRODUCT"))
            )
        } else {
            if (connectionChecker.isConnected && favouriteRepository.isOffline) {
                // The merge's completion becomes an empty list, and so do its errors, so flatMap
                // loads suggestions whether the merge succeeds or fails. The list itself is
                // ignored.
                mergeOfflineToOnlineMyListItemsUseCase.execute()
                    .toSingleDefault(emptyList<Any>())
                    .onErrorReturnItem(emptyList<Any>())
                    .flatMap {
                        ListUtils.mapItemNames(favouriteRepository.getProductSuggestions("PRODUCT", false))
                    }
            } else {
                // For example, a connected user with isOffline false and a disconnected user both
                // land here.
                ListUtils.mapItemNames(favouriteRepository.getProductSuggestions("PRODUCT", false))
            }
        }

}
