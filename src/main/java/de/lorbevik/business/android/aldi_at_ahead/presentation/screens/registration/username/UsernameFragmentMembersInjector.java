package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username;

import dagger.MembersInjector;

public final class UsernameFragmentMembersInjector implements MembersInjector<RegistrationUsernameFragment> {
  /**
   * Assigns presenter directly, so that field must not be private.
   */
  public static void injectDependency(RegistrationUsernameFragment instance,
      RegistrationUserNamePresenter dependency) {
    instance.presenter = dependency;
  }
}
