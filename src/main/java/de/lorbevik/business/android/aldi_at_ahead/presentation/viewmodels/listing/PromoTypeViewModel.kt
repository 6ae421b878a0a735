/*
 * Holds one promotion type's image, link, title and metadata plus its list of sub-type string
 * pairs. Equality, hashing and the text form cover all eight fields, private ones included. Two
 * instances are equal only if every field matches, and the list compares element by element in
 * order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing

class PromoTypeViewModel(
    private val altText: String,
    val preiskickImageUrl: String,
    val preiskickHybrisId: String,
    private val preiskickImageLink: String,
    val preiskickTitle: String,
    private val resourceType: String,
    private val lastModified: String,
    val promoSubTypeViewModels: ArrayList<ParcelableStringPair>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoTypeViewModel) return false

        // Fields are compared in constructor order, and the first mismatch returns false.
        if (altText != other.altText) return false
        if (preiskickImageUrl != other.preiskickImageUrl) return false
        if (preiskickHybrisId != other.preiskickHybrisId) return false
        if (preiskickImageLink != other.preiskickImageLink) return false
        if (preiskickTitle != other.preiskickTitle) return false
        if (resourceType != other.resourceType) return false
        if (lastModified != other.lastModified) return false
        if (promoSubTypeViewModels != other.promoSubTypeViewModels) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field's hash in the same order as equals, multiplying the running result by
        // 31 before each addition, so equal instances always produce equal hashes.
        var result = altText.hashCode()
        result = 31 * result + preiskickImageUrl.hashCode()
        result = 31 * result + preiskickHybrisId.hashCode()
        result = 31 * result + preiskickImageLink.hashCode()
        result = 31 * result + preiskickTitle.hashCode()
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + promoSubTypeViewModels.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoTypeViewModel(altText=$altText, preiskickImageUrl=$preiskickImageUrl, preiskickHybrisId=$preiskickHybrisId, preiskickImageLink=$preiskickImageLink, preiskickTitle=$preiskickTitle, resourceType=$resourceType, lastModified=$lastModified, promoSubTypeViewModels=$promoSubTypeViewModels)"
    }

}
