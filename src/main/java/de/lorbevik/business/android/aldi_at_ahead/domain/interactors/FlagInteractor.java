/*
 * Delivers one Boolean flag, read from GetFlagUseCase, asynchronously to the caller's callbacks
 * through the inherited subscribe helper.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import io.reactivex.functions.Consumer;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFlagUseCase;

import javax.inject.Inject;

/**
 * Exposes one flag lookup through the AppActionsInteractor callback helpers.
 */
public class FlagInteractor extends AppActionsInteractor {

    @Inject
    public FlagInteractor(@NonNull SchedulerProvider schedulerProvider,
                   @NonNull CompositeDisposable disposables,
                   @NonNull GetFlagUseCase getFlagUseCase) {
        super(schedulerProvider, disposables);
        this.useCase = getFlagUseCase;
    }

    private GetFlagUseCase useCase;

    /**
     * The use case takes no parameter, and its Boolean result goes to onSuccess unmapped.
     */
    public void loadFlag(@NonNull Consumer<Boolean> onSuccess, @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(useCase, onSuccess, onError);
    }
}
