/*
 * Declares the call the presenter uses to show or hide the password input field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface RegistrationPasswordView : BaseView {
    fun setFieldVisible(visible: Boolean)
}
