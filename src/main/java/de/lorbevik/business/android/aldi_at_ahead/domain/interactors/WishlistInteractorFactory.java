package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshRepository;

import disposables.DisposableContainer;

import javax.inject.Provider;

import app.config.usecases.ConfigRefreshUseCase;

import schedulers.SchedulerProvider;

public final class WishlistInteractorFactory implements Provider {
  /**
   * The two DisposableContainer parameters share a type, so their order is not checked by the
   * compiler.
   */
  public static RefreshConfigInteractor create(SchedulerProvider schedulerProvider,
      DisposableContainer disposableContainer, DisposableContainer disposableContainer2,
      RefreshRepository refreshRepository, ConfigRefreshUseCase clock) {
    // Positional call matching RefreshConfigInteractor's constructor.
    return new RefreshConfigInteractor(schedulerProvider, disposableContainer, disposableContainer2, refreshRepository, clock);
  }
}
