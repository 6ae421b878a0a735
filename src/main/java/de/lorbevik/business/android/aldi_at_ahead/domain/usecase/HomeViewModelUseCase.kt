/*
 * Builds the home screen model by pairing the request's base model with lists of favourite item
 * codes chosen by user and network state. execute picks one source per case (guest wishlist,
 * merged offline list, offline suggestions, or online suggestions) and stores the recipe-code
 * stream in a field. enrichHomeViewModel then passes four sources to the shared zip mapper: the
 * base model, that recipe-code field, the product codes and the session's items. Because the field
 * outlives a call, execute must run before each enrichment, and its value depends on earlier
 * calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import io.reactivex.Single
import app.presentation.mappers.ProductListMappers
import models.HomeParametersRequest
import models.HomeViewModel
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistRepository
import javax.inject.Inject

/**
 * This represents the use case, which will mix different sources in
 * order to get a new homeViewModel.
 */
class HomeViewModelUseCase @Inject constructor(
        private val favouritesRepository: WishlistRepository,
        private val connectionChecker: ConnectivityMonitor,
        private val mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase
) : ParameterizedSingleUseCase<HomeParametersRequest, HomeViewModel> {

    /**
     * Recipe-code stream read by enrichHomeViewModel. It starts as an empty list. Only the merge
     * branch and the online branch replace it, so after a guest or offline call it still holds
     * whatever an earlier call set.
     */
    private var favouriteCodes: Single<List<String>> = Single.just(listOf())

    override fun execute(homeParameters: HomeParametersRequest): Single<HomeViewModel> {
        var myFavouritesFlowable: Single<List<String>>

        // Branches are checked in order. A guest request wins even when the device is online with
        // an offline list, and the merge branch is only reached by a non-guest user who is
        // connected while the repository is in offline mode.
        when {
            homeParameters.isGuest() -> {
                myFavouritesFlowable = ListUtils.mapItemCodes(
                        FacetFilterHelper.toProductListItems(
                                favouritesRepository.getWishlistsByName("PRODUCT"))
                )
            }
            // Connected while the list is still offline. Pending offline items are merged first,
            // and both favourite lists are loaded only after that merge ends.
            connectionChecker.isConnected() && favouritesRepository.isOffline -> {
                // Merge the offline list items first, then load the online favourites
                val mergedItems = mergeOfflineToOnlineMyListItemsUseCase
                        .execute()
                        .toSingleDefault(listOf<Any>())
                        .onErrorReturnItem(listOf<Any>())
                        .cache()
                // The cached merge is shared with myFavouritesFlowable below. Without cache() each
                // flatMap would subscribe separately and the merge would run twice. Merge errors
                // are turned into an empty list, so loading the favourites still happens.
                favouriteCodes = mergedItems.flatMap {
                    ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("RECIPE", false))
                }
                myFavouritesFlowable = mergedItems
                        .flatMap {
                            ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("PRODUCT", false))
                        }
            }
            // No connection: product suggestions come from the repository as they are, with no
            // mapItemNames step, and favouriteCodes is left unchanged.
            !connectionChecker.isConnected() -> {
                myFavouritesFlowable = favouritesRepository.getSuggestions("PRODUCT")
            }
            else -> {
                // Online without pending offline items: recipe and product suggestions are loaded
                // independently, with no merge before them.
                favouriteCodes = ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("RECIPE", false))
                myFavouritesFlowable = ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("PRODUCT", false))
            }
        }
        return enrichHomeViewModel(
                homeParameters, myFavouritesFlowable)
    }


    /**
     * Session items are read when this method is called, not on subscription, so the zipped result
     * holds the session contents as they were when execute ran.
     */
    private fun enrichHomeViewModel(
            homeParameters: HomeParametersRequest,
            myFavouritesFlowable: Single<List<String>>
    ): Single<HomeViewModel> =
            ProductListMappers.zipProductLists(
                    Single.just(homeParameters.getHomeViewModel()),
                    favouriteCodes,
                    myFavouritesFlowable,
                    Single.just(
                            SessionManager.getInstance().items
                    )
            )

}
