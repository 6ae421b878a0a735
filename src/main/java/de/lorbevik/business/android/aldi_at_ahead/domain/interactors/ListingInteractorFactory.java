/*
 * Builds a HomeScreenInteractor by forwarding sixteen arguments to its constructor, unchanged and
 * in parameter order, and returns a new instance on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RecipeListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeViewModelUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;

import io.reactivex.disposables.CompositeDisposable;


import app.messaging.SchedulerProvider;

import theme.CheckThemeConfigEnabled;

public final class ListingInteractorFactory {
  /**
   * The parameter order differs from CategoryInteractorFactory even though many of the types
   * overlap, so callers must follow each signature separately. Compared with that factory, this
   * one takes a RecipeListUseCase where that one takes a HomeScreenUseCase, and it has no cart,
   * favourites or analytics event use cases. Each slot has its own declared type.
   */
  public static HomeScreenInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, RecipeListUseCase recipeListUseCase,
      UpdateListItemUseCase updateListItemUseCase, UpdateCartItemUseCase updateCartItemUseCase,
      ConfigDataUseCase detailUseCase, LongConfigFetcher longConfigFetcher,
      ConfigUpdateTimeUseCase updateHasVisitedOnBoarding, LongConfigPoller shouldOnBoardingDisplay,
      FetchMyListUseCase fetchMyListUseCase, HomeViewModelUseCase homeViewModelUseCase,
      LanguageSelectionUseCase languageSelectionUseCase,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase, GetCategoryUseCase getCategoryUseCase,
      CheckThemeConfigEnabled checkThemeConfigEnabled,
      WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase) {
    // Nothing is checked here, and the same use case objects the caller passed reach the
    // HomeScreenInteractor.
    return new HomeScreenInteractor(schedulerProvider, disposableContainer, recipeListUseCase, updateListItemUseCase, updateCartItemUseCase, detailUseCase, longConfigFetcher, updateHasVisitedOnBoarding, shouldOnBoardingDisplay, fetchMyListUseCase, homeViewModelUseCase, languageSelectionUseCase, guestWishlistCounterUseCase, getCategoryUseCase, checkThemeConfigEnabled, wishlistOfflineSaveUseCase);
  }
}
