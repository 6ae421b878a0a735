/*
 * Builds a UserSessionInteractor by forwarding nine arguments, unchanged and in parameter order,
 * and returns a new instance on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;

import io.reactivex.disposables.CompositeDisposable;


import app.messaging.SchedulerProvider;

import app.usecase2.FetchItemsUseCase;
import app.usecase2.FullSyncUseCase;

import app.account.UserDataLoader;

public final class StoreLocatorInteractorFactory {
  /**
   * GetCartUseCase and CartUseCase are separate types in separate slots, seventh and ninth, with
   * FetchItemsUseCase between them. FullSyncUseCase and GetConfigSettingsUseCase are the same
   * types AccountInteractor2 runs for performAction and loadSettings.
   */
  public static UserSessionInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, GetConfigSettingsUseCase getConfigSettingsUseCase,
      FullSyncUseCase fullSyncUseCase, UserDataLoader userDataLoader,
      GetAuthStateUseCase getAuthStateUseCase, GetCartUseCase getCartUseCase,
      FetchItemsUseCase fetchItemsUseCase, CartUseCase cartUseCase) {
    return new UserSessionInteractor(schedulerProvider, disposableContainer, getConfigSettingsUseCase, fullSyncUseCase, userDataLoader, getAuthStateUseCase, getCartUseCase, fetchItemsUseCase, cartUseCase);
  }
}
