/*
 * Implements InteractorB on top of AppActionsInteractor. It writes one boolean flag through a
 * FirstFlagGateway and looks up a key in PageConfiguration, which ToggleTextMapper turns into text
 * before it reaches the caller. Both calls go through inherited subscribe helpers, and results or
 * failures reach the caller only through the consumers passed in. TrackingInteractor2 has the same
 * shape but uses a ThirdFlagGateway.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.account.FirstFlagGateway;
import app.contract.InteractorB;
import app.contract.PrivacyStatusListener;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.usecase.version.CartSyncUseCase;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import app.pageconfig.PageConfiguration;

public class AnalyticsInteractor extends AppActionsInteractor implements InteractorB {

    @NonNull
    private FirstFlagGateway preferenceUpdater;
    @NonNull
    private final ToggleTextMapper analyticsMapper;

    @Inject
    public AnalyticsInteractor(@NonNull SchedulerProvider schedulerProvider,
                               @NonNull CompositeDisposable disposables,
                               @NonNull CartSyncUseCase settingsProvider,
                               @NonNull PageConfiguration repository,
                               @NonNull FirstFlagGateway preferenceUpdater,
                               @NonNull ToggleTextMapper analyticsMapper) {
        super(schedulerProvider, disposables);

        this.settingsProvider = settingsProvider;
        this.repository = repository;
        this.preferenceUpdater = preferenceUpdater;
        this.analyticsMapper = analyticsMapper;
    }

    @Override
    public void updateFlag(boolean enabled, @NonNull Action action, @NonNull Consumer<Throwable> onError) {
        // The enabled value is the gateway parameter. action and onError are the success and
        // failure callbacks handed to the helper.
        subscribeSingle(preferenceUpdater, enabled, action, onError);
    }

    @Override
    public void onEvent(@NonNull PrivacyStatusListener privacyStatusListener, @NonNull Consumer<Boolean> onSuccess, @NonNull Consumer<Throwable> onError) {
    }

    @Override
    public void mapAnalytics(@NonNull String key, @NonNull Consumer<String> onSuccess, @NonNull Consumer<Throwable> onError) {
        // The repository result is mapped by ToggleTextMapper.map before onSuccess, so callers only ever
        // see the String.
        subscribeWithParamMapped(repository, key, onSuccess, onError, analyticsMapper::map);
    }

    /**
     * These two fields are declared after the methods, but the constructor still assigns them,
     * because Java field order does not affect constructor assignment.
     */
    @NonNull
    private CartSyncUseCase settingsProvider;
    @NonNull
    private PageConfiguration repository;
}
