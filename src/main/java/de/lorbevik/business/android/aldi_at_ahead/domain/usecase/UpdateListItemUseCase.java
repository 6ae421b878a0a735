/*
 * Applies one wishlist item change, choosing the route by connectivity and the repository's
 * offline flag. With no connection, non-recipe items go through MyListUpdateUseCase and the
 * repository is closed afterwards. When isOffline() is true, a list sync runs first and the item
 * is submitted whatever the sync's outcome. Otherwise the item is submitted directly. Submitting
 * uses updateList for FREETEXT and updateItem for other types, and only FREETEXT and PRODUCT
 * invalidate the cache afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.mylist.model.ProductListingParams;

import app.usecase3.ParameterizedCompletableUseCase;

import app.wishlist.data.WishlistRepository;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListUpdateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.inject.Inject;

public class UpdateListItemUseCase implements ParameterizedCompletableUseCase<WishlistItem> {

    @NonNull
    private final WishlistRepository wishlistRepository;
    @NonNull
    private final MyListUpdateUseCase wishlistService;
	@NonNull
	private final SyncMyListUseCase syncMyListUseCase;
    @NonNull
    private final ConnectivityMonitor connectivityMonitor;

    @Inject
    public UpdateListItemUseCase(@NonNull WishlistRepository wishlistRepository, @NonNull MyListUpdateUseCase wishlistService,
								 @NonNull SyncMyListUseCase syncMyListUseCase, @NonNull ConnectivityMonitor connectivityMonitor) {
        this.wishlistRepository = wishlistRepository;
        this.wishlistService = wishlistService;
		this.syncMyListUseCase = syncMyListUseCase;
		this.connectivityMonitor = connectivityMonitor;
    }

    @Override
    @NonNull
    public Completable executeWith(@NonNull WishlistItem item) {

        // The type is compared ignoring case; RECIPE items skip this branch even without a
        // connection and fall through to the checks below.
        if(!connectivityMonitor.isConnected() && !item.getType().equalsIgnoreCase("RECIPE")) {
			// isSave() picks ADDED, otherwise DELETED.
			ProductListingParams params = new ProductListingParams(
					item.getType(), item.getCode(), item.getFreeText(),
					item.isSave() ? PriceHtmlUtils.ServiceChangeType.ADDED :
					PriceHtmlUtils.ServiceChangeType.DELETED,
					item.getListItemViewModel(), item.getEntry(), item.getUniqueEntryId(),
					item.getNoOfItems(), item.isCrossedOut());
			// andThen runs close only after the update completes; if the update fails, close is
			// skipped and the error is passed on.
			return  wishlistService.executeWith(params)
					.andThen(Completable.fromAction(wishlistRepository::close));
		}else if (wishlistRepository.isOffline()) {
			// Completion maps to "" and an error to its message (String.valueOf turns a null
			// message into "null"); either way the item is submitted next, and the message is not
			// used.
			return syncMyListUseCase.execute().toSingleDefault("")
					.onErrorReturn(throwable -> String.valueOf(throwable.getMessage()))
					.flatMapCompletable(message -> retryAfterError(item, message));
		} else {
        	return submitItem(item);
		}
    }

    private Completable submitItem(@NonNull WishlistItem item) {
        // FREETEXT entries go through updateList, and the cache is invalidated only after that
        // succeeds.
        if (item.getType().equalsIgnoreCase("FREETEXT")) {
            return wishlistRepository.updateList(item.getEntry(), item.getType(), item.isSave(), item.getFreeText())
                    .andThen(Completable.fromAction(wishlistRepository::invalidateCache));

        } else {
            // All other types use updateItem, then refreshProducts.
            return wishlistRepository.updateItem(item)
                    .andThen(Completable.fromAction(() -> refreshProducts(item)));
        }
    }

    private void refreshProducts(WishlistItem item) throws Exception {
        // Only PRODUCT items clear the cache; a RECIPE item submitted through this path leaves it
        // as it is.
        if (item.getType().equalsIgnoreCase("PRODUCT")) {
            wishlistRepository.invalidateCache();
        }
    }

	/**
	 * The sync message is ignored; the item is submitted as usual.
	 */
	private CompletableSource retryAfterError(WishlistItem item, String ignore) throws Exception {
		return submitItem(item);
	}
}
