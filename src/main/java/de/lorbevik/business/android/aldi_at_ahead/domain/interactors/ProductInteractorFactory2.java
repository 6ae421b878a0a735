/*
 * Builds a ProductInteractor2, whose constructor is package-private, so code outside this package
 * can create one. Each call forwards all fifteen arguments, unchanged and in order, and returns a
 * new instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ListingItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductsWithSavedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductGroupMapper;

import io.reactivex.disposables.CompositeDisposable;


import app.messaging.SchedulerProvider;

public final class ProductInteractorFactory2 {
  /**
   * Several names differ from the constructor's. resetRateAppTimestamp fills
   * configUpdateTimeUseCase, which clearState runs, and rateAppTimeStamp fills longConfigPoller,
   * which getRateAppTime reads. longConfigFetcher is read by getAppUpdateTime, and
   * retrieveSelectedLanguage is read by getLabel.
   */
  public static ProductInteractor2 create(SchedulerProvider schedulerProvider,
      CompositeDisposable disposableContainer, UpdateCartItemUseCase updateCartItemUseCase,
      UpdateListItemUseCase updateListItemUseCase, ProductsWithSavedUseCase productsWithSavedUseCase,
      ProductGroupMapper productGroupMapper, GetConfigUseCase getConfigUseCase,
      ConfigDataUseCase detailUseCase, LongConfigFetcher longConfigFetcher,
      ConfigUpdateTimeUseCase resetRateAppTimestamp, LongConfigPoller rateAppTimeStamp,
      LanguageSelectionUseCase retrieveSelectedLanguage,
      GuestWishlistCounterUseCase guestWishlistCounterUseCase,
      FetchMyListUseCase fetchMyListUseCase, ListingItemsUseCase listingUseCase) {
    // The constructor's @NonNull marks are lint hints that are not enforced at runtime, so a null
    // passed here shows up only when the interactor uses it.
    return new ProductInteractor2(schedulerProvider, disposableContainer, updateCartItemUseCase, updateListItemUseCase, productsWithSavedUseCase, productGroupMapper, getConfigUseCase, detailUseCase, longConfigFetcher, resetRateAppTimestamp, rateAppTimeStamp, retrieveSelectedLanguage, guestWishlistCounterUseCase, fetchMyListUseCase, listingUseCase);
  }
}
