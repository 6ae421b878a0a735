/*
 * Builds the home screen model by zipping the app and home configurations, recipe and product
 * favourite codes and the session's items, then setting the display username.
 * resolveFavouriteCodes picks the product-code source from the guest flag and connectivity, and
 * two of its online branches also replace the shared favouriteCodes field with recipe codes.
 * buildHomeConfigStream reads that field, so resolution must come first. Guest and offline calls
 * reuse whatever an earlier call left in the field, which is an empty list at first.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import app.wishlist.data.WishlistRepository
import app.greeting.HomeConfigurationModel
import io.reactivex.Single
import javax.inject.Inject
import app.presentation.mappers.ProductListMappers
import network.api.BasketRepository
import network.api.ConfigSource
import network.api.ShopApi
import settings.AppSettings
import app.usecase3.ParameterizedSingleUseCase

class HomeScreenUseCase @Inject constructor(
    private val homeScreenRepository: ConfigSource,
    private val authRepository: BasketRepository,
    private val userRepository: ShopApi,
    private val favouritesRepository: WishlistRepository,
    private val appConfigurationRepository: AppSettings,
    private val connectionChecker: ConnectivityMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase
) : ParameterizedSingleUseCase<Boolean, HomeConfigurationModel> {

    override fun execute(guestUserAvailable: Boolean): Single<HomeConfigurationModel> =
        getHomeScreen(guestUserAvailable)

    // Favourite recipe codes, replaced whenever the online product codes are loaded.
    private var favouriteCodes: Single<List<String>> = Single.just(emptyList())

    /**
     * Kotlin evaluates the argument first, so resolveFavouriteCodes updates favouriteCodes before
     * buildHomeConfigStream captures it.
     */
    fun getHomeScreen(guestUserAvailable: Boolean): Single<HomeConfigurationModel> =
        buildHomeConfigStream(resolveFavouriteCodes(guestUserAvailable))

    private fun resolveFavouriteCodes(guestUserAvailable: Boolean): Single<List<String>> =
        if (guestUserAvailable) {
            // Guest codes come from the local wishlist named PRODUCT, and favouriteCodes is left
            // unchanged.
            ListUtils.mapItemCodes(
                FacetFilterHelper.toProductListItems(favouritesRepository.getWishlistsByName("PRODUCT"))
            )
        } else if (connectionChecker.isConnected && favouritesRepository.isOffline) {
            // Here favouriteCodes is replaced before the home stream is built, with recipe codes
            // that are loaded once the merge completes.
            val merged = mergeOfflineToOnlineMyListItemsUseCase.execute()
                .toSingleDefault(emptyList<Any>())
                .onErrorReturnItem(emptyList<Any>())
                .cache()
            // cache() makes the merge run once, although both this recipe stream and the product
            // stream below subscribe to it. A failed merge becomes an empty list, so loading still
            // goes ahead.
            favouriteCodes = merged.flatMap {
                ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("RECIPE", false))
            }
            merged.flatMap {
                ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("PRODUCT", false))
            }
        } else if (!connectionChecker.isConnected) {
            // With no connection, only local PRODUCT suggestions are used, and favouriteCodes
            // keeps its previous value.
            favouritesRepository.getSuggestions("PRODUCT")
        } else {
            // A connected user with nothing to merge gets both recipe and product names straight
            // from getProductSuggestions.
            favouriteCodes = ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("RECIPE", false))
            ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("PRODUCT", false))
        }

    private fun buildHomeConfigStream(
        favouriteCodesStream: Single<List<String>>
    ): Single<HomeConfigurationModel> {
        // The SessionManager items are captured here, when getHomeScreen is called, not on
        // subscription.
        val homeScreenWithFavouritesAndOrders = ProductListMappers.zipDetails(
            appConfigurationRepository.observeAppConfiguration(),
            homeScreenRepository.getConfig(),
            favouriteCodes,
            favouriteCodesStream,
            Single.just(SessionManager.getInstance().items)
        )

        // getCurrentUser runs only after getAuthInfo emits. Any failure along the chain yields an
        // empty name instead of failing the screen.
        val username = authRepository.getAuthInfo()
            .map(UsernameExtractor)
            .flatMap { userRepository.getCurrentUser() }
            .map(DisplayUsernameSelector)
            .onErrorReturn { "" }

        // Username errors are already absorbed, so only a failure in the zipped configuration
        // streams fails the result.
        return Single.zip(homeScreenWithFavouritesAndOrders, username, UsernameApplier)
    }
}
