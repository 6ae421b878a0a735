/*
 * Downloads a PDF through its presenter and draws one page at a time as a bitmap in a photo view,
 * with titleText as the previous button and subtitleText as the next button. onCreateView starts
 * the load from the URL argument, and showFile then opens the file and shows the page at
 * currentPageIndex. Every page change closes the open page before opening another, and
 * updatePageButtons then enables or disables the two buttons. The page index saved in
 * onSaveInstanceState is restored in onViewCreated.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.databinding.PhotoViewBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import java.io.File
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Renders one page of the downloaded file at a time. The descriptor, the renderer and the open
 * page stay open until onDestroy, or until another file is opened.
 */
class PdfRendererFragment : PdfRendererBaseFragment(), PdfRendererView {

    @Inject
    lateinit var presenter: PdfRendererPresenter

    private lateinit var mContext: Context
    private lateinit var binding: PhotoViewBinding
    /**
     * openPdfFile assigns the descriptor and the renderer together, and only after the renderer
     * has been built.
     */
    private lateinit var fileDescriptor: ParcelFileDescriptor
    private lateinit var pdfRenderer: PdfRenderer
    /**
     * Keeps referring to the last opened page even after it is closed; isPageOpen tells whether it
     * still needs closing.
     */
    private lateinit var currentPage: PdfRenderer.Page
    private var currentPageIndex: Int = 0
    private var isPageOpen: Boolean = false

    /**
     * Resources are closed in order: page, then renderer, then descriptor. Each one is skipped if
     * it was never assigned, and the page is skipped if it is not open.
     */
    @Throws(IOException::class)
    private fun releaseResources() {
        if (::currentPage.isInitialized && isPageOpen) {
            currentPage.close()
            isPageOpen = false
        }
        if (::pdfRenderer.isInitialized) {
            pdfRenderer.close()
        }
        if (::fileDescriptor.isInitialized) {
            fileDescriptor.close()
        }
    }

    override fun onNextPage() {
        showPage(currentPage.index + 1)
    }

    override fun onPreviousPage() {
        // showPage checks only the upper bound, so updatePageButtons must keep the previous button
        // disabled on the first page.
        showPage(currentPage.index - 1)
    }

    override fun styleNavigationButtons() {
        binding.titleText.disable()
        binding.subtitleText.disable()
    }

    override fun showFile(file: File) {
        try {
            openPdfFile(file)
            // If a restored index is at or beyond the page count, showPage draws nothing and
            // leaves the buttons unchanged.
            showPage(currentPageIndex)
        } catch (exception: Exception) {
            // On failure (an unreadable file, or the renderer refusing it, e.g. SecurityException
            // for a protected file) this is only logged, and the buttons stay disabled.
            Timber.e(exception)
        }
    }

    override fun showError(throwable: Throwable) {
        Timber.tag("PdfRendererFragment").d(throwable.message)
    }

    override fun showLoading() {
        binding.loader.show()
        binding.loader.playAnimation()
    }

    override fun hideLoading() {
        binding.loader.hide()
        binding.loader.cancelAnimation()
    }

    private fun closeRenderer() {
        try {
            releaseResources()
        } catch (exception: IOException) {
            Timber.e(exception)
        }
    }

    private fun bindClickListeners() {
        binding.titleText.setOnClickListener { presenter.onPreviousClicked() }
        binding.subtitleText.setOnClickListener { presenter.onNextClicked() }
    }

    @Throws(IOException::class)
    private fun openPdfFile(file: File) {
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = try {
            PdfRenderer(descriptor)
        } catch (exception: Exception) {
            // The new descriptor is closed before the exception is rethrown, so a failed open
            // leaves nothing open.
            descriptor.close()
            throw exception
        }
        // The old resources are released only after the new renderer exists, so a failed open
        // keeps the previous document.
        closeRenderer()
        fileDescriptor = descriptor
        pdfRenderer = renderer
    }

