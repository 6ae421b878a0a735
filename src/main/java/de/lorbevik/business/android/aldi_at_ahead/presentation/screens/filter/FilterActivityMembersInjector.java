/*
 * Injects the filterPresenter field of a FilterActivity. injectMembers pulls one presenter from
 * the provider per call and passes it to the static setter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FilterActivityMembersInjector implements MembersInjector<FilterActivity> {

  private final Provider<FilterPresenter> filterPresenterProvider;

  public FilterActivityMembersInjector(Provider<FilterPresenter> filterPresenterProvider) {
    this.filterPresenterProvider = filterPresenterProvider;
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    injectFilterDependency(instance, filterPresenterProvider.get());
  }

  /**
   * Static, so injection code can assign a presenter it already holds. The argument is stored as
   * is, replacing any earlier value.
   */
  public static void injectFilterDependency(FilterActivity instance, FilterPresenter filterPresenter) {
    instance.filterPresenter = filterPresenter;
  }
}
