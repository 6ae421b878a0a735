package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import dagger.MembersInjector;

public final class PdfViewerActivityMembersInjector
    implements MembersInjector<PdfViewerActivity> {

    public static void injectPresenter(PdfViewerActivity instance, PdfViewerPresenter presenter) {
        // Writes the field directly, so presenter must not be private in PdfViewerActivity.
        instance.presenter = presenter;
    }
}
