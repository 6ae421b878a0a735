/*
 * Entry point the activity component implements to populate a LanguageActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities;

public interface LanguageActivityInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
