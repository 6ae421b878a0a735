/*
 * Turns activity requests into view calls through withView. loadPdf sets the toolbar title before
 * showing the renderer for the URL, and onCloseClicked asks the view to navigate back.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject

class PdfViewerPresenter @Inject constructor(
    view: PdfViewerView,
    interactor: ConfigurationInteractor2
) : BasePresenter<PdfViewerView, ConfigurationInteractor2>(view, interactor) {

    fun onCloseClicked() = withView(PdfViewerView::navigateBack)

    fun loadPdf(title: String, url: String) = withView { v ->
        v.setToolbarTitle(title)
        v.showPdfRenderer(url)
    }
}
