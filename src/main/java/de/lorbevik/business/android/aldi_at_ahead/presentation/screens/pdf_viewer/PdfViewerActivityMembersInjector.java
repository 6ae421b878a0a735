/*
 * Fills a PdfViewerActivity's presenter field from a provider, either through injectMembers or
 * through the static injectPresenter when a presenter is already at hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewerActivityMembersInjector
    implements MembersInjector<PdfViewerActivity> {
    private final Provider<PdfViewerPresenter> presenterProvider;

    public PdfViewerActivityMembersInjector(Provider<PdfViewerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PdfViewerActivity instance) {
        // Asks the provider anew on every call, so whether activities share a presenter depends on
        // how the provider is bound.
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(PdfViewerActivity instance, PdfViewerPresenter presenter) {
        // Writes the field directly, so pdfViewerPresenter must not be private in PdfViewerActivity.
        instance.pdfViewerPresenter = presenter;
    }
}
