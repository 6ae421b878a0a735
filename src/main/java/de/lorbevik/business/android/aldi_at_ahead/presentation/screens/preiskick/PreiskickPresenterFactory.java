/*
 * Builds a PreiskickPresenter outside dependency injection by passing each argument straight to
 * the package-private constructor, which is reachable because the factory shares its package.
 * listingCache fills the header mapper slot and searchMapper fills the item mapper slot. Each call
 * returns a new presenter, which then needs initialize before item handlers can use its listing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import app.analytics.RateAppUtil;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartSummaryInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductListMapper;

import app.mapper3.AvailabilityNoteMapper;

import app.productlist.SearchTracker;

public final class PreiskickPresenterFactory {
  public static PreiskickPresenter create(PreiskickView rootView,
                                        CartSummaryInteractor searchInteractor,
                                        SearchTracker searchTracker,
                                        ProductListMapper searchMapper,
                                        AvailabilityNoteMapper listingCache,
                                        BasketViewMapper basketViewMapper,
                                        RateAppUtil rateAppHelper
                                        ) {
    // Argument order must follow the constructor: view, interactor, tracker, item mapper, header
    // mapper, basket mapper, rate-app helper.
    return new PreiskickPresenter(rootView, searchInteractor,
         searchTracker, searchMapper, listingCache,
        basketViewMapper, rateAppHelper);
  }
}
