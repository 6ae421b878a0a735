/*
 * Sets a ProductVideoActivity's presenter field from a Provider, as a Dagger MembersInjector.
 * injectMembers takes one presenter per call and passes it to the static injectPresenter, which
 * assigns the package-visible field directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductVideoActivityMembersInjector implements MembersInjector<ProductVideoActivity> {
  private final Provider<ProductVideoPresenter> presenterProvider;

  public ProductVideoActivityMembersInjector(Provider<ProductVideoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductVideoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductVideoActivity instance, ProductVideoPresenter presenter) {
    instance.presenter = presenter;
  }
}
