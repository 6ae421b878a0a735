package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

import app.analytics2.AnalyticsTracker;

import dagger.MembersInjector;

public final class RecipesFragmentMembersInjector implements MembersInjector<RecipesFragment> {
  /**
   * Assigns the field directly, so tracker cannot be private in RecipesFragment.
   */
  public static void injectTracker(RecipesFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Same direct assignment; presenter must be visible here.
   */
  public static void injectPresenter(RecipesFragment instance, RecipesPresenter presenter) {
    instance.presenter = presenter;
  }
}
