/*
 * Adds a batch of product codes to the list, choosing the path by connectivity. When connected,
 * each code is truncated and wrapped in an AddMassiveMyListItemModel stamped with the current
 * epoch seconds, and the batch is sent as a MyListSyncRequest through MergeMyListUseCase. If the
 * wishlist repository reports offline state, SyncMyListUseCase runs first and the merge follows.
 * Without a connection, the untruncated codes go to MyListUpdateUseCase as a ProductListingParams
 * sized by the list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddMassiveMyListItemModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.ListUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.mylist.model.ProductListingParams;

import app.usecase3.ParameterizedCompletableUseCase;

import app.wishlist.data.WishlistRepository;

public class AddItemsToWishlistUseCase implements ParameterizedCompletableUseCase<List<String>> {

    @NonNull
    private final WishlistRepository wishlistRepository;
    @NonNull
    private final ConnectivityMonitor connectivityMonitor;
    @NonNull
    private final SyncMyListUseCase syncMyListUseCase;
    @NonNull
    private final MyListUpdateUseCase myListUpdateUseCase;
    @NonNull
    private final MergeMyListUseCase mergeMyListUseCase;

    @Inject
    public AddItemsToWishlistUseCase(@NonNull WishlistRepository wishlistRepository,
                                     @NonNull ConnectivityMonitor connectivityMonitor,
                                     @NonNull SyncMyListUseCase syncMyListUseCase,
                                     @NonNull MyListUpdateUseCase myListUpdateUseCase,
                                     @NonNull MergeMyListUseCase mergeMyListUseCase) {
        this.wishlistRepository = wishlistRepository;
        this.connectivityMonitor = connectivityMonitor;
        this.syncMyListUseCase = syncMyListUseCase;
        this.myListUpdateUseCase = myListUpdateUseCase;
        this.mergeMyListUseCase = mergeMyListUseCase;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull List<String> productList) {
        // Connectivity and the repository's offline flag are checked once, when executeWith is
        // called, not on subscription; the Completable chosen here stays fixed after that.
        if (connectivityMonitor.isConnected()) {
            List<AddMassiveMyListItemModel> wishlistItemList = new ArrayList<>();

            // Codes longer than 60 characters keep their first 59, so a 70-character code is cut
            // to 59. No item may be null, since truncateAll calls length on each.
            Stream.of(ListUtils.truncateAll(productList))
                    .forEachIndexed((index, productCode) ->
                            addItemToList(wishlistItemList, index, productCode));
            // The same request object is used by both connected branches below.
            MyListSyncRequest myListSyncRequest = new MyListSyncRequest(Collections.emptyList(), wishlistItemList);

            // Sync completion maps to an empty string and a sync failure to its message, so a
            // failed sync never aborts the call: the merge still runs afterwards.
            if (wishlistRepository.isOffline())
                return syncMyListUseCase.execute()
                        .toSingleDefault("")
                        .onErrorReturn(throwable -> String.valueOf(throwable.getMessage()))
                        .flatMapCompletable(wishlistId -> addWishlist(myListSyncRequest, wishlistId));
            else
                return mergeMyListUseCase.executeWith(myListSyncRequest);
        } else
            return myListUpdateUseCase.executeWith(new ProductListingParams(productList.size(), productList));
    }

    /**
     * Runs the merge of the prepared request; on the offline path it is reached only after the
     * sync step has finished or failed.
     */
    private CompletableSource addWishlist(MyListSyncRequest exchangeRequests, String wishlistId) throws Exception {
        return mergeMyListUseCase.executeWith(exchangeRequests);
    }

    /**
     * Each item is built with null, the code, 1, false and the time of this call in epoch seconds;
     * the timestamp is read per item as the list is built.
     */
    private static void addItemToList(List<AddMassiveMyListItemModel> wishlistItemList, int index, String productCode) {
        wishlistItemList.add(
                new AddMassiveMyListItemModel(null, productCode, 1, false, OpeningHoursDateHelper.INSTANCE.getCurrentEpochSeconds()));
    }
}
