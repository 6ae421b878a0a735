/*
 * Builds a WishListInteractor by forwarding thirteen arguments to its constructor, unchanged and
 * in parameter order, and returns a new instance on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.search.usecase.MyListSuggestionsUseCase;

import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveToMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;

import io.reactivex.disposables.CompositeDisposable;


import app.messaging.SchedulerProvider;

public final class MyListInteractorFactory {
  /**
   * Unlike the other factories in this package, the ConfigDataUseCase and MyListSuggestionsUseCase
   * come before the CompositeDisposable, so the second to fourth arguments break the usual
   * scheduler-then-container start. The ConfigUpdateTimeUseCase is named resetRateAppTimestamp and
   * the LongConfigPoller rateAppTimeStamp, the same names ProductInteractorFactory2 uses for those
   * types.
   */
  public static WishListInteractor create(SchedulerProvider schedulerProvider,
      ConfigDataUseCase detailUseCase, MyListSuggestionsUseCase myListSuggestionsUseCase,
      CompositeDisposable disposableContainer, UpdateCartItemUseCase updateCartItemUseCase,
      UpdateListItemUseCase updateListItemUseCase, SaveToMyListUseCase saveToMyListUseCase,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase,
      LongConfigFetcher longConfigFetcher, ConfigUpdateTimeUseCase resetRateAppTimestamp,
      LongConfigPoller rateAppTimeStamp, FetchMyListUseCase fetchMyListUseCase,
      LanguageSelectionUseCase retrieveSelectedLanguage) {
    // No checks are made here, and the arguments reach the constructor by position.
    return new WishListInteractor(schedulerProvider, detailUseCase, myListSuggestionsUseCase, disposableContainer, updateCartItemUseCase, updateListItemUseCase, saveToMyListUseCase, guestWishlistCounterUseCase, longConfigFetcher, resetRateAppTimestamp, rateAppTimeStamp, fetchMyListUseCase, retrieveSelectedLanguage);
  }
}
