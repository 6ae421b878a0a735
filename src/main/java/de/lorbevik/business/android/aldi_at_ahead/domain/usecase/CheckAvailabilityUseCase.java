/*
 * Exposes FlagService.isRegistrationOpen as a use case that takes no argument.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.SingleUseCase;

import io.reactivex.Single;

import network.api.FlagService;

import javax.inject.Inject;

public class CheckAvailabilityUseCase implements SingleUseCase<Boolean> {
  /**
   * Flag source
   */
  @NonNull
  private FlagService repository;

  /**
   * Constructor for CheckAvailabilityUseCase
   *
   * @param repository flag source
   */
  @Inject
  public CheckAvailabilityUseCase(@NonNull FlagService repository) {
    this.repository = repository;
  }

  @Override
  public Single<Boolean> execute() {
    // The service's Single is returned as is, with no caching or error handling, so each
    // subscriber sees what it emits.
    return repository.isRegistrationOpen();
  }
}
