/*
 * Fills ProductDescriptionFragment's presenter field. injectMembers asks the provider for a
 * presenter on every call and hands it to the static injectPresenter, which writes the
 * package-private field directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DescriptionFragmentMembersInjector implements MembersInjector<ProductDescriptionFragment> {
  private final Provider<ProductDescriptionPresenter> presenterProvider;

  public DescriptionFragmentMembersInjector(Provider<ProductDescriptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductDescriptionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductDescriptionFragment instance, ProductDescriptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
