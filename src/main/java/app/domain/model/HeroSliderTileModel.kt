/*
 * Carries one hero slider slide: call-to-action label and colours, a file reference, link targets
 * (screen, URL, path), webview options, ids for tracking and category, and accessibility text.
 * equals, hashCode and toString each walk all sixteen properties in declaration order, so they
 * stay consistent only while every property is listed in all three.
 */
package app.domain.model

import app.config2.WebviewOptions

class HeroSliderTileModel(
    val ctaLabel: String,
    val ctaColour: String,
    val ctaTextColour: String,
    val fileReference: String,
    val linkToScreen: String,
    val linkURL: String,
    val hybrisId: String,
    val webviewOptions: WebviewOptions,
    val mboxName: String,
    val trackingId: String?,
    val linkPath: String?,
    val embeddedView: Boolean,
    val categoryId: String,
    val categoryName: String,
    val accessibilityLabel: String,
    val accessibilityHint: String,
) : BaseModel() {
    /**
     * Equality also depends on WebviewOptions.equals; nullable trackingId and linkPath match only
     * when both are null or both hold equal text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroSliderTileModel) return false

        if (ctaLabel != other.ctaLabel) return false
        if (ctaColour != other.ctaColour) return false
        if (ctaTextColour != other.ctaTextColour) return false
        if (fileReference != other.fileReference) return false
        if (linkToScreen != other.linkToScreen) return false
        if (linkURL != other.linkURL) return false
        if (hybrisId != other.hybrisId) return false
        if (webviewOptions != other.webviewOptions) return false
        if (mboxName != other.mboxName) return false
        if (trackingId != other.trackingId) return false
        if (linkPath != other.linkPath) return false
        if (embeddedView != other.embeddedView) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (accessibilityLabel != other.accessibilityLabel) return false
        if (accessibilityHint != other.accessibilityHint) return false

        return true
    }

    /**
     * Chains 31 * result + hash per property; with just two properties hashing to 3 and 5 the
     * result would be 31 * 3 + 5 = 98, and longer chains wrap on Int overflow.
     */
    override fun hashCode(): Int {
        var result = ctaLabel.hashCode()
        result = 31 * result + ctaColour.hashCode()
        result = 31 * result + ctaTextColour.hashCode()
        result = 31 * result + fileReference.hashCode()
        result = 31 * result + linkToScreen.hashCode()
        result = 31 * result + linkURL.hashCode()
        result = 31 * result + hybrisId.hashCode()
        result = 31 * result + webviewOptions.hashCode()
        result = 31 * result + mboxName.hashCode()
        result = 31 * result + (trackingId?.hashCode() ?: 0)
        result = 31 * result + (linkPath?.hashCode() ?: 0)
        // Boolean.hashCode yields 1231 for true and 1237 for false.
        result = 31 * result + embeddedView.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + accessibilityLabel.hashCode()
        result = 31 * result + accessibilityHint.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels differ from property names here: trackingId prints as trackingID and categoryId
        // as category_ID.
        return "HeroSliderTileModel(ctaLabel=$ctaLabel, ctaColour=$ctaColour, ctaTextColour=$ctaTextColour, fileReference=$fileReference, linkToScreen=$linkToScreen, linkURL=$linkURL, hybrisId=$hybrisId, webviewOptions=$webviewOptions, mboxName=$mboxName, trackingID=$trackingId, linkPath=$linkPath, embeddedView=$embeddedView, category_ID=$categoryId, categoryName=$categoryName, accessibilityLabel=$accessibilityLabel, accessibilityHint=$accessibilityHint)"
    }
}
