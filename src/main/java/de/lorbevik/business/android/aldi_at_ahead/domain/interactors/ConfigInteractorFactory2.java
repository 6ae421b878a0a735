/*
 * Creates a ConfigInteractor2 from its three dependencies. A new instance is made on every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.messaging.SchedulerProvider;
import app.domain.usecase.GetCatalogUseCase;
import io.reactivex.disposables.CompositeDisposable;


public final class ConfigInteractorFactory2 {
    /**
     * Arguments are passed in the same order as ConfigInteractor2's constructor.
     */
    public static ConfigInteractor2 create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, GetCatalogUseCase getCatalogUseCase) {
        return new ConfigInteractor2(schedulerProvider, disposables, getCatalogUseCase);
    }
}
