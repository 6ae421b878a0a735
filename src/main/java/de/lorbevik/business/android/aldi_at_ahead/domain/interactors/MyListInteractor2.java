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
 * List screen interactor. Each field name differs from the use case it holds, so the behaviour
 * follows the use case types.
 */
public class MyListInteractor2 extends AppActionsInteractor {

    @NonNull
    private ConfigRefreshUseCase listUseCase;
    @NonNull
    private final GetAppConfigUseCase countUseCase;
    @NonNull
    private ClearSessionUseCase clearSessionUseCase;
    @NonNull
    private UpdateNotificationStatusUseCase toggleUseCase;
    @NonNull
    private UpdateSettingUseCase sortUseCase;
    @NonNull
    private CheckAvailabilityUseCase emptyStateUseCase;
    @NonNull
    private GetAuthStateUseCase authUseCase;

    @Inject
    public MyListInteractor2(@NonNull SchedulerProvider schedulerProvider, @NonNull CompositeDisposable disposables, @NonNull GetAuthStateUseCase getAuthStateUseCase, @NonNull ClearSessionUseCase clearSessionUseCase,
                             @NonNull ConfigRefreshUseCase configRefreshUseCase,
                             @NonNull GetAppConfigUseCase getAppConfigUseCase, @NonNull UpdateNotificationStatusUseCase updateNotificationStatusUseCase,
                             @NonNull CheckAvailabilityUseCase checkAvailabilityUseCase, @NonNull UpdateSettingUseCase updateSettingUseCase) {
        super(schedulerProvider, disposables);
        this.authUseCase = getAuthStateUseCase;
        this.clearSessionUseCase = clearSessionUseCase;
        this.listUseCase = configRefreshUseCase;
        this.countUseCase = getAppConfigUseCase;
        this.toggleUseCase = updateNotificationStatusUseCase;
        this.emptyStateUseCase = checkAvailabilityUseCase;
        this.sortUseCase = updateSettingUseCase;
    }

    /**
     * Reads from the notification status use case and returns on the caller's thread. Unboxing
     * throws NullPointerException if the value is null.
     */
    public boolean isListEnabled() {
        return ((Boolean) toggleUseCase.execute().blockingGet()).booleanValue();
    }

    public void fetchListCount(Consumer<WalkThroughConfiguration> onResult, Consumer<Throwable> onError) {
        subscribeSingleResult(countUseCase, onResult, onError);
    }

    public boolean hasItems() {
        // The value comes from the auth state use case and is unboxed synchronously, the same way
        // as in isListEnabled.
        return ((Boolean) authUseCase.execute().blockingGet()).booleanValue();
    }

    public void clearList(Action onSuccess, Consumer<Throwable> onError) {
        subscribeCompletable(clearSessionUseCase, onSuccess, onError);
    }

    public void setSortOrder(boolean enabled, @NonNull CompletableObserver observer) {
        // The observer belongs to the caller. enabled is boxed to serve as the setting use case's
        // parameter.
        subscribeWithObserver(sortUseCase, Boolean.valueOf(enabled), observer);
    }

    public void fetchEmptyState(Consumer<Boolean> onResult, Consumer<Throwable> onError) {
        subscribeSingleResult(emptyStateUseCase, onResult, onError);
    }

    public void toggleList(boolean enabled) {
        // Errors are swallowed and there is no entry in disposables, so the outcome is never reported back.
        toggleUseCase.setNotificationStatus(enabled).subscribe(() -> { }, throwable -> { });
    }

    public void refreshList(Action onSuccess, Consumer<Throwable> onError) {
        // Runs through the config refresh use case. onSuccess receives no value.
        subscribeCompletable(listUseCase, onSuccess, onError);
    }
}
