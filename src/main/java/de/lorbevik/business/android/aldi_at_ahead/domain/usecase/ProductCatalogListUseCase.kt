/*
 * Loads a product catalogue page and combines it with the user's favourite product codes and the
 * session's items through ProductListMappers.zipItems. The favourite codes come from one of four
 * sources: the guest wishlist, a merge of the offline list followed by online suggestions, local
 * suggestions when disconnected, or online suggestions. The branch is chosen from the guest flag
 * and the current connectivity when execute is called, not on subscription.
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
import network.api.ProductSource
import settings.AppSettings
import app.usecase3.ParameterizedSingleUseCase

class ProductCatalogListUseCase @Inject constructor(
    private val productCatalogRepository: ProductSource,
    private val favouritesRepository: WishlistRepository,
    private val appConfigurationRepository: AppSettings,
    private val connectionChecker: ConnectivityMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase
) : ParameterizedSingleUseCase<ProductListParameter, CatalogProductModel> {

    override fun execute(retrieveListParameter: ProductListParameter): Single<CatalogProductModel> =
        buildCatalogStream(
            retrieveListParameter,
            resolveFavouriteCodes(retrieveListParameter)
        )


    /**
     * The SessionManager items are captured when execute is called, not when the Single is
     * subscribed.
     */
    private fun buildCatalogStream(
        parameter: ProductListParameter,
        favouriteCodes: Single<List<String>>
    ): Single<CatalogProductModel> =
        ProductListMappers.zipItems(
            productCatalogRepository.fetchProduct(parameter),
            favouriteCodes,
            Single.just(SessionManager.getInstance().items)
        )

    /**
     * The order of checks matters: the guest flag wins over connectivity, and isOffline triggers a
     * merge only when connected. For example, a connected user with isOffline false falls to the
     * last branch.
     */
    private fun resolveFavouriteCodes(parameter: ProductListParameter): Single<List<String>> =
        if (parameter.isGuestUser) {
            // Guest codes use mapItemCodes on the wishlist named PRODUCT, while the other branches
            // use mapItemNames on suggestions.
            ListUtils.mapItemCodes(
                FacetFilterHelper.toProductListItems(favouritesRepository.getWishlistsByName("PRODUCT"))
            )
        } else if (connectionChecker.isConnected && favouritesRepository.isOffline) {
            // A merge failure is replaced by an empty list, so the catalogue still loads with
            // whatever suggestions exist. flatMap discards that list value.
            mergeOfflineToOnlineMyListItemsUseCase.execute()
                .toSingleDefault(emptyList<Any>())
                .onErrorReturnItem(emptyList<Any>())
                .flatMap {
                    ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("PRODUCT", false))
                }
        } else if (!connectionChecker.isConnected) {
            favouritesRepository.getSuggestions("PRODUCT")
        } else {
            ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("PRODUCT", false))
        }

}
