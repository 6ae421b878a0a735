/*
 * Connects the three InteractorB callbacks to use cases: a boolean goes to the store locator
 * tracker, a flag is loaded from LoadFlagUseCase, and a key is resolved through PageConfiguration
 * and turned into text by ToggleTextMapper. Each method hands its use case and callbacks to a
 * subscribe helper inherited from AppActionsInteractor. The constructor gives that base class the
 * scheduler provider and disposable container.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.usecase.version.LoadFlagUseCase;
import app.contract.InteractorB;
import app.contract.PrivacyStatusListener;
import app.config.usecases.UpdateStoreLocatorTracker;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;
import app.messaging.SchedulerProvider;
import app.pageconfig.PageConfiguration;

/**
 * Holds no state besides the four collaborators set once in the constructor.
 */
public class AnalyticsInteractor2 extends AppActionsInteractor implements InteractorB {

    /**
     * Receives the enabled value from updateFlag.
     */
    @NonNull
    private final UpdateStoreLocatorTracker trackingUseCase;
    /**
     * Source that mapAnalytics queries with the caller's key.
     */
    @NonNull
    private PageConfiguration pageConfiguration;
    /**
     * Supplies the Boolean that onEvent delivers.
     */
    @NonNull
    private LoadFlagUseCase loadFlagUseCase;
    /**
     * Converts the PageConfiguration result for each mapAnalytics call.
     */
    @NonNull
    private final ToggleTextMapper analyticsMapper;

    @Inject
    public AnalyticsInteractor2(@NonNull SchedulerProvider schedulerProvider, @NonNull CompositeDisposable disposables,
                                @NonNull LoadFlagUseCase loadFlagUseCase, @NonNull PageConfiguration pageConfiguration,
                                @NonNull UpdateStoreLocatorTracker tracker, @NonNull ToggleTextMapper toggleTextMapper) {
        // The base class must get the scheduler provider and disposables first, because every
        // callback method below relies on its subscribe helpers.
        super(schedulerProvider, disposables);
        this.loadFlagUseCase = loadFlagUseCase;
        this.pageConfiguration = pageConfiguration;
        this.trackingUseCase = tracker;
        this.analyticsMapper = toggleTextMapper;
    }

    /**
     * enabled is the parameter for the tracker use case. onSuccess takes no value, so the caller
     * learns only that the update finished.
     */
    @Override
    public void updateFlag(boolean enabled, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        subscribeSingle(trackingUseCase, enabled, onSuccess, onError);
    }

    /**
     * The Boolean from loadFlagUseCase reaches onResult, and failures reach onError.
     */
    @Override
    public void onEvent(@NonNull PrivacyStatusListener consentStatus, @NonNull Consumer<Boolean> onResult, @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(loadFlagUseCase, onResult, onError);
    }

    @Override
    public void mapAnalytics(@NonNull String key, @NonNull Consumer<String> onResult, @NonNull Consumer<Throwable> onError) {
        // key is looked up through the page configuration, and ToggleTextMapper.map converts the result
        // into the String that onResult receives.
        subscribeWithParamMapped(pageConfiguration, key, onResult, onError, analyticsMapper::map);
    }
}
