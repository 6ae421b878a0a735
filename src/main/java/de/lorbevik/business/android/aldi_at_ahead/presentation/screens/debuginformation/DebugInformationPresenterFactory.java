package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import io.reactivex.disposables.CompositeDisposable;
import app.messaging.SchedulerProvider;
import app.interactors.SyncAllInteractor;

import javax.inject.Provider;

public final class DebugInformationPresenterFactory implements Provider {
  /**
   * Builds a new instance on every call; nothing is cached or shared.
   */
  public static ResetDeviceDataInteractor newInstance(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, SyncAllInteractor syncAllInteractor) {
    return new ResetDeviceDataInteractor(schedulerProvider, disposableContainer, syncAllInteractor);
  }
}
