package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.CompletableUseCase;

import app.wishlist.data.WishlistRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Use case that chains two clearAllData calls of the wishlist repository.
 */
public class SyncDataUseCase implements CompletableUseCase {

  /**
   * Repository variable
   */
  @NonNull
  private final WishlistRepository repository;

  /**
   * Constructor for SyncDataUseCase
   *
   * @param repository wishlist repository
   */
  @Inject
  public SyncDataUseCase(@NonNull final WishlistRepository repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public Completable execute() {
    // Both clearAllData calls are made when execute runs, with the receiver's call first.
    return repository.clearAllData().andThen(repository.clearAllData());
  }

}
