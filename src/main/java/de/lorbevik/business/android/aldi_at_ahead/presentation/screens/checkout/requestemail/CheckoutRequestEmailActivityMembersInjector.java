package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import dagger.MembersInjector;

public final class CheckoutRequestEmailActivityMembersInjector implements MembersInjector<CheckoutRequestEmailActivity> {
  /**
   * Assigns the field directly; a null presenter is stored unchanged.
   */
  public static void injectMembers(CheckoutRequestEmailActivity instance,
      CheckoutRequestEmailPresenter presenter) {
      instance.presenter = presenter;
  }
}
