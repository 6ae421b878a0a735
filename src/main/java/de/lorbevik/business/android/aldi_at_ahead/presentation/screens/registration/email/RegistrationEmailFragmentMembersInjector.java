/*
 * Sets the presenter on a RegistrationEmailFragment. injectMembers pulls one presenter from the
 * provider and writes it through a static helper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationEmailFragmentMembersInjector implements MembersInjector<RegistrationEmailFragment> {
  private final Provider<RegistrationEmailPresenter> presenterProvider;

  public RegistrationEmailFragmentMembersInjector(
      Provider<RegistrationEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegistrationEmailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegistrationEmailFragment instance, RegistrationEmailPresenter presenter) {
    // Assigned directly, so registrationEmailPresenter must be visible from this package and
    // cannot be private.
    instance.registrationEmailPresenter = presenter;
  }
}
