/*
 * Fills the fragment's package-private presenter field, either from a provider in injectMembers or
 * directly through the static helper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryReturnsFragmentMembersInjector implements MembersInjector<DeliveryReturnsFragment> {
  private final Provider<DeliveryReturnsPresenter> presenterProvider;

  public DeliveryReturnsFragmentMembersInjector(Provider<DeliveryReturnsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeliveryReturnsFragment instance) {
    // A fresh provider lookup on each call, so whether the presenter is shared depends on that
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DeliveryReturnsFragment instance,
      DeliveryReturnsPresenter presenter) {
    instance.presenter = presenter;
  }
}
