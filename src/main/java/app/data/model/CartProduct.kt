package app.data.model

import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType

/**
 * A product the customer registered for (back in stock reminder), with the kind of registration.
 */
data class CartProduct(
    val productId: String,
    val type: RegistrationType
)
