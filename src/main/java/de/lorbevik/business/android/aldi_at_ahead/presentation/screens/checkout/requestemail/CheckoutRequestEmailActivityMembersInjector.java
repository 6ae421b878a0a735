/*
 * Sets a CheckoutRequestEmailActivity's presenter field. The instance method asks the provider for
 * a presenter on each call and hands it to the static overload, which only assigns the field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckoutRequestEmailActivityMembersInjector implements MembersInjector<CheckoutRequestEmailActivity> {
  private final Provider<CheckoutRequestEmailPresenter> presenterProvider;

  public CheckoutRequestEmailActivityMembersInjector(
      Provider<CheckoutRequestEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CheckoutRequestEmailActivity instance) {
    injectMembers(instance, presenterProvider.get());
  }

  public static void injectMembers(CheckoutRequestEmailActivity instance,
      CheckoutRequestEmailPresenter presenter) {
      instance.presenter = presenter;
  }
}
