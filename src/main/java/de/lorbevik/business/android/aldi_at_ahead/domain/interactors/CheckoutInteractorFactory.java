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

/**
 * Static factory for CheckoutInteractor that creates a new instance on each call.
 */
public final class CheckoutInteractorFactory {
  public static CheckoutInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, ShopConfigurationUseCase interactor,
      GetCategoryUseCase requestUseCase, CheckThemeConfigEnabled executor,
      ConfigDataUseCase checkoutService, UpdateListItemUseCase addItemUseCase,
      UpdateCartItemUseCase deleteItemUseCase, CartUseCase fetchUseCase,
      GetFavouritesUseCase favouriteUseCase, WishlistOfflineSaveUseCase priceUseCase,
      LongConfigFetcher totalUseCase, LongConfigPoller lineUseCase,
      ConfigUpdateTimeUseCase clearUseCase, HomeViewModelUseCase shippingUseCase,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase,
      FetchMyListUseCase fetchMyListUseCase,
      LanguageSelectionUseCase languageSelectionUseCase) {
    // The order matches the CheckoutInteractor constructor one to one. interactor becomes
    // listUseCase and fetchUseCase becomes cartUseCase. addItemUseCase and deleteItemUseCase go on
    // to the base class as updateListItemUseCase and updateCartItemUseCase.
    return new CheckoutInteractor(schedulerProvider, disposables, interactor, requestUseCase, executor, checkoutService, addItemUseCase, deleteItemUseCase, fetchUseCase, favouriteUseCase, priceUseCase, totalUseCase, lineUseCase, clearUseCase, shippingUseCase, guestWishlistCounterUseCase, fetchMyListUseCase, languageSelectionUseCase);
  }
}
