/*
 * Fills a SearchActivity's presenter field: injectMembers gets one presenter from the provider per
 * call and passes it on to injectDependency.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> searchPresenterProvider;

  public SearchActivityMembersInjector(Provider<SearchPresenter> searchPresenterProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectDependency(instance, searchPresenterProvider.get());
  }

  public static void injectDependency(SearchActivity instance, SearchPresenter dependency) {
    // The field is written directly, so it must be reachable from this package.
    instance.searchPresenter = dependency;
  }
}
