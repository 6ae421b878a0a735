/*
 * Contract the activity component fulfils to inject a ConfirmationEmailActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

public interface ConfirmationEmailActivityInjector {
  void inject(ConfirmationEmailActivity activity);
}
