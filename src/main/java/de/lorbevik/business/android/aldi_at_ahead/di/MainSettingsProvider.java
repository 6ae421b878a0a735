/*
 * Produces the MainSettingsFragment from FragmentInjectionModule.provideMainSettingsScreen, which
 * is the type ScreenBindingsModule binds to MainSettingsView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;

import javax.inject.Provider;

public final class MainSettingsProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public MainSettingsProvider(FragmentInjectionModule module,
      Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MainSettingsFragment get() {
      // The current Fragment is fetched at call time, not at construction, so the provider follows
      // whatever fragmentProvider yields; a null module result throws NullPointerException.
      return checkNotNullFromProvides(module.provideMainSettingsScreen(fragmentProvider.get()));
  }

  public static MainSettingsFragment provideMainSettings(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.provideMainSettingsScreen(fragment));
  }
}
