package app.catalog2;

import com.google.gson.annotations.SerializedName;

/**
 * Deposit details read by Gson. Every value arrives as a string, including the crate maximum.
 */
public class DepositEntity {

    // the type of article.
    @SerializedName("articleType")
    private String articleType;

    // price of a crate of product.
    @SerializedName("formattedPriceDepositCrate")
    private String formattedPriceDepositCrate;

    // price of a single bottle of product.
    @SerializedName("formattedPriceDepositSingle")
    private String formattedPriceDepositSingle;

    // maximum quantity for a crate.
    @SerializedName("maximumQuantityForCrate")
    private String maximumQuantityForCrate;

    public String getArticleType() {
        return articleType;
    }

    public String getFormattedPriceDepositCrate() {
        return formattedPriceDepositCrate;
    }

    public String getFormattedPriceDepositSingle() {
        return formattedPriceDepositSingle;
    }

    /**
     * This is a string, so callers must parse it before using it as a number.
     */
    public String getMaximumQuantityForCrate() {
        return maximumQuantityForCrate;
    }
}
