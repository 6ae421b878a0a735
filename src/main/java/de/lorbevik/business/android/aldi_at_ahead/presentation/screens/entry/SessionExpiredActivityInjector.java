/*
 * Declares the single injection method the generated component offers for SessionExpiredActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

public interface SessionExpiredActivityInjector {

  void inject(SessionExpiredActivity SessionExpiredActivity);
}
