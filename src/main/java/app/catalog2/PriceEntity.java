package app.catalog2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Price read by Gson. Boxed Double fields stay null when their key is missing. Most amounts appear
 * both as numbers and as preformatted strings.
 */
public class PriceEntity {

    // currency of the price.
    @SerializedName("currency")
    private String currency;

    // currency iso of the price.
    @SerializedName("currencyIso")
    private String currencyIso;

    // deposit price of the product
    @SerializedName("deposit")
    private Double deposit;

    // formatted value of the deposit price.
    @SerializedName("depositFormattedValue")
    private String depositFormattedValue;

    // deposit information of the product.
    @SerializedName("depositInformation")
    private DepositEntity depositInformationEntity;

    // formatted value of the future price
    @SerializedName("formattedFuturePrice")
    private String formattedFuturePrice;

    // formatted value of the preisKick comparison price.
    @SerializedName("formattedPreiskickComparisonPrice")
    private String formattedPreiskickComparisionPrice;

    // formatted value of the preisKick was price.
    @SerializedName("formattedPreiskickWasPrice")
    private String formattedPreiskickWasPrice;

    // formatted value of the referenced price.
    @SerializedName("formattedPriceReferenced")
    private String formattedPriceReferenced;

    // list of the formatted uvp prices.
    @SerializedName("formattedUvp")
    private List<String> formattedUvp;

    // main price of the product.
    @SerializedName("formattedValue")
    private String formattedValue;

    // list of the formatted value of the was price of the product.
    @SerializedName("formattedWasPriceV2")
    private List<String> formattedWasPrice;

    // list of the formatted value of the last 30 days was price of the product.
    @SerializedName("formattedWasPriceLast30Days")
    private List<String> formattedWasPriceLast30Days;

    // list of the formatted value of the last campaign was price.
    @SerializedName("formattedWasPriceLastCampaign")
    private List<String> formattedWasPriceLastCampaign;

    // formatted value of the date when the was price is from.
    @SerializedName("formattedWasPriceLastCampaignDateFrom")
    private String formattedWasPriceLastCampaignDateFrom;

    // price type of the product.
    @SerializedName("priceType")
    private String priceType;

    // indication if tax is include in price.
    @SerializedName("taxIncluded")
    private Boolean taxIncluded;

    // unit of the price.
    @SerializedName("unit")
    private String unit;

    @SerializedName("unitReferenced")
    private String unitReferenced;

    // the actual price of the product.
    @SerializedName("value")
    private Double value;

    // was price of the product.
    @SerializedName("wasPrice")
    private List<Double> wasPrice;

    @SerializedName("formattedPreiskickPrice")
    private String preiskickFormattedPrice;

    /**
     * Primitive field, so a missing key gives 0.0 rather than null.
     */
    @SerializedName("priceReferenced")
    private double priceReferenced;

    @SerializedName("futurePrice")
    private Double futurePrice;

    @SerializedName("originalPrice")
    private Double originalPrice;

    @Nullable
    public String getCurrency() {
        return currency;
    }

    @NonNull
    public String getCurrencyIso() {
        return currencyIso;
    }

    public String getDepositFormattedValue() {
        return depositFormattedValue;
    }

    /**
     * The JSON key is depositInformation; only the field name carries the Entity suffix.
     */
    public DepositEntity getDepositInformation() {
        return depositInformationEntity;
    }

    public String getFormattedFuturePrice() {
        return formattedFuturePrice;
    }

    /**
     * The JSON key is spelled formattedPreiskickComparisonPrice. Only the Java field and getter
     * use the other spelling.
     */
    public String getFormattedPreiskickComparisionPrice() {
        return formattedPreiskickComparisionPrice;
    }

    /**
     * Read from formattedPreiskickPrice. This is separate from the Preiskick comparison and was
     * prices.
     */
    public String getPreiskickFormattedPrice() {
        return preiskickFormattedPrice;
    }

    public String getFormattedPreiskickWasPrice() {
        return formattedPreiskickWasPrice;
    }

    public String getFormattedPriceReferenced() {
        return formattedPriceReferenced;
    }

    public List<String> getFormattedUvp() {
        return formattedUvp;
    }

    @NonNull
    public String getFormattedValue() {
        return formattedValue;
    }

    /**
     * Read from the JSON key formattedWasPriceV2.
     */
    public List<String> getFormattedWasPrice() {
        return formattedWasPrice;
    }

    public List<String> getFormattedWasPriceLast30Days() {
        return formattedWasPriceLast30Days;
    }

    public List<String> getFormattedWasPriceLastCampaign() {
        return formattedWasPriceLastCampaign;
    }

    public String getFormattedWasPriceLastCampaignDateFrom() {
        return formattedWasPriceLastCampaignDateFrom;
    }

    @NonNull
    public String getPriceType() {
        return priceType;
    }

    public Boolean getTaxIncluded() {
        return taxIncluded;
    }

    @NonNull
    public String getUnit() {
        return unit;
    }

    @Nullable
    public String getUnitReferenced() {
        return unitReferenced;
    }

    @NonNull
    public Double getValue() {
        return value;
    }

    @Nullable
    public List<Double> getWasPrice() {
        return wasPrice;
    }

}
