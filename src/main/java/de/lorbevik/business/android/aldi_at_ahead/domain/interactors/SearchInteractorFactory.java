/*
 * Builds a new SearchInteractor from the scheduler provider, disposable container and
 * GetCategoryUseCase, passing them through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;


import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;

public final class SearchInteractorFactory {
  public static SearchInteractor create(SchedulerProvider schedulerProvider, CompositeDisposable disposables,
      GetCategoryUseCase searchUseCase) {
    return new SearchInteractor(schedulerProvider, disposables, searchUseCase);
  }
}
