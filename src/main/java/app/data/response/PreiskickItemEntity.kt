package app.data.response

/**
 * One label/value pair of promo_subtypes_multifield in PromoTypeEntity.
 */
data class PreiskickItemEntity(
    val label: String,
    val value: String
)
