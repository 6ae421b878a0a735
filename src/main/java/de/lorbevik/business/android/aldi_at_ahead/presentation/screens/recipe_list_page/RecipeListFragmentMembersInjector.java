/*
 * Dagger members injector that fills RecipeListFragment's presenter field. On each call,
 * injectMembers takes a presenter from the provider and assigns it through the static
 * injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeListFragmentMembersInjector implements MembersInjector<RecipeListFragment> {
  private final Provider<RecipeListPresenter> presenterProvider;

  public RecipeListFragmentMembersInjector(Provider<RecipeListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecipeListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecipeListFragment instance, RecipeListPresenter presenter) {
    instance.presenter = presenter;
  }
}
