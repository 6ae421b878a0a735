package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import auth.BasketResponse

/** Pulls the id out of a [BasketResponse]. */
internal val UsernameExtractor: (BasketResponse) -> String = { basketResponse ->
    basketResponse.id
}
