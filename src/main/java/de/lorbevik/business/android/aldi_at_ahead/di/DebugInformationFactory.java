package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;

import javax.inject.Provider;

/**
 * Supplies a DebugInformationFragment by handing the fragment given at construction to
 * FragmentInjectionModule.provideDebugInformationScreen. Both get() and the static provide() use
 * that call.
 */
public final class DebugInformationFactory implements Provider<DebugInformationFragment> {
  private final FragmentInjectionModule module;

  private final Fragment screen;

  public DebugInformationFactory(FragmentInjectionModule module, Fragment screen) {
    this.module = module;
    this.screen = screen;
  }

  @Override
  public DebugInformationFragment get() {
    return provide(module, screen);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException instead of
   * letting null reach the injection site.
   */
  public static DebugInformationFragment provide(FragmentInjectionModule module, Fragment screen) {
    return Preconditions.checkNotNullFromProvides(module.provideDebugInformationScreen(screen));
  }
}
