/*
 * Builds an AccountInteractor2 by forwarding its seven arguments, unchanged and in the same order,
 * to the public constructor, which gives a static construction path beside dependency injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;

import io.reactivex.disposables.CompositeDisposable;


import app.messaging.SchedulerProvider;

import app.usecase2.FetchItemsUseCase;
import app.usecase2.FullSyncUseCase;
import app.usecase2.RefreshUseCase;

import app.account.AuthUseCase;

public final class AccountInteractorFactory2 {
  public static AccountInteractor2 create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, RefreshUseCase refreshUseCase,
      AuthUseCase authUseCase, FullSyncUseCase fullSyncUseCase,
      FetchItemsUseCase fetchItemsUseCase, GetConfigSettingsUseCase getConfigSettingsUseCase) {
    // A new instance is created on every call, and instances built with the same
    // CompositeDisposable share that container.
    return new AccountInteractor2(schedulerProvider, disposableContainer, refreshUseCase, authUseCase, fullSyncUseCase, fetchItemsUseCase, getConfigSettingsUseCase);
  }
}
