/*
 * Sets the presenter on a RegistrationPasswordFragment. injectMembers obtains one presenter from
 * the provider and assigns it through a static helper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationPasswordFragmentMembersInjector implements MembersInjector<RegistrationPasswordFragment> {
  private final Provider<RegistrationPasswordPresenter> presenterProvider;

  public RegistrationPasswordFragmentMembersInjector(
      Provider<RegistrationPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegistrationPasswordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegistrationPasswordFragment instance,
      RegistrationPasswordPresenter presenter) {
    // Because the field is written directly, registrationPasswordPresenter must be non-private and
    // reachable from this package.
    instance.registrationPasswordPresenter = presenter;
  }
}
