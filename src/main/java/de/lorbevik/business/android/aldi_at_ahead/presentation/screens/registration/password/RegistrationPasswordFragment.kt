/*
 * Shows the registration password field with a strength indicator and a forgot-password link that
 * starts hidden, and passes each edit and keyboard action to the hosting activity. Unlike the
 * email screen, typed text goes straight to the RegistrationPasswordListener taken from the
 * context in onAttach, not through the presenter. The presenter only decides whether the field is
 * visible. Arguments are read in onCreate, so onCreateView can use them to preset the text, pick
 * the keyboard action and choose social or plain labels. Validation results, loading state and
 * errors come in from outside through the public methods.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.databinding.StrengthInputBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import javax.inject.Inject

class RegistrationPasswordFragment : HiltRegistrationPasswordBaseFragment(), RegistrationPasswordView {

    /**
     * Set in onAttach and cleared in onDetach; safe calls drop events that arrive while detached.
     */
    private var listener: RegistrationPasswordListener? = null

    private lateinit var binding: StrengthInputBinding
    private var secret = ""
    private var social = false
    /**
     * True on the final registration step, which makes the keyboard action Done instead of Next.
     */
    private var lastStep = false
    /**
     * Email handed to the reset-password screen; stays empty when the fragment was built with
     * newInstance rather than newInstanceWithEmail.
     */
    private var socialEmail = ""

    @Inject
    lateinit var registrationPasswordPresenter: RegistrationPasswordPresenter

    private fun setupViews() {
        binding.inputLayout.setText(secret)
        binding.inputLayout.setImeOptions(if (lastStep) EditorInfo.IME_ACTION_DONE else
            EditorInfo.IME_ACTION_NEXT)
        // Posted so focus is requested after the current inflation pass.
        binding.inputLayout.post { requestFocus() }
        // Binds the social flag, not a validation result, to the layout's valid variable before
        // any input is checked.
        binding.setValid(social)
    }

    private fun requestFocus() {
        binding.inputLayout.requestFocusDelayed(true)
    }

    private fun setupListeners() {
        binding.inputLayout.setListener(object : EditTextLayout.EditTextListener {
            override fun onFocusChanged(focus: Boolean) {}
            override fun onTextChanged(text: String) {
                // Each edit goes directly to the host and skips the presenter.
                listener?.onPasswordEntered(text)
            }

            override fun onClear() {}
        })
        binding.inputLayout.setOnEditorActionListener(this::onEditorAction)
        binding.link.setOnClickListener(this::onForgotPasswordClick)
        // The click handler is wired up but the link starts hidden, so reset clicks only arrive
        // once it is made visible.
        binding.link.hide()
    }

    private fun onEditorAction(textView: TextView, action: Int, event: KeyEvent?): Boolean {
        // Any editor action triggers submit; returning false lets the default IME handling
        // continue.
        listener?.onSubmit()
        return false
    }

    private fun onForgotPasswordClick(v: View?) {
        // Uses socialEmail, which is empty unless newInstanceWithEmail supplied one.
        openResetPassword(socialEmail)
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun openResetPassword(email: String) {
        startActivity(ResetPasswordActivity.createIntentWithEmail(requireContext(), email))
        // The outer null check means requireActivity inside it cannot throw.
        activity?.let {
            requireActivity().let {
                // Applies the dialog enter and exit animations as the open transition for the
                // activity just started.
                PermissionChecker.overrideTransition(it, Activity.OVERRIDE_TRANSITION_OPEN, R.anim.dialog_enter,
                    R.anim.dialog_exit)
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden field takes no space in the layout.
     */
    override fun setFieldVisible(visible: Boolean) {
        binding.inputLayout.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Only the valid branch sets the highlight and hides the keyboard. An invalid result leaves
     * both as they were, so a highlight set earlier by setLoading or by a valid result stays on.
     */
    fun showPasswordResult(isValid: Boolean) {
        if (isValid) {
            binding.strengthFinder.setDisplayedMessage(getString(R.string.strength_message_good))
            binding.inputLayout.clearErrorState()
            binding.strengthFinder.setHighlighted(true)
            hideKeyboard()
        } else {
            binding.strengthFinder.setDisplayedMessage(getString(R.string.strength_message_weak))
            binding.inputLayout.applyErrorStyle()
        }
    }

    fun clearInputState() {
        binding.inputLayout.clearErrorState()
    }

    override fun setLoading(loading: Boolean) {
        // Uses the same highlight as showPasswordResult, so loading and a valid result both drive
        // one visual state.
        binding.strengthFinder.setHighlighted(loading)
    }

    fun setInputEnabled(isEnabled: Boolean) {
        binding.inputLayout.setClearEnabled(isEnabled)
    }

    /**
     * Takes a string resource id and resolves it here, so callers pass ids rather than text.
     */
    fun showErrorMessage(@StringRes message: Int) {
        binding.inputLayout.showError(getString(message))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host lacks the listener, so later calls can count on it.
        if (context is RegistrationPasswordListener) {
            listener = context
        } else {
            throw IllegalStateException("$context must implement OnRegistrationPasswordListener")
        }
    }

    /**
     * Arguments are read here, before onCreateView, because setupViews and the label choice depend
     * on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            secret = args.getString("argument_registration_secret", "")
            social = args.getBoolean("argument_registration_social", false)
            lastStep = args.getBoolean("argument_registration_laststep", false)
            socialEmail = args.getString("argument_registration_social_email", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val localizedInflater = inflater.cloneInContext(
            ContextThemeWrapper(activity, R.style.Theme_Lidl_NoActionBar)
        )
        // Inflated with the same fixed theme wrapper as the email screen.
        binding = DataBindingUtil.inflate(localizedInflater, R.layout.strength_input, container,
            false)
        // Views and listeners are set up before the presenter's visibility update and before the
        // labels are set.
        setupViews()
        setupListeners()
        registrationPasswordPresenter.refreshVisibility()
        // The error text is fixed to the not-strong-enough string for this whole screen.
        binding.setErrorText(getString(R.string.email_address_not_strong_enough))
        // Social sign-ups get their own hint and title; every other case uses the plain password
        // labels.
        if (social) {
            binding.inputLayout.setHint(getString(R.string.hint_password_social))
            binding.inputLayout.setTitle(getString(R.string.title_password_social))
        } else {
            binding.inputLayout.setHint(getString(R.string.hint_password))
            binding.inputLayout.setTitle(getString(R.string.title_password))
        }
        return binding.getRoot()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun hideKeyboard() {
        val currentActivity = activity
        // Acts only when the fragment is attached and some view holds focus.
        if (currentActivity != null && currentActivity.currentFocus != null) {
            KeyboardUtils.hideKeyboard(
                currentActivity,
                currentActivity.currentFocus
            )
        }
    }

    /**
     * Implemented by the host activity; receives each password edit, nullable by its signature,
     * and every keyboard submit.
     */
    interface RegistrationPasswordListener {
        fun onPasswordEntered(password: String?)
        fun onSubmit()
    }

    companion object {
        /**
         * Leaves the social email unset, so it reads back as "" and the reset screen would get an
         * empty email.
         */
        @JvmStatic
        fun newInstance(
            password: String, social: Boolean,
            lastStep: Boolean): RegistrationPasswordFragment {
            val fragment = RegistrationPasswordFragment()
            val args = Bundle()
            args.putString("argument_registration_secret", password)
            args.putBoolean("argument_registration_social", social)
            args.putBoolean("argument_registration_laststep", lastStep)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Same as newInstance, but also stores the email used for the password reset.
         */
        @JvmStatic
        fun newInstanceWithEmail(
            password: String, social: Boolean,
            lastStep: Boolean, email: String): RegistrationPasswordFragment {
            val fragment = RegistrationPasswordFragment()
            val args = Bundle()
            args.putString("argument_registration_secret", password)
            args.putBoolean("argument_registration_social", social)
            args.putString("argument_registration_social_email", email)
            args.putBoolean("argument_registration_laststep", lastStep)
            fragment.setArguments(args)
            return fragment
        }
    }
}
