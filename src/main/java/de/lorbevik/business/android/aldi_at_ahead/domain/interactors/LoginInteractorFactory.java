/*
 * Creates LoginInteractor2 instances outside injection, reaching its package-private constructor
 * from the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.account.UserRepository;
import app.config.usecases.ConfigDataUseCase;
import io.reactivex.disposables.CompositeDisposable;
import app.messaging.SchedulerProvider;
import app.usecase2.FullSyncUseCase;


public final class LoginInteractorFactory {
    /**
     * Builds a LoginInteractor2.
     */
    public static LoginInteractor2 create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, UserRepository userRepository, ConfigDataUseCase retrieveAppConfigurationUseCase, FullSyncUseCase fullSyncUseCase) {
        // retrieveAppConfigurationUseCase becomes the interactor's configDataUseCase, and the
        // other four arguments keep their names and order.
        return new LoginInteractor2(schedulerProvider, disposables, userRepository, retrieveAppConfigurationUseCase, fullSyncUseCase);
    }
}
