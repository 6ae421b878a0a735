/*
 * Shows the username page of a registration flow: an input prefilled from the fragment arguments
 * and six option checkboxes whose HTML labels carry tappable links. The factories put the
 * username, an availability flag and the box states into the arguments. onCreateView reads them,
 * initializes the injected presenter, fills the fields and wires the listeners, so the presenter
 * must be ready before isNextEnabled is asked. Text, focus and tick changes go to the host
 * activity through OnRegistrationUsernameListener, which onAttach requires. The validation error
 * methods mark option boxes red and set pendingValidation, and the next showNextScreen call reads
 * the current view model flags to remove those marks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import databinding.TextFieldsBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import javax.inject.Inject
import app.basket.RegistrationUserNameViewModel

class RegistrationUsernameFragment : UsernameHiltFragment(), RegistrationUserNameView {

    /**
     * Host callbacks. Set in onAttach from the context and cleared in onDetach, so this is null
     * whenever the fragment is not attached.
     */
    private var listener: OnRegistrationUsernameListener? = null
    private lateinit var binding: TextFieldsBinding
    /**
     * Set only by showViewModel. The validation methods read it, so they fail with an
     * uninitialized-property error if they run before a view model has been shown.
     */
    private lateinit var registrationUserNameViewModel: RegistrationUserNameViewModel
    /**
     * True from the moment either validation error method runs until showNextScreen runs, telling
     * showNextScreen that there are marks to remove.
     */
    private var pendingValidation = false
    /**
     * Stays false when the fragment has no arguments. With arguments but no availability key, it
     * becomes true, the default passed to getBoolean in onCreateView.
     */
    private var usernameFieldAvailable = false


    @Inject
    lateinit var registrationUserNamePresenter: RegistrationUserNamePresenter

    /**
     * Marks one option box as in error. The tick is removed, the box is disabled, its label turns
     * red and the username input loses focus.
     */
    private fun setCheckboxError(box: AppCompatCheckBox, view: AppCompatTextView) {
        box.setChecked(false)
        box.disable()
        val red = ContextCompat.getColor(requireContext(), R.color.red)
        view.setTextColor(red)
        return binding.usernameInput.clearFocus()
    }

    /**
     * Renders an HTML string as a spanned label with trailing newlines trimmed. LinkMovementMethod
     * makes the links in it tappable, and the transparent highlight keeps a pressed link from
     * being painted with a background.
     */
    private fun setLinkText(view: TextView, html: String) {
        val cleaned = PriceHtmlUtils.trimTrailingNewlines(PriceHtmlUtils.toSpanned(html))
        view.setText(cleaned)
        view.setMovementMethod(LinkMovementMethod.getInstance())
        return view.setHighlightColor(Color.TRANSPARENT)
    }

    /**
     * This enables the box again and gives its label the normal colour. The other boxes keep
     * their state, so a tick that clears the error stays.
     */
    private fun clearCheckboxError(box: AppCompatCheckBox, view: AppCompatTextView) {
        // The tick removed by setCheckboxError is not set back here, so the box stays unchecked
        // until the user ticks it.
        box.enable()
        val color = ContextCompat.getColor(requireContext(), R.color.check_box)
        view.setTextColor(color)
    }

    /**
     * Each box is described by its own label text, so this must run after setupCheckboxTexts has
     * put the rendered labels in place; onCreateView keeps that order.
     */
    private fun setCheckboxContentDescriptions() {
        binding.newsLetterCheckbox.checkbox.setContentDescription(binding.newsLetterCheckbox.checkboxText.getText())
        binding.directMarketingCheckbox.checkbox.setContentDescription(binding.directMarketingCheckbox.checkboxText.getText())
        binding.newsLetterDirectMarketingCheckbox.checkbox.setContentDescription(binding.newsLetterDirectMarketingCheckbox.checkboxText.getText())
        binding.termsAndConditionsCheckbox.checkbox.setContentDescription(binding.termsAndConditionsCheckbox.checkboxText.getText())
        binding.privacyPolicyCheckbox.checkbox.setContentDescription(binding.privacyPolicyCheckbox.checkboxText.getText())
        binding.combinedCheckbox.checkbox.setContentDescription(binding.combinedCheckbox.checkboxText.getText())
    }

    /**
     * A null or missing username becomes an empty string, because Bundle.getString with a default
     * returns the default in both cases. When the field is available, focus is requested inside
     * post so the request runs after the view has been attached; otherwise the input loses focus.
     */
    private fun initUsernameField() {
        val extras = arguments
        if (extras != null) {
            binding.usernameInput.setText(extras.getString("argument_registration_username", ""))
        }
        setupCheckboxTexts()
        if (usernameFieldAvailable) {
            binding.usernameInput.post { binding.usernameInput.requestFocusDelayed(true) }
            return
        }
        binding.usernameInput.clearFocus()
    }

    /**
     * Ends with the same focus step as initUsernameField, so during onCreateView that step runs
     * once from each method.
     */
    private fun setupCheckboxTexts() {
        setLinkText(binding.newsLetterCheckbox.checkboxText, getString(R.string.enter_user_detail_news_letter_text))
        setLinkText(binding.directMarketingCheckbox.checkboxText, getString(R.string.enter_user_detail_check_box))
        setLinkText(binding.newsLetterDirectMarketingCheckbox.checkboxText, getString(R.string.enter_user_detail_news_letter_detail_text))
        setLinkText(binding.termsAndConditionsCheckbox.checkboxText, getString(R.string.enter_user_detail_terms_condition_text))
        setLinkText(binding.privacyPolicyCheckbox.checkboxText, getString(R.string.enter_user_detail_privacy_policy_text))
        setLinkText(binding.combinedCheckbox.checkboxText, getString(R.string.enter_user_detail_combined_check_box_text))
        if (usernameFieldAvailable) {
            binding.usernameInput.post { binding.usernameInput.requestFocusDelayed(true) }
            return
        }
        binding.usernameInput.clearFocus()
    }

    /**
     * isNextEnabled relies on the presenter having been initialized earlier in onCreateView. When
     * it is true, gaining focus, editing or clearing the input each call showNextScreen to remove
     * pending option errors, and an edit is sent to the host first. When it is false, the host is
     * only told that the username is unavailable and no input listener is set. Checkbox setup
     * follows in both cases.
     */
    private fun setupUsernameInput() {
        if (registrationUserNamePresenter.isNextEnabled()) {
            binding.usernameInput.setListener(object : EditTextLayout.EditTextListener {
                override fun onFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showNextScreen()
                    }
                }
                override fun onTextChanged(text: String) {
                    listener?.onUsernameChanged(text)
                    showNextScreen()
                }
                override fun onClear() {
                    showNextScreen()
                }
            })
        } else {
            listener?.onUsernameUnavailable()
        }

        setupCheckboxes()
    }

    /**
     * Box states come from the arguments, and a missing key gives false, so a fragment made by
     * newInstance starts with all six boxes unchecked. The ticks are set before the change
     * listeners are attached, so restoring them reports nothing to the host.
     */
    private fun setupCheckboxes() {
        val extras = arguments
        if (extras != null) {
            binding.newsLetterCheckbox.checkbox.setChecked(extras.getBoolean("argument_news_letter"))
            binding.directMarketingCheckbox.checkbox.setChecked(extras.getBoolean("argument_direct_marketing"))
            binding.newsLetterDirectMarketingCheckbox.checkbox.setChecked(extras.getBoolean("argument_news_letter_direct_marketing"))
            binding.termsAndConditionsCheckbox.checkbox.setChecked(extras.getBoolean("argument_terms_and_conditions"))
            binding.privacyPolicyCheckbox.checkbox.setChecked(extras.getBoolean("argument_privacy_policy"))
            binding.combinedCheckbox.checkbox.setChecked(extras.getBoolean("argument_combined_checkbox"))
            // Writes the username again from the same argument key that initUsernameField used.
            binding.usernameInput.setText(extras.getString("argument_registration_username", ""))
        }
        // The callbacks keep the listener attached at setup time
        val currentListener = listener
        // onAttach throws when the host lacks the interface, so a listener is normally present
        // here; if it were null, no box would report changes. Only the direct marketing, terms and
        // privacy boxes also call showNextScreen, so ticking the other three does not clear
        // pending option errors.
        if (currentListener != null) {
            binding.newsLetterCheckbox.checkbox.setOnCheckedChangeListener { button, checked ->
                currentListener.onNewsLetterChanged(checked)
            }
            binding.directMarketingCheckbox.checkbox.setOnCheckedChangeListener { button, isChecked ->
                currentListener.onDirectMarketingChanged(isChecked)
                showNextScreen()
            }
            binding.newsLetterDirectMarketingCheckbox.checkbox.setOnCheckedChangeListener { button, isChecked ->
                currentListener.onNewsLetterDirectMarketingChanged(isChecked)
            }
            binding.termsAndConditionsCheckbox.checkbox.setOnCheckedChangeListener { button, isChecked ->
                currentListener.onTermsAndConditionsChanged(isChecked)
                showNextScreen()
            }
            binding.privacyPolicyCheckbox.checkbox.setOnCheckedChangeListener { button, isChecked ->
                currentListener.onPrivacyPolicyChanged(isChecked)
                showNextScreen()
            }
            binding.combinedCheckbox.checkbox.setOnCheckedChangeListener { button, isChecked ->
                currentListener.onCombinedCheckboxChanged(isChecked)
            }
        }
        // A tap on the page root that no child view consumes is passed to the presenter as a next
        // click.
        binding.root.setOnClickListener { registrationUserNamePresenter.onNextClicked() }
    }

    /**
     * The input always receives the error. Example: with the input VISIBLE, neither visibility
     * check matches and the method returns right after showError, leaving errorMessage untouched.
     * With INVISIBLE or GONE, the label gets the text as HTML, is announced for accessibility and
     * is shown.
     */
    fun showUsernameError(error: String) {
        binding.usernameInput.showError(error)
        // The separate error label is only used while the input itself is hidden
        if (binding.usernameInput.getVisibility() != View.INVISIBLE) {
            if (binding.usernameInput.getVisibility() != View.GONE) {
                return
            }
        }
        PriceHtmlUtils.setHtmlText(binding.errorMessage, error)
        ViewUtils.announceText(binding.errorMessage, error)
        binding.errorMessage.show()
    }

    /**
     * The view model's two flags decide what is marked. Both set marks both messages and both
     * boxes. Account option alone marks typeErrorMessage and the newsletter box. Newsletter opt-in
     * alone marks NLDMTypeErrorMessage and the newsletter-direct-marketing box. Neither marks
     * nothing, but pendingValidation is still set.
     */
    fun showFirstValidationError() {
        pendingValidation = true
        if (registrationUserNameViewModel.isNewsletterOptInEnabled() && registrationUserNameViewModel.isAccountOptionEnabled()) {
            binding.typeErrorMessage.show()
            binding.NLDMTypeErrorMessage.show()
            setCheckboxError(binding.newsLetterCheckbox.checkbox, binding.newsLetterCheckbox.checkboxText)
            setCheckboxError(binding.newsLetterDirectMarketingCheckbox.checkbox, binding.newsLetterDirectMarketingCheckbox.checkboxText)
        } else if (registrationUserNameViewModel.isAccountOptionEnabled()) {
            binding.typeErrorMessage.show()
            setCheckboxError(binding.newsLetterCheckbox.checkbox, binding.newsLetterCheckbox.checkboxText)
        } else if (registrationUserNameViewModel.isNewsletterOptInEnabled()) {
            binding.NLDMTypeErrorMessage.show()
            setCheckboxError(binding.newsLetterDirectMarketingCheckbox.checkbox, binding.newsLetterDirectMarketingCheckbox.checkboxText)
        }
        // The text is set on and announced from both labels whichever branch ran, including a
        // label that stays hidden.
        binding.typeErrorMessage.setText(requireContext().getString(R.string.error_account_option))
        binding.NLDMTypeErrorMessage.setText(requireContext().getString(R.string.error_account_option))
        ViewUtils.announceText(binding.typeErrorMessage, requireContext().getString(R.string.error_account_option))
        ViewUtils.announceText(binding.NLDMTypeErrorMessage, requireContext().getString(R.string.error_account_option))
    }

    /**
     * Same branching as showFirstValidationError; only the message string differs.
     */
    fun showSecondValidationError() {
        pendingValidation = true
        if (registrationUserNameViewModel.isNewsletterOptInEnabled() && registrationUserNameViewModel.isAccountOptionEnabled()) {
            binding.typeErrorMessage.show()
            binding.NLDMTypeErrorMessage.show()
            setCheckboxError(binding.newsLetterCheckbox.checkbox, binding.newsLetterCheckbox.checkboxText)
            setCheckboxError(binding.newsLetterDirectMarketingCheckbox.checkbox, binding.newsLetterDirectMarketingCheckbox.checkboxText)
        } else if (registrationUserNameViewModel.isAccountOptionEnabled()) {
            binding.typeErrorMessage.show()
            setCheckboxError(binding.newsLetterCheckbox.checkbox, binding.newsLetterCheckbox.checkboxText)
        } else if (registrationUserNameViewModel.isNewsletterOptInEnabled()) {
            binding.NLDMTypeErrorMessage.show()
            setCheckboxError(binding.newsLetterDirectMarketingCheckbox.checkbox, binding.newsLetterDirectMarketingCheckbox.checkboxText)
        }
        binding.typeErrorMessage.setText(requireContext().getString(R.string.error_account_option1))
        binding.NLDMTypeErrorMessage.setText(requireContext().getString(R.string.error_account_option1))
        ViewUtils.announceText(binding.typeErrorMessage, requireContext().getString(R.string.error_account_option1))
        ViewUtils.announceText(binding.NLDMTypeErrorMessage, requireContext().getString(R.string.error_account_option1))
    }

    // Clears the option errors shown by a previous validation
    override fun showNextScreen() {
        // The branch is chosen from the flags as they are now, not as they were when the errors
        // were shown. Example: errors shown with both flags set, but only the account option set
        // now, hides just typeErrorMessage and re-enables just the newsletter box.
        if (pendingValidation) {
            if (registrationUserNameViewModel.isNewsletterOptInEnabled()) {
                if (registrationUserNameViewModel.isAccountOptionEnabled()) {
                    binding.typeErrorMessage.hide()
                    binding.NLDMTypeErrorMessage.hide()
                    clearCheckboxError(binding.newsLetterCheckbox.checkbox, binding.newsLetterCheckbox.checkboxText)
                    clearCheckboxError(binding.newsLetterDirectMarketingCheckbox.checkbox, binding.newsLetterDirectMarketingCheckbox.checkboxText)
                    pendingValidation = false
                    return
                }
            }
            if (registrationUserNameViewModel.isAccountOptionEnabled()) {
                binding.typeErrorMessage.hide()
                clearCheckboxError(binding.newsLetterCheckbox.checkbox, binding.newsLetterCheckbox.checkboxText)
            } else if (registrationUserNameViewModel.isNewsletterOptInEnabled()) {
                binding.NLDMTypeErrorMessage.hide()
                clearCheckboxError(binding.newsLetterDirectMarketingCheckbox.checkbox, binding.newsLetterDirectMarketingCheckbox.checkboxText)
            }
        }
        // Also reached when pendingValidation was already false; in that case the method changes
        // nothing on screen.
        pendingValidation = false
    }

    /**
     * Binding the view model lets the layout's data-binding expressions read it. The stored copy
     * is what the validation methods and showNextScreen check.
     */
    override fun showViewModel(registrationUserNameViewModel: RegistrationUserNameViewModel) {
        binding.setViewModel(registrationUserNameViewModel)
        this.registrationUserNameViewModel = registrationUserNameViewModel
    }

    /**
     * The host context must implement the callback interface; any other context ends attachment
     * with an IllegalStateException that names it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRegistrationUsernameListener) {
            listener = context
            return
        }

        throw IllegalStateException("$context must implement OnRegistrationUsernameListener")
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, group, savedInstanceState)
        // The inflater is cloned with RegistrationTheme so the page is styled by that theme,
        // whatever the activity theme is. attachToRoot is false because the fragment manager adds
        // the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.RegistrationTheme)),
            R.layout.view_pager_page_registration_username,
            group,
            false
        )

        val args = arguments
        if (args != null) {
            // Read before presenter.initialize, which receives it, and before the init calls below
            // that branch on it.
            usernameFieldAvailable = args.getBoolean("argument_registration_usernamefiled_availablity", true)
        }
        // Order matters here. initialize must come before setupUsernameInput asks isNextEnabled,
        // and initUsernameField must come before setCheckboxContentDescriptions so that the
        // descriptions copy the rendered labels.
        registrationUserNamePresenter.initialize(usernameFieldAvailable)
        initUsernameField()
        setupUsernameInput()
        setCheckboxContentDescriptions()
        binding.usernameInput.setTitle(getString(R.string.username_input))
        binding.usernameInput.setHint(getString(R.string.username_input_hint))

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Only this field is cleared. The checkbox callbacks set up in setupCheckboxes keep the
        // listener they captured.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // While the field is unavailable, the soft keyboard is hidden each time the page resumes.
        if (!usernameFieldAvailable) {
            KeyboardUtils.hideKeyboard(requireActivity(), binding.usernameInput)
        }
    }

    /**
     * Callbacks the host activity receives for the username and for each option box; onAttach
     * requires the host to implement them.
     */
    interface OnRegistrationUsernameListener {
        fun onUsernameChanged(username: String)
        fun onUsernameUnavailable()
        fun onCombinedCheckboxChanged(checked: Boolean)
        fun onNewsLetterChanged(checked: Boolean)
        fun onNewsLetterDirectMarketingChanged(checked: Boolean)
        fun onDirectMarketingChanged(checked: Boolean)
        fun onPrivacyPolicyChanged(checked: Boolean)
        fun onTermsAndConditionsChanged(checked: Boolean)
    }

    companion object {
        /**
         * Only the username and the availability flag go into the arguments, so every option box
         * starts unchecked, and a null username is read back as an empty string.
         */
        @JvmStatic
        fun newInstance(username: String?, usernameFieldAvailable: Boolean): RegistrationUsernameFragment {
            val fragment = RegistrationUsernameFragment()
            val args = Bundle()
            args.putString("argument_registration_username", username)
            args.putBoolean("argument_registration_usernamefiled_availablity", usernameFieldAvailable)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Also stores the six box states under the keys that setupCheckboxes reads back into the
         * checkboxes.
         */
        @JvmStatic
        fun newInstanceWithOptions(
            username: String?,
            usernameFieldAvailable: Boolean,
            newsLetter: Boolean,
            directMarketing: Boolean,
            newsLetterDirectMarketing: Boolean,
            privacyPolicy: Boolean,
            termsAndConditions: Boolean,
            combinedCheckbox: Boolean
        ): RegistrationUsernameFragment {
            val fragment = RegistrationUsernameFragment()
            val args = Bundle()
            args.putString("argument_registration_username", username)
            args.putBoolean("argument_registration_usernamefiled_availablity", usernameFieldAvailable)
            args.putBoolean("argument_news_letter", newsLetter)
            args.putBoolean("argument_direct_marketing", directMarketing)
            args.putBoolean("argument_news_letter_direct_marketing", newsLetterDirectMarketing)
            args.putBoolean("argument_privacy_policy", privacyPolicy)
            args.putBoolean("argument_terms_and_conditions", termsAndConditions)
            args.putBoolean("argument_combined_checkbox", combinedCheckbox)
            fragment.setArguments(args)
            return fragment
        }
    }
}
