/*
 * Fills a SettingsActivity's presenter field. injectMembers asks its stored provider for a
 * SettingsPresenter on each call and assigns it through the static injectPresenter, which can also
 * be called directly with a presenter already in hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsActivityMembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsActivity activity, SettingsPresenter presenter) {
    activity.presenter = presenter;
  }
}
