package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import dagger.MembersInjector;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Assigns searchPresenter directly, so that field must not be private.
   */
  public static void injectDependency(SearchActivity instance, SearchPresenter dependency) {
    instance.searchPresenter = dependency;
  }
}
