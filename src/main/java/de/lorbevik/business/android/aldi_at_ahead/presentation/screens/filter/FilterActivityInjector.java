/*
 * Declares the injection method the generated component implements for FilterActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

public interface FilterActivityInjector {

  void inject(FilterActivity FilterActivity);
}
