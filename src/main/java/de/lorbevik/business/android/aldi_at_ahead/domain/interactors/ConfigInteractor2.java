/*
 * Adds one callback method to the AppActionsInteractor base: it loads a ProductSection from
 * GetCatalogUseCase and hands the caller's converted result to onResult.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import app.domain.usecase.GetCatalogUseCase;
import app.messaging.SchedulerProvider;
import app.model3.ProductSection;
import presentation.sale.model.DeliveryReturnsContent;

/**
 * Wraps GetCatalogUseCase.
 */
public class ConfigInteractor2 extends AppActionsInteractor {

    @NonNull
    private GetCatalogUseCase getCatalogUseCase;

    @Inject
    public ConfigInteractor2(@NonNull SchedulerProvider schedulerProvider, @NonNull CompositeDisposable disposables, @NonNull GetCatalogUseCase getCatalogUseCase) {
        // The base class keeps the scheduler provider and disposables that fetchConfig's helper
        // needs.
        super(schedulerProvider, disposables);
        this.getCatalogUseCase = getCatalogUseCase;
    }

    /**
     * The caller supplies the conversion from ProductSection to DeliveryReturnsContent, so this
     * class holds no mapping rule. Errors from loading go to onError.
     */
    public void fetchConfig(@NonNull Consumer<DeliveryReturnsContent> onResult, @NonNull Consumer<Throwable> onError, @NonNull Function<ProductSection, DeliveryReturnsContent> resultTransformer) {
        subscribeSingleMapped(getCatalogUseCase, onResult, onError, resultTransformer);
    }
}
