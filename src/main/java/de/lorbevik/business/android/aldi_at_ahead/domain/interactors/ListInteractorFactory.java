/*
 * Builds a MyListInteractor from twenty-four arguments, forwarded unchanged and in declaration
 * order, with no defaults or checks. Two of the arguments are the scheduler provider and the
 * CompositeDisposable, and twenty-two are use cases or config helpers. The positional order is the
 * only link to MyListInteractor's constructor, so the two must change together.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;


import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import shoppinglist.AddToShoppingListUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsTooltipShownUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ShortUrlUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.ClearGuestMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteWishlistItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FreeTextEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListOfflineItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GuestMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase2;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;

public final class ListInteractorFactory {
  /**
   * Many names here do not match their types. updateListItemUseCase is an UpdateCartItemUseCase,
   * while updateMyListItemUseCase is an UpdateListItemUseCase. fetchCountUseCase is an
   * AddToShoppingListUseCase, and hasSeenIntroductionBannerUseCase is an IsTooltipShownUseCase.
   * setLastRateTimeUseCase is a ConfigUpdateTimeUseCase, getLastRateUseCase is a LongConfigPoller,
   * and updateUserCountryUseCase is an AppConfigFetchUseCase. Wire by type.
   */
  public static MyListInteractor create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposables, AddToShoppingListUseCase fetchCountUseCase,
      IsTooltipShownUseCase hasSeenIntroductionBannerUseCase, ShortUrlUseCase shortUrlUseCase,
      UpdateCartItemUseCase updateListItemUseCase,
      UpdateListItemUseCase updateMyListItemUseCase,
      WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase,
      LongConfigFetcher longConfigFetcher,
      ConfigUpdateTimeUseCase setLastRateTimeUseCase, LongConfigPoller getLastRateUseCase,
      ConfigDataUseCase configDataUseCase, GetMyListOfflineItemsUseCase myListOfflineItemsUseCase,
      LanguageSelectionUseCase getLanguageRequestUseCase,
      FavouriteListUseCase favouriteListUseCase,
      AppConfigFetchUseCase updateUserCountryUseCase,
      FreeTextEntryUseCase freeTextEntryUseCase,
      ClearGuestMyListUseCase clearGuestMyListUseCase,
      DeleteWishlistItemUseCase deleteWishlistItemUseCase,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase,
      UpdateMyListUseCase updateMyListUseCase,
      GuestMyListUseCase guestMyListUseCase,
      FetchMyListUseCase fetchMyListUseCase,
      UpdateMyListUseCase2 updateMyListUseCase2) {
    // UpdateMyListUseCase and UpdateMyListUseCase2 are separate types, and both are passed. The
    // ...2 variant is always the last argument.
    return new MyListInteractor(schedulerProvider, disposables, fetchCountUseCase, hasSeenIntroductionBannerUseCase, shortUrlUseCase, updateListItemUseCase, updateMyListItemUseCase, wishlistOfflineSaveUseCase, longConfigFetcher, setLastRateTimeUseCase, getLastRateUseCase, configDataUseCase, myListOfflineItemsUseCase, getLanguageRequestUseCase, favouriteListUseCase, updateUserCountryUseCase, freeTextEntryUseCase, clearGuestMyListUseCase, deleteWishlistItemUseCase, guestWishlistCounterUseCase, updateMyListUseCase, guestMyListUseCase, fetchMyListUseCase, updateMyListUseCase2);
  }
}
