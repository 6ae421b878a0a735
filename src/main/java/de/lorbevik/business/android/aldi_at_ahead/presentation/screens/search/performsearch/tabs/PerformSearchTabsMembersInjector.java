/*
 * Fills a SearchTabFragment's presenter field: injectMembers pulls one presenter from the provider
 * per call and hands it to the static injectDependency.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformSearchTabsMembersInjector implements MembersInjector<SearchTabFragment> {
  private final Provider<SearchTabPresenter> dependencyProvider;

  public PerformSearchTabsMembersInjector(Provider<SearchTabPresenter> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(SearchTabFragment instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(SearchTabFragment instance,
      SearchTabPresenter dependency) {
    // The field is assigned directly, so it must be visible to this package rather than private.
    instance.searchTabPresenter = dependency;
  }
}
