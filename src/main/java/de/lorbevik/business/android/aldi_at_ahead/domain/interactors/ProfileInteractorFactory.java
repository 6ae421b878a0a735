/*
 * Builds a LoginInteractor by forwarding eleven arguments to its constructor, unchanged and in
 * parameter order, and returns a new instance on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config.usecases.ConfigDataUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreStringUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase;

import io.reactivex.disposables.CompositeDisposable;


import app.config.usecases.ConfigRefreshUseCase;

import app.messaging.SchedulerProvider;

import app.account.AuthUseCase;

public final class ProfileInteractorFactory {
  /**
   * Each parameter has its own type, GetMyListUseCase and MergeMyListUseCase included, so every
   * slot is type-checked. The ConfigRefreshUseCase is passed under the name clock and the
   * ConfigDataUseCase as detailUseCase, as in other factories of this package.
   */
  public static LoginInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, LoginUseCase loginUseCase, AuthUseCase authUseCase,
      ConfigRefreshUseCase clock, SyncDataUseCase syncDataUseCase,
      StoreStringUseCase storeStringUseCase, CartNotEmptyUseCase cartNotEmptyUseCase,
      ConfigDataUseCase detailUseCase, GetMyListUseCase getMyListUseCase,
      MergeMyListUseCase mergeMyListUseCase) {
    return new LoginInteractor(schedulerProvider, disposableContainer, loginUseCase, authUseCase, clock, syncDataUseCase, storeStringUseCase, cartNotEmptyUseCase, detailUseCase, getMyListUseCase, mergeMyListUseCase);
  }
}
