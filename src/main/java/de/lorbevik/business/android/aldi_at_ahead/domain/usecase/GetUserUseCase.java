package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.config.AppConfiguration;

import app.usecase3.SingleUseCase;

import io.reactivex.Single;

import settings.AppSettings;

import javax.inject.Inject;

/**
 * Use case that returns the app configuration from the settings.
 */
public class GetUserUseCase implements SingleUseCase<AppConfiguration> {
  /**
   * Settings source
   */
  @NonNull
  private AppSettings repository;

  /**
   * Constructor for GetUserUseCase
   *
   * @param repository settings source
   */
  @Inject
  public GetUserUseCase(@NonNull AppSettings repository) {
    this.repository = repository;
  }

  /**
   * Delegates to observeAppConfiguration with no caching, so each call gets that Single as returned.
   */
  @NonNull
  @Override
  public Single<AppConfiguration> execute() {
    return repository.observeAppConfiguration();
  }

}
