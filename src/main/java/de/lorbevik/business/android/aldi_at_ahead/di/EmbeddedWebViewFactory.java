package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;

import javax.inject.Provider;

/**
 * Supplies an EmbeddedWebViewFragment by passing the fragment captured at construction to
 * FragmentInjectionModule.provideEmbeddedWebViewScreen. get() simply forwards its two fields to
 * the static provide().
 */
public final class EmbeddedWebViewFactory implements Provider<EmbeddedWebViewFragment> {
  private final FragmentInjectionModule module;

  private final Fragment screen;

  public EmbeddedWebViewFactory(FragmentInjectionModule module, Fragment screen) {
    this.module = module;
    this.screen = screen;
  }

  @Override
  public EmbeddedWebViewFragment get() {
    return provide(module, screen);
  }

  /**
   * A null return from the module is rejected by checkNotNullFromProvides with a
   * NullPointerException, so injected fields never receive null from here.
   */
  public static EmbeddedWebViewFragment provide(FragmentInjectionModule module, Fragment screen) {
    return Preconditions.checkNotNullFromProvides(module.provideEmbeddedWebViewScreen(screen));
  }
}
