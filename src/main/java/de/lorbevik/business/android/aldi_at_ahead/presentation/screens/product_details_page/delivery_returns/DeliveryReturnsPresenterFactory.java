/*
 * Builds DeliveryReturnsPresenter instances from three providers for the view, interactor and
 * delivery mapper. newInstance also lets callers that already hold those values build one
 * directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigInteractor2;

import presentation.sale.mapper.OnSaleDeliveryMapper;

import javax.inject.Provider;

public final class DeliveryReturnsPresenterFactory implements Provider {
  private final Provider<DeliveryReturnsView> viewProvider;
  private final Provider<ConfigInteractor2> interactorProvider;
  private final Provider<OnSaleDeliveryMapper> deliveryParamProvider;

  public DeliveryReturnsPresenterFactory(Provider<DeliveryReturnsView> viewProvider,
      Provider<ConfigInteractor2> interactorProvider,
      Provider<OnSaleDeliveryMapper> deliveryParamProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.deliveryParamProvider = deliveryParamProvider;
  }

  @Override
  public DeliveryReturnsPresenter get() {
    // Each get call pulls from all three providers and constructs a new presenter.
    return newInstance(viewProvider.get(), interactorProvider.get(), deliveryParamProvider.get());
  }

  public static DeliveryReturnsPresenter newInstance(DeliveryReturnsView view,
      ConfigInteractor2 interactor, OnSaleDeliveryMapper deliveryParam) {
    return new DeliveryReturnsPresenter(view, interactor, deliveryParam);
  }
}
