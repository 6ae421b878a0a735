/*
 * Produces the cart for display, with each entry's product flagged by whether its image url, or
 * its id when that is null, appears among the favourite codes. The favourites source is picked
 * once per call from the flag and the connectivity state. The cart itself is fetched only when the
 * configuration allows the basket; otherwise an empty placeholder cart is used. Both Singles are
 * zipped, and the merge function changes the cart entries in place.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart

import cart.CartEntryModel
import cart.CartModel
import com.annimon.stream.Stream
import app.config.AppConfiguration
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils2
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import de.lorbevik.business.android.aldi_at_ahead.utils.ProductListUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import network.api.BasketApi
import settings.AppSettings
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistRepository

class CartUseCase @Inject constructor(
        private val cartRepository: BasketApi,
        private val favouriteRepository: WishlistRepository,
        private val appConfigurationRepository: AppSettings,
        private val connectionChecker: ConnectivityMonitor,
        private val mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase,
) : ParameterizedSingleUseCase<Boolean, CartModel> {

    override fun execute(isOnlyTrueFavoritesAsking: Boolean): Single<CartModel> {
        return loadCartWithFavourites(isOnlyTrueFavoritesAsking)
    }

    private fun zipCartWithFavourites(
            cartDataSource: Single<CartModel>, favouritesDataSource: Single<List<String>>
    ): Single<CartModel> {
        return Single.zip(
            cartDataSource,
            favouritesDataSource,
                BiFunction(CartFavouriteMergeFunction())
        )
    }

    private fun loadCartWithFavourites(isOnlyTrueFavoritesAsking: Boolean): Single<CartModel> {
        val favouritesSingle: Single<List<String>>
        // Branch order matters: the flag wins over connectivity, and a connected repository that
        // reports offline gets its offline items merged before the product suggestions are read.
        // Connectivity and offline state are read when this method runs, not at subscription.
        favouritesSingle = if (isOnlyTrueFavoritesAsking) {
            ListUtils.mapItemCodes(FacetFilterHelper.toProductListItems(favouriteRepository.getWishlistsByName("PRODUCT")))
        } else if (connectionChecker.isConnected && favouriteRepository.isOffline) {
            // Merge the offline list items first, then read the favourites
            mergeOfflineToOnlineMyListItemsUseCase.execute().toSingleDefault(emptyList<Any>()).onErrorReturnItem(emptyList())
                    .flatMap { ListUtils.mapItemNames(favouriteRepository.getProductSuggestions("PRODUCT", false)) }
        } else if (!connectionChecker.isConnected) {
            favouriteRepository.getSuggestions("PRODUCT")
        } else {
            ListUtils.mapItemNames(favouriteRepository.getProductSuggestions("PRODUCT", false))
        }
        // The basket counts as available only when both the about-us push setting and the basket
        // tab check are true; if either is false, no cart request is made.
        return appConfigurationRepository.observeAppConfiguration().map { configModel: AppConfiguration ->
            configModel.isPushEnabledForAboutUs && ViewUtils2.hasBasketTab(configModel)
        }.flatMap { basketAvailable: Boolean ->
            if (basketAvailable) {
                cartRepository.getCartItems()
            } else {
                // When basket tab is not available we do not want to query the cart endpoints
                Single.just(CartModel("", 0, null, ArrayList(), "", "", false))
            }
        }!!
            .let {
                // zip emits once both the cart and the favourites have succeeded; an error from
                // either one fails the whole result.
                zipCartWithFavourites(
                    it,
                    favouritesSingle
                )
            }
    }


    private class CartFavouriteMergeFunction : (CartModel, List<String>) -> CartModel {
        override fun invoke(cartModel: CartModel, favouritesCodes: List<String>): CartModel {
            // Each entry's product is changed in place; a cart with no entries, such as the
            // placeholder, passes through unchanged.
            Stream.of(cartModel.entries).forEach { cartEntry: CartEntryModel ->
                cartEntry.product.let { product ->
                    product.setDiscounted(
                        ProductListUtils.containsIgnoreCase(
                            favouritesCodes, product.getImageUrl() ?: product.getId()
                        )
                    )
                }
            }
            return cartModel
        }
    }
}
