/*
 * Builds ProductVideoPresenter instances for Dagger from three Providers: the view, the
 * configuration interactor and the tracker. The class sits in the presenter's package because the
 * presenter's constructor is package-private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor;

import javax.inject.Provider;

public final class ProductVideoPresenterFactory implements Provider<ProductVideoPresenter> {
  private final Provider<ProductVideoView> viewProvider;
  private final Provider<ConfigurationInteractor> interactorProvider;
  private final Provider<ProductVideoListener> trackerProvider;

  public ProductVideoPresenterFactory(Provider<ProductVideoView> viewProvider,
                                      Provider<ConfigurationInteractor> interactorProvider,
                                      Provider<ProductVideoListener> trackerProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ProductVideoPresenter get() {
    // Each call asks every provider again, so each call returns a new presenter.
    return newInstance(viewProvider.get(), interactorProvider.get(), trackerProvider.get());
  }

  /**
   * Builds a presenter directly from dependencies the caller already holds, with no providers
   * involved.
   */
  public static ProductVideoPresenter newInstance(ProductVideoView view, ConfigurationInteractor interactor,
                                                  ProductVideoListener tracker) {
    return new ProductVideoPresenter(view, interactor, tracker);
  }
}
