package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login

import app.databinding.LoaderToolbarBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton

// The name SocialLoginActivity reads its layout's (activity_lytbasic) main button under.

internal val LoaderToolbarBinding.generalButton: PrimaryButton get() = actionButton
