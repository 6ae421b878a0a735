package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.model.DisplayItem

/** Pulls the id out of a [DisplayItem] (the basket the auth repository returns). */
internal val UsernameExtractor: (DisplayItem) -> String = { basketResponse ->
    basketResponse.id
}
