package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import config.StoreConfiguration;

import app.usecase3.SingleUseCase;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import settings.AppSettings;

import javax.inject.Inject;

/**
 * Use case to get the store configuration.
 */
public class GetConfigUseCase implements SingleUseCase<StoreConfiguration> {
  /**
   * Settings source
   */
  @NonNull
  private final AppSettings repository;

  /**
   * Constructor for GetConfigUseCase
   *
   * @param repository settings source
   */
  @Inject
  public GetConfigUseCase(@NonNull final AppSettings repository) {
    this.repository = repository;
  }

  /**
   * Delegates to observeStores. No caching or scheduling is added, so callers get that Single as
   * returned.
   */
  @NonNull
  @Override
  public Single<StoreConfiguration> execute() {
    return repository.observeStores();
  }
}
