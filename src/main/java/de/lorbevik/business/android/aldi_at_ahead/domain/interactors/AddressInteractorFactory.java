/*
 * Builds a ResetPasswordInteractor from the reset-password use case and the ConfigRefreshUseCase
 * passed under the name clock, creating a new instance on every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import io.reactivex.disposables.CompositeDisposable;


import app.config.usecases.ConfigRefreshUseCase;

import app.messaging.SchedulerProvider;

import app.account.ResetPasswordUseCase;

public final class AddressInteractorFactory {
  public static ResetPasswordInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, ResetPasswordUseCase resetPasswordUseCase,
      ConfigRefreshUseCase clock) {
    return new ResetPasswordInteractor(schedulerProvider, disposableContainer, resetPasswordUseCase, clock);
  }
}
