/*
 * Supplies the HomeFragment that FragmentInjectionModule.provideHomeScreen derives from the
 * current Fragment; ScreenBindingsModule exposes that fragment as HomeFragmentView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;

import javax.inject.Provider;

public final class HomeScreenProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public HomeScreenProvider(FragmentInjectionModule module, Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomeFragment get() {
      // fragmentProvider is read on every call, and the module's result is checked for null, so a
      // null throws NullPointerException instead of being injected.
      return checkNotNullFromProvides(module.provideHomeScreen(fragmentProvider.get()));
  }

  public static HomeFragment provideHomeScreen(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.provideHomeScreen(fragment));
  }
}
