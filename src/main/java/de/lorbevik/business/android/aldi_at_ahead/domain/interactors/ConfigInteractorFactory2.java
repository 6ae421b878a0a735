package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import scheduling.SchedulerProvider;
import app.domain.usecase.GetCatalogUseCase;
import disposables.Disposables;

import javax.inject.Provider;

public final class ConfigInteractorFactory2 implements Provider {
    /**
     * Returns a new ConfigInteractor2 on every call.
     */
    public static ConfigInteractor2 create(SchedulerProvider schedulerProvider, Disposables disposables, GetCatalogUseCase getCatalogUseCase) {
        return new ConfigInteractor2(schedulerProvider, disposables, getCatalogUseCase);
    }
}
