/*
 * Creates a SignUpInteractor from its four dependencies, in the same order, through the
 * package-private constructor that only this package can reach.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.account.AuthService;
import io.reactivex.disposables.CompositeDisposable;
import app.messaging.SchedulerProvider;
import app.usecase2.FullSyncUseCase;


public final class SignUpInteractorFactory {
    public static SignUpInteractor create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, AuthService authService, FullSyncUseCase fullSyncUseCase) {
        return new SignUpInteractor(schedulerProvider, disposables, authService, fullSyncUseCase);
    }
}
