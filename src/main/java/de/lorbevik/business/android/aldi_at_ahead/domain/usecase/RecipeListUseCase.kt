/*
 * Builds a SessionData by zipping the app configuration, the ConfigApi config, recipe favourite
 * codes and product favourite codes through ProductListMappers.zipCartDetails. loadFavourites
 * picks where the codes come from. The choices are guest wishlists, an offline-to-online merge
 * followed by fresh lookups, stored suggestions when offline, or direct lookups. Recipe codes
 * travel through the recipeList field, which the branch writes and enrichRecipes reads within the
 * same call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import settings.AppSettings
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import app.wishlist.data.WishlistRepository
import io.reactivex.Single
import javax.inject.Inject
import app.presentation.mappers.ProductListMappers
import session.model.SessionData
import network.api.BasketApi
import network.api.ConfigApi
import app.usecase3.ParameterizedSingleUseCase

class RecipeListUseCase @Inject constructor(
    private val recipeScreenRepository: ConfigApi,
    private val favouritesRepository: WishlistRepository,
    private val cartRepository: BasketApi,
    private val appConfigurationRepository: AppSettings,
    private val connectionChecker: ConnectivityMonitor,
    private val mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase
) : ParameterizedSingleUseCase<Boolean, SessionData> {

    /**
     * Recipe codes for the current loadFavourites call; that call sets it first, so it is assigned
     * before anything reads it.
     */
    private lateinit var recipeList: Single<List<String>>

    override fun execute(isGuest: Boolean): Single<SessionData> {
        return loadFavourites(isGuest)
    }

    /**
     * Product and recipe lookups differ only in the type string passed to getProductSuggestions;
     * both pass false as the second argument.
     */
    private fun loadProductFavouriteCodes(): Single<List<String>> {
        return ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("PRODUCT", false))
    }

    private fun loadRecipeFavouriteCodes(): Single<List<String>> {
        return ListUtils.mapItemNames(favouritesRepository.getProductSuggestions("RECIPE", false))
    }


    private fun enrichRecipes(
        recipes: Single<List<String>>,
        products: Single<List<String>>
    ): Single<SessionData> {
        // The fifth source is always an empty list.
        return ProductListMappers.zipCartDetails(
            appConfigurationRepository.observeAppConfiguration(),
            recipeScreenRepository.config,
            recipes,
            products,
            Single.just(emptyList()),
        )
    }

    /**
     * Loads the favourite codes and enriches the recipes configuration with them.
     */
    fun loadFavourites(isGuest: Boolean): Single<SessionData> {
        // Reset on every call so the guest and offline branches, which do not assign it, enrich
        // with an empty recipe list.
        recipeList = Single.just(ArrayList())
        val favouriteCodes: Single<List<String>> = when {
            isGuest -> {
                ListUtils.mapItemCodes(
                    FacetFilterHelper.toProductListItems(favouritesRepository.getWishlistsByName("PRODUCT"))
                )
            }

            // The recipe and product codes are fetched inside flatMap, so they are only requested
            // once the merge has emitted; the merge runs once for both.
            connectionChecker.isConnected && favouritesRepository.isOffline -> {
                // A failed merge is turned into the same empty value as a completed one, so the
                // recipe and product lookups still run after it.
                val merged = mergeOfflineToOnlineMyListItemsUseCase.execute()
                    .toSingleDefault(emptyList<Any>())
                    .onErrorReturnItem(emptyList<Any>())
                    .cache()
                recipeList = merged.flatMap { loadRecipeFavouriteCodes() }
                merged.flatMap { loadProductFavouriteCodes() }
            }

            !connectionChecker.isConnected -> {
                // Offline, product codes come from stored suggestions, and recipeList keeps the
                // empty list set above.
                favouritesRepository.getSuggestions("PRODUCT")
            }

            else -> {
                // Assigned before the product lookup, so the enrichRecipes call below reads the
                // recipe codes set in this call.
                recipeList = loadRecipeFavouriteCodes()
                loadProductFavouriteCodes()
            }
        }
        return enrichRecipes(recipeList, favouriteCodes)
    }

}
