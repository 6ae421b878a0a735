/*
 * Calls the presenter makes on the email screen: pass on the typed email, prefill the field, and
 * show the social-login message.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface RegistrationEmailView : BaseView {
    fun submitEmail(email: String)
    fun showEmail(email: String)
    fun showSocialError(socialNetwork: String)
}
