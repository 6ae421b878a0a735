/*
 * Builds a CheckoutInteractor without injection by passing its eighteen arguments straight to the
 * constructor. It adds no logic or defaults, so given the same dependencies the result matches an
 * injected instance. Two of the arguments are the scheduler provider and the CompositeDisposable.
 * Four more go on to BaseWishListInteractor, and CheckoutInteractor stores the other twelve in its
 * own fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;


import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import theme.CheckThemeConfigEnabled;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeViewModelUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ShopConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;

public final class CheckoutInteractorFactory {
  /**
   * Besides the two update use cases the inline note names, guestWishlistCounterUseCase and
   * fetchMyListUseCase also go only to the base class. favouriteUseCase is a GetFavouritesUseCase,
   * whose type the name does not show.
   */
  public static CheckoutInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, ShopConfigurationUseCase shopConfigurationUseCase,
      GetCategoryUseCase getCategoryUseCase, CheckThemeConfigEnabled checkThemeConfigEnabled,
      ConfigDataUseCase configDataUseCase, UpdateListItemUseCase updateListItemUseCase,
      UpdateCartItemUseCase updateCartItemUseCase, CartUseCase cartUseCase,
      GetFavouritesUseCase favouriteUseCase, WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase,
      LongConfigFetcher longConfigFetcher, LongConfigPoller longConfigPoller,
      ConfigUpdateTimeUseCase configUpdateTimeUseCase, HomeViewModelUseCase homeViewModelUseCase,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase,
      FetchMyListUseCase fetchMyListUseCase,
      LanguageSelectionUseCase languageSelectionUseCase) {
    // The order matches the CheckoutInteractor constructor one to one. updateListItemUseCase and
    // updateCartItemUseCase go on to the base class.
    return new CheckoutInteractor(schedulerProvider, disposables, shopConfigurationUseCase, getCategoryUseCase, checkThemeConfigEnabled, configDataUseCase, updateListItemUseCase, updateCartItemUseCase, cartUseCase, favouriteUseCase, wishlistOfflineSaveUseCase, longConfigFetcher, longConfigPoller, configUpdateTimeUseCase, homeViewModelUseCase, guestWishlistCounterUseCase, fetchMyListUseCase, languageSelectionUseCase);
  }
}
