/*
 * Offers list screen operations, each backed by one use case. Most results arrive asynchronously
 * through the inherited subscribe helpers. isListEnabled and hasItems instead block and return a
 * boolean directly. toggleList writes through updateNotificationStatusUseCase, and isListEnabled
 * reads the status back through the same use case. setSortOrder hands the result to an observer
 * that the caller supplies.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.config.usecases.ConfigRefreshUseCase;
import app.config.WalkThroughConfiguration;
import app.usecase.ClearSessionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CheckAvailabilityUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateSettingUseCase;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.messaging.SchedulerProvider;
import io.reactivex.CompletableObserver;

/**
 * List screen interactor.
 */
public class MyListInteractor2 extends AppActionsInteractor {

    /**
     * Completable run by refreshList.
     */
    @NonNull
    private ConfigRefreshUseCase configRefreshUseCase;
    /**
     * Supplies the WalkThroughConfiguration delivered by fetchListCount.
     */
    @NonNull
    private final GetAppConfigUseCase getAppConfigUseCase;
    /**
     * Completable run by clearList.
     */
    @NonNull
    private ClearSessionUseCase clearSessionUseCase;
    /**
     * Shared by isListEnabled for reading and toggleList for writing.
     */
    @NonNull
    private UpdateNotificationStatusUseCase updateNotificationStatusUseCase;
    /**
     * Takes the boxed boolean from setSortOrder.
     */
    @NonNull
    private UpdateSettingUseCase updateSettingUseCase;
    /**
     * Supplies the Boolean for fetchEmptyState.
     */
    @NonNull
    private CheckAvailabilityUseCase checkAvailabilityUseCase;
    /**
     * Read synchronously by hasItems.
     */
    @NonNull
    private GetAuthStateUseCase getAuthStateUseCase;

    @Inject
    public MyListInteractor2(@NonNull SchedulerProvider schedulerProvider, @NonNull CompositeDisposable disposables, @NonNull GetAuthStateUseCase getAuthStateUseCase, @NonNull ClearSessionUseCase clearSessionUseCase,
                             @NonNull ConfigRefreshUseCase configRefreshUseCase,
                             @NonNull GetAppConfigUseCase getAppConfigUseCase, @NonNull UpdateNotificationStatusUseCase updateNotificationStatusUseCase,
                             @NonNull CheckAvailabilityUseCase checkAvailabilityUseCase, @NonNull UpdateSettingUseCase updateSettingUseCase) {
        // Registers the scheduler provider and disposables with the base class before any helper
        // can use them.
        super(schedulerProvider, disposables);
        this.getAuthStateUseCase = getAuthStateUseCase;
        this.clearSessionUseCase = clearSessionUseCase;
        this.configRefreshUseCase = configRefreshUseCase;
        this.getAppConfigUseCase = getAppConfigUseCase;
        this.updateNotificationStatusUseCase = updateNotificationStatusUseCase;
        this.checkAvailabilityUseCase = checkAvailabilityUseCase;
        this.updateSettingUseCase = updateSettingUseCase;
    }

    public boolean isListEnabled() {
        // blockingGet holds the calling thread until the Single emits. An error from the Single is
        // thrown here instead of being returned.
        return updateNotificationStatusUseCase.execute().blockingGet();
    }

    public void fetchListCount(Consumer<WalkThroughConfiguration> onResult, Consumer<Throwable> onError) {
        // The result type is WalkThroughConfiguration from getAppConfigUseCase, and no count is
        // derived here.
        subscribeSingleResult(getAppConfigUseCase, onResult, onError);
    }

    public boolean hasItems() {
        // Blocks like isListEnabled, and errors propagate the same way.
        return getAuthStateUseCase.execute().blockingGet();
    }

    public void clearList(Action onSuccess, Consumer<Throwable> onError) {
        // onSuccess runs only when the session use case completes.
        subscribeCompletable(clearSessionUseCase, onSuccess, onError);
    }

    public void setSortOrder(boolean enabled, @NonNull CompletableObserver observer) {
        // The caller's CompletableObserver gets completion and errors directly, and enabled is
        // boxed to match the use case's parameter type.
        subscribeWithObserver(updateSettingUseCase, Boolean.valueOf(enabled), observer);
    }

    public void fetchEmptyState(Consumer<Boolean> onResult, Consumer<Throwable> onError) {
        // The Boolean from checkAvailabilityUseCase reaches onResult unchanged.
        subscribeSingleResult(checkAvailabilityUseCase, onResult, onError);
    }

    /**
     * No subscribeOn or observeOn is applied, so the work runs on whatever scheduler
     * setNotificationStatus itself uses.
     */
    public void toggleList(boolean enabled) {
        // Errors are swallowed and there is no entry in disposables, so the outcome is never reported back.
        updateNotificationStatusUseCase.setNotificationStatus(enabled).subscribe(() -> { }, throwable -> { });
    }

    public void refreshList(Action onSuccess, Consumer<Throwable> onError) {
        // onSuccess and onError follow the completion of configRefreshUseCase.
        subscribeCompletable(configRefreshUseCase, onSuccess, onError);
    }
}
