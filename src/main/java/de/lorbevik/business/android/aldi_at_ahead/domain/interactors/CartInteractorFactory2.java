/*
 * Builds a CartInteractor2 from seventeen dependencies, passing them unchanged into its
 * constructor in declaration order. Several parameter names do not match their types.
 * getLastRateUseCase is a LongConfigPoller, clearLastFetchTimeUseCase is a
 * ConfigUpdateTimeUseCase, and addToMyListUseCase is a WishlistOfflineSaveUseCase. Wire by type,
 * not by name.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;


import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.usecase2.FetchItemsUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.AddToCartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.IsCartEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;

public final class CartInteractorFactory2 {
  /**
   * fetchMyListItemsUseCase is a FetchItemsUseCase from app.usecase2, a different type from the
   * FetchMyListUseCase passed last. Do not swap the two. The factory declares
   * updateCartItemUseCase before updateListItemUseCase, while the CheckoutInteractor factory lists
   * those two types the other way round.
   */
  public static CartInteractor2 create(SchedulerProvider schedulerProvider, CompositeDisposable disposables,
      CartUseCase cartUseCase, UpdateCartItemUseCase updateCartItemUseCase,
      AddToCartUseCase addToCartUseCase, IsCartEmptyUseCase isCartEmptyUseCase,
      FetchItemsUseCase fetchMyListItemsUseCase, ConfigDataUseCase configDataUseCase,
      LongConfigFetcher longConfigFetcher, ConfigUpdateTimeUseCase clearLastFetchTimeUseCase,
      LongConfigPoller getLastRateUseCase,
      UpdateListItemUseCase updateListItemUseCase,
      LanguageSelectionUseCase languageSelectionUseCase,
      CartItemCountUseCase cartItemCountUseCase,
      WishlistOfflineSaveUseCase addToMyListUseCase,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase,
                                    FetchMyListUseCase fetchMyListUseCase) {
    // The order of the arguments is the only link to CartInteractor2's constructor parameters. If
    // that constructor is reordered, this call must follow it. Each call builds a fresh instance.
    return new CartInteractor2(schedulerProvider, disposables, cartUseCase, updateCartItemUseCase, addToCartUseCase, isCartEmptyUseCase, fetchMyListItemsUseCase, configDataUseCase, longConfigFetcher, clearLastFetchTimeUseCase, getLastRateUseCase, updateListItemUseCase, languageSelectionUseCase, cartItemCountUseCase, addToMyListUseCase, guestWishlistCounterUseCase, fetchMyListUseCase);
  }
}
