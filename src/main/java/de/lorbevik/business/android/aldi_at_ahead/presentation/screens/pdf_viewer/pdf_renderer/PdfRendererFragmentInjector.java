/*
 * Entry point a component implements so a PdfRendererFragment's members can be injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

public interface PdfRendererFragmentInjector {
	void inject(PdfRendererFragment fragment);
}
