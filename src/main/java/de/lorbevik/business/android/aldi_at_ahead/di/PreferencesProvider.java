/*
 * Routes the current Fragment through FragmentInjectionModule.provideLanguageSelectionScreen and
 * null-checks the result; ScreenBindingsModule binds LanguageSelectionFragment to
 * LanguageSelectionView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import app.language.LanguageSelectionFragment;

import javax.inject.Provider;

/**
 * Yields the LanguageSelectionFragment that provideLanguageSelectionScreen returns. Callers already holding
 * a Fragment can use the static providePreferences without an instance.
 */
public final class PreferencesProvider implements Provider {
  /**
   * Held only to call provideLanguageSelectionScreen; the static path takes the module as a
   * parameter instead.
   */
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public PreferencesProvider(FragmentInjectionModule module,
      Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LanguageSelectionFragment get() {
      // Nothing is cached: each get() reads fragmentProvider again, and a null from the module
      // throws NullPointerException rather than being returned.
      return checkNotNullFromProvides(module.provideLanguageSelectionScreen(fragmentProvider.get()));
  }

  public static LanguageSelectionFragment providePreferences(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.provideLanguageSelectionScreen(fragment));
  }
}
