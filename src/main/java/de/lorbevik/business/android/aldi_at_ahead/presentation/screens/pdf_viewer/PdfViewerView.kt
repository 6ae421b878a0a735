/*
 * Callbacks that PdfViewerPresenter calls on its screen: going back, setting the title and showing
 * a PDF.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface PdfViewerView : BaseView {

    fun navigateBack()

    fun setToolbarTitle(title: String)

    fun showPdfRenderer(url: String)
}
