/*
 * Fills a change-password fragment's presenter field. injectMembers asks the provider for a
 * presenter on every call and hands it to the static injectPresenter, which writes the field
 * directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangePasswordMembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordMembersInjector(Provider<ChangePasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordFragment instance,
      ChangePasswordPresenter presenter) {
    // This is a plain field write with no null check, and because the method is static it can be
    // used without a provider.
    instance.presenter = presenter;
  }
}
