/*
 * Holds one item of landing content decoded from JSON, with each property bound to a JSON key by
 * its SerializedName annotation and nearly all of them nullable, so an absent key leaves its
 * property null. Most properties are fixed after construction. mboxName, mboxId and the two
 * accessibility values can change afterwards, the last three only through their setter methods.
 * Equality, hashing and the text form are written out by hand over every property, so two items
 * match only when all their values match, mutable ones included.
 */
package app.landing

import app.catalog2.CatalogItemEntity
import app.config2.WebviewOptions
import app.data.response.PromoTypeEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * promos is the only non-null property and defaults to 0 when not given. mboxId,
 * accessibilityLabel and accessibilityHint are plain constructor parameters rather than
 * properties, so their values are copied into the private-set properties declared in the class
 * body.
 */
class LandingItemEntity(
    @SerializedName("ctaLabel")
    val ctaLabel: String? = null,
    @SerializedName("linkToScreen")
    val linkToScreen: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("resourceType")
    val resourceType: String? = null,
    @SerializedName("hybrisId")
    val hybrisId: String? = null,
    @SerializedName("linkPath")
    val linkPath: String? = null,
    @SerializedName("embeddedView")
    val embeddedView: Boolean? = null,
    @SerializedName("product_category_ID")
    val productCategoryId: String? = null,
    @SerializedName("alt_text")
    val altText: String? = null,
    @SerializedName("fileReference")
    val fileReference: String? = null,
    @SerializedName("category_title")
    val categoryTitle: String? = null,
    @SerializedName("copyOverlay")
    val copyOverlay: String? = null,
    @SerializedName("priceBadge")
    val priceBadge: String? = null,
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("formattedWasPrice")
    val formattedWasPrice: List<String>? = null,
    @SerializedName("formattedPrice")
    val formattedPrice: String? = null,
    @SerializedName("itempar")
    val itemPar: List<CatalogItemEntity>? = null,
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("num_of_promos")
    val promos: Int = 0,
    @SerializedName("promoType")
    val promoTypes: List<PromoTypeEntity>? = null,
    @SerializedName("linkURL")
    val linkURL: String? = null,
    @SerializedName("backgroundColour")
    val tileBackgroundColor: String? = null,
    @SerializedName("ctaColour")
    val tileCTAColor: String? = null,
    @SerializedName("ctaTextColour")
    val tileCTATextColor: String? = null,
    @SerializedName("textColour")
    val tileTitleColor: String? = null,
    @SerializedName("backgroundTextColour")
    val backgroundTextColour: String? = null,
    @SerializedName("backgroundTitleBoxColour")
    val backgroundTitleBoxColour: String? = null,
    @SerializedName("titleBoxColour")
    val titleBoxColour: String? = null,
    @SerializedName("backgroundPriceBoxColour")
    val backgroundPriceBoxColour: String? = null,
    @SerializedName("priceBoxColour")
    val priceBoxColour: String? = null,
    @SerializedName("wasPriceColour")
    val wasPriceColour: String? = null,
    @SerializedName("webviewOptions")
    @Expose
    val webviewOptions: WebviewOptions? = null,
    @SerializedName("approvalStatus")
    val approvalStatus: String? = null,
    @SerializedName("mboxName")
    var mboxName: String? = null,
    @SerializedName("placeholderType")
    val placeholderType: String? = null,
    @SerializedName("trackingparam")
    val trackingParam: String? = null,
    @SerializedName("trackingID")
    val trackingID: String? = null,
    mboxId: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("fields")
    val fields: List<Map<String, String>>? = null,
    @SerializedName("category_ID")
    val category_ID: String? = null,
    accessibilityLabel: String? = null,
    accessibilityHint: String? = null
) {
    // Only code inside the class can write this. Callers change it through setMboxId, which also
    // accepts null to clear it.
    var mboxId: String? = mboxId
        private set
    // The annotation sits on this body property because the constructor parameter of the same name
    // is not a property. setAccessibilityLabel is the only outside way to change the value, and it
    // takes non-null text, so a label can be replaced but never cleared back to null.
    @SerializedName("accessibilityLabel")
    var accessibilityLabel: String? = accessibilityLabel
        private set
    // Like accessibilityLabel, this can be replaced through its setter but not reset to null from
    // outside.
    @SerializedName("accessibilityHint")
    var accessibilityHint: String? = accessibilityHint
        private set

    // Sets an empty string, not null. equals and hashCode treat the two as different, and a check
    // for null alone still sees a value, so a test for absence needs an empty check as well.
    fun clearMboxName() {
        mboxName = ""
    }

    // Unlike the accessibility setters, this one accepts null, so it can both set and clear the
    // id.
    fun setMboxId(mboxId: String?) {
        this.mboxId = mboxId
    }

    fun setAccessibilityHint(hint: String) {
        this.accessibilityHint = hint
    }

    fun setAccessibilityLabel(label: String) {
        this.accessibilityLabel = label
    }

    // Compares every property by value. List properties use the list's element-by-element
    // equality, and the CatalogItemEntity, PromoTypeEntity and WebviewOptions values are compared
    // with their own equals. The identity check returns early for the same instance, and anything
    // that is not a LandingItemEntity, null included, gives false.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        when (other) {
            !is LandingItemEntity -> return false
            else -> {
                // Each == here is null-safe: two nulls count as equal, while a null and a value do
                // not. A property added to the class has to be added both here and in hashCode, or
                // two equal items could hash differently.
                return ctaLabel == other.ctaLabel && linkToScreen == other.linkToScreen &&
                        text == other.text && title == other.title &&
                        resourceType == other.resourceType && hybrisId == other.hybrisId &&
                        linkPath == other.linkPath && embeddedView == other.embeddedView &&
                        productCategoryId == other.productCategoryId &&
                        altText == other.altText && fileReference == other.fileReference &&
                        categoryTitle == other.categoryTitle && copyOverlay == other.copyOverlay &&
                        priceBadge == other.priceBadge && heading == other.heading &&
                        formattedWasPrice == other.formattedWasPrice &&
                        formattedPrice == other.formattedPrice && itemPar == other.itemPar &&
                        categoryName == other.categoryName && promos == other.promos &&
                        promoTypes == other.promoTypes && linkURL == other.linkURL &&
                        tileBackgroundColor == other.tileBackgroundColor &&
                        tileCTAColor == other.tileCTAColor &&
                        tileCTATextColor == other.tileCTATextColor &&
                        tileTitleColor == other.tileTitleColor &&
                        backgroundTextColour == other.backgroundTextColour &&
                        backgroundTitleBoxColour == other.backgroundTitleBoxColour &&
                        titleBoxColour == other.titleBoxColour &&
                        backgroundPriceBoxColour == other.backgroundPriceBoxColour &&
                        priceBoxColour == other.priceBoxColour &&
                        wasPriceColour == other.wasPriceColour &&
                        webviewOptions == other.webviewOptions &&
                        approvalStatus == other.approvalStatus && mboxName == other.mboxName &&
                        placeholderType == other.placeholderType &&
                        trackingParam == other.trackingParam && trackingID == other.trackingID &&
                        mboxId == other.mboxId && description == other.description &&
                        fields == other.fields && category_ID == other.category_ID &&
                        accessibilityLabel == other.accessibilityLabel &&
                        accessibilityHint == other.accessibilityHint

            }
        }
    }

    // Combines the same properties in the same order as equals. Each step multiplies the running
    // total by 31 and adds the next property's hash, using 0 for null. For example, an item with
    // every nullable property null and promos 0 hashes to 0. Setting only accessibilityHint to "a"
    // gives 97, since that is the last term and "a".hashCode() is 97. Mutable properties feed
    // this, so changing them while the item is a key in a hashed set or map leaves it under its
    // old hash, where lookups miss it.
    override fun hashCode(): Int {
        var result = ctaLabel?.hashCode() ?: 0
        result = 31 * result + (linkToScreen?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        result = 31 * result + (hybrisId?.hashCode() ?: 0)
        result = 31 * result + (linkPath?.hashCode() ?: 0)
        // embeddedView is a nullable Boolean, so null, false and true each add a different term.
        result = 31 * result + (embeddedView?.hashCode() ?: 0)
        result = 31 * result + (productCategoryId?.hashCode() ?: 0)
        result = 31 * result + (altText?.hashCode() ?: 0)
        result = 31 * result + (fileReference?.hashCode() ?: 0)
        result = 31 * result + (categoryTitle?.hashCode() ?: 0)
        result = 31 * result + (copyOverlay?.hashCode() ?: 0)
        result = 31 * result + (priceBadge?.hashCode() ?: 0)
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (formattedWasPrice?.hashCode() ?: 0)
        result = 31 * result + (formattedPrice?.hashCode() ?: 0)
        result = 31 * result + (itemPar?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        // promos is a non-null Int, so its value is added as it stands, with no null fallback. Int
        // overflow anywhere in this sum wraps silently rather than throwing.
        result = 31 * result + promos
        result = 31 * result + (promoTypes?.hashCode() ?: 0)
        result = 31 * result + (linkURL?.hashCode() ?: 0)
        result = 31 * result + (tileBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (tileCTAColor?.hashCode() ?: 0)
        result = 31 * result + (tileCTATextColor?.hashCode() ?: 0)
        result = 31 * result + (tileTitleColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundTextColour?.hashCode() ?: 0)
        result = 31 * result + (backgroundTitleBoxColour?.hashCode() ?: 0)
        result = 31 * result + (titleBoxColour?.hashCode() ?: 0)
        result = 31 * result + (backgroundPriceBoxColour?.hashCode() ?: 0)
        result = 31 * result + (priceBoxColour?.hashCode() ?: 0)
        result = 31 * result + (wasPriceColour?.hashCode() ?: 0)
        result = 31 * result + (webviewOptions?.hashCode() ?: 0)
        result = 31 * result + (approvalStatus?.hashCode() ?: 0)
        result = 31 * result + (mboxName?.hashCode() ?: 0)
        result = 31 * result + (placeholderType?.hashCode() ?: 0)
        result = 31 * result + (trackingParam?.hashCode() ?: 0)
        result = 31 * result + (trackingID?.hashCode() ?: 0)
        result = 31 * result + (mboxId?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (fields?.hashCode() ?: 0)
        result = 31 * result + (category_ID?.hashCode() ?: 0)
        result = 31 * result + (accessibilityLabel?.hashCode() ?: 0)
        result = 31 * result + (accessibilityHint?.hashCode() ?: 0)
        return result
    }

    // Prints every property by name in declaration order. Nulls appear as null and lists appear
    // through their own toString, so the output carries tracking and accessibility values exactly
    // as stored.
    override fun toString(): String {
        return "LandingItemEntity(ctaLabel=$ctaLabel, linkToScreen=$linkToScreen, text=$text, title=$title, resourceType=$resourceType, hybrisId=$hybrisId, linkPath=$linkPath, embeddedView=$embeddedView, productCategoryId=$productCategoryId, altText=$altText, fileReference=$fileReference, categoryTitle=$categoryTitle, copyOverlay=$copyOverlay, priceBadge=$priceBadge, heading=$heading, formattedWasPrice=$formattedWasPrice, formattedPrice=$formattedPrice, itemPar=$itemPar, categoryName=$categoryName, promos=$promos, promoTypes=$promoTypes, linkURL=$linkURL, tileBackgroundColor=$tileBackgroundColor, tileCTAColor=$tileCTAColor, tileCTATextColor=$tileCTATextColor, tileTitleColor=$tileTitleColor, backgroundTextColour=$backgroundTextColour, backgroundTitleBoxColour=$backgroundTitleBoxColour, titleBoxColour=$titleBoxColour, backgroundPriceBoxColour=$backgroundPriceBoxColour, priceBoxColour=$priceBoxColour, wasPriceColour=$wasPriceColour, webviewOptions=$webviewOptions, approvalStatus=$approvalStatus, mboxName=$mboxName, placeholderType=$placeholderType, trackingParam=$trackingParam, trackingID=$trackingID, mboxId=$mboxId, description=$description, fields=$fields, category_ID=$category_ID, accessibilityLabel=$accessibilityLabel, accessibilityHint=$accessibilityHint)"
    }


}
