/*
 * Holds the display data for a hero tile: text, prices, colours, link targets, tracking and
 * accessibility values, all fixed at construction. Equality, hashing and the string form are
 * written out by hand over the same 29 constructor properties, so two tiles built from the same
 * values compare equal and hash alike. The only mutable state, linkEnabled, is refreshed by each
 * hasLink call and is left out of all three.
 */
package app.tiles

import app.config2.WebviewOptions

/**
 * The class is final, Kotlin's default, so the is-check in equals only ever matches this exact
 * type.
 */
class HeroTileViewModel(
        val text: String,
        val linkToScreen: String,
        val hybrisId: String,
        val price: String,
        val buttonText: String,
        val image: String,
        val badgeText: String,
        val wasPrice: String,
        val showPriceBadge: Boolean,
        private val hasWasPrice: Boolean,
        val categoryName: String,
        val isPreiskickTile: Boolean,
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
        val mboxId:String,
        val trackingParam:String,
        val trackingID:String,
        val fileReference:String,
        val accessibilityLabel:String,
        val accessibilityHint:String
) : BaseTileViewModel() {

    /**
     * Holds the result of the most recent hasLink call; it starts false and changes only when
     * hasLink runs.
     */
    private var linkEnabled: Boolean = false

    fun hasLink() : Boolean {
        // Any value other than the exact, case-sensitive string no_link counts as a link, so
        // "No_Link" gives true, and the result is recomputed on every call.
        linkEnabled = !linkToScreen.contentEquals("no_link")

        return linkEnabled
    }

  /**
   * Compares every constructor property, including the private hasWasPrice flag; webviewOptions is
   * compared through its own equals.
   */
  override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroTileViewModel) return false

        // hashCode must never use a field that is not compared here, or tiles that compare equal
        // could get different hash codes; a new constructor field belongs in both methods.
        return text == other.text &&
            linkToScreen == other.linkToScreen &&
            hybrisId == other.hybrisId &&
            price == other.price &&
            buttonText == other.buttonText &&
            image == other.image &&
            badgeText == other.badgeText &&
            wasPrice == other.wasPrice &&
            showPriceBadge == other.showPriceBadge &&
            hasWasPrice == other.hasWasPrice &&
            categoryName == other.categoryName &&
            isPreiskickTile == other.isPreiskickTile &&
            linkURL == other.linkURL &&
            tileBackgroundColor == other.tileBackgroundColor &&
            tileCTAColor == other.tileCTAColor &&
            tileCTATextColor == other.tileCTATextColor &&
            backgroundTextColour == other.backgroundTextColour &&
            backgroundTitleBoxColour == other.backgroundTitleBoxColour &&
            titleBoxColour == other.titleBoxColour &&
            backgroundPriceBoxColour == other.backgroundPriceBoxColour &&
            priceBoxColour == other.priceBoxColour &&
            wasPriceColour == other.wasPriceColour &&
            webviewOptions == other.webviewOptions &&
            mboxId == other.mboxId &&
            trackingParam == other.trackingParam &&
            trackingID == other.trackingID &&
            fileReference == other.fileReference &&
            accessibilityLabel == other.accessibilityLabel &&
            accessibilityHint == other.accessibilityHint
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold over the same fields in the same order as equals, with Int
        // arithmetic wrapping on overflow. For example, if text hashes to 1 and linkToScreen to 2,
        // the result is 31 * 1 + 2 = 33 after the next step.
        var result = text.hashCode()
        result = 31 * result + linkToScreen.hashCode()
        result = 31 * result + hybrisId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + badgeText.hashCode()
        result = 31 * result + wasPrice.hashCode()
        result = 31 * result + showPriceBadge.hashCode()
        result = 31 * result + hasWasPrice.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + isPreiskickTile.hashCode()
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
        // WebviewOptions must hash consistently with its own equals, since equals above compares
        // it that way.
        result = 31 * result + webviewOptions.hashCode()
        result = 31 * result + mboxId.hashCode()
        result = 31 * result + trackingParam.hashCode()
        result = 31 * result + trackingID.hashCode()
        result = 31 * result + fileReference.hashCode()
        result = 31 * result + accessibilityLabel.hashCode()
        result = 31 * result + accessibilityHint.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every constructor property, private hasWasPrice included, but not linkEnabled.
        return "HeroTileViewModel(text=$text, linkToScreen=$linkToScreen, hybrisId=$hybrisId, price=$price, buttonText=$buttonText, image=$image, badgeText=$badgeText, wasPrice=$wasPrice, showPriceBadge=$showPriceBadge, hasWasPrice=$hasWasPrice, categoryName=$categoryName, isPreiskickTile=$isPreiskickTile, linkURL=$linkURL, tileBackgroundColor=$tileBackgroundColor, tileCTAColor=$tileCTAColor, tileCTATextColor=$tileCTATextColor, backgroundTextColour=$backgroundTextColour, backgroundTitleBoxColour=$backgroundTitleBoxColour, titleBoxColour=$titleBoxColour, backgroundPriceBoxColour=$backgroundPriceBoxColour, priceBoxColour=$priceBoxColour, wasPriceColour=$wasPriceColour, webviewOptions=$webviewOptions, mboxId=$mboxId, trackingParam=$trackingParam, trackingID=$trackingID, fileReference=$fileReference, accessibilityLabel=$accessibilityLabel, accessibilityHint=$accessibilityHint)"
    }


    /**
     * Read-only accessor for the private constructor flag, so callers query it as a function.
     */
    fun hasWasPrice(): Boolean = hasWasPrice

}
