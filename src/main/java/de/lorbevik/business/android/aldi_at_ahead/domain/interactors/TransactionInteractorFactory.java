/*
 * Builds a StoreInteractor2 from seven dependencies, passed on unchanged in the order received.
 * Every call creates a new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreDetailsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.FavouriteStoreSaveUseCase;
import app.account.GetUserFavouriteStoreUseCase;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.config.usecases.ConfigDataUseCase;


public final class TransactionInteractorFactory {
    /**
     * The parameter order matches StoreInteractor2's constructor, so a change there must be
     * repeated here.
     */
    public static StoreInteractor2 create(SchedulerProvider schedulerProvider, CompositeDisposable disposables,
            GetUserFavouriteStoreUseCase getUserFavouriteStoreUseCase, StoreDetailsUseCase storeDetailsUseCase,
            FavouriteStoreSaveUseCase favouriteStoreSaveUseCase, AppConfigUseCase appConfigUseCase,
            ConfigDataUseCase configDataUseCase) {
        return new StoreInteractor2(schedulerProvider, disposables, getUserFavouriteStoreUseCase, storeDetailsUseCase,
                favouriteStoreSaveUseCase, appConfigUseCase, configDataUseCase);
    }
}