    private fun showPage(index: Int) {
        // Only the upper bound is checked. On a 3-page file, index 3 returns and leaves the
        // current page unchanged.
        if (pdfRenderer.pageCount <= index) {
            return
        }
        // PdfRenderer keeps at most one page open at a time, so the current page is closed first.
        if (::currentPage.isInitialized && isPageOpen) {
            currentPage.close()
            isPageOpen = false
        }
        val page = pdfRenderer.openPage(index)
        currentPage = page
        isPageOpen = true
        val displayMetrics = mContext.resources.displayMetrics
        val density: Int = displayMetrics.densityDpi
        // Page sizes are in points (1/72 inch). A 595×842-point page at 420 dpi gives 842*420/72 =
        // 4911 by 595*420/72 = 3470 pixels, truncated by integer division.
        val pageDesiredHeight: Int = page.height * density / PDF_RESOLUTION
        val pageDesiredWidth: Int = page.width * density / PDF_RESOLUTION
        try {
            renderPage(pageDesiredHeight, pageDesiredWidth)
        } catch (ex: RuntimeException) {
            val pageWidth = page.width
            val pageHeight = page.height
            val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            binding.photoView.setImageBitmap(bitmap)
        }
        updatePageButtons()
    }

    // Halves the bitmap dimensions when the bitmap exceeds MAX_BITMAP_SIZE.
    private fun renderPage(pageDesiredHeight: Int, pageDesiredWidth: Int) {
        // At 3470×4911 and 4 bytes per pixel the bitmap is 68,164,680 bytes, which is under the
        // limit. 4000×7000 gives 112,000,000 bytes and is recreated at 2000×3500. Halving happens
        // only once.
        var bitmap = Bitmap.createBitmap(pageDesiredWidth, pageDesiredHeight,
            Bitmap.Config.ARGB_8888
        )
        if (bitmap.byteCount > MAX_BITMAP_SIZE) {
            val newBitMapHeight = pageDesiredHeight / 2
            val newBitMapWidth = pageDesiredWidth / 2
            bitmap = Bitmap.createBitmap(newBitMapWidth, newBitMapHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        // With no destination rect or matrix, the page is scaled to fill the bitmap, so a halved
        // bitmap still holds the whole page.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        binding.photoView.setImageBitmap(bitmap)
    }

    private fun updatePageButtons() {
        val index = currentPage.index
        val pageCount = pdfRenderer.pageCount
        binding.titleText.isEnabled = index != 0
        // Next is enabled only when another page follows: with 3 pages, index 2 gives 3 < 3, which
        // is false.
        binding.subtitleText.isEnabled = index + 1 < pageCount
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned with an AppCompat light theme, so this layout inflates with that
        // theme whatever theme the host uses.
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light)),
            R.layout.photo_view, container, false
        )
        super.onCreateView(inflater, container, savedInstanceState)
        bindClickListeners()
        arguments?.getString(ARGUMENT_PDP_URL)?.let { presenter.loadPdf(it) }
        binding.subtitleText.text = binding.root.resources.getString(R.string.pdf_renderer_next)
        binding.titleText.text = binding.root.resources.getString(R.string.pdf_renderer_previous)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        closeRenderer()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before a page has been opened, so a restore then falls back to index 0.
        if (::currentPage.isInitialized) {
            outState.putInt(STATE_CURRENT_PAGE_INDEX, currentPage.index)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is a savedInstanceState, we restore the page index.
        if (savedInstanceState != null) {
            currentPageIndex = savedInstanceState.getInt(STATE_CURRENT_PAGE_INDEX, 0)
        }
    }

    companion object {

        private const val PDF_RESOLUTION = 72
        private const val MAX_BITMAP_SIZE = 100 * 1024 * 1024 // 100MB
        private const val STATE_CURRENT_PAGE_INDEX = "current_page_index"
        private const val ARGUMENT_PDP_URL = "argument_pdp_url"

        fun newInstance(url: String): PdfRendererFragment {
            val pdpRendererFragment = PdfRendererFragment()
            val args = Bundle()
            args.putString(ARGUMENT_PDP_URL, url)
            pdpRendererFragment.arguments = args
            return pdpRendererFragment
        }
    }
}
