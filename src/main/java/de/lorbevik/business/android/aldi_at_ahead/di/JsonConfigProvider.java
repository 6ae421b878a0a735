package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import info.InfoFragment;

import javax.inject.Provider;

/**
 * Yields the InfoFragment from provideInfoScreen. get() and the static provideJsonConfig both pass
 * it through checkNotNullFromProvides, so the two paths return alike.
 */
public final class JsonConfigProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public JsonConfigProvider(FragmentInjectionModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InfoFragment get() {
      return checkNotNullFromProvides(module.provideInfoScreen(fragmentProvider.get()));
  }

  public static InfoFragment provideJsonConfig(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.provideInfoScreen(fragment));
  }
}
