/*
 * Builds a HomeInteractor by forwarding twenty arguments to its constructor, unchanged and in
 * parameter order. It holds no state of its own and creates a new instance on each call, so two
 * interactors built with the same CompositeDisposable or use case objects share those objects.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeScreenUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeViewModelUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;

import io.reactivex.disposables.CompositeDisposable;

import app.analytics4.RetrieveFacebookEventUseCase;
import app.analytics4.UpdateFacebookEventUseCase;


import app.messaging.SchedulerProvider;

import theme.CheckThemeConfigEnabled;

public final class CategoryInteractorFactory {
  /**
   * Each parameter has its own declared type, so argument order matters, but every slot is
   * type-checked. The ConfigUpdateTimeUseCase and LongConfigPoller arrive under the names
   * updateHasVisitedOnBoarding and shouldOnBoardingDisplay, and the ConfigDataUseCase arrives as
   * detailUseCase. They are handed on by position, so only their types tie them to the
   * HomeInteractor constructor's slots.
   */
  public static HomeInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, HomeScreenUseCase homeScreenUseCase,
      UpdateListItemUseCase updateListItemUseCase, UpdateCartItemUseCase updateCartItemUseCase,
      CartUseCase cartUseCase, GetFavouritesUseCase getFavouritesUseCase,
      WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase,
      CheckThemeConfigEnabled checkThemeConfigEnabled, GetCategoryUseCase getCategoryUseCase,
      ConfigDataUseCase detailUseCase, LongConfigFetcher longConfigFetcher,
      ConfigUpdateTimeUseCase updateHasVisitedOnBoarding, LongConfigPoller shouldOnBoardingDisplay,
      HomeViewModelUseCase homeViewModelUseCase, LanguageSelectionUseCase languageSelectionUseCase,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase, FetchMyListUseCase fetchMyListUseCase,
      RetrieveFacebookEventUseCase retrieveFacebookEventUseCase, UpdateFacebookEventUseCase updateFacebookEventUseCase) {
    // No argument is checked for null here. Whatever the caller passes, including a shared
    // CompositeDisposable, goes straight to the HomeInteractor.
    return new HomeInteractor(schedulerProvider, disposableContainer, homeScreenUseCase, updateListItemUseCase, updateCartItemUseCase, cartUseCase, getFavouritesUseCase, wishlistOfflineSaveUseCase, checkThemeConfigEnabled, getCategoryUseCase, detailUseCase, longConfigFetcher, updateHasVisitedOnBoarding, shouldOnBoardingDisplay, homeViewModelUseCase, languageSelectionUseCase, guestWishlistCounterUseCase, fetchMyListUseCase, retrieveFacebookEventUseCase, updateFacebookEventUseCase);
  }
}
