/*
 * Builds an AuthInteractor from explicit dependencies, with no caching.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import account.TokenStorage;
import app.usecase2.FullSyncUseCase;
import app.usecase2.FetchItemsUseCase;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;


public final class AuthInteractorFactory {
    /**
     * The factory shares AuthInteractor's package, which lets it reach the package-private
     * constructor.
     */
    public static AuthInteractor create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, TokenStorage tokenStorage,
            FullSyncUseCase fullSyncUseCase, FetchItemsUseCase fetchItemsUseCase) {
        return new AuthInteractor(schedulerProvider, disposables, tokenStorage, fullSyncUseCase, fetchItemsUseCase);
    }
}
