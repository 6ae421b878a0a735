/*
 * Shows a session-expired screen with localized title, message and button, and blocks the back key
 * so the button is the way out. onCreate builds the layout, then asks the presenter to check the
 * session. The button starts the entry screen and finishes this one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import app.databinding.ItemBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import dev.b3nedikt.reword.Reword
import javax.inject.Inject
import localization.LocalizationUtils

class SessionExpiredActivity :
    HiltInjectedSessionExpiredActivity<SessionExpiredPresenter>(), SessionExpiredView,
    BackPressListener {
    override fun getPresenter() = sessionExpiredPresenter

    /**
     * All getString calls here go through resources from the context wrapped by LocalizationUtils.
     */
    override fun getResources(): Resources {
        return LocalizationUtils.wrapContext(this.baseContext).resources
    }

    @Inject
    lateinit var sessionExpiredPresenter: SessionExpiredPresenter
    /**
     * No binding is used; the layout is set with setContentView in onCreate.
     */
    override fun getBinding(): ItemBinding? {
        return null
    }

    /**
     * Back presses are swallowed; the handler is attached in onResume.
     */
    override fun handleBackPress() {
        //do nothing.
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.network_error_layout)
        // Reword runs before the texts below are set, so those three texts are applied after it.
        Reword.reword(
            window.decorView.findViewById<View>(android.R.id.content)!!,
        )
        // Portrait is locked only below API 26; newer versions keep the manifest or default
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        findViewById<TextView>(R.id.headerTextView)!!.text =
            getString(R.string.session_expired_title)
        findViewById<TextView>(R.id.descTextView)!!.text =
            getString(R.string.session_expired_message)
        findViewById<PrimaryButton>(R.id.tryAgainClickableView)!!.setText(
            getString(R.string.session_expired_button))

        // Touching outside the window does not finish the activity.
        setFinishOnTouchOutside(false)
        sessionExpiredPresenter.checkSession()

        findViewById<View>(R.id.tryAgainClickableView)!!.setOnClickListener {
            navigateToEntry(it)

        }

    }

    private fun navigateToEntry(view: View) {
        // finish removes this screen, so returning from the entry screen does not land here again.
        startActivity(EntryActivity.createIntentWithFlags(this, true, false, false,true))
        finish()
    }


    override fun onResume() {
        super.onResume()
        // The back handler is attached again on every resume.
        BackPressHelper.attachBackHandler(this, this)
    }
}
