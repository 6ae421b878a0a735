/*
 * Builds a StartupInteractor by forwarding fifteen arguments to its constructor, unchanged and in
 * parameter order. Each call creates a new instance, with no caching and no null checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchGuestMyList;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListOfflineItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshRepository;

import io.reactivex.disposables.CompositeDisposable;

import app.usecase.error.ErrorRequestUseCase;


import app.config.usecases.ConfigRefreshUseCase;

import app.messaging.SchedulerProvider;

public final class HomeInteractorFactory {
  /**
   * disposableContainer and disposableContainer2 are both CompositeDisposable, so the compiler
   * cannot tell them apart. Swapping them at a call site still compiles and changes which
   * container lands in each constructor slot, and passing the same instance for both is also
   * accepted. Every other parameter has a distinct type.
   */
  public static StartupInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, CompositeDisposable disposableContainer2,
      GetConfigSettingsUseCase getConfigSettingsUseCase, RefreshRepository refreshRepository,
      CartUseCase getCartUseCase, CartItemCountUseCase cartItemCountUseCase,
      ErrorRequestUseCase errorRequestUseCase, ConfigRefreshUseCase clock,
      AppConfigFlagUseCase appConfigFlagUseCase, FetchGuestMyList loadGuestMyListUseCase,
      MyListItemCountUseCase myListItemCountUseCase, GetMyListOfflineItemsUseCase getMyListOfflineUseCase,
      AppConfigFetchUseCase startupTaskUseCase,
      GetSettingsUseCase fetchUserSPref) {
    // Names such as getCartUseCase, clock, startupTaskUseCase and fetchUserSPref are only local
    // labels, because the constructor receives the values by position.
    return new StartupInteractor(schedulerProvider, disposableContainer, disposableContainer2, getConfigSettingsUseCase, refreshRepository, getCartUseCase, cartItemCountUseCase, errorRequestUseCase, clock, appConfigFlagUseCase, loadGuestMyListUseCase, myListItemCountUseCase, getMyListOfflineUseCase, startupTaskUseCase, fetchUserSPref);
  }
}
