/*
 * Obtains ToggleFragment from FragmentInjectionModule.providePermissionToggleScreen and rejects
 * null; that fragment is what ScreenBindingsModule binds to ToggleView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.ToggleFragment;

import javax.inject.Provider;

public final class PermissionToggleProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public PermissionToggleProvider(FragmentInjectionModule module,
      Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ToggleFragment get() {
      // The Fragment is read from fragmentProvider at each get(), so no instance is held between
      // calls; the static providePermissionToggle takes the Fragment from its caller instead.
      return checkNotNullFromProvides(module.providePermissionToggleScreen(fragmentProvider.get()));
  }

  public static ToggleFragment providePermissionToggle(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.providePermissionToggleScreen(fragment));
  }
}
