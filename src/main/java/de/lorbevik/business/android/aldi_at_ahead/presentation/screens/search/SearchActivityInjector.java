/*
 * Declares the call a component uses to fill a SearchActivity's dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

public interface SearchActivityInjector {
  void injectActivity(SearchActivity searchActivity);
}
