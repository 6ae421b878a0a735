package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface MainSettingsFragmentInjector {
  void injectMainSettingsFragment(MainSettingsFragment mainSettingsFragment);
}
