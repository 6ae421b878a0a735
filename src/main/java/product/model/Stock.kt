/*
 * Holds stock data that Gson reads into nullable fields with private setters, so a missing key
 * leaves that field null.
 */
package product.model

import com.google.gson.annotations.SerializedName

class Stock {
    @SerializedName("releaseDate")
    var releaseDate: String? = null
        private set

    /**
     * Because the Int is nullable, an absent "stockLevel" stays null rather than reading as 0.
     */
    @SerializedName("stockLevel")
    var stockLevel: Int? = null
        private set

    @SerializedName("stockLevelMessage")
    var stockLevelMessage: String? = null
        private set

    @SerializedName("stockLevelStatus")
    var stockLevelStatus: String? = null
        private set

    /**
     * Two nulls compare as equal, so objects with the same missing fields still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stock) return false

        if (releaseDate != other.releaseDate) return false
        if (stockLevel != other.stockLevel) return false
        if (stockLevelMessage != other.stockLevelMessage) return false
        if (stockLevelStatus != other.stockLevelStatus) return false

        return true
    }

    /**
     * A null field hashes as 0, which keeps the hashes of equal objects in step.
     */
    override fun hashCode(): Int {
        var result = releaseDate?.hashCode() ?: 0
        result = 31 * result + (stockLevel?.hashCode() ?: 0)
        result = 31 * result + (stockLevelMessage?.hashCode() ?: 0)
        result = 31 * result + (stockLevelStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * The output uses the label StockEntity, which differs from the class name.
     */
    override fun toString(): String {
        return "StockEntity(releaseDate=$releaseDate, stockLevel=$stockLevel, stockLevelMessage=$stockLevelMessage, stockLevelStatus=$stockLevelStatus)"
    }
}
