/*
 * Sets the registration presenter on a RegistrationActivity. injectMembers takes one value from
 * the provider and passes it to a static helper that assigns the field directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationActivityMembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> registrationPresenterProvider;

  public RegistrationActivityMembersInjector(
      Provider<RegistrationPresenter> registrationPresenterProvider) {
    this.registrationPresenterProvider = registrationPresenterProvider;
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    injectRegistrationPresenter(instance, registrationPresenterProvider.get());
  }

  public static void injectRegistrationPresenter(RegistrationActivity instance,
      RegistrationPresenter registrationPresenter) {
    // Direct assignment means the registrationPresenter field cannot be private in
    // RegistrationActivity.
    instance.registrationPresenter = registrationPresenter;
  }
}
