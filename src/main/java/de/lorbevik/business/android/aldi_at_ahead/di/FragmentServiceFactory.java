package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.fragment.ChangeEmailFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ChangeEmailFragment by passing the fragment captured at construction to
 * FragmentInjectionModule.provideChangeEmailScreen. The factory name does not match the type it
 * yields.
 */
public final class FragmentServiceFactory implements Provider<ChangeEmailFragment> {
  private final FragmentInjectionModule module;

  private final Fragment screen;

  public FragmentServiceFactory(FragmentInjectionModule module, Fragment screen) {
    this.module = module;
    this.screen = screen;
  }

  @Override
  public ChangeEmailFragment get() {
    return provide(module, screen);
  }

  /**
   * A null from the module triggers NullPointerException in checkNotNullFromProvides, so get()
   * never returns null.
   */
  public static ChangeEmailFragment provide(FragmentInjectionModule module, Fragment screen) {
    return Preconditions.checkNotNullFromProvides(module.provideChangeEmailScreen(screen));
  }
}
