/*
 * Supplies PerformSearchFragment from FragmentInjectionModule.providePerformSearchScreen,
 * null-checked; ScreenBindingsModule binds that fragment to PerformSearchView, and
 * SearchPerformProvider takes a Provider<PerformSearchFragment> to build SearchResultCallbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;

import javax.inject.Provider;

public final class SearchPerformFragmentProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public SearchPerformFragmentProvider(FragmentInjectionModule module,
      Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PerformSearchFragment get() {
      // fragmentProvider is read on each call; a null from the module throws NullPointerException
      // here.
      return checkNotNullFromProvides(module.providePerformSearchScreen(fragmentProvider.get()));
  }

  /**
   * Static variant for callers that already hold the module and the Fragment.
   */
  public static PerformSearchFragment providePerformSearchFragment(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.providePerformSearchScreen(fragment));
  }
}
