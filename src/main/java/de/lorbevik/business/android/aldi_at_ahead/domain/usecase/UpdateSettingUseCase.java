/*
 * Passes a boolean consent value to ConsentApi.updateConsent and returns its Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.ParameterizedCompletableUseCase;

import io.reactivex.Completable;

import network.api.ConsentApi;

import javax.inject.Inject;

public class UpdateSettingUseCase implements ParameterizedCompletableUseCase<Boolean> {
  /**
   * Consent source
   */
  @NonNull
  private ConsentApi repository;

  /**
   * Constructor for UpdateSettingUseCase
   *
   * @param repository consent source
   */
  @Inject
  public UpdateSettingUseCase(@NonNull ConsentApi repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public Completable executeWith(@NonNull Boolean query) {
    // Nothing is mapped or caught here, so completion and failure of the update reach the caller
    // unchanged.
    return repository.updateConsent(query);
  }

}
