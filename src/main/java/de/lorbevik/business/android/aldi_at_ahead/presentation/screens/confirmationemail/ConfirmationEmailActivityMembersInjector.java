/*
 * Sets a ConfirmationEmailActivity's presenter field. The instance method takes a presenter from
 * the provider on each call and hands it to the static overload, which only assigns it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmationEmailActivityMembersInjector implements MembersInjector<ConfirmationEmailActivity> {
  private final Provider<ConfirmationEmailPresenter> presenterProvider;

  public ConfirmationEmailActivityMembersInjector(
      Provider<ConfirmationEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ConfirmationEmailActivity instance) {
    injectMembers(instance, presenterProvider.get());
  }
  public static void injectMembers(ConfirmationEmailActivity instance,
      ConfirmationEmailPresenter presenter) {
      instance.presenter = presenter;
  }
}
