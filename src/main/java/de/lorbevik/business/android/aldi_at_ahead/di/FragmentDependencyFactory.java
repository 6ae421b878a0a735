package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import fragmentresult.FragmentResultHolder;

import javax.inject.Provider;

/**
 * Supplies a FragmentResultHolder by passing the stored fragment to
 * FragmentInjectionModule.provideFragmentResultScreen. get() forwards its two final fields to the
 * static provide().
 */
public final class FragmentDependencyFactory implements Provider<FragmentResultHolder> {
  private final FragmentInjectionModule module;

  private final Fragment screen;

  public FragmentDependencyFactory(FragmentInjectionModule module, Fragment screen) {
    this.module = module;
    this.screen = screen;
  }

  @Override
  public FragmentResultHolder get() {
    return provide(module, screen);
  }

  /**
   * A null holder from the module makes checkNotNullFromProvides throw NullPointerException before
   * it can reach the injection site.
   */
  public static FragmentResultHolder provide(FragmentInjectionModule module, Fragment screen) {
    return Preconditions.checkNotNullFromProvides(module.provideFragmentResultScreen(screen));
  }
}
