/*
 * Implements InteractorB over AppActionsInteractor, like AnalyticsInteractor, but writes its flag
 * through a ThirdFlagGateway. updateFlag passes the flag and callbacks to the inherited
 * subscribeSingle. mapAnalytics looks up a key in PageConfiguration and maps the result through
 * ToggleTextMapper before the caller sees it. A caller holding only InteractorB therefore reaches
 * whichever gateway the chosen implementation wraps.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.account.ThirdFlagGateway;
import app.contract.InteractorB;
import app.contract.PrivacyStatusListener;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.usecase.version.CartSyncUseCase;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import app.pageconfig.PageConfiguration;

public class TrackingInteractor2 extends AppActionsInteractor implements InteractorB {

    @NonNull
    private ThirdFlagGateway flagUpdater;
    @NonNull
    private final ToggleTextMapper analyticsMapper;

    @Inject
    public TrackingInteractor2(@NonNull SchedulerProvider schedulerProvider,
                               @NonNull CompositeDisposable disposables,
                               @NonNull CartSyncUseCase settingsProvider,
                               @NonNull PageConfiguration repository,
                               @NonNull ThirdFlagGateway flagUpdater,
                               @NonNull ToggleTextMapper analyticsMapper) {
        super(schedulerProvider, disposables);

        this.settingsProvider = settingsProvider;
        this.repository = repository;
        this.flagUpdater = flagUpdater;
        this.analyticsMapper = analyticsMapper;
    }

    @Override
    public void updateFlag(boolean flag, @NonNull Action action, @NonNull Consumer<Throwable> onError) {
        // AccountInteractor3.updateThirdFlag writes through the same ThirdFlagGateway type with
        // the same boolean parameter and callback pair.
        subscribeSingle(flagUpdater, flag, action, onError);
    }

    @Override
    public void onEvent(@NonNull PrivacyStatusListener privacyStatusListener, @NonNull Consumer<Boolean> onSuccess, @NonNull Consumer<Throwable> onError) {
    }

    @Override
    public void mapAnalytics(@NonNull String key, @NonNull Consumer<String> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Callers get only the String from ToggleTextMapper.map, never the raw repository value. The
        // mapping runs before onSuccess.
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
