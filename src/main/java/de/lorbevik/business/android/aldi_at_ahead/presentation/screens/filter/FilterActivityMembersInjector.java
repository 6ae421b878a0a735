package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import dagger.MembersInjector;

public final class FilterActivityMembersInjector implements MembersInjector<FilterActivity> {

  /**
   * Assigns filterPresenter, not presenter as the sibling injectors do.
   */
  public static void injectFilterDependency(FilterActivity instance, FilterPresenter filterPresenter) {
    instance.filterPresenter = filterPresenter;
  }
}
