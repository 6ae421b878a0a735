/*
 * Entry point a component implements so a ToggleFragment's presenter and tracker can be injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

public interface ToggleFragmentInjector {
	void inject(ToggleFragment fragment);
}
