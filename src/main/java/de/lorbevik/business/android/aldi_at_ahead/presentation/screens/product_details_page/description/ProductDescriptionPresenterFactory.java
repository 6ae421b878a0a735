/*
 * Builds a new ProductDescriptionPresenter on every get by pulling a view and an interactor from
 * its providers. The static newInstance lets callers build one from instances they already hold,
 * without going through providers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2;

import javax.inject.Provider;

public final class ProductDescriptionPresenterFactory implements Provider {
  private final Provider<ProductDescriptionView> viewProvider;
  private final Provider<ConfigurationInteractor2> interactorProvider;

  public ProductDescriptionPresenterFactory(Provider<ProductDescriptionView> viewProvider, Provider<ConfigurationInteractor2> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProductDescriptionPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static ProductDescriptionPresenter newInstance(ProductDescriptionView view,
      ConfigurationInteractor2 interactor) {
    return new ProductDescriptionPresenter(view, interactor);
  }
}
