/*
 * Answers a Boolean by handing back the wishlist repository's offline-data query, adding no
 * transformation, caching or error handling.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.SingleUseCase;

import app.wishlist.data.WishlistRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class CheckAuthStatusUseCase implements SingleUseCase<Boolean> {

    /**
     * Supplied by injection; execute() asks it again on each call rather than keeping an earlier
     * result.
     */
    @NonNull
    private final WishlistRepository authRepository;

    @Inject
    public CheckAuthStatusUseCase(@NonNull WishlistRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    @NonNull
    public Single<Boolean> execute() {
        // The result is exactly WishlistRepository.getHasOfflineData(); nothing here inspects
        // credentials or a session.
        return authRepository.getHasOfflineData();
    }
}
