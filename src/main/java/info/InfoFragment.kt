/*
 * Shows an information page whose title and text come either from its arguments or from a fetch
 * that the presenter runs by page key and page type. readArguments and onRetry make the same
 * loadPageInfo call. The presenter answers through showMessage, which fills the toolbar, and
 * setAccessibilityText, which fills the body. setBinding must run before setupViews or
 * setAccessibilityText, because binding is lateinit. The status bar colour is reapplied at several
 * lifecycle points, and refreshMainScreen in onResume is paired with resetMainScreen in onStop.
 */
package info

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import app.databinding.LinearContentBinding
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalCategory
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class InfoFragment : BaseBindingFragment<LinearContentBinding>(), InfoView {

    @Inject
    lateinit var presenter: InfoPresenter

    private lateinit var binding: LinearContentBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_info_screen
    }

    override fun createPresenter(): BasePresenter<*, *> {
        return presenter
    }

    override fun setupViews() {
        // Sends a focus accessibility event on the root one second later through the view's
        // message queue, rather than at once.
        binding.root.postDelayed({
            binding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 1000L)
    }

    /**
     * Falls back to 0 when ARG_PAGE_TYPE is absent, as it is with newInstance, which never sets
     * it.
     */
    private fun getPageType(): LegalCategory {
        return LegalCategory.fromInt(
            ValueUtils.getExtraOrDefault(
                arguments,
                "ARG_PAGE_TYPE",
                0
            )
        )
    }

    /**
     * getPageType never returns null, so the presenter's branch depends only on the page key. Keep
     * this in step with onRetry.
     */
    override fun readArguments() {
        presenter.loadPageInfo(
            ValueUtils.getExtraOrNull(arguments, "ARG_PAGE_KEY", ""),
            ValueUtils.getExtraOrNull(arguments, "ARG_TITLE", ""),
            ValueUtils.getExtraOrNull(arguments, "ARG_TEXT", ""),
            getPageType()
        )
    }

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        setStatusBarStyle(R.color.colorDarkGrey, true)
        // Passes a failure dialog model with a retry button, then clears the toolbar text until a
        // title arrives.
        showViewModel(DialogBuilder.builder()
            .title(getString(R.string.feedback_failure_error))
            .message(getString(R.string.feedback_failure_message))
            .primaryButton(getString(R.string.feedback_failure_retry)).build())
        showMessage("")
    }

    fun shouldShowBackButton(): Boolean {
        return true
    }

    override fun setAccessibilityText(message: String?) {
        // Null, empty and whitespace-only text is ignored, with control characters counted as
        // whitespace, so any earlier text stays.
        if (message == null || message.trim { it <= ' ' }.isEmpty()) return
        if (ViewUtils.isAccessibilityEnabled(requireContext())) {
            PriceHtmlUtils.setHtmlText(binding.accessibilityText, message)
        } else {
            // Without accessibility, the copy text is made visible and focusable, and its content
            // description is the unrendered message string, so "<b>Hi</b>" is described as
            // "<b>Hi</b>".
            binding.copyText.visibility = View.VISIBLE
            PriceHtmlUtils.setHtmlText(binding.copyText, message)
            binding.copyText.contentDescription = message
            binding.copyText.isFocusable = true
        }
    }

    /**
     * Same arguments and call as readArguments.
     */
    override fun onRetry() {
        presenter.loadPageInfo(
            ValueUtils.getExtraOrNull(arguments, "ARG_PAGE_KEY", ""),
            ValueUtils.getExtraOrNull(arguments, "ARG_TITLE", ""),
            ValueUtils.getExtraOrNull(arguments, "ARG_TEXT", ""),
            getPageType()
        )
    }

    override fun onViewVisible() {
        super.onViewVisible()
        setStatusBarStyle(R.color.colorDarkGrey, true)
    }

    override fun setBinding(binding: LinearContentBinding) {
        this.binding = binding
    }

    override fun onPostResume() {
        super.onPostResume()
        setStatusBarStyle(R.color.colorDarkGrey, true)
        // Refreshes only while visible here, whereas onResume refreshes unconditionally.
        if (isVisible) {
            refreshMainScreen()
        }
    }

    override fun showMessage(message: String?) {
        setToolbarViewModel(
            IconButtonViewModel.builder()
                .setButtonText(if (message == null || message.trim { it <= ' ' }.isEmpty()) "" else message)
                .setLeftIcon(R.drawable.info_scr, getString(R.string.action_bar_back_description))
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        refreshMainScreen()
        setStatusBarStyle(R.color.colorDarkGrey, true)
    }

    override fun onStop() {
        super.onStop()
        resetMainScreen()
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, text: String): InfoFragment {
            val fragment = InfoFragment()
            val bundle = Bundle()
            bundle.putString("ARG_TITLE", title)
            bundle.putString("ARG_TEXT", text)
            fragment.arguments = bundle
            return fragment
        }
    }
}
