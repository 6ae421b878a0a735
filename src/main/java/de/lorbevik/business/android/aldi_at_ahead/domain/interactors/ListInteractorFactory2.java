/*
 * Builds a MyListInteractor2 by hand, a path that bypasses the injected constructor. Each call
 * creates a new interactor from nine dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.messaging.SchedulerProvider;
import app.usecase.ClearSessionUseCase;
import app.config.usecases.ConfigRefreshUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CheckAvailabilityUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateSettingUseCase;
import io.reactivex.disposables.CompositeDisposable;


public final class ListInteractorFactory2 {
    /**
     * The parameters follow MyListInteractor2's constructor order exactly: two base dependencies,
     * then seven use cases. A change to that constructor needs the same change here.
     */
    public static MyListInteractor2 create(SchedulerProvider schedulerProvider, CompositeDisposable disposables,
            GetAuthStateUseCase getAuthStateUseCase, ClearSessionUseCase clearSessionUseCase,
            ConfigRefreshUseCase configRefreshUseCase, GetAppConfigUseCase getAppConfigUseCase,
            UpdateNotificationStatusUseCase updateNotificationStatusUseCase,
            CheckAvailabilityUseCase checkAvailabilityUseCase, UpdateSettingUseCase updateSettingUseCase) {
        return new MyListInteractor2(schedulerProvider, disposables, getAuthStateUseCase, clearSessionUseCase,
                configRefreshUseCase, getAppConfigUseCase, updateNotificationStatusUseCase, checkAvailabilityUseCase,
                updateSettingUseCase);
    }
}
