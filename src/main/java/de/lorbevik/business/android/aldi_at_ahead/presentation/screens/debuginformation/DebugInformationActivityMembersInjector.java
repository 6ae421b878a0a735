/*
 * Puts a DebugInformationPresenter into a DebugInformationFragment's presenter field.
 * injectMembers(instance) fetches one from the provider on each call, and the static overload just
 * assigns it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugInformationActivityMembersInjector implements MembersInjector<DebugInformationFragment> {
  private final Provider<DebugInformationPresenter> presenterProvider;

  public DebugInformationActivityMembersInjector(Provider<DebugInformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DebugInformationFragment instance) {
    injectMembers(instance, presenterProvider.get());
  }

  public static void injectMembers(DebugInformationFragment instance,
      DebugInformationPresenter presenter) {
    instance.presenter = presenter;
  }
}
