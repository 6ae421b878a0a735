package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.CheckboxBinding2
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import databinding.TextFieldsBinding

// The names RegistrationUsernameFragment reads its views under. Each checkbox is the one the
// binding shows for the same view model flag (newsletter: account option, newsletter and direct
// marketing: opt-in, direct marketing: newsletter opt-in, combined: registration).

internal val TextFieldsBinding.usernameInput: EditTextLayout get() = usernameLayout
internal val TextFieldsBinding.newsLetterCheckbox: CheckboxBinding2 get() = accountOptionCheckbox
internal val TextFieldsBinding.directMarketingCheckbox: CheckboxBinding2 get() = newsletterCheckbox
internal val TextFieldsBinding.newsLetterDirectMarketingCheckbox: CheckboxBinding2 get() = optInCheckbox
internal val TextFieldsBinding.termsAndConditionsCheckbox: CheckboxBinding2 get() = registrationTermsCheckbox
internal val TextFieldsBinding.privacyPolicyCheckbox: CheckboxBinding2 get() = ratingCheckbox
internal val TextFieldsBinding.combinedCheckbox: CheckboxBinding2 get() = registrationCheckbox
internal val TextFieldsBinding.typeErrorMessage: AppCompatTextView get() = fullNameLabel
internal val TextFieldsBinding.NLDMTypeErrorMessage: AppCompatTextView get() = emailLabel
internal val TextFieldsBinding.errorMessage: AppCompatTextView get() = username

internal val CheckboxBinding2.checkbox: AppCompatCheckBox get() = checkBox
internal val CheckboxBinding2.checkboxText: AppCompatTextView get() = label
