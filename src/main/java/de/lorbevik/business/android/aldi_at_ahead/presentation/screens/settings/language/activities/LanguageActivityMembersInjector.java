package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities;

import dagger.MembersInjector;

public final class LanguageActivityMembersInjector implements MembersInjector<LanguageActivity> {

  /**
   * Writes the field directly with no null check, so the field must stay non-private.
   */
  public static void injectPresenter(LanguageActivity activity, LanguagePresenter presenter) {
    activity.presenter = presenter;
  }
}
