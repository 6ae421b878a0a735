/*
 * Builds a CartSummaryModel from the app configuration, shop metadata and favourite codes through
 * ProductListMappers.zipCartSummary, then fills in the logged-in user name. loadShopConfiguration
 * chooses the code source with four cases: guest wishlists, an offline-to-online merge followed by
 * lookups, offline suggestions, or direct lookups. Recipe codes reach enrichShopConfig through the
 * favouriteCodes field, not through a local value.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import settings.AppSettings
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import app.wishlist.data.WishlistRepository
import io.reactivex.Single
import javax.inject.Inject
import app.presentation.mappers.ProductListMappers
import network.api.BasketRepository
import network.api.MetadataApi
import network.api.ShopApi
import cart.CartSummaryModel
import app.usecase3.ParameterizedSingleUseCase

class ShopConfigurationUseCase @Inject constructor(
    private val shopScreenRepository: MetadataApi,
    private val authRepository: BasketRepository,
    private val userRepository: ShopApi,
    private val favouritesRepository: WishlistRepository,
    private val appConfigurationRepository: AppSettings,
    private val connectionChecker: ConnectivityMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase
) : ParameterizedSingleUseCase<Boolean, CartSummaryModel> {

    /**
     * Starts as an empty list; only the merge and online branches replace it with recipe codes.
     */
    private var favouriteCodes: Single<List<String>> = Single.just(emptyList())

    override fun execute(isGuest: Boolean): Single<CartSummaryModel> {
        return loadShopConfiguration(isGuest)
    }


    /**
     * Loads the favourite codes and enriches the shop configuration with them.
     */
    fun loadShopConfiguration(isGuest: Boolean): Single<CartSummaryModel> {
        // Guest codes come from the items of the PRODUCT wishlist rather than from suggestion
        // lookups, and favouriteCodes is not assigned here.
        val favourites: Single<List<String>> = when {
            isGuest -> {
                ListUtils.mapItemCodes(
                    FacetFilterHelper.toProductListItems(favouritesRepository.getWishlistsByName("PRODUCT"))
                )
            }

            connectionChecker.isConnected && favouritesRepository.isOffline -> {
                // A merge failure maps to the same empty value as completion, and cache() lets
                // both lookups below wait on one merge run.
                val merged = mergeOfflineToOnlineMyListItemsUseCase.execute()
                    .toSingleDefault(emptyList<Any>())
                    .onErrorReturnItem(emptyList<Any>())
                    .cache()
                favouriteCodes = merged.flatMap {
                    ListUtils.mapItemNames(
                        favouritesRepository.getProductSuggestions("RECIPE", false)
                    )
                }
                merged.flatMap {
                    ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("PRODUCT", false))
                }
            }

            // Offline, product codes come from stored suggestions and no recipe lookup is made.
            !connectionChecker.isConnected -> {
                favouritesRepository.getSuggestions("PRODUCT")
            }

            else -> {
                // Assigned before enrichShopConfig reads the field, so this call's recipe codes are used.
                favouriteCodes =
                    ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("RECIPE", false))
                ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("PRODUCT", false))
            }
        }
        return enrichShopConfig(favouriteCodes, favourites)
    }

    private fun enrichShopConfig(
        recipeCodes: Single<List<String>>,
        productCodes: Single<List<String>>
    ): Single<CartSummaryModel> {
        // The fifth source is always an empty list.
        val config = ProductListMappers.zipCartSummary(
            appConfigurationRepository.observeAppConfiguration(),
            shopScreenRepository.metadata,
            recipeCodes,
            productCodes,
            Single.just(emptyList()),
        )

        // If the auth-info or name lookup fails, the name becomes "" so the zip below still emits the
        // configuration.
        val username = authRepository.getAuthInfo()
            .map(UsernameExtractor)
            .flatMap {
                // The UsernameExtractor result is ignored here, so that step only affects the
                // chain by succeeding or failing before currentUser is loaded.
                userRepository.currentUser
            }.map {
                // The title wins only when it is non-empty and middleName is null or empty.
                // Otherwise middleName is returned, or "" when it is null. For example, title "A" with
                // middleName "" gives "A", and title "A" with middleName "B" gives "B".
                when {
                    it.title != null && PriceHtmlUtils.isNullOrEmpty(it.title).not() &&
                        (it.middleName == null || PriceHtmlUtils.isNotNullOrEmpty(it.middleName).not()) -> it.title
                    else -> it.middleName ?: ""
                }
            }.onErrorReturn {
                ""
            }
        // Because username always falls back to "", a failure in config is the only source that
        // fails this zip.
        return Single.zip(
            config,
            username
        ) { shopConfigurationModel, username ->
            shopConfigurationModel.loggedInUserName = username
            // The returned object is the model from zipCartSummary itself, with loggedInUserName
            // set on it.
            shopConfigurationModel
        }
    }

}
