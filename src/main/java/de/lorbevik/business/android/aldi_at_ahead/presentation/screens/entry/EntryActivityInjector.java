/*
 * Declares the one injection method the generated component implements for EntryActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

public interface EntryActivityInjector {

  void inject(EntryActivity EntryActivity);
}
