/*
 * Creates a ShoppingListInteractor outside injection, since only code in this package can call its
 * package-private constructor. The scheduler and disposables go on to the AppActionsInteractor
 * superclass.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import io.reactivex.disposables.CompositeDisposable;
import app.domain.usecase.GetCatalogUseCase;
import app.messaging.SchedulerProvider;


public final class ShoppingListInteractorFactory {
    /**
     * The GetCatalogUseCase is passed to the interactor unchanged.
     */
    public static ShoppingListInteractor create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, GetCatalogUseCase getCatalogUseCase) {
        return new ShoppingListInteractor(schedulerProvider, disposables, getCatalogUseCase);
    }
}
