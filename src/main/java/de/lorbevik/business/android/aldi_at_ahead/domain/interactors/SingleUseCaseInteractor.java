/*
 * Overrides AppActionsInteractor.performAction to run one FullSyncUseCase through the inherited
 * subscribeCompletableWithFinally. action is the success callback, onError receives failures, and
 * onComplete fills the helper's last slot. The constructor sets the use case, and nothing else
 * touches it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.usecase2.FullSyncUseCase;

import javax.inject.Inject;

public class SingleUseCaseInteractor extends AppActionsInteractor {

    @NonNull
    private final FullSyncUseCase fullSyncUseCase;


    @Inject
    public SingleUseCaseInteractor(@NonNull SchedulerProvider schedulerProvider, @NonNull CompositeDisposable disposables, @NonNull FullSyncUseCase fullSyncUseCase) {
        super(schedulerProvider, disposables);
        this.fullSyncUseCase = fullSyncUseCase;
    }

    @Override
    public void performAction(@NonNull Action action, @NonNull Consumer<Throwable> onError, Action onComplete) {
        subscribeCompletableWithFinally(fullSyncUseCase, action, onError, onComplete);
    }
}
