package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite

import app.config.AppConfiguration
import app.listing3.ProductListingMapper
import app.mylist.model.ProductEntryModel
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistRepository
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils2
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import io.reactivex.Observable
import io.reactivex.Single
import cart.CartEntryModel
import network.api.AccountRepository
import settings.AppSettings
import javax.inject.Inject

/**
 * Emits the stored PRODUCT favourites, optionally resolved against the product lookup, after
 * passing them through ListUtils.combineProducts with the configuration and the cart items.
 */
class FavouriteListUseCase @Inject constructor(private val repository: WishlistRepository, private val appConfigurationRepository: AppSettings,
                                               private val wishListNameUpdateRepository: AccountRepository, private val productListItemViewMapper: ProductListingMapper,
                                               private val retrieveProductSortOptionAppConfig: AppConfigFetchUseCase,
) : ParameterizedSingleUseCase<Boolean, List<ProductEntryModel>> {
    override fun execute(param: Boolean): Single<List<ProductEntryModel>> = getFavourites(param)

    /**
     * Attaches the matching item of [listItems] to every entry of [guestFavourites], keeps only the matched ones
     * and stores them in the repository together with the free-text entries.
     */
    private fun mergeFavourites(
        listItems: List<ProductListingItem>, guestFavourites: List<ProductEntryModel>,
    ): Single<List<ProductEntryModel>> {
        // apply changes the guest entries themselves. An entry with no listing item of the same
        // code is left with a null product and is dropped from the result.
        val mergedFavourites = Stream.of(guestFavourites).map { it.apply { product = Stream.of(listItems).filter { product -> product?.code == it.product?.code }.findFirst().orElse(null) } }.filter { it.product != null }.toList()

        val list = WishListItems()
        // The free-text entries are read back so that replacing the stored entries keeps them.
        // They are placed before the merged products. This blocks the calling thread.
        val bodyItems = repository.getWishlistsByCategory("FREETEXT").blockingGet()
        val mutableList = bodyItems.toMutableList()
        mutableList.addAll(mergedFavourites)
        list.replaceEntries(mutableList)

        // The store is written before the merged list is emitted, so subscribers see the list that
        // was saved.
        repository.addItem(list)
        return Single.just(mergedFavourites)
    }

    /**
     * Checks from the configuration whether the app is transactional and if it is gets a list of current cart items.
     */
    private fun getTransactionalItems(config: Single<AppConfiguration>): Single<List<CartEntryModel>> {
        // Cart items are reported only when push is enabled and the app has a basket tab.
        // Otherwise the result is an empty list.
        return config
                .map { it.isPushEnabledForAboutUs && ViewUtils2.hasBasketTab(it) }
                .flatMap { isAppTransactional: Boolean ->
                    if (isAppTransactional) {
                        Single.just(SessionManager.getInstance().items)
                    } else {
                        Single.just(emptyList())
                    }
                }
    }

    /**
     * If current [guestFavourites] are not empty looks them up with the given [sortOption] and flags the returned
     * items as saved. On error the unflagged items are returned.
     */
    private fun resolveSavedItems(guestFavourites: Single<List<ProductEntryModel>>, sortOption: String): Single<MutableList<ProductListingItem>> {
        // This blocks the calling thread. An empty list skips the remote lookup and is converted
        // as it is.
        if (CollectionUtils.isEmpty(guestFavourites.blockingGet())) {
            return FacetFilterHelper.toProductListItems(guestFavourites)
        }

        val nonMergedList = FacetFilterHelper.toProductListItems(guestFavourites).blockingGet()
        val query = Stream.of(nonMergedList).map {
            // For the codes A1 and B2, the joined query is "code:A1:code:B2:".
            it?.let { item -> String.format("%s:%s:", "code", item.code) }
        }.collect(Collectors.joining())
        return wishListNameUpdateRepository.searchProducts(query ?: "", sortOption).map {
            productListItemViewMapper.mapList(it.productEntities)
        }
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMap {
                    it.setSaved(true)
                    Single.just(it).toObservable()
                }
                .toList()
                .onErrorReturn { nonMergedList }
    }

    /**
     * Gets all the favourites of the user.
     *
     * @param deblockingGuestFavourite when this is true guest favourites are resolved and merged with the
     * matching listing items, otherwise they are returned as they are
     */
    fun getFavourites(deblockingGuestFavourite: Boolean): Single<List<ProductEntryModel>> {
        // Takes the first configured sort option code, or an empty string if there is none. This
        // read and the list read below block and run when this method is called, not when the
        // Single is subscribed.
        val preferredSortOption = Stream.of(retrieveProductSortOptionAppConfig.execute().blockingGet()
                .productSorts).map { it.code }.findFirst().orElse("") ?: ""
        // A failed read is treated as having no favourites.
        val guestFavList = repository.getWishlistsByCategory("PRODUCT").onErrorReturnItem(emptyList()).blockingGet()
        val result = if(deblockingGuestFavourite) {
            resolveSavedItems(Single.just(guestFavList), preferredSortOption).flatMap {
                mergeFavourites(it, guestFavList)
            }
        } else {
            Single.just(guestFavList)
        }
        val config = appConfigurationRepository.observeAppConfiguration()
        return ListUtils.combineProducts(config, getTransactionalItems(config), result)
    }
}
