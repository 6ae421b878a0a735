/*
 * Wraps the use cases behind the web view presenter. Config and handshake results arrive through
 * success and error consumers. The token refresh completes through an Action that the presenter
 * uses to start the handshake. The language is read synchronously for URL templating.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import app.account.AuthUseCase;

import app.config.AppConfiguration;

import app.consent.CustomerProfile;

import app.messaging.SchedulerProvider;

import app.usecase2.RefreshUseCase;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppActionsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;

import androidx.annotation.NonNull;

import java.util.Locale;

import javax.inject.Inject;

public class EmbeddedWebViewInteractor extends AppActionsInteractor {

    @NonNull
    private final RefreshUseCase tokenUseCase;
    @NonNull
    private final AuthUseCase handshakeUseCase;
    /**
     * Supplies the app configuration that holds the consent allow list and the web view base URL.
     */
    private final GetConfigSettingsUseCase redirectUseCase;
    private final LanguageSelectionUseCase languageUseCase;

    @Inject
    public EmbeddedWebViewInteractor(
            @NonNull SchedulerProvider schedulerProvider,
            @NonNull CompositeDisposable disposableContainer,
            @NonNull RefreshUseCase tokenUseCase,
            @NonNull AuthUseCase handshakeUseCase,
            GetConfigSettingsUseCase redirectUseCase, @NonNull LanguageSelectionUseCase languageUseCase) {
        super(schedulerProvider, disposableContainer);
        this.tokenUseCase = tokenUseCase;
        this.handshakeUseCase = handshakeUseCase;
        this.redirectUseCase = redirectUseCase;
        this.languageUseCase = languageUseCase;
    }


    /**
     * Delivers the handshake use case's single result to the consumers through the base class
     * subscription.
     */
    public void loadHandshake(
            @NonNull Consumer<CustomerProfile> successConsumer,
            @NonNull Consumer<Throwable> errorConsumer) {
        subscribeSingleResult(handshakeUseCase, successConsumer, errorConsumer);
    }

    /**
     * Runs the token refresh; action is invoked only on completion, errors go to errorConsumer.
     */
    public void runAction(@NonNull Action action, @NonNull Consumer<Throwable> errorConsumer) {
        subscribeCompletable(tokenUseCase, action, errorConsumer);
    }

    public void loadRedirectRules(@NonNull Consumer<AppConfiguration> successConsumer, @NonNull Consumer<Throwable> errorConsumer) {
        subscribeSingleResult(redirectUseCase, successConsumer, errorConsumer);
    }

    /**
     * Blocks the calling thread until the language use case emits, then lowercases it with a
     * locale built from the value itself, so "DE" becomes "de".
     */
    public String getLanguage() {
        String language = languageUseCase.execute().blockingGet();
        return language.toLowerCase(Locale.forLanguageTag(language));
    }

}
