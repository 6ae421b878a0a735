/*
 * Creates a SocialLoginInteractor by forwarding its nine dependencies positionally to the
 * constructor. These include the credentials, token and auth use cases, AppSettings and the
 * TokenStore.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import authusecase.CredentialsUseCase;
import authusecase.TokenUseCase;
import app.account.AuthUseCase;
import settings.AppSettings;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigRefreshUseCase;
import io.reactivex.disposables.CompositeDisposable;
import app.messaging.SchedulerProvider;
import network.api.TokenStore;


public final class ProductInteractorFactory3 {
    public static SocialLoginInteractor create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, CredentialsUseCase credentialsUseCase, TokenUseCase tokenUseCase, AuthUseCase authUseCase, AppSettings appSettings, ConfigRefreshUseCase configRefreshUseCase, ConfigDataUseCase retrieveAppConfigurationUseCase, TokenStore tokenStore) {
        // The two config use cases sit together, with the refresh one before
        // retrieveAppConfigurationUseCase, and the TokenStore goes last.
        return new SocialLoginInteractor(schedulerProvider, disposables, credentialsUseCase, tokenUseCase, authUseCase, appSettings, configRefreshUseCase, retrieveAppConfigurationUseCase, tokenStore);
    }
}
