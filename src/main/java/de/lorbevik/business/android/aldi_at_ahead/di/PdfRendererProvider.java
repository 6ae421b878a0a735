/*
 * Delivers the PdfRendererFragment built by FragmentInjectionModule.providePdfRendererScreen for
 * the current Fragment; ScreenBindingsModule makes that fragment the PdfRendererView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;

import javax.inject.Provider;

public final class PdfRendererProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public PdfRendererProvider(FragmentInjectionModule module, Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PdfRendererFragment get() {
      // checkNotNullFromProvides turns a null module result into a NullPointerException, so a
      // PdfRendererView dependency does not receive null through this path.
      return checkNotNullFromProvides(module.providePdfRendererScreen(fragmentProvider.get()));
  }

  public static PdfRendererFragment providePdfRenderer(FragmentInjectionModule instance,
      Fragment fragment) {
      return checkNotNullFromProvides(instance.providePdfRendererScreen(fragment));
  }
}
