package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2;

import javax.inject.Provider;

public final class ProductDescriptionPresenterFactory implements Provider {
  /**
   * No caching: every call builds a new presenter with the given view and interactor.
   */
  public static ProductDescriptionPresenter newInstance(ProductDescriptionView view,
      ConfigurationInteractor2 interactor) {
    return new ProductDescriptionPresenter(view, interactor);
  }
}
