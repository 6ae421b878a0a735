package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshRepository;

import io.reactivex.disposables.CompositeDisposable;


import app.config.usecases.ConfigRefreshUseCase;

import app.messaging.SchedulerProvider;

public final class WishlistInteractorFactory {
  /**
   * The two CompositeDisposable parameters share a type, so their order is not checked by the
   * compiler.
   */
  public static RefreshConfigInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, CompositeDisposable disposableContainer2,
      RefreshRepository refreshRepository, ConfigRefreshUseCase clock) {
    // Positional call matching RefreshConfigInteractor's constructor.
    return new RefreshConfigInteractor(schedulerProvider, disposableContainer, disposableContainer2, refreshRepository, clock);
  }
}
