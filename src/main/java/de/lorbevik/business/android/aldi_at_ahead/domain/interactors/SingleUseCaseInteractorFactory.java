/*
 * Static factory for SingleUseCaseInteractor. It forwards the scheduler provider,
 * CompositeDisposable and FullSyncUseCase unchanged to the constructor for code that builds the
 * object without injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;


import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.usecase2.FullSyncUseCase;

public final class SingleUseCaseInteractorFactory {
  /**
   * Builds a new SingleUseCaseInteractor per call.
   */
  public static SingleUseCaseInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, FullSyncUseCase fullSyncUseCase) {
    return new SingleUseCaseInteractor(schedulerProvider, disposables, fullSyncUseCase);
  }
}
