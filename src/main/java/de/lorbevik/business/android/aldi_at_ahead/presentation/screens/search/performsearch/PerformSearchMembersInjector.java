package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch;

import dagger.MembersInjector;

public final class PerformSearchMembersInjector implements MembersInjector<PerformSearchFragment> {
  /**
   * Assigns presenter directly, so that field must not be private.
   */
  public static void injectDependency(PerformSearchFragment instance,
      PerformSearchPresenter dependency) {
    instance.presenter = dependency;
  }
}
