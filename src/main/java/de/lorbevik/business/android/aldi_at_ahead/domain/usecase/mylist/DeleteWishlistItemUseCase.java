/*
 * Wraps a WishlistRepository.setPluLimit call for a list item id in a Completable, so it runs on
 * subscription rather than when executeWith is called.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

import javax.inject.Inject;

import app.usecase3.ParameterizedCompletableUseCase;

import app.wishlist.data.WishlistRepository;

public class DeleteWishlistItemUseCase implements ParameterizedCompletableUseCase<Integer> {

    @NonNull
    private final WishlistRepository wishlistRepository;

    @Inject
    public DeleteWishlistItemUseCase(@NonNull WishlistRepository wishlistRepository) {
        this.wishlistRepository = wishlistRepository;
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull Integer myListItemId) {
        // fromAction defers the call to each subscription and turns any exception it throws into
        // onError; subscribing twice runs it twice.
        return Completable.fromAction(() -> removeItem(myListItemId));
    }

    private void removeItem(Integer myListItemId) throws Exception {
        // The item id goes to setPluLimit as it is. No other removal step happens here.
        wishlistRepository.setPluLimit(myListItemId);
    }
}
