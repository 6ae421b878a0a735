/*
 * Builds FlagInteractor instances from three javax.inject.Provider fields. get() calls each
 * provider once per call and passes the values to newInstance, so every call returns a new
 * FlagInteractor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFlagUseCase;

import javax.inject.Provider;

public final class FlagInteractorFactory implements Provider<FlagInteractor> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<GetFlagUseCase> getFlagUseCaseProvider;

  public FlagInteractorFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<GetFlagUseCase> getFlagUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
    this.getFlagUseCaseProvider = getFlagUseCaseProvider;
  }

  @Override
  public FlagInteractor get() {
    // Arguments follow FlagInteractor's public constructor: scheduler provider, disposables, then
    // GetFlagUseCase.
    return newInstance(schedulerProvider.get(), disposablesProvider.get(), getFlagUseCaseProvider.get());
  }

  /**
   * Lets callers holding ready dependencies build the interactor without providers.
   */
  public static FlagInteractor newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, GetFlagUseCase getFlagUseCase) {
    return new FlagInteractor(schedulerProvider, disposables, getFlagUseCase);
  }
}
