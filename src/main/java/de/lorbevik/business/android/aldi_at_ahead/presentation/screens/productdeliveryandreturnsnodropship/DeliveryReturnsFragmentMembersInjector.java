/*
 * Members injector for DeliveryReturnsFragment. create captures a presenter provider. Each
 * injectMembers call takes one presenter from it and assigns it to the fragment's package-visible
 * field through injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryReturnsFragmentMembersInjector implements MembersInjector<DeliveryReturnsFragment> {
  @Override
  public void injectMembers(DeliveryReturnsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<DeliveryReturnsFragment> create(
      Provider<DeliveryReturnsPresenter> presenterProvider) {
    return new DeliveryReturnsFragmentMembersInjector(presenterProvider);
  }

  /**
   * Static, so code that already holds a presenter can set it without building an injector.
   */
  public static void injectPresenter(DeliveryReturnsFragment fragment,
      DeliveryReturnsPresenter presenter) {
    fragment.presenter = presenter;
  }

  private final Provider<DeliveryReturnsPresenter> presenterProvider;

  private DeliveryReturnsFragmentMembersInjector(
      Provider<DeliveryReturnsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }


}
