/*
 * Shows a PDF screen: onCreate reads the URL and title that createIntent put into the intent,
 * checks the URL with require, and hands both to the presenter. The presenter then calls
 * setToolbarTitle and showPdfRenderer back on this activity. The toolbar's close icon also goes
 * through the presenter, which calls navigateBack.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ItemBinding2
import app.databinding.ToolbarLayoutBinding
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class PdfViewerActivity : PdfViewerBaseActivity<PdfViewerPresenter>(), PdfViewerView {

    /**
     * Assigned in onCreate; setToolbarTitle and getBinding throw
     * UninitializedPropertyAccessException if they are reached before that.
     */
    private lateinit var binding: ToolbarLayoutBinding

    /**
     * Must be set before onCreate calls loadPdf on it; getPresenter returns this same instance to
     * the base class.
     */
    @Inject
    lateinit var pdfViewerPresenter: PdfViewerPresenter

    override fun getPresenter(): PdfViewerPresenter {
        return pdfViewerPresenter
    }

    private fun bindClickListeners() {
        binding.toolbar.setOnClickListenerLeftIcon { pdfViewerPresenter.onCloseClicked() }
    }

    override fun navigateBack() {
        // Goes through the dispatcher, so any enabled back callbacks run before the default
        // finish.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun setToolbarTitle(title: String) {
        // A new model is built on every call and replaces the toolbar's current one, keeping the
        // close icon on the left.
        val model = IconButtonViewModel.builder()
            .setBackgroundColor(R.color.primaryColor)
            .setButtonText(title)
            .setTextColor(R.color.whiteColor)
            .setLeftIcon(R.drawable.ic_close, getString(R.string.content_description_icon))
            .build()
        binding.toolbar.setViewModel(model)
    }

    override fun getBinding(): ItemBinding2 {
        return binding.offlineOnlineBanner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the click listener is bound and before loadPdf, which
        // leads to setToolbarTitle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_renderer)
        bindClickListeners()
        val title = intent?.extras?.getString(EXTRA_SCREEN_TITLE, "") ?: ""
        val pdfUrl = intent?.extras?.getString(EXTRA_PDF_URL, "") ?: ""
        // If PriceHtmlUtils.isNullOrEmpty reports the URL as empty, require throws
        // IllegalArgumentException with the localized message out of onCreate.
        require(!PriceHtmlUtils.isNullOrEmpty(pdfUrl)) { getString(R.string.pdp_error_invalid_urls) }
        pdfViewerPresenter.loadPdf(title, pdfUrl)
    }

    override fun onStart() {
        super.onStart()
        pdfViewerPresenter.observeNetwork()
    }

    override fun showPdfRenderer(url: String) {
        // replace swaps out any fragment already in contentView; commit schedules the change
        // rather than running it at once.
        supportFragmentManager.beginTransaction().replace(
            R.id.contentView, PdfRendererFragment.newInstance(url), PDF_RENDERER_FRAG_TAG
        ).commit()
    }

    companion object {

        private const val EXTRA_SCREEN_TITLE = "extra_screen_title"
        private const val EXTRA_PDF_URL = "extra_pdf_url"
        private const val PDF_RENDERER_FRAG_TAG = "pdf_renderer"

        @JvmStatic
        fun createIntent(context: Context, url: String, screenTitle: String): Intent {
            val intent = Intent(context, PdfViewerActivity::class.java)
            intent.putExtra(EXTRA_PDF_URL, url)
            intent.putExtra(EXTRA_SCREEN_TITLE, screenTitle)
            return intent
        }
    }
}
