/*
 * Fills a RegistrationUsernameFragment's presenter field: injectMembers asks the provider for one
 * presenter per call and hands it to the static injectDependency.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UsernameFragmentMembersInjector implements MembersInjector<RegistrationUsernameFragment> {
  private final Provider<RegistrationUserNamePresenter> dependencyProvider;

  public UsernameFragmentMembersInjector(Provider<RegistrationUserNamePresenter> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(RegistrationUsernameFragment instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(RegistrationUsernameFragment instance,
      RegistrationUserNamePresenter dependency) {
    // The field is assigned directly, so the fragment's field must be visible to this package
    // rather than private.
    instance.registrationUserNamePresenter = dependency;
  }
}
