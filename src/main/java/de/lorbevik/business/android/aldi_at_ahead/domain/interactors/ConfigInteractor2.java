package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import functions.Consumer2;
import functions.ResultTransformer;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import disposables.Disposables;
import app.domain.usecase.GetCatalogUseCase;
import scheduling.SchedulerProvider;
import app.model3.ProductSection;
import delivery.DeliveryReturnsContent;

/**
 * Wraps GetCatalogUseCase. The field is named for config but holds the catalog use case.
 */
public class ConfigInteractor2 extends AppActionsInteractor {

    @NonNull
    private GetCatalogUseCase configRepository;

    @Inject
    public ConfigInteractor2(@NonNull SchedulerProvider schedulerProvider, @NonNull Disposables disposables, @NonNull GetCatalogUseCase getCatalogUseCase) {
        super(schedulerProvider, disposables);
        configRepository = getCatalogUseCase;
    }

    public void fetchConfig(@NonNull Consumer2<DeliveryReturnsContent> onResult, @NonNull Consumer2<Throwable> onError, @NonNull ResultTransformer<ProductSection, DeliveryReturnsContent> resultTransformer) {
        // Takes no parameter. resultTransformer converts the ProductSection into
        // DeliveryReturnsContent before onResult receives it.
        subscribeSingleMapped(configRepository, onResult, onError, resultTransformer);
    }
}
