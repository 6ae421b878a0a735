package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;

import javax.inject.Provider;

/**
 * Supplies a PasswordConfirmationFragment by passing the stored fragment to
 * FragmentInjectionModule.providePasswordConfirmationScreen. The factory's name does not match the
 * type it yields, so search by return type.
 */
public final class DeactivateViewFactory implements Provider<PasswordConfirmationFragment> {
  private final FragmentInjectionModule module;

  private final Fragment screen;

  public DeactivateViewFactory(FragmentInjectionModule module, Fragment screen) {
    this.module = module;
    this.screen = screen;
  }

  @Override
  public PasswordConfirmationFragment get() {
    return provide(module, screen);
  }

  /**
   * Both fields are final, so every call makes the same module call with the same fragment, and a
   * null result throws NullPointerException.
   */
  public static PasswordConfirmationFragment provide(FragmentInjectionModule module, Fragment screen) {
    return Preconditions.checkNotNullFromProvides(module.providePasswordConfirmationScreen(screen));
  }
}
