package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainSettingsFragmentMembersInjector implements MembersInjector<MainSettingsFragment> {
  private final Provider<MainSettingsPresenter> presenterProvider;

  public MainSettingsFragmentMembersInjector(Provider<MainSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainSettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must stay non-private.
   */
  public static void injectPresenter(MainSettingsFragment fragment, MainSettingsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
