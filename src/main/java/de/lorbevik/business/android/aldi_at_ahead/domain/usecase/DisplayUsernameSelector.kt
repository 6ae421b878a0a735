package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import app.consent.CustomerProfile

/** Picks `title` when present and `middleName` is null/empty, else `middleName`. */
@Suppress("SpellCheckingInspection")
internal val DisplayUsernameSelector: (CustomerProfile) -> String = { userModel ->
    if (userModel.title != null && !PriceHtmlUtils.isNullOrEmpty(userModel.title)
        && (userModel.middleName == null || !PriceHtmlUtils.isNotNullOrEmpty(userModel.middleName))
    ) {
        // Title is chosen only when it passes both checks and middleName is null or fails its
        // check.
        userModel.title!!
    } else {
        // Every other case returns middleName, or an empty string when it is null.
        userModel.middleName ?: ""
    }
}
