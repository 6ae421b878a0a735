/*
 * Exposes account operations as callback-style calls. Each public method hands one injected use
 * case and the caller's callbacks to an inherited subscribe helper from AppActionsInteractor, so
 * callers pass callbacks instead of subscribing themselves. loadAccount and loadSettings deliver a
 * single value, while updateAccount and performAction only signal completion. The methods share no
 * state beyond the scheduler provider and disposable container given to the base constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import app.config.AppConfiguration;

import app.consent.CustomerProfile;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import app.messaging.SchedulerProvider;

import app.usecase2.FetchItemsUseCase;
import app.usecase2.FullSyncUseCase;
import app.usecase2.RefreshUseCase;

import app.account.AuthUseCase;

/**
 * Interactor for loading, refreshing and syncing the user account.
 */
public class AccountInteractor2 extends AppActionsInteractor {

    @NonNull
    private final RefreshUseCase refreshUseCase;

    @NonNull
    private final AuthUseCase authUseCase;

    @NonNull
    private final FullSyncUseCase fullSyncUseCase;
    private final FetchItemsUseCase fetchItemsUseCase;
    private final GetConfigSettingsUseCase getConfigSettingsUseCase;

    @Inject
    public AccountInteractor2(@NonNull SchedulerProvider schedulerProvider,
                              @NonNull CompositeDisposable disposableContainer,
                              @NonNull RefreshUseCase refreshUseCase, @NonNull AuthUseCase authUseCase,
                              @NonNull FullSyncUseCase fullSyncUseCase, FetchItemsUseCase fetchItemsUseCase, GetConfigSettingsUseCase getConfigSettingsUseCase) {
        // The scheduler provider and disposable container go to the base class, and the subscribe
        // helpers used below depend on them.
        super(schedulerProvider, disposableContainer);
        this.fetchItemsUseCase = fetchItemsUseCase;
        this.refreshUseCase = refreshUseCase;
        this.authUseCase = authUseCase;
        this.fullSyncUseCase = fullSyncUseCase;
        this.getConfigSettingsUseCase = getConfigSettingsUseCase;
    }

    public void loadAccount(@NonNull Consumer<CustomerProfile> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Delivers the one CustomerProfile emitted by authUseCase to onSuccess, or the failure to
        // onError.
        subscribeSingleResult(authUseCase, onSuccess, onError);
    }

    public void updateAccount(@NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        // refreshUseCase yields no value, so success is an Action rather than a Consumer.
        subscribeCompletable(refreshUseCase, onSuccess, onError);
    }

    public void  loadSettings(@NonNull Consumer<AppConfiguration> onSuccess, @NonNull Consumer<Throwable> onError){
        subscribeSingleResult(getConfigSettingsUseCase,onSuccess,onError);
    }

    @Override
    public void performAction(@NonNull Action onSuccess, @NonNull Consumer<Throwable> onError, Action onFinally) {
        // Only this method takes an onFinally callback, which goes to the completable helper that
        // supports a finally step. Unlike the other two callbacks, it carries no @NonNull mark.
        subscribeCompletableWithFinally(fullSyncUseCase, onSuccess, onError, onFinally);
    }
}
