/*
 * Builds the FreeTextProduct list for my list, picking its source from a ToggleState. execute
 * first reads the stored user profile. When that profile holds free-text entries, it builds a
 * merge request and sends it through MergeMyListUseCase before loading. loadMyList then reads
 * either the whole wishlist contents or a wishlist chosen by the toggle state, and runs
 * SyncMyListUseCase first when the list is expanded and offline. Both paths wrap free-text entries
 * ahead of products in holder objects, map each one through a grouping mapper, and store a count
 * with repository.setPluLimit.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntryHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import app.mapper.entity.MyFavListGroupingMapper
import app.mapper.entity.MyListOfflineGroupingMapper
import app.mylist.model.FreeTextProduct
import app.mylist.model.SelectionHolder
import app.mylist.model.ToggleState
import app.wishlist.data.WishlistRepository
import app.usecase3.ParameterizedSingleUseCase

/**
 * Uses the two mappers for the two load paths: MyListOfflineGroupingMapper for full contents and
 * MyFavListGroupingMapper for the wishlist chosen by toggle state.
 */
class GetMyListOfflineItemsUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val myListDataMapper: MyFavListGroupingMapper,
    private val getMyListMergeRequestUseCase: GetMyListUseCase,
    private val updateGuestToLoginMyListUseCase: MergeMyListUseCase,
    private val myListOfflineDataMapper: MyListOfflineGroupingMapper,
    private val myListOfflineSyncUpUseCase: SyncMyListUseCase
) : ParameterizedSingleUseCase<ToggleState, List<FreeTextProduct>> {

    /**
     * The profile check and the merge-request fetch run with blockingGet while execute is being
     * called, not on subscription, so they block the calling thread and any error they raise is
     * thrown from execute itself.
     */
    override fun execute(
        myListOfflineItemsRequestParameter: ToggleState
    ): Single<List<FreeTextProduct>> {

        // Stored free-text entries are merged into the user's list before it is loaded
        return if (repository.getUserProfile().blockingGet().freeTextEntryModelList.isNotEmpty()) {

                // Built eagerly, so a failure here throws instead of reaching the returned Single.
                val myListSyncRequest = getMyListMergeRequestUseCase.execute().blockingGet()
            // andThen subscribes to loadMyList only after the merge completes, so the load sees
            // the merged data; if the merge fails, the error is emitted and nothing is loaded.
            updateGuestToLoginMyListUseCase.executeWith(myListSyncRequest)
                .andThen(loadMyList(myListOfflineItemsRequestParameter))

        } else {
            // With no stored free-text entries there is nothing to merge, so loading starts
            // directly.
            loadMyList(myListOfflineItemsRequestParameter)
        }
    }

    /**
     * Picks one of three paths: collapsed reads full contents, expanded and offline syncs first,
     * and expanded and online reads the wishlist chosen by toggle state.
     */
    private fun loadMyList(myListOfflineItemsRequestParameter: ToggleState): Single<List<FreeTextProduct>> =
        when {
            !myListOfflineItemsRequestParameter.isExpanded -> {
                // Deferred so getWishlistContents is called on each subscription rather than when
                // loadMyList runs.
                Single.defer { fetchUserList() }
            }
            // Sync errors are turned into a string and the value is ignored by flatMap, so the
            // offline list still loads whether the sync succeeds or fails.
            myListOfflineItemsRequestParameter.isExpanded && repository.isOffline ->
                myListOfflineSyncUpUseCase
                    .execute()
                    .toSingleDefault("")
                .onErrorReturn { throwable -> throwable.message ?: "" }
                    .flatMap { loadOfflineList(myListOfflineItemsRequestParameter) }
            else -> loadOfflineList(myListOfflineItemsRequestParameter)
        }

    /**
     * Loads the stored offline list and records its active count with repository.setPluLimit. For
     * example, 5 groupings with 3 active give a limit of 3.
     */
    private fun fetchUserList(): Single<List<FreeTextProduct>> =
        repository
            .getWishlistContents()
            .flatMap { myListUserResponseModel ->
                mergeProductGroupings(Single.just(myListUserResponseModel))
            }
            .doOnSuccess { myListOfflineGroupingModels ->
                // Stores the number of active items
                repository.setPluLimit(Stream.of(myListOfflineGroupingModels).filter { it.isCrossedOut }.toList().size)
            }

    /**
     * Deferring means getWishlistById runs again on every subscription.
     */
    private fun loadOfflineList(myListOfflineItemsRequestParameter: ToggleState): Single<List<FreeTextProduct>> =
        Single.defer { fetchOfflineItems(myListOfflineItemsRequestParameter) }

    /**
     * Unlike fetchUserList, this uses the ToggleState to choose which wishlist to read, and maps
     * results through MyFavListGroupingMapper.
     */
    private fun fetchOfflineItems(
        myListOfflineItemsRequestParameter: ToggleState
    ): Single<List<FreeTextProduct>> =
        repository
            .getWishlistById(myListOfflineItemsRequestParameter)
            .flatMap { myListUserResponseModel ->
                mergeFavoriteGroupings(Single.just(myListUserResponseModel))
            }
            .doOnSuccess { myFavListGroupingModels ->
                // Stores the number of active items
                repository.setPluLimit(Stream.of(myFavListGroupingModels).filter { it.isCrossedOut }.toList().size)
            }

    /**
     * A failing source is replaced by a default WishlistContents, so fetch errors produce a list
     * instead of an error. Each holder is mapped one at a time through Observable.just, which
     * keeps the input order in the collected list.
     */
    private fun mergeProductGroupings(source: Single<WishlistContents>): Single<List<FreeTextProduct>> =
        source.onErrorReturnItem(WishlistContents())
            .flatMap(convertUserResponseFreeText)
            .toObservable()
            .flatMapIterable(groupingModelsToIterable)
            .flatMap { myListOfflineGroupingModel -> Observable.just(myListOfflineDataMapper.map(myListOfflineGroupingModel)) }
            .toList()

    /**
     * Same pipeline as mergeProductGroupings, but it uses convertFavoriteItems and
     * MyFavListGroupingMapper.
     */
    private fun mergeFavoriteGroupings(source: Single<WishlistContents>): Single<List<FreeTextProduct>> =
        source.onErrorReturnItem(WishlistContents())
            .flatMap(convertFavoriteItems)
            .toObservable()
            .flatMapIterable(favoriteGroupingToIterable)
            .flatMap { myFavListGroupingModel -> Observable.just(myListDataMapper.map(myFavListGroupingModel)) }
            .toList()

    /**
     * Holds stateless Function objects that every instance shares, because none of them touches
     * instance fields.
     */
    private companion object {

        // Non-deleted free-text entries followed by non-deleted products
        private val convertUserResponseFreeText = Function<WishlistContents, Single<List<SelectionHolder>>> { myListUserResponseModel ->
            Observable.just(myListUserResponseModel.offlineFreeTextList)
                .onErrorReturn { arrayListOf() }
                .flatMapIterable { freeTextEntryEntities -> freeTextEntryEntities }
                .filter { myListFreeTextItemModel -> !myListFreeTextItemModel.isDeleted }
                .flatMap { freeTextEntryEntity ->

                    val value = SelectionHolder()
                    // Each holder carries only the free-text item; its product field is left
                    // unset.
                    value.freeTextItem = freeTextEntryEntity
                    Observable.just(value)

                }
                .toList()
                .flatMap { listOfflineGroupingModels ->
                    Observable.just(myListUserResponseModel.offlineProductsList)
                        .onErrorReturn { arrayListOf() }
                        .flatMapIterable { myListProductItemModels -> myListProductItemModels }
                        .filter { myListProductItemModel -> !myListProductItemModel.isDeleted }
                        .flatMap { myListProductItemModel ->
                            val value = SelectionHolder()
                            // Each holder carries only the product item.
                            value.productItem = myListProductItemModel
                            Observable.just(value)
                        }
                        .toList()
                        .flatMap { myListOfflineGroupingModels ->
                            listOfflineGroupingModels.addAll(myListOfflineGroupingModels)
                            // The free-text list is extended in place, so free text comes first.
                            // For example, 2 kept free-text entries and 3 kept products give 5
                            // holders, with the free text at indices 0 and 1.
                            Single.just(listOfflineGroupingModels)
                        }
                }
        }

        // Identity function that lets flatMapIterable emit each holder of the list separately.
        private val groupingModelsToIterable = Function<List<SelectionHolder>, Iterable<SelectionHolder>> { myListOfflineGroupingModels -> myListOfflineGroupingModels }

        // Free-text entries followed by wishlist entries
        private val convertFavoriteItems = Function<WishlistContents, Single<List<WishlistEntryHolder>>> { myListUserResponseModel ->
            Observable.just(myListUserResponseModel.freeTextEntryEntities)
                .onErrorReturn { arrayListOf() }
                .flatMapIterable { freeTextEntryEntities -> freeTextEntryEntities }
                .flatMap { freeTextEntryEntity ->

                    val value = WishlistEntryHolder()
                    // Unlike convertUserResponseFreeText, no isDeleted filter is applied, so every
                    // entry is wrapped.
                    value.freeTextEntryEntity = freeTextEntryEntity
                    Observable.just(value)

                }
                .toList()
                .flatMap { myFavListGroupingModels ->
                    Observable.just(myListUserResponseModel.productList)
                        .onErrorReturn { arrayListOf() }
                        .flatMapIterable { wishlistEntryEntities -> wishlistEntryEntities }
                        .flatMap { wishlistEntryEntity ->

                            val value = WishlistEntryHolder()
                            // Each holder carries only the wishlist entry.
                            value.wishlistEntryEntity = wishlistEntryEntity
                            Observable.just(value)

                        }
                        .toList()
                        .flatMap { favListGroupingModels ->
                            myFavListGroupingModels.addAll(favListGroupingModels)
                            // The result holds the free-text holders followed by the wishlist
                            // holders, in that order.
                            Single.just(myFavListGroupingModels)
                        }
                }
        }

        // Identity function that flattens the holder list for flatMapIterable.
        private val favoriteGroupingToIterable = Function<List<WishlistEntryHolder>, Iterable<WishlistEntryHolder>> { myFavListGroupingModels -> myFavListGroupingModels }
    }
}
