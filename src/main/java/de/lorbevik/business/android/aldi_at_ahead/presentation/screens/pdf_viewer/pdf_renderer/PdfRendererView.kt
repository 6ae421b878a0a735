/*
 * Calls that PdfRendererPresenter makes on the fragment: page navigation, button styling, loader
 * visibility, and showing the file or an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import java.io.File

interface PdfRendererView : BaseView {

    fun onNextPage()

    fun onPreviousPage()

    fun styleNavigationButtons()

    fun showFile(file: File)

    fun showError(throwable: Throwable)

    fun showLoading()

    fun hideLoading()
}
