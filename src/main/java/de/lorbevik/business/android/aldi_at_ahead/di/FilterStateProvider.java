/*
 * Returns a MyAccountFragment obtained from FragmentInjectionModule.provideMyAccountScreen for the
 * current Fragment, which ScreenBindingsModule then binds to MyAccountView. The static
 * provideFilterState does the same work without a provider instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import account.presenter.MyAccountFragment;

import javax.inject.Provider;

public final class FilterStateProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public FilterStateProvider(FragmentInjectionModule module,
      Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MyAccountFragment get() {
      // A null from the module throws NullPointerException here instead of reaching the caller.
      return checkNotNullFromProvides(module.provideMyAccountScreen(fragmentProvider.get()));
  }

  public static MyAccountFragment provideFilterState(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.provideMyAccountScreen(fragment));
  }
}
