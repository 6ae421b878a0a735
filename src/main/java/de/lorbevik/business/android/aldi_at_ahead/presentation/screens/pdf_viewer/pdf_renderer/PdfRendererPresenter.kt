/*
 * Connects the fragment to DownloadPdfUseCase. loadPdf disables navigation, shows the loader and
 * subscribes the use case with the URL through the interactor. Previous and next clicks are passed
 * straight to the view's page methods.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.DownloadPdfUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import java.io.File
import javax.inject.Inject

class PdfRendererPresenter @Inject constructor(
    view: PdfRendererView,
    interactor: ConfigurationInteractor2,
    private val useCase: DownloadPdfUseCase
) : BasePresenter<PdfRendererView, ConfigurationInteractor2>(view, interactor) {

    fun onPreviousClicked() = withView(PdfRendererView::onPreviousPage)

    fun onNextClicked() = withView(PdfRendererView::onNextPage)

    private fun onLoadSuccess(file: File) {
        withView { v ->
            v.hideLoading()
            v.showFile(file)
        }
    }

    private fun onLoadError(throwable: Throwable) {
        withView { v ->
            v.hideLoading()
            v.showError(throwable)
        }
    }

    fun loadPdf(url: String) = withView { v ->
        v.styleNavigationButtons()
        v.showLoading()
        // The success callback hides the loader and passes the file to showFile; the error
        // callback hides it and passes the throwable to showError.
        interactor.subscribeWithParam(
            useCase,
            url,
            { onLoadSuccess(it) },
            { onLoadError(it) }
        )
    }
}
