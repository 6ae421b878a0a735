package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import callbacks.Consumer2;
import messaging.SchedulerProvider;
import rx.Disposables;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFlagUseCase;

import javax.inject.Inject;

/**
 * Exposes one flag lookup through the BaseInteractor callback helpers.
 */
public class FlagInteractor extends BaseInteractor {

    /**
     * The use case is stored for loadFlag and not used during construction.
     */
    @Inject
    public FlagInteractor(@NonNull SchedulerProvider schedulerProvider,
                   @NonNull Disposables disposables,
                   @NonNull GetFlagUseCase getFlagUseCase) {
        super(schedulerProvider, disposables);
        this.useCase = getFlagUseCase;
    }

    private GetFlagUseCase useCase;

    /**
     * The use case takes no parameter. Its Boolean result goes to onSuccess and any failure goes
     * to onError.
     */
    public void loadFlag(@NonNull Consumer2<Boolean> onSuccess, @NonNull Consumer2<Throwable> onError) {
        subscribeSingleResult(useCase, onSuccess, onError);
    }
}
