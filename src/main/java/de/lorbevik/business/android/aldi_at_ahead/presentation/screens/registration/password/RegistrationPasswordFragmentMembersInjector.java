package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password;

import dagger.MembersInjector;

public final class RegistrationPasswordFragmentMembersInjector implements MembersInjector<RegistrationPasswordFragment> {
  /**
   * Sets presenter directly, so the field cannot be private.
   */
  public static void injectPresenter(RegistrationPasswordFragment instance,
      RegistrationPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
