/*
 * Holds everything a hero tile shows and links to: optional overlay text and price badge,
 * formatted current and was prices, a call-to-action label, a file reference, nine colour strings
 * for the tile, call-to-action, title box and price box, webview options, tracking values and
 * accessibility text. equals, hashCode and toString are hand-written over all twenty-six
 * properties in the same order, including the private resourceType, so a property left out of one
 * of them breaks the equals-hashCode contract or hides it from logs.
 */
package app.domain.model

import app.config2.WebviewOptions

class HeroTileModel(
    val copyOverlay: String?,
    val linkToScreen: String,
    val hybrisId: String,
    val priceBadge: String?,
    val ctaLabel: String,
    val fileReference: String,
    val formattedWasPrice: String?,
    val formattedPrice: String?,
    val categoryName: String,
    val linkURL: String,
    val tileBackgroundColor: String,
    val tileCTAColor: String,
    val tileCTATextColor: String,
    val backgroundTextColour: String,
    val backgroundTitleBoxColour: String,
    val titleBoxColour: String,
    val backgroundPriceBoxColour: String,
    val priceBoxColour: String,
    val wasPriceColour: String,
    val webviewOptions: WebviewOptions,
    private val resourceType: String,
    val mboxId: String,
    val trackingParam: String,
    val trackingId: String?,
    val accessibilityLabel: String,
    val accessibilityHint: String,
) : BaseModel() {

    /**
     * Stops at the first differing property; nullable strings such as copyOverlay, priceBadge and
     * the two formatted prices match only when both sides are null or both hold equal text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroTileModel) return false

        if (copyOverlay != other.copyOverlay) return false
        if (linkToScreen != other.linkToScreen) return false
        if (hybrisId != other.hybrisId) return false
        if (priceBadge != other.priceBadge) return false
        if (ctaLabel != other.ctaLabel) return false
        if (fileReference != other.fileReference) return false
        if (formattedWasPrice != other.formattedWasPrice) return false
        if (formattedPrice != other.formattedPrice) return false
        if (categoryName != other.categoryName) return false
        if (linkURL != other.linkURL) return false
        if (tileBackgroundColor != other.tileBackgroundColor) return false
        if (tileCTAColor != other.tileCTAColor) return false
        if (tileCTATextColor != other.tileCTATextColor) return false
        if (backgroundTextColour != other.backgroundTextColour) return false
        if (backgroundTitleBoxColour != other.backgroundTitleBoxColour) return false
        if (titleBoxColour != other.titleBoxColour) return false
        if (backgroundPriceBoxColour != other.backgroundPriceBoxColour) return false
        if (priceBoxColour != other.priceBoxColour) return false
        if (wasPriceColour != other.wasPriceColour) return false
        // Delegates to WebviewOptions.equals, whose behaviour this class inherits.
        if (webviewOptions != other.webviewOptions) return false
        // resourceType is private and has no getter, yet it still decides equality: two tiles
        // alike in every public property but resourceType are unequal.
        if (resourceType != other.resourceType) return false
        if (mboxId != other.mboxId) return false
        if (trackingParam != other.trackingParam) return false
        if (trackingId != other.trackingId) return false
        if (accessibilityLabel != other.accessibilityLabel) return false
        if (accessibilityHint != other.accessibilityHint) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with copyOverlay, or 0 when it is null; every later line applies result =
        // 31 * result + hash.
        var result = copyOverlay?.hashCode() ?: 0
        result = 31 * result + linkToScreen.hashCode()
        result = 31 * result + hybrisId.hashCode()
        result = 31 * result + (priceBadge?.hashCode() ?: 0)
        result = 31 * result + ctaLabel.hashCode()
        result = 31 * result + fileReference.hashCode()
        result = 31 * result + (formattedWasPrice?.hashCode() ?: 0)
        result = 31 * result + (formattedPrice?.hashCode() ?: 0)
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + linkURL.hashCode()
        result = 31 * result + tileBackgroundColor.hashCode()
        result = 31 * result + tileCTAColor.hashCode()
        result = 31 * result + tileCTATextColor.hashCode()
        result = 31 * result + backgroundTextColour.hashCode()
        result = 31 * result + backgroundTitleBoxColour.hashCode()
        result = 31 * result + titleBoxColour.hashCode()
        result = 31 * result + backgroundPriceBoxColour.hashCode()
        result = 31 * result + priceBoxColour.hashCode()
        result = 31 * result + wasPriceColour.hashCode()
        result = 31 * result + webviewOptions.hashCode()
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + mboxId.hashCode()
        result = 31 * result + trackingParam.hashCode()
        // A null trackingId adds 0, so after this step the result is just 31 times the previous
        // value.
        result = 31 * result + (trackingId?.hashCode() ?: 0)
        result = 31 * result + accessibilityLabel.hashCode()
        result = 31 * result + accessibilityHint.hashCode()
        return result
    }

    override fun toString(): String {
        // Includes the private resourceType, so it shows in logs even without a getter, and prints
        // trackingId as trackingID.
        return "HeroTileModel(copyOverlay=$copyOverlay, linkToScreen=$linkToScreen, hybrisId=$hybrisId, priceBadge=$priceBadge, ctaLabel=$ctaLabel, fileReference=$fileReference, formattedWasPrice=$formattedWasPrice, formattedPrice=$formattedPrice, categoryName=$categoryName, linkURL=$linkURL, tileBackgroundColor=$tileBackgroundColor, tileCTAColor=$tileCTAColor, tileCTATextColor=$tileCTATextColor, backgroundTextColour=$backgroundTextColour, backgroundTitleBoxColour=$backgroundTitleBoxColour, titleBoxColour=$titleBoxColour, backgroundPriceBoxColour=$backgroundPriceBoxColour, priceBoxColour=$priceBoxColour, wasPriceColour=$wasPriceColour, webviewOptions=$webviewOptions, resourceType=$resourceType, mboxId=$mboxId, trackingParam=$trackingParam, trackingID=$trackingId, accessibilityLabel=$accessibilityLabel, accessibilityHint=$accessibilityHint)"
    }
}
