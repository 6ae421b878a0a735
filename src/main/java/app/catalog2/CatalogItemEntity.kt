/*
 * Holds one catalog product as read from JSON with Gson: each property's annotation names the JSON
 * key it is filled from. The result is an immutable value except for mboxId and the two on-sale
 * dates. Callers can replace those dates only through the two string setters, which parse a day
 * and fix its time of day. Equality, hashing and the string form all cover the same full set of
 * properties, private ones included, so two instances match only when every value matches.
 */
package app.catalog2

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import product.model.Badges
import product.model.Category
import product.model.Stock

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM; Gson can use it, and keys missing from the JSON then keep these defaults (mostly null,
 * false for the plain Booleans). contentType is filled from either "contentType" or "itemType",
 * whichever key the JSON carries. mboxId has no annotation, so Gson maps it under its own field
 * name "mboxId". onSaleDateFrom and onSaleDateTo come in as plain parameters and are turned into
 * annotated properties in the body, so that their setters can be restricted.
 */
class CatalogItemEntity(
        @SerializedName("badges")
        val badges: Badges? = null,
        @SerializedName("categories")
        private val categories: List<Category>? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName(value = "contentType", alternate = ["itemType"])
        val contentType: String? = null,
        @SerializedName("cookTime")
        val cookTime: String? = null,
        @SerializedName("course")
        private val course: String? = null,
        @SerializedName("cuisine")
        private val cuisine: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("additionalDescription")
        val additionalDescription: String? = null,
        @SerializedName("difficultyLevel")
        val difficultyLevel: String? = null,
        @SerializedName("expiredWarrantyLastPeriod")
        private val expiredWarrantyLastPeriod: Boolean? = null,
        @SerializedName("hasSelectableServices")
        private val hasSelectableServices: Boolean? = null,
        @SerializedName("minOrderQuantity")
        val minOrderQuantity: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("noWarrantyProductsOnSaleLastYear")
        private val noWarrantyProductsOnSaleLastYear: Boolean? = null,
        @SerializedName("preparationTime")
        val preparationTime: String? = null,
        @SerializedName("price")
        val price: PriceEntity? = null,
        @SerializedName("productType")
        val productType: String? = null,
        @SerializedName("purchasable")
        private val isPurchasable: Boolean? = null,
        @SerializedName("totalTime")
        val totalTime: String? = null,
        @SerializedName("url")
        private val url: String? = null,
        @SerializedName("warrantyYears")
        private val warrantyYears: Boolean? = null,
        @SerializedName("mainImage")
        val mainImage: String? = null,
        @SerializedName("taxIncluded")
        val taxIncluded: Boolean? = null,
        @SerializedName("maxOrderQuantity")
        val maxOrderQuantity: Int? = null,
        @SerializedName("ancestorMaxOrderQuantity")
        val ancestorMaxOrderQuantity: Int? = null,
        @SerializedName("quantity")
        private val quantity: Int? = null,
        @SerializedName("saved")
        private val isSaved: Boolean = false,
        @SerializedName("stock")
        val stock: Stock? = null,
        @SerializedName("hasVariant")
        private val hasVariant: Boolean = false,
        @SerializedName("hasVariantsOrAdditionalServices")
        val isHasVariantsOrAdditionalServices: Boolean? = false,
        @SerializedName("displayDateFrom")
        val displayDateFrom: LocalDateTime? = null,
        onSaleDateFrom: LocalDateTime? = null,
        onSaleDateTo: LocalDateTime? = null,
        @SerializedName("formattedOnSaleDateFrom")
        val formattedOnSaleDateFrom: String? = null,
        @SerializedName("formattedOnSaleDateTo")
        val formattedOnSaleDateTo: String? = null,
        @SerializedName("approvalStatus")
        val approvalStatus: String? = null,
        @SerializedName("online")
        val online: Boolean? = null,
        @SerializedName("inStore")
        val inStore: Boolean? = null,
        @SerializedName("marketingName")
        val marketingName: String? = null,
        @SerializedName("externalPdpLink")
        val externalPDPLink: String? = null,
        @SerializedName("ancestorMarketingName")
        val ancestorProductMarketingName: String? = null,
        @SerializedName("variantLongDescription")
        val variantLongDescription: String? = null,
        @SerializedName("energyRating")
        val energyRating: String? = null,
        @SerializedName("spectrum")
        val spectrum: String? = null,
        @SerializedName("isRegional")
        val isRegional: Boolean = false,
        @SerializedName("fenteVex")
        val isFenteVex: Boolean = false,
        @SerializedName("isEnergyClassLegacy")
        val isEnergyClassLegacy: Boolean = false,
        @SerializedName("energyLabelImage")
        val energyLabelImage: String? = null,
        @SerializedName("energyRatingSheetLink")
        val energyRatingSheetLink: String? = null,
        @SerializedName("dropShipProducts")
        val isDropShipProducts: Boolean = false,
        @SerializedName("deliveryClass")
        val deliveryClass: String? = null,
        @SerializedName("productClass")
        val productClass: String? = null,
        @SerializedName("genericProductCode")
        val genericProductCode: String? = null,
        var mboxId: String? = null,

        @SerializedName("productDelayed")
        val productDelayed: Boolean = false
) {
    // Declared in the body rather than as a constructor property so the setter can be private.
    // Outside code can only change it through setOnSaleDateFrom, which always stores midnight of
    // the given day. The annotation keeps the JSON key "onSaleDateFrom" for Gson.
    @SerializedName("onSaleDateFrom")
    var onSaleDateFrom: LocalDateTime? = onSaleDateFrom
        private set

    // Same arrangement as onSaleDateFrom. The only public way to change it is setOnSaleDateTo,
    // which pins the time to the last minute of the given day.
    @SerializedName("onSaleDateTo")
    var onSaleDateTo: LocalDateTime? = onSaleDateTo
        private set

    // Makes the sale window start at the first minute of the given day. The day text gets " 00:00"
    // appended and is parsed against the pattern below, so dateTxt must be exactly a four-digit
    // year, two-digit month and two-digit day joined by hyphens. Any other shape, including text
    // that already carries a time, makes LocalDateTime.parse throw DateTimeParseException, and the
    // stored value is then left unchanged.
    fun setOnSaleDateFrom(dateTxt: String) {
        // A new formatter is built on every call; DateTimeFormatter is immutable, so nothing is
        // shared between calls.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        this.onSaleDateFrom = LocalDateTime.parse(
                "$dateTxt 00:00", formatter
        )
    }

    // Makes the sale window end on the given day at 23:59 with zero seconds. A moment within that
    // final minute but after 23:59:00 therefore compares as later than the stored end. The input
    // rules and the parse failure are the same as in setOnSaleDateFrom.
    fun setOnSaleDateTo(dateTxt: String) {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        this.onSaleDateTo = LocalDateTime.parse(
                "$dateTxt 23:59", formatter
        )
    }

    // Compares every property, public and private, including the mutable mboxId and both on-sale
    // dates, so two instances built from identical JSON are equal. Assigning mboxId or calling
    // either date setter can change the result.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final (Kotlin's default), so this type check also rules out subclasses and
        // keeps equals symmetric.
        if (other !is CatalogItemEntity) return false

        if (badges != other.badges) return false
        // List equality is element by element in order, so the same categories in a different
        // order make the items unequal. A null list is unequal to an empty one.
        if (categories != other.categories) return false
        if (code != other.code) return false
        if (contentType != other.contentType) return false
        if (cookTime != other.cookTime) return false
        if (course != other.course) return false
        if (cuisine != other.cuisine) return false
        if (description != other.description) return false
        if (additionalDescription != other.additionalDescription) return false
        if (difficultyLevel != other.difficultyLevel) return false
        if (expiredWarrantyLastPeriod != other.expiredWarrantyLastPeriod) return false
        if (hasSelectableServices != other.hasSelectableServices) return false
        if (minOrderQuantity != other.minOrderQuantity) return false
        if (name != other.name) return false
        if (noWarrantyProductsOnSaleLastYear != other.noWarrantyProductsOnSaleLastYear) return false
        if (preparationTime != other.preparationTime) return false
        // Delegates to PriceEntity's own equals. The two prices match here only if that type
        // defines value equality.
        if (price != other.price) return false
        if (productType != other.productType) return false
        if (isPurchasable != other.isPurchasable) return false
        if (totalTime != other.totalTime) return false
        if (url != other.url) return false
        if (warrantyYears != other.warrantyYears) return false
        if (mainImage != other.mainImage) return false
        if (taxIncluded != other.taxIncluded) return false
        if (maxOrderQuantity != other.maxOrderQuantity) return false
        if (ancestorMaxOrderQuantity != other.ancestorMaxOrderQuantity) return false
        if (quantity != other.quantity) return false
        if (isSaved != other.isSaved) return false
        if (stock != other.stock) return false
        if (hasVariant != other.hasVariant) return false
        if (isHasVariantsOrAdditionalServices != other.isHasVariantsOrAdditionalServices) return false
        // LocalDateTime equality needs every field to match, down to nanoseconds. A date stored at
        // 00:00 by setOnSaleDateFrom therefore differs from the same day parsed with any other
        // time.
        if (displayDateFrom != other.displayDateFrom) return false
        if (onSaleDateFrom != other.onSaleDateFrom) return false
        if (onSaleDateTo != other.onSaleDateTo) return false
        if (formattedOnSaleDateFrom != other.formattedOnSaleDateFrom) return false
        if (formattedOnSaleDateTo != other.formattedOnSaleDateTo) return false
        if (approvalStatus != other.approvalStatus) return false
        if (online != other.online) return false
        if (inStore != other.inStore) return false
        if (marketingName != other.marketingName) return false
        if (externalPDPLink != other.externalPDPLink) return false
        if (ancestorProductMarketingName != other.ancestorProductMarketingName) return false
        if (variantLongDescription != other.variantLongDescription) return false
        if (energyRating != other.energyRating) return false
        if (spectrum != other.spectrum) return false
        if (isRegional != other.isRegional) return false
        if (isFenteVex != other.isFenteVex) return false
        if (isEnergyClassLegacy != other.isEnergyClassLegacy) return false
        if (energyLabelImage != other.energyLabelImage) return false
        if (energyRatingSheetLink != other.energyRatingSheetLink) return false
        if (isDropShipProducts != other.isDropShipProducts) return false
        if (deliveryClass != other.deliveryClass) return false
        if (productClass != other.productClass) return false
        if (genericProductCode != other.genericProductCode) return false
        if (mboxId != other.mboxId) return false
        if (productDelayed != other.productDelayed) return false

        return true
    }

    // Uses the usual 31-multiplier fold over the same properties, in the same order, that equals
    // checks. Any property added to one of the two methods must be added to the other, or equal
    // objects could hash differently. A null property adds 0, and Int overflow wraps silently,
    // which is expected here.
    override fun hashCode(): Int {
        // Starting from the first property's hash instead of a constant means an instance whose
        // properties are all null or default hashes only from the Boolean terms. The non-null
        // Booleans still contribute below.
        var result = badges?.hashCode() ?: 0
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (cookTime?.hashCode() ?: 0)
        result = 31 * result + (course?.hashCode() ?: 0)
        result = 31 * result + (cuisine?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (additionalDescription?.hashCode() ?: 0)
        result = 31 * result + (difficultyLevel?.hashCode() ?: 0)
        result = 31 * result + (expiredWarrantyLastPeriod?.hashCode() ?: 0)
        result = 31 * result + (hasSelectableServices?.hashCode() ?: 0)
        result = 31 * result + (minOrderQuantity?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (noWarrantyProductsOnSaleLastYear?.hashCode() ?: 0)
        result = 31 * result + (preparationTime?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (isPurchasable?.hashCode() ?: 0)
        result = 31 * result + (totalTime?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (warrantyYears?.hashCode() ?: 0)
        result = 31 * result + (mainImage?.hashCode() ?: 0)
        result = 31 * result + (taxIncluded?.hashCode() ?: 0)
        result = 31 * result + (maxOrderQuantity?.hashCode() ?: 0)
        result = 31 * result + (ancestorMaxOrderQuantity?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        // Non-null Booleans are hashed directly. On the JVM, Boolean.hashCode is 1231 for true and
        // 1237 for false, so even all-false flags change the result.
        result = 31 * result + isSaved.hashCode()
        result = 31 * result + (stock?.hashCode() ?: 0)
        result = 31 * result + hasVariant.hashCode()
        result = 31 * result + (isHasVariantsOrAdditionalServices?.hashCode() ?: 0)
        result = 31 * result + (displayDateFrom?.hashCode() ?: 0)
        result = 31 * result + (onSaleDateFrom?.hashCode() ?: 0)
        result = 31 * result + (onSaleDateTo?.hashCode() ?: 0)
        result = 31 * result + (formattedOnSaleDateFrom?.hashCode() ?: 0)
        result = 31 * result + (formattedOnSaleDateTo?.hashCode() ?: 0)
        result = 31 * result + (approvalStatus?.hashCode() ?: 0)
        result = 31 * result + (online?.hashCode() ?: 0)
        result = 31 * result + (inStore?.hashCode() ?: 0)
        result = 31 * result + (marketingName?.hashCode() ?: 0)
        result = 31 * result + (externalPDPLink?.hashCode() ?: 0)
        result = 31 * result + (ancestorProductMarketingName?.hashCode() ?: 0)
        result = 31 * result + (variantLongDescription?.hashCode() ?: 0)
        result = 31 * result + (energyRating?.hashCode() ?: 0)
        result = 31 * result + (spectrum?.hashCode() ?: 0)
        result = 31 * result + isRegional.hashCode()
        result = 31 * result + isFenteVex.hashCode()
        result = 31 * result + isEnergyClassLegacy.hashCode()
        result = 31 * result + (energyLabelImage?.hashCode() ?: 0)
        result = 31 * result + (energyRatingSheetLink?.hashCode() ?: 0)
        result = 31 * result + isDropShipProducts.hashCode()
        result = 31 * result + (deliveryClass?.hashCode() ?: 0)
        result = 31 * result + (productClass?.hashCode() ?: 0)
        result = 31 * result + (genericProductCode?.hashCode() ?: 0)
        // Because mboxId is a var, and the on-sale dates can be reset through their setters, the
        // hash shifts after such changes. An instance already stored as a HashMap key or HashSet
        // element could then no longer be found, so it should not be changed while stored that
        // way.
        result = 31 * result + (mboxId?.hashCode() ?: 0)
        result = 31 * result + productDelayed.hashCode()
        return result
    }

    // Prints every property, private ones included, in constructor order followed by the body
    // properties, using each value's own toString. Nested values such as price, stock and badges
    // appear only as informatively as their types render them.
    override fun toString(): String {
        return "MabeCatalogItemEntity(badges=$badges, categories=$categories, code=$code, contentType=$contentType, cookTime=$cookTime, course=$course, cuisine=$cuisine, description=$description, additionalDescription=$additionalDescription, difficultyLevel=$difficultyLevel, expiredWarrantyLastPeriod=$expiredWarrantyLastPeriod, hasSelectableServices=$hasSelectableServices, minOrderQuantity=$minOrderQuantity, name=$name, noWarrantyProductsOnSaleLastYear=$noWarrantyProductsOnSaleLastYear, preparationTime=$preparationTime, price=$price, productType=$productType, isPurchasable=$isPurchasable, totalTime=$totalTime, url=$url, warrantyYears=$warrantyYears, mainImage=$mainImage, taxIncluded=$taxIncluded, maxOrderQuantity=$maxOrderQuantity, ancestorMaxOrderQuantity=$ancestorMaxOrderQuantity, quantity=$quantity, isSaved=$isSaved, stock=$stock, hasVariant=$hasVariant, isHasVariantsOrAdditionalServices=$isHasVariantsOrAdditionalServices, displayDateFrom=$displayDateFrom, onSaleDateFrom=$onSaleDateFrom, onSaleDateTo=$onSaleDateTo, formattedOnSaleDateFrom=$formattedOnSaleDateFrom, formattedOnSaleDateTo=$formattedOnSaleDateTo, approvalStatus=$approvalStatus, online=$online, inStore=$inStore, marketingName=$marketingName, externalPDPLink=$externalPDPLink, ancestorProductMarketingName=$ancestorProductMarketingName, variantLongDescription=$variantLongDescription, energyRating=$energyRating, spectrum=$spectrum, isRegional=$isRegional, isFenteVex=$isFenteVex, isEnergyClassLegacy=$isEnergyClassLegacy, energyLabelImage=$energyLabelImage, energyRatingSheetLink=$energyRatingSheetLink, isDropShipProducts=$isDropShipProducts, deliveryClass=$deliveryClass, productClass=$productClass, genericProductCode=$genericProductCode, mboxId=$mboxId, productDelayed=$productDelayed)"
    }
}
