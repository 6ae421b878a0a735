/*
 * Reads the cart-enabled flag of the app configuration and returns it as a Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.SingleUseCase;

import io.reactivex.Single;

import settings.AppSettings;

import javax.inject.Inject;

public class GetFlagUseCase implements SingleUseCase<Boolean> {
  /**
   * Settings source
   */
  @NonNull
  AppSettings repository;

  /**
   * Constructor for GetFlagUseCase
   *
   * @param repository settings source
   */
  @Inject
  public GetFlagUseCase(@NonNull AppSettings repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public Single<Boolean> execute() {
    // blockingGet waits on the calling thread, so the flag is fixed when execute runs and a
    // configuration error is thrown from execute rather than emitted.
    return Single.just(repository.observeAppConfiguration().blockingGet().isCartEnabled());
  }
}
