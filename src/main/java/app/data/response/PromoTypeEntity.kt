/*
 * Gson model for a promo type. Each property is filled from the JSON key quoted in its annotation,
 * not from its Kotlin name, and the keys mix snake_case and camelCase. The promoSubTypes list
 * holds nested PreiskickItemEntity objects.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is declared non-null, unlike the optional fields in GenericMobileItemEntity.
 */
data class PromoTypeEntity(
    @SerializedName("preiskick_image_alt_text") val altText: String,
    @SerializedName("preiskickImageS7Url") val preikickImageUrl: String,
    @SerializedName("preiskick_title") val preikickTitle: String,
    @SerializedName("preiskick_hybris_id") val preikickHybrisId: String,
    @SerializedName("preiskick_image_link") val preikickImageLink: String,
    @SerializedName("resourceType") val resourceType: String,
    @SerializedName("lastModified") val lastModified: String,
    @SerializedName("promo_subtypes_multifield") val promoSubTypes: List<PreiskickItemEntity>
)
