/*
 * Members injector for WarrantyFragment. create captures a presenter provider. Each injectMembers
 * call takes one presenter from that provider and writes it into the fragment's package-visible
 * field through injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarrantyFragmentMembersInjector implements MembersInjector<WarrantyFragment> {
  @Override
  public void injectMembers(WarrantyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<WarrantyFragment> create(
      Provider<WarrantyPresenter> presenterProvider) {
    return new WarrantyFragmentMembersInjector(presenterProvider);
  }

  /**
   * Static, so a caller holding a presenter can assign it without an injector instance.
   */
  public static void injectPresenter(WarrantyFragment fragment, WarrantyPresenter presenter) {
    fragment.presenter = presenter;
  }

  private final Provider<WarrantyPresenter> presenterProvider;

  private WarrantyFragmentMembersInjector(Provider<WarrantyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }


}
