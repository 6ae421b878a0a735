package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import dagger.MembersInjector;

public final class PasswordConfirmationFragmentMembersInjector implements MembersInjector<PasswordConfirmationFragment> {

  /**
   * Writes the presenter field directly, so that field must stay non-private.
   */
  public static void injectPresenter(PasswordConfirmationFragment instance,
      PasswordConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
