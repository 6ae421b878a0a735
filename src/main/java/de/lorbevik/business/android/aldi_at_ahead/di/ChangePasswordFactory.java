/*
 * Supplies a ChangePasswordFragment by passing the fragment captured at construction to
 * FragmentInjectionModule.provideChangePasswordScreen. get() and the static provide() follow the
 * same path, so a caller holding both arguments can skip building a factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;

import javax.inject.Provider;

public final class ChangePasswordFactory implements Provider<ChangePasswordFragment> {
  private final FragmentInjectionModule module;

  private final Fragment screen;

  public ChangePasswordFactory(FragmentInjectionModule module, Fragment screen) {
    this.module = module;
    this.screen = screen;
  }

  @Override
  public ChangePasswordFragment get() {
    return provide(module, screen);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never get null from here.
   */
  public static ChangePasswordFragment provide(FragmentInjectionModule module, Fragment screen) {
    return Preconditions.checkNotNullFromProvides(module.provideChangePasswordScreen(screen));
  }
}
