package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import dagger.MembersInjector;

public final class ChangePasswordMembersInjector implements MembersInjector<ChangePasswordFragment> {

  /**
   * Assigns the presenter field directly, so that field must not become private.
   */
  public static void injectPresenter(ChangePasswordFragment instance,
      ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
