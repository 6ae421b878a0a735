/*
 * Entry point the activity component implements to populate a SettingsActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

public interface SettingsActivityInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
