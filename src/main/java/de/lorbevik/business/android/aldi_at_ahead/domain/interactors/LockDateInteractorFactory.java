/*
 * Builds a LockDateInteractor, whose constructor is package-private, so code outside this package
 * can create one. Each call returns a new instance wired to the given PreferenceStore, which holds
 * the stored lock date and interval.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import io.reactivex.disposables.CompositeDisposable;


import app.config.usecases.ConfigRefreshUseCase;

import lockusecases.LockDateCache;
import lockusecases.TimeStore;

import app.messaging.SchedulerProvider;

public final class LockDateInteractorFactory {
  public static LockDateInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, LockDateCache lockDateCacheUseCase,
      PreferenceStore preferenceStoreData, TimeStore timeStoreData,
      ConfigRefreshUseCase clockUseCase) {
    return new LockDateInteractor(schedulerProvider, disposableContainer, lockDateCacheUseCase, preferenceStoreData, timeStoreData, clockUseCase);
  }
}
