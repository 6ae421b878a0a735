/*
 * Supplies PreiskickFragment from FragmentInjectionModule.providePreiskickScreen, null-checked.
 * ScreenBindingsModule binds it to PreiskickView, and PreiskickViewModelProvider takes a
 * Provider<PreiskickFragment>, the type produced here.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;

import javax.inject.Provider;

public final class PreiskickFragmentProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public PreiskickFragmentProvider(FragmentInjectionModule module,
      Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PreiskickFragment get() {
      // fragmentProvider is read on each call, so the result follows the current Fragment; a null
      // module result throws NullPointerException.
      return checkNotNullFromProvides(module.providePreiskickScreen(fragmentProvider.get()));
  }

  public static PreiskickFragment providePreiskickFragment(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.providePreiskickScreen(fragment));
  }
}
