/*
 * Reports WishlistRepository.isOffline() as a Single<Boolean>.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.SingleUseCase;

import app.wishlist.data.WishlistRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetLoggedInStateUseCase implements SingleUseCase<Boolean> {

    @NonNull
    private final WishlistRepository loginRepository;

    @Inject
    public GetLoggedInStateUseCase(@NonNull WishlistRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    @Override
    @NonNull
    public Single<Boolean> execute() {
        // isOffline() runs when execute() is called, not on subscription, so a Single kept and
        // subscribed later still emits that earlier value.
        return Single.just(loginRepository.isOffline());
    }
}
