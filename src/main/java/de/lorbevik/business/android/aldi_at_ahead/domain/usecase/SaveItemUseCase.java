package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.ParameterizedCompletableUseCase;

import io.reactivex.Completable;

import network.api.CustomerService;

import javax.inject.Inject;

/**
 * Use case that passes the given value to the customer service.
 */
public class SaveItemUseCase implements ParameterizedCompletableUseCase<String> {
  /**
   * Customer service
   */
  @NonNull
  private final CustomerService repository;

  /**
   * Constructor for SaveItemUseCase
   *
   * @param repository customer service
   */
  @Inject
  public SaveItemUseCase(@NonNull final CustomerService repository) {
    this.repository = repository;
  }

  /**
   * Forwards the value unchanged to deleteCustomer. The Completable's outcome comes entirely from
   * the service.
   */
  @NonNull
  @Override
  public Completable executeWith(@NonNull String query) {
    return repository.deleteCustomer(query);
  }

}
