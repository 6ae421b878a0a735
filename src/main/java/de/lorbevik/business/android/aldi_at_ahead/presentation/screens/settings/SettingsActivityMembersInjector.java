package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import dagger.MembersInjector;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {

  /**
   * Writes the field directly with no null check, so the field must stay non-private.
   */
  public static void injectPresenter(SettingsActivity activity, SettingsPresenter presenter) {
    activity.presenter = presenter;
  }
}
