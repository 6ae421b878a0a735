package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import dagger.MembersInjector;

public final class PdfRendererFragmentMembersInjector implements MembersInjector<PdfRendererFragment> {

    public static void injectPresenter(PdfRendererFragment instance, PdfRendererPresenter presenter) {
        // Writes the field directly, so presenter must not be private in PdfRendererFragment.
        instance.presenter = presenter;
    }
}
