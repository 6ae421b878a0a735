/*
 * Contract the fragment component fulfils to inject a DebugInformationFragment's members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

public interface DebugInformationActivityInjector {
  void inject(DebugInformationFragment fragment);
}
