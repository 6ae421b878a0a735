/*
 * Declares the call a component uses to fill a SearchTabFragment's dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs;

public interface PerformSearchTabsInjector {
  void injectFragment(SearchTabFragment searchTabFragment);
}
