/*
 * Holds one price-promotion entry: image URL, link, label, alt text, IDs, resource type,
 * modification stamp and its sub-type labels.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items

data class PreiskickPromoItem(
	val altText: String,
	val preiskickImageUrl: String,
	val preiskickLabel: String,
	val preiskickImageLink: String,
	val preiskickHybrisId: String,
	val resourceType: String,
	val lastModified: String,
	val promoSubTypeModels: List<ItemLabel>
) {
	/**
	 * The printed name is PreiskickPromoItemModel, not the class name, so log searches must use
	 * that text.
	 */
	override fun toString(): String {
		return "PreiskickPromoItemModel(altText=$altText, preiskickImageUrl=$preiskickImageUrl, preiskickLabel=$preiskickLabel, preiskickImageLink=$preiskickImageLink, preiskickHybrisId=$preiskickHybrisId, resourceType=$resourceType, lastModified=$lastModified, promoSubTypeModels=$promoSubTypeModels)"
	}
}
