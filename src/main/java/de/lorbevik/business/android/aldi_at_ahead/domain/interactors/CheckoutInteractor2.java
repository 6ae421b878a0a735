/*
 * Supplies the checkout flow with its cart, customer profile, session refresh, configuration and
 * language tag, and runs a full sync as its performAction. Each load method passes one stored use
 * case and the caller's callbacks to an inherited subscribe helper, so results come back through
 * onSuccess or onError. Only getLanguageTag returns a value directly, by blocking.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.usecase2.RefreshUseCase;
import app.usecase2.FullSyncUseCase;
import app.account.AuthUseCase;
import app.config.AppConfiguration;
import app.consent.CustomerProfile;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.model2.LabeledEntry;
import app.messaging.SchedulerProvider;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartUseCase;

import java.util.Locale;

import javax.inject.Inject;

/**
 * This class provides the functionalities required by the Checkout Flow
 */
public class CheckoutInteractor2 extends AppActionsInteractor {
    @NonNull
    private GetCartUseCase cartUseCase;
    @NonNull
    private RefreshUseCase refreshUseCase;
    @NonNull
    private AuthUseCase profileUseCase;
    @NonNull
    private FullSyncUseCase fullSyncUseCase;
    private GetConfigSettingsUseCase shippingUseCase;
    @NonNull
    private LanguageSelectionUseCase localeUseCase;

    @Inject
    public CheckoutInteractor2(
            @NonNull SchedulerProvider schedulerProvider,
            @NonNull CompositeDisposable disposables,
            @NonNull GetCartUseCase cartUseCase,
            @NonNull RefreshUseCase refreshUseCase,
            @NonNull AuthUseCase profileUseCase,
            @NonNull FullSyncUseCase fullSyncUseCase,
            GetConfigSettingsUseCase shippingUseCase,
            @NonNull LanguageSelectionUseCase localeUseCase) {
        super(schedulerProvider, disposables);
        this.cartUseCase = cartUseCase;
        this.refreshUseCase = refreshUseCase;
        this.profileUseCase = profileUseCase;
        this.fullSyncUseCase = fullSyncUseCase;
        this.shippingUseCase = shippingUseCase;
        this.localeUseCase = localeUseCase;
    }

    public void loadCart(Consumer<LabeledEntry> onSuccess,
                         Consumer<Throwable> onError) {
        subscribeSingleResult(cartUseCase, onSuccess, onError);
    }

    public void loadProfile(@NonNull Consumer<CustomerProfile> onSuccess,
                            @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(profileUseCase, onSuccess, onError);
    }

    public void loadSession(@NonNull Action onSuccess,
                            @NonNull Consumer<Throwable> onError) {
        // Success carries no value, so onSuccess is an Action rather than a Consumer.
        subscribeCompletable(refreshUseCase, onSuccess, onError);
    }

    public void loadShipping(@NonNull Consumer<AppConfiguration> onSuccess,
                             @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(shippingUseCase, onSuccess, onError);
    }

    /**
     * Gets the Language Preference being set by user
     */
    public String getLanguageTag() {
        String locale = localeUseCase.execute().blockingGet();

        // Lower-cases the stored tag using the locale it names. For example, "de-AT" becomes
        // Locale de_AT and yields "de-at", so casing rules follow that language rather than the
        // device default.
        return locale.toLowerCase(Locale.forLanguageTag(locale));
    }

    @Override
    public void performAction(@NonNull Action onSuccess, @NonNull Consumer<Throwable> onError, Action onFinally) {
        // onFinally is handed to the inherited helper together with the success and error
        // callbacks.
        subscribeCompletableWithFinally(fullSyncUseCase,
                onSuccess, onError, onFinally);
    }
}
