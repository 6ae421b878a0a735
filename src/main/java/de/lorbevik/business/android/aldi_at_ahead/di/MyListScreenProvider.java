/*
 * Supplies MyListFragment from FragmentInjectionModule.provideMyListScreen, null-checked;
 * ScreenBindingsModule binds this fragment to FragmentRecipesBinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;

import javax.inject.Provider;

public final class MyListScreenProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public MyListScreenProvider(FragmentInjectionModule module, Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MyListFragment get() {
      // This get() and the static provideMyListScreen funnel into the same module call and the
      // same null check, so they differ only in where the Fragment comes from.
      return checkNotNullFromProvides(module.provideMyListScreen(fragmentProvider.get()));
  }

  public static MyListFragment provideMyListScreen(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.provideMyListScreen(fragment));
  }
}
