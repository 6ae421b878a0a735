/*
 * Entry point through which a component injects a PdfViewerActivity's members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

public interface PdfViewerActivityInjector {
	void inject(PdfViewerActivity activity);
}
