/*
 * Sets a DeactivateAccountFragment's presenter. injectMembers takes a presenter from the provider
 * on each call and passes it to the static injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeactivateFragmentMembersInjector implements MembersInjector<DeactivateAccountFragment> {
  private final Provider<DeactivatePresenter> presenterProvider;

  public DeactivateFragmentMembersInjector(Provider<DeactivatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeactivateAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeactivateAccountFragment instance,
      DeactivatePresenter presenter) {
    // This is a direct field write with no null check, and being static it works without any
    // provider.
    instance.presenter = presenter;
  }
}
