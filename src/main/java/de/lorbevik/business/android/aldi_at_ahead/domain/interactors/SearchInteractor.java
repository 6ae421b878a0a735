/*
 * Wraps a single GetCategoryUseCase. fetchWithRequest sends a CategoryProductsRequest through the
 * inherited subscribeWithParamMapped. The caller's mapper turns the CategoryModel into T, and then
 * onSuccess receives it, or onError receives the failure. Nothing is returned. The call shape
 * matches CheckoutInteractor.fetchRequest.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.catalog.CategoryModel;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;

public class SearchInteractor extends AppActionsInteractor {

    /**
     * The field is named searchUseCase but typed GetCategoryUseCase.
     */
    @NonNull
    private final GetCategoryUseCase searchUseCase;

    @Inject
    public SearchInteractor(@NonNull SchedulerProvider schedulerProvider,
                            @NonNull CompositeDisposable disposables,
                            @NonNull GetCategoryUseCase searchUseCase) {
        super(schedulerProvider, disposables);

        this.searchUseCase = searchUseCase;
    }

    public <T> void fetchWithRequest(@NonNull CategoryProductsRequest request, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<CategoryModel, T> mapper) {
        subscribeWithParamMapped(searchUseCase, request, onSuccess, onError, mapper);
    }
}
