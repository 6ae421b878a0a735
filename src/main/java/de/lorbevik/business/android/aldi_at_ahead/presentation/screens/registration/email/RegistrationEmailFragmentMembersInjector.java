package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email;

import dagger.MembersInjector;

public final class RegistrationEmailFragmentMembersInjector implements MembersInjector<RegistrationEmailFragment> {
  /**
   * Writes presenter directly, so the field must be accessible from this package.
   */
  public static void injectPresenter(RegistrationEmailFragment instance, RegistrationEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
