package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import dagger.MembersInjector;

public final class RegistrationActivityMembersInjector implements MembersInjector<RegistrationActivity> {
  /**
   * Direct field write, so registrationPresenter must not be private.
   */
  public static void injectRegistrationPresenter(RegistrationActivity instance,
      RegistrationPresenter registrationPresenter) {
    instance.registrationPresenter = registrationPresenter;
  }
}
