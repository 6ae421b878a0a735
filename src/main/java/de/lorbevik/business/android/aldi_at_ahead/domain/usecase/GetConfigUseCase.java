package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import app.config.RecipeListResponse;

import app.usecase3.SingleUseCase;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import settings.AppSettings;

import javax.inject.Inject;

/**
 * Use case to get the store configuration.
 */
public class GetConfigUseCase implements SingleUseCase<RecipeListResponse> {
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
  public Single<RecipeListResponse> execute() {
    return repository.observeStores();
  }
}
