package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;

import javax.inject.Provider;

/**
 * Supplies a DeactivateAccountFragment by passing the fragment captured at construction to
 * FragmentInjectionModule.provideDeactivateScreen. The instance get() and the static provide()
 * share this one path.
 */
public final class DeactivateFactory implements Provider<DeactivateAccountFragment> {
  private final FragmentInjectionModule module;

  private final Fragment screen;

  public DeactivateFactory(FragmentInjectionModule module, Fragment screen) {
    this.module = module;
    this.screen = screen;
  }

  @Override
  public DeactivateAccountFragment get() {
    return provide(module, screen);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
   * get() never returns null.
   */
  public static DeactivateAccountFragment provide(FragmentInjectionModule module, Fragment screen) {
    return Preconditions.checkNotNullFromProvides(module.provideDeactivateScreen(screen));
  }
}
