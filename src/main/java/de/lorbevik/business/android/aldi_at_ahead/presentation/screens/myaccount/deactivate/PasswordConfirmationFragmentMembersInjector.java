/*
 * Sets a PasswordConfirmationFragment's presenter. injectMembers asks the provider for a presenter
 * on every call and passes it to injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PasswordConfirmationFragmentMembersInjector implements MembersInjector<PasswordConfirmationFragment> {
  private final Provider<PasswordConfirmationPresenter> presenterProvider;

  public PasswordConfirmationFragmentMembersInjector(
      Provider<PasswordConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PasswordConfirmationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PasswordConfirmationFragment instance,
      PasswordConfirmationPresenter presenter) {
    // Static, so the field can be set without a provider; it is a plain write with no null check.
    instance.presenter = presenter;
  }
}
