/*
 * Holds the data for a highlighted home tile: theme text, call-to-action, an optional date with a
 * preformatted string, a list of product items, colours, and link and tracking values. Most colour
 * and link values are nullable, and equals and hashCode treat null as a value of its own, with
 * null hashing to 0. Besides the fixed constructor values it carries two pieces of mutable state,
 * a selected slider tile and an isSelected flag. Callers set these after construction, and they
 * are kept out of equality, hashing and toString.
 */
package app.tiles

import app.config2.WebviewOptions
import app.dto.ProductItem
import org.threeten.bp.LocalDateTime

/**
 * The class is final, so equals only matches this exact type; accessibilityLabel and
 * accessibilityHint are private and are read only by equals, hashCode and toString.
 */
class HomeHighlightedTileViewModel(
    val highlightedTheme: String,
    val ctaButtonText: String,
    val categoryId: String?,
    val date: LocalDateTime?,
    val image: String,
    val zenneTixDates: List<ProductItem>,
    val ctaTextColor: String?,
    val ctaBackgroundColor: String?,
    val themeTextColor: String?,
    val themeBackgroundColor: String?,
    val dateTextColor: String?,
    val dateBackgroundColor: String?,
    val formattedDate: String,
    val trackingID:String?,
    val fileReference:String?,
    val linkToScreen:String?,
    val linkPath:String?,
    val webviewOptions: WebviewOptions?,
    val isShowFentevexComponent:Boolean,
    private val accessibilityLabel:String,
    private val accessibilityHint:String
) : BaseTileViewModel() {

    /**
     * Null until setSelection is called; no method in this class clears it again.
     */
    private var selection : HeroSliderResponseTileViewModel? = null
    /**
     * Public flag set independently of selection; nothing in this class keeps the two in step.
     */
    var isSelected: Boolean = false










    /**
     * Replaces any earlier selection; it accepts only a non-null value, so it cannot reset the
     * field to null.
     */
    fun setSelection(selection : HeroSliderResponseTileViewModel) {
        this.selection = selection
    }








    /**
     * Returns null if setSelection has never been called.
     */
    fun getSelection(): HeroSliderResponseTileViewModel? = selection

    /**
     * Changing selection or isSelected never changes the result, so a tile keeps its equality and
     * hash code while it sits in a set or serves as a map key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeHighlightedTileViewModel) return false

        // zenneTixDates is compared as a list, so the same items in a different order make the
        // tiles unequal.
        return highlightedTheme == other.highlightedTheme &&
            ctaButtonText == other.ctaButtonText &&
            categoryId == other.categoryId &&
            date == other.date &&
            image == other.image &&
            zenneTixDates == other.zenneTixDates &&
            ctaTextColor == other.ctaTextColor &&
            ctaBackgroundColor == other.ctaBackgroundColor &&
            themeTextColor == other.themeTextColor &&
            themeBackgroundColor == other.themeBackgroundColor &&
            dateTextColor == other.dateTextColor &&
            dateBackgroundColor == other.dateBackgroundColor &&
            formattedDate == other.formattedDate &&
            trackingID == other.trackingID &&
            fileReference == other.fileReference &&
            linkToScreen == other.linkToScreen &&
            linkPath == other.linkPath &&
            webviewOptions == other.webviewOptions &&
            isShowFentevexComponent == other.isShowFentevexComponent &&
            accessibilityLabel == other.accessibilityLabel &&
            accessibilityHint == other.accessibilityHint
    }

    /**
     * Same 31-multiplier fold over the same fields and order as equals. A nullable field adds 0
     * when null, so a null categoryId and one whose hash is 0 contribute alike, while equals still
     * tells them apart.
     */
    override fun hashCode(): Int {
        var result = highlightedTheme.hashCode()
        result = 31 * result + ctaButtonText.hashCode()
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + zenneTixDates.hashCode()
        result = 31 * result + (ctaTextColor?.hashCode() ?: 0)
        result = 31 * result + (ctaBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (themeTextColor?.hashCode() ?: 0)
        result = 31 * result + (themeBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (dateTextColor?.hashCode() ?: 0)
        result = 31 * result + (dateBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + formattedDate.hashCode()
        result = 31 * result + (trackingID?.hashCode() ?: 0)
        result = 31 * result + (fileReference?.hashCode() ?: 0)
        result = 31 * result + (linkToScreen?.hashCode() ?: 0)
        result = 31 * result + (linkPath?.hashCode() ?: 0)
        result = 31 * result + (webviewOptions?.hashCode() ?: 0)
        result = 31 * result + isShowFentevexComponent.hashCode()
        result = 31 * result + accessibilityLabel.hashCode()
        result = 31 * result + accessibilityHint.hashCode()
        return result
    }

  override fun toString(): String {
    // The flag is printed under the label showFentevexComponent, without the is prefix of its
    // property name.
    return "HomeHighlightedTileViewModel(highlightedTheme=$highlightedTheme, ctaButtonText=$ctaButtonText, categoryId=$categoryId, date=$date, image=$image, zenneTixDates=$zenneTixDates, ctaTextColor=$ctaTextColor, ctaBackgroundColor=$ctaBackgroundColor, themeTextColor=$themeTextColor, themeBackgroundColor=$themeBackgroundColor, dateTextColor=$dateTextColor, dateBackgroundColor=$dateBackgroundColor, formattedDate=$formattedDate, trackingID=$trackingID, fileReference=$fileReference, linkToScreen=$linkToScreen, linkPath=$linkPath, webviewOptions=$webviewOptions, showFentevexComponent=$isShowFentevexComponent, accessibilityLabel=$accessibilityLabel, accessibilityHint=$accessibilityHint)"
  }
}
