/*
 * Fills a PerformSearchFragment's presenter field: injectMembers requests one presenter from the
 * provider per call and forwards it to the static injectDependency.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformSearchMembersInjector implements MembersInjector<PerformSearchFragment> {
  private final Provider<PerformSearchPresenter> dependencyProvider;

  public PerformSearchMembersInjector(Provider<PerformSearchPresenter> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(PerformSearchFragment instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(PerformSearchFragment instance,
      PerformSearchPresenter dependency) {
    // Direct assignment, so the fragment's presenter field must be visible from this package, not
    // private.
    instance.presenter = dependency;
  }
}
