/*
 * Holds a catalog response that Gson fills by writing the fields reflectively, so the private
 * setters do not block it. Every lateinit field must be set before equals, hashCode or toString
 * run, because each of them reads all those fields.
 */
package product.model

import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.data.entity.PageInfo
import app.catalog2.CatalogItemEntity
import app.catalog2.FacetEntity
import app.catalog2.SelectableEntity

class CatalogEntity {
    /**
     * A response without "type" leaves this unset, and any read of it, including through equals,
     * hashCode or toString, throws UninitializedPropertyAccessException.
     */
    @SerializedName("type")
    lateinit var type: String
        private set

    @SerializedName("timestamp")
    lateinit var timeStamp: String
        private set

    @SerializedName("categoryCode")
    lateinit var categoryCode: String
        private set

    @SerializedName("categoryName")
    lateinit var categoryName: String
        private set

    /**
     * Nullable, so a missing "name" key reads as null instead of throwing.
     */
    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("freeTextSearch")
    lateinit var freeTextSearch: String
        private set

    /**
     * Read by the recipe search mapper; null when the response has no suggestion.
     */
    @SerializedName("spellingSuggestion")
    var spellingSuggestion: String? = null
        private set

    @SerializedName("pagination")
    lateinit var pagination: PageInfo
        private set

    /**
     * Gson builds the elements as CatalogItemEntity from the declared generic type; a missing or
     * null "products" key leaves the list unset.
     */
    @SerializedName("products")
    lateinit var products: List<CatalogItemEntity>
        private set

    @SerializedName("sorts")
    lateinit var sorts: List<SelectableEntity>
        private set

    @SerializedName("facets")
    lateinit var facets: List<FacetEntity>
        private set

    /**
     * Both objects must be fully populated; lists match only with equal elements in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogEntity) return false

        if (type != other.type) return false
        if (timeStamp != other.timeStamp) return false
        if (categoryCode != other.categoryCode) return false
        if (categoryName != other.categoryName) return false
        if (name != other.name) return false
        if (freeTextSearch != other.freeTextSearch) return false
        if (pagination != other.pagination) return false
        if (products != other.products) return false
        if (sorts != other.sorts) return false
        if (facets != other.facets) return false

        return true
    }

    /**
     * Uses a 31-multiplier hash over the same fields equals compares, with 0 for a null name, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + categoryCode.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + freeTextSearch.hashCode()
        result = 31 * result + pagination.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + sorts.hashCode()
        result = 31 * result + facets.hashCode()
        return result
    }

    /**
     * Lists print through their own toString, so a large product list makes this string long.
     */
    override fun toString(): String {
        return "CatalogEntity(type=$type, timeStamp=$timeStamp, categoryCode=$categoryCode, categoryName=$categoryName, name=$name, freeTextSearch=$freeTextSearch, pagination=$pagination, products=$products, sorts=$sorts, facets=$facets)"
    }
}
