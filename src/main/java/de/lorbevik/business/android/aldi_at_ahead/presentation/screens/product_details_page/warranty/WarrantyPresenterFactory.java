/*
 * Provider for WarrantyPresenter. create stores providers for the view and the interactor. Each
 * get call takes one value from both and builds a new presenter through newInstance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2;

import javax.inject.Provider;

public final class WarrantyPresenterFactory implements Provider<WarrantyPresenter> {
  @Override
  public WarrantyPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static WarrantyPresenterFactory create(Provider<WarrantyView> viewProvider,
      Provider<ConfigurationInteractor2> interactorProvider) {
    return new WarrantyPresenterFactory(viewProvider, interactorProvider);
  }

  /**
   * Lives in the same package, so it can reach the presenter's package-private constructor.
   */
  public static WarrantyPresenter newInstance(WarrantyView view,
      ConfigurationInteractor2 interactor) {
    return new WarrantyPresenter(view, interactor);
  }

  private final Provider<WarrantyView> viewProvider;

  private final Provider<ConfigurationInteractor2> interactorProvider;

  private WarrantyPresenterFactory(Provider<WarrantyView> viewProvider,
      Provider<ConfigurationInteractor2> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }
}
