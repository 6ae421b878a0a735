/*
 * Implements InteractorB by handing a flag update and a text lookup to single collaborators
 * through inherited subscribe helpers, with results arriving in callbacks. The text lookup passes
 * each result through ToggleTextMapper, and onEvent takes no action at all.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.account.SecondFlagGateway;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.contract.PrivacyStatusListener;
import app.contract.InteractorB;
import app.messaging.SchedulerProvider;
import app.pageconfig.PageConfiguration;
import io.reactivex.disposables.CompositeDisposable;
import app.usecase.version.CartSyncUseCase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;

import javax.inject.Inject;

/**
 * Implements InteractorB by handing each call to a single collaborator through the
 * AppActionsInteractor helpers.
 */
public class TrackingInteractor extends AppActionsInteractor implements InteractorB {

    @NonNull
    private CartSyncUseCase settings;
    @NonNull
    private PageConfiguration config;
    @NonNull
    private final ToggleTextMapper mapper;
    @NonNull
    private SecondFlagGateway secondFlagGateway;

    /**
     * A public injection constructor. Collaborators are stored once here; only the mapper field is
     * final.
     */
    @Inject
    public TrackingInteractor(@NonNull SchedulerProvider schedulerProvider,
                       @NonNull CompositeDisposable disposables,
                       @NonNull CartSyncUseCase cartSyncUseCase,
                       @NonNull PageConfiguration pageConfiguration,
                       @NonNull SecondFlagGateway secondFlagGateway,
                       @NonNull ToggleTextMapper toggleTextMapper) {
        super(schedulerProvider, disposables);
        this.settings = cartSyncUseCase;
        this.config = pageConfiguration;
        this.secondFlagGateway = secondFlagGateway;
        this.mapper = toggleTextMapper;
    }


    @Override
    public void updateFlag(boolean status, @NonNull Action onNext, @NonNull Consumer<Throwable> onError) {
        // status is the gateway's parameter, and success is signalled to an Action with no value.
        subscribeSingle(secondFlagGateway, status, onNext, onError);
    }

    /**
     * Each result passes through ToggleTextMapper.map before it reaches onNext, so callers only ever
     * receive the mapped String.
     */
    @Override
    public void mapAnalytics(@NonNull String query, @NonNull Consumer<String> onNext, @NonNull Consumer<Throwable> onError) {
        // query goes unchanged to config, the PageConfiguration collaborator, as its parameter.
        subscribeWithParamMapped(config, query, onNext, onError, mapper::map);
    }

    @Override
    public void onEvent(@NonNull PrivacyStatusListener privacyStatusListener, @NonNull Consumer<Boolean> onNext, @NonNull Consumer<Throwable> onError) {
        // Intentionally does nothing.
    }
}
