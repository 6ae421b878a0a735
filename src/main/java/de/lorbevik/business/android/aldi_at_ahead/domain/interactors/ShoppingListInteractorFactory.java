package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.disposables.Disposables;
import app.domain.usecase.GetCatalogUseCase;
import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a ShoppingListInteractor.
 */
public final class ShoppingListInteractorFactory implements Provider {
    /**
     * The GetCatalogUseCase becomes the interactor's storeRepository.
     */
    public static ShoppingListInteractor create(SchedulerProvider schedulerProvider, Disposables disposables, GetCatalogUseCase getCatalogUseCase) {
        return new ShoppingListInteractor(schedulerProvider, disposables, getCatalogUseCase);
    }
}
