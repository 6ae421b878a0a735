/*
 * Returns the MoreFragment that FragmentInjectionModule.provideMoreScreen gives for the current
 * Fragment; ScreenBindingsModule binds that fragment to WebViewScreen.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import app.hilt.MoreFragment;

import javax.inject.Provider;

public final class SearchResultsProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public SearchResultsProvider(FragmentInjectionModule module,
      Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MoreFragment get() {
      // fragmentProvider is read at every get(), and checkNotNullFromProvides throws
      // NullPointerException if the module returns null.
      return checkNotNullFromProvides(module.provideMoreScreen(fragmentProvider.get()));
  }

  /**
   * Same lookup in static form, taking the module and Fragment from the caller.
   */
  public static MoreFragment provideSearchResults(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.provideMoreScreen(fragment));
  }
}
