package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

import dagger.MembersInjector;

public final class MainSettingsFragmentMembersInjector implements MembersInjector<MainSettingsFragment> {

  /**
   * Writes the field directly with no null check, so the field must stay non-private.
   */
  public static void injectPresenter(MainSettingsFragment fragment, MainSettingsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
