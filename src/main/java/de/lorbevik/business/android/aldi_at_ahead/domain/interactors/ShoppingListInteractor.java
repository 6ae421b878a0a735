package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.model3.ProductSection;
import app.model5.StoreAddress;
import app.domain.usecase.GetCatalogUseCase;
import app.messaging.SchedulerProvider;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

/**
 * This class provides the method to load the stores
 */
public class ShoppingListInteractor extends AppActionsInteractor {

    /**
     * The GetCatalogUseCase yields a ProductSection that loadStores turns into store addresses.
     */
    @NonNull
    private final GetCatalogUseCase getCatalogUseCase;


    @Inject
    ShoppingListInteractor(@NonNull SchedulerProvider schedulerProvider,
                           @NonNull CompositeDisposable disposables,
                           @NonNull GetCatalogUseCase getCatalogUseCase) {
        super(schedulerProvider, disposables);
        this.getCatalogUseCase = getCatalogUseCase;
    }

    /**
     * Loads the stores
     *
     * @param onSuccess to return items in the list or if no item
     * @param onError   to return error which might have occurred while loading
     */
    public void loadStores(@NonNull Consumer<List<StoreAddress>> onSuccess,
                           @NonNull Consumer<Throwable> onError,
                           @NonNull Function<ProductSection, List<StoreAddress>> transformer) {
        // Takes no use case parameter. The transformer converts the ProductSection into the
        // List<StoreAddress> that onSuccess receives.
        subscribeSingleMapped(getCatalogUseCase, onSuccess, onError, transformer);
    }

}
