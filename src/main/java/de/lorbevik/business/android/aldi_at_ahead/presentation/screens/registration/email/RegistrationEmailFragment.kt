/*
 * Shows one themed email input in the registration flow and passes what the user types to the
 * hosting activity. Typed text goes to the presenter's onEmailEntered, which calls back
 * submitEmail, which then hands the text to the RegistrationEmailListener that onAttach takes from
 * the context. The keyboard action skips the presenter and calls the listener's onSubmit directly.
 * Arguments stored by newInstance are read in onCreateView after the binding exists, so the
 * presenter can prefill the field and show a social-login message. The listener lives from
 * onAttach to onDetach and is null outside that window.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.databinding.EditTextLayoutBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import javax.inject.Inject

class RegistrationEmailFragment : HiltRegistrationEmailBaseFragment(), RegistrationEmailView {

    /**
     * Host activity set in onAttach and cleared in onDetach; every use is a safe call, so events
     * that arrive while detached are dropped.
     */
    private var listener: RegistrationEmailListener? = null

    private lateinit var binding: EditTextLayoutBinding
    /**
     * Filled from the arguments; each keeps its empty or false default when no arguments were set.
     */
    private var email = ""
    private var socialNetwork = ""
    private var social = false

    @Inject
    lateinit var registrationEmailPresenter: RegistrationEmailPresenter

    private fun setupFocus() {
        binding.editLayout.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        // Posted so the focus request runs after the current inflation pass rather than inside it.
        binding.editLayout.post(this::focusInput)
    }

    private fun focusInput() {
        binding.editLayout.setClearEnabled(false)
        binding.editLayout.requestFocusDelayed(true)
    }

    private fun setupListeners() {
        binding.editLayout.setListener(object : EditTextLayout.EditTextListener {
            override fun onFocusChanged(focus: Boolean) {}
            override fun onTextChanged(text: String) {
                // Text goes through the presenter, which calls back submitEmail, instead of
                // straight to the listener.
                registrationEmailPresenter.onEmailEntered(text)
            }

            override fun onClear() {
            }
        })
        binding.editLayout.setOnEditorActionListener(this::onEditorAction)
    }

    private fun onEditorAction(textView: TextView, action: Int, event: KeyEvent?): Boolean {
        // Any editor action, whatever its action code, triggers the host's submit; returning false
        // leaves the event unconsumed, so the default IME handling still runs.
        listener?.onSubmit()
        return false
    }

    override fun submitEmail(email: String) {
        listener?.onEmailEntered(email)
    }

    override fun showEmail(email: String) {
        binding.editLayout.setText(email)
    }

    fun setInputEnabled(isEnabled: Boolean) {
        binding.editLayout.setClearEnabled(isEnabled)
    }

    fun showError(errorText: String, keyboardShown: Boolean) {
        binding.editLayout.showError(errorText)
        if (keyboardShown) {
            hideKeyboard()
        }
    }

    fun trimEmailInput() {
        binding.editLayout.setText(binding.editLayout.getText().toString().trim())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException when the host lacks the listener, so later listener calls
        // can count on the host implementing it.
        if (context is RegistrationEmailListener) {
            listener = context
        } else {
            throw IllegalStateException("$context must implement OnRegistrationPasswordListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Wraps the activity in a fixed theme so the layout's styling does not depend on the
        // host's theme.
        val localizedInflater = inflater.cloneInContext(
            ContextThemeWrapper(activity, R.style.Theme_Lidl_NoActionBar)
        )
        binding = DataBindingUtil.inflate(localizedInflater, R.layout.edit_text_layout,
            container, false)
        // Visibility comes from the remote screen config that the presenter resolves; GONE removes
        // the field from the layout entirely.
        binding.editLayout.setVisibility(
            if (registrationEmailPresenter.emailComponent.isDisplay) View.VISIBLE else View.GONE
        )
        val args = arguments
        if (args != null) {
            // Bundle.getString with a default returns "" for a missing key and for a stored null,
            // so a null social network from newInstance reads back as "".
            email = args.getString("argument_registration_email", "")
            socialNetwork = args.getString("argument_registration_email_social_network", "")
            social = args.getBoolean("argument_registration_email_social", false)
        }
        // Focus and listener setup run before prefillEmail, so both are in place when showEmail
        // sets the text.
        setupFocus()
        setupListeners()
        registrationEmailPresenter.prefillEmail(email, socialNetwork, social)
        binding.editLayout.setTitle(getString(R.string.email_title))
        binding.editLayout.setHint(getString(R.string.enter_email))
        return binding.getRoot()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun hideKeyboard() {
        val currentActivity = activity
        // Acts only when the fragment is attached and some view holds focus, because the helper is
        // given that focused view.
        if (currentActivity != null && currentActivity.currentFocus != null) {
            KeyboardUtils.hideKeyboard(
                currentActivity,
                currentActivity.currentFocus
            )
        }
    }

    override fun showSocialError(socialNetwork: String) {
        // Only these two network names choose a message; for any other value the text is left as
        // it was, but the message view is still shown.
        if (socialNetwork == "Facebook") {
            binding.socialErrorMessage.setText(getString(R.string.email_address_no_link_description_facebook))
        } else if (socialNetwork == "AndroidApple") {
            binding.socialErrorMessage.setText(getString(R.string.email_address_no_link_description_apple))
        }
        binding.socialErrorMessage.show()
    }

    /**
     * Implemented by the host activity; receives each email passed on by the presenter and every
     * keyboard submit.
     */
    interface RegistrationEmailListener {
        fun onEmailEntered(email: String)
        fun onSubmit()
    }

    companion object {
        /**
         * Stores the inputs in the arguments bundle so onCreateView can read them again.
         */
        @JvmStatic
        fun newInstance(
            email: String,
            socialNetwork: String?, social: Boolean
        ): RegistrationEmailFragment {
            val fragment = RegistrationEmailFragment()
            val args = Bundle()
            args.putString("argument_registration_email", email)
            args.putString("argument_registration_email_social_network", socialNetwork)
            args.putBoolean("argument_registration_email_social", social)
            fragment.setArguments(args)
            return fragment
        }
    }
}
