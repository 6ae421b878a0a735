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

    /**
     * Assigned only through setBinding. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LinearContentBinding

    override fun getLayoutId(): Int {
        return R.layout.linear_content
    }

    override fun createPresenter(): BasePresenter<*, *> {
        return presenter
    }

    /**
     * The focus event is posted to the root view's queue and fires one second later.
     */
    override fun requestAccessibilityFocus() {
        binding.root.postDelayed({
            binding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 1000L)
    }

    /**
     * A missing ARG_PAGE_TYPE becomes 0 before it reaches LegalCategory.fromInt.
     */
    private fun getPageType(): LegalCategory {
        return LegalCategory.fromInt(
            ValueUtils.getArg(
                arguments,
                "ARG_PAGE_TYPE",
                0
            )
        )
    }

    /**
     * getPageType never returns null, so the presenter's branch depends only on the page key. Keep
     * this in step with reloadInfo.
     */
    override fun loadInfoFromArguments() {
        presenter.loadPageInfo(
            ValueUtils.getExtraOrNull(arguments, "ARG_PAGE_KEY", ""),
            ValueUtils.getExtraOrNull(arguments, "ARG_TITLE", ""),
            ValueUtils.getExtraOrNull(arguments, "ARG_TEXT", ""),
            getPageType()
        )
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setStatusBarColor(R.color.colorDarkGrey, true)
        val button = DialogBuilder.builder()
            .setTitle(getString(R.string.feedback_failure_error))
            .setMessage(getString(R.string.feedback_failure_message))
            .setRetryText(getString(R.string.feedback_failure_retry)).build()
        setErrorView(button)
        // Clears the toolbar text until content arrives.
        showMessage("")
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    override fun setAccessibilityText(message: String?) {
        // Null or blank input leaves the view unchanged. The trim predicate strips spaces and
        // control characters.
        if (message == null || message.trim { it <= ' ' }.isEmpty()) return
        // With TalkBack, the text goes to the accessibility view. Without it, copyText is shown as
        // HTML and keeps the raw message as its description.
        if (ViewUtils.isAccessibilityEnabled(requireContext())) {
            ViewUtils.setAccessibleText(binding.accessibilityText, requireContext(), message)
        } else {
            binding.copyText.visibility = View.VISIBLE
            PriceHtmlUtils.setHtmlText(binding.copyText, message)
            binding.copyText.contentDescription = message
            binding.copyText.isFocusable = true
        }
    }

    /**
     * Same arguments and call as loadInfoFromArguments.
     */
    override fun reloadInfo() {
        presenter.loadPageInfo(
            ValueUtils.getExtraOrNull(arguments, "ARG_PAGE_KEY", ""),
            ValueUtils.getExtraOrNull(arguments, "ARG_TITLE", ""),
            ValueUtils.getExtraOrNull(arguments, "ARG_TEXT", ""),
            getPageType()
        )
    }

    override fun onScreenShown() {
        super.onScreenShown()
        setStatusBarColor(R.color.colorDarkGrey, true)
    }

    override fun setBinding(binding: LinearContentBinding) {
        this.binding = binding
    }

    override fun onScreenReturned() {
        super.onScreenReturned()
        setStatusBarColor(R.color.colorDarkGrey, true)
        // The navigation state changes only while the fragment is visible.
        if (isVisible) {
            updateNavigationState(false, this)
        }
    }

    /**
     * Null or blank messages become an empty button label.
     */
    override fun showMessage(message: String?) {
        setToolbar(
            IconButtonViewModel.builder()
                .setButtonText(if (message == null || message.trim { it <= ' ' }.isEmpty()) "" else message)
                .setLeftIcon(R.drawable.info_scr, getString(R.string.action_bar_back_description))
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop, which sets the navigation state back to true.
        updateNavigationState(false, this)
        setStatusBarColor(R.color.colorDarkGrey, true)
    }

    override fun onStop() {
        super.onStop()
        updateNavigationState(true, this)
    }

    companion object {
        /**
         * Sets only title and text, with no page key or page type.
         */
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
