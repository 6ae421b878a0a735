/*
 * Getter-only extension properties let ResetPasswordActivity read the email input, the submit
 * button, the title, the loader and the connectivity bar under its own names. Each one returns a
 * view of the binding unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword

import android.widget.TextView
import app.databinding.SearchFragmentBinding
import databinding.OfflineOnlineBarBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton

// The names ResetPasswordActivity reads the views of its layout (search_fragment) under.

internal val SearchFragmentBinding.emailField: EditTextLayout get() = searchField
internal val SearchFragmentBinding.confirmButton: PrimaryButton get() = submitButton
internal val SearchFragmentBinding.infoHeader: TextView get() = titleText
internal val SearchFragmentBinding.overlayLogo: AldiLoader get() = loader
/**
 * The offline banner is a nested binding rather than a single view, so its own views are reached
 * through it.
 */
internal val SearchFragmentBinding.offlineOnlineBanner: OfflineOnlineBarBinding get() = connectionBar
