/*
 * Runs the account screen as a thin view: the injected presenter decides what to load and where to
 * go, and this fragment carries out the view callbacks it receives. Row taps call presenter
 * methods. The rows that lead to embedded web views also notify the host activity. Presenter
 * callbacks push a view model, toggle a progress row, show dialogs, or open other fragments and
 * web views. Each resume restarts the presenter with the configured web view base URL, so the data
 * reloads whenever the screen comes back.
 */
package account.presenter

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import app.analytics2.AnalyticsTracker
import app.config2.AppConfigProvider
import app.databinding.ItemBinding
import app.fragment.ChangeEmailFragment
import app.hilt.MoreFragment
import app.databinding.ItemViewModel
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel
import webview.WebViewOptions
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import javax.inject.Inject

class MyAccountFragment : HiltMyAccountFragment(), MyAccountView {
    @Inject lateinit var tracker: AnalyticsTracker
    @Inject lateinit var presenter: PaymentsPresenter
    /**
     * Assigned in onCreate only when the host activity implements the listener. The third, fourth
     * and sixth row listeners read it, so those rows need such a host.
     */
    private lateinit var embeddedWebViewListener: MoreFragment.EmbeddedWebViewListener
    /**
     * Set only through setBinding. Every row access below reads it, so setBinding must run before
     * showProgress, renderViewModel, openChangePassword or setupClickListeners.
     */
    private lateinit var binding: ItemBinding

    override fun setBinding(binding: ItemBinding) {
        this.binding = binding
    }

    companion object {
        private var changePasswordTag: String = "ChangePasswordFragment"
        private var changeEmailTag: String = "ChangeEmailFragment"
        private var deactivateAccountTag: String = "DeactivateAccountFragment"
    }

    override fun getLayoutId() = R.layout.fragment_my_account

    /**
     * Hands back the same injected instance that this fragment calls directly, so the base class
     * and the click handlers share one presenter state.
     */
    override fun createPresenter(): BasePresenter<*, *> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        if (activity is MoreFragment.EmbeddedWebViewListener) {
            embeddedWebViewListener = activity
        }
    }

    fun shouldShowToolbar() = true

    override fun showProgress(isLoading: Boolean) {
        // The sixth row doubles as the loading indicator. It is visible only while loading, so its
        // payment click handler can only be reached during that time.
        binding.sixthItem.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun renderViewModel(viewModel: ItemViewModel) {
        binding.viewModel = viewModel
    }

    override fun navigateToEntry() {
        // If the fragment is detached, activity is null and the let block skips the navigation.
        activity?.let { activity -> startActivity(EntryActivity.createIntentWithButtons(activity, true, true)) }
    }

    override fun showLogoutDialog() {
        // Confirming the dialog calls onDialogConfirm, which asks the presenter to log out.
        activity?.let { activity ->
            AldiDialogFactory.createLogoutDialog(activity, ::onDialogConfirm).show()
        }
    }

    override fun showDeactivateAccount() {
        navigateToBaseFragment(DeactivateAccountFragment.newInstance(), deactivateAccountTag)
    }

    override fun loadWebViewUrl() {
        presenter.start(AppConfigProvider.getInstance().getWebViewBaseUrl())
    }

    override fun navigateToChangeEmail() {
        navigateToBaseFragment(
            fragment = ChangeEmailFragment.newInstance(),
            tag = changeEmailTag
        )
    }

    override fun showDeleteAccountDialog() {
        // Deactivation is reached through this dialog's confirm callback, so the deactivate screen
        // opens only after the user confirms.
        activity?.let { activity ->
            AldiDialogFactory.createConfirmDialog(activity, ::showDeactivateAccount).show()
        }
    }

    /**
     * Shares its tag and WebViewOptions with openEmbeddedWebViewNoHeader. The two differ in the
     * factory used and its extra trailing argument.
     */
    override fun openEmbeddedWebView(url: String) {
        navigateToFragment(
            EmbeddedWebViewFragment.newPaymentInstance(
                url,
                WebViewOptions("coming_from_my_account", "", "", false, true),
                true,
                true
            ), "EmbeddedWebViewFragment", false
        )
    }

    override fun openEmbeddedWebViewNoHeader(url: String) {
        navigateToFragment(
            EmbeddedWebViewFragment.newInstance(
                url,
                WebViewOptions("coming_from_my_account", "", "", false, true),
                true
            ), "EmbeddedWebViewFragment", false
        )
    }

    // Dialog callback: the user confirmed the logout.
    fun onDialogConfirm() {
        presenter.logout()
    }

    override fun openChangePassword() {
        // Passes whatever text the second row currently displays, which is whatever the last
        // rendered view model put there.
        navigateToBaseFragment(
            fragment = ChangePasswordFragment.newInstance(
                binding.secondItem.itemText.text.toString()
            ),
            tag = changePasswordTag
        )
    }

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        setStatusBarStyle(R.color.white, isDarkText = true)
        val toolbarViewModel = IconButtonViewModel.builder()
            .setButtonText(
                getString(R.string.my_account)
            )
            .setLeftIcon(R.drawable.ic_drawable_arrow_back, getString(R.string.back))
            .build()
        setToolbarViewModel(toolbarViewModel)
        // Supplies the footer's title, message and primary button text. Both footer buttons react
        // by opening the logout dialog.
        showViewModel(
            DialogBuilder.builder()
                .title(getString(R.string.logout))
                .message(getString(R.string.logout_question))
                .primaryButton(getString(R.string.logout_confirmation))
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.white, true)
        // Runs on every resume, including returns from pushed fragments and web views, so the
        // presenter restarts and the data is fetched again each time.
        loadWebViewUrl()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // The token request and the host notification run back to back in the same tap. The
        // notification does not wait for any token result.
        binding.thirdItem.root.setOnClickListener {
            presenter.requestDetailsToken()
            embeddedWebViewListener.onWebViewOpening()
        }
        binding.fourthItem.root.setOnClickListener {
            presenter.requestPreferencesToken()
            embeddedWebViewListener.onWebViewOpening()
        }
        binding.secondItem.root.setOnClickListener {
            // Routing for the second and fifth rows is decided entirely by the presenter.
            presenter.onSecondaryActionClicked()
        }
        binding.fifthItem.root.setOnClickListener {
            presenter.onPrimaryActionClicked()
        }
        binding.sixthItem.root.setOnClickListener {
            presenter.requestPaymentToken()
            embeddedWebViewListener.onWebViewOpening()
        }
        binding.firstItem.root.setOnClickListener {
            // The first row acts as a retry trigger, separate from onRetry, which reloads instead.
            presenter.onRetryClicked()
        }
        // The footer offers the logout (setupScreenTransitions), which is asked first
        fragmentBaseMainBinding.footer.primaryButton.setOnClickListener { showLogoutDialog() }
        fragmentBaseMainBinding.footer.secondaryButton.setOnClickListener { showLogoutDialog() }
    }

    override fun onRetry() {
        presenter.reload()
    }

    // The logout footer is the frame's empty-state view, which its flipper shows only for the empty state: with the
    // rows shown, it shows under them, at the bottom.
    override fun setState(state: BasePresenter.ScreenState) {
        showState(state)
        // For any state other than CONTENT, nothing here touches the footer, and what it shows is
        // left to showState.
        if (state == BasePresenter.ScreenState.CONTENT) fragmentBaseMainBinding.footer.root.run {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM)
            visibility = View.VISIBLE
        }
    }

    override fun addScreenTrackingView() {
        // The same name is passed for both tracking arguments, with no extra parameters.
        trackPageView("MY_Account", "MY_Account", null)
    }
}
