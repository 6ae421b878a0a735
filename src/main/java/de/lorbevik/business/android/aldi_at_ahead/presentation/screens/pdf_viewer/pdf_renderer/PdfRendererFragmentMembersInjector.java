/*
 * Fills a PdfRendererFragment's presenter field from a provider, fetched anew on each
 * injectMembers call, or directly through the static injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfRendererFragmentMembersInjector implements MembersInjector<PdfRendererFragment> {
    private final Provider<PdfRendererPresenter> presenterProvider;

    public PdfRendererFragmentMembersInjector(Provider<PdfRendererPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PdfRendererFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(PdfRendererFragment instance, PdfRendererPresenter presenter) {
        // A direct field write, so presenter must stay visible to this package in
        // PdfRendererFragment.
        instance.presenter = presenter;
    }
}
