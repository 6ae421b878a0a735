package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs;

import dagger.MembersInjector;

public final class PerformSearchTabsMembersInjector implements MembersInjector<SearchTabFragment> {
  /**
   * Assigns searchTabPresenter directly, so that field must not be private.
   */
  public static void injectDependency(SearchTabFragment instance,
      SearchTabPresenter dependency) {
    instance.searchTabPresenter = dependency;
  }
}
