/*
 * Provider that builds a new ResetDeviceDataInteractor on every get. It pulls a scheduler
 * provider, a CompositeDisposable and a SyncAllInteractor from their own providers, in that order.
 * The static newInstance builds one from values the caller already holds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import io.reactivex.disposables.CompositeDisposable;
import app.messaging.SchedulerProvider;
import app.interactors.SyncAllInteractor;

import javax.inject.Provider;

public final class DebugInformationPresenterFactory implements Provider<ResetDeviceDataInteractor> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableContainerProvider;

  private final Provider<SyncAllInteractor> syncAllInteractorProvider;

  public DebugInformationPresenterFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableContainerProvider,
      Provider<SyncAllInteractor> syncAllInteractorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.disposableContainerProvider = disposableContainerProvider;
    this.syncAllInteractorProvider = syncAllInteractorProvider;
  }

  @Override
  public ResetDeviceDataInteractor get() {
    // The three providers are asked again on every call; whether they hand back shared objects
    // depends on them.
    return newInstance(schedulerProvider.get(), disposableContainerProvider.get(),
        syncAllInteractorProvider.get());
  }

  public static ResetDeviceDataInteractor newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, SyncAllInteractor syncAllInteractor) {
    return new ResetDeviceDataInteractor(schedulerProvider, disposableContainer, syncAllInteractor);
  }
}
