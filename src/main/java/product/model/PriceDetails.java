/*
 * Holds the amounts, currency and preformatted strings of one price, filled by Gson from the
 * annotated keys. Numbers are boxed Doubles and every getter is @Nullable, so any value may be
 * missing, and unboxing a null one throws NullPointerException.
 */
package product.model;

import androidx.annotation.Nullable;

import app.catalog2.DepositEntity;

import com.google.gson.annotations.SerializedName;

public class PriceDetails {


    /**
     * amount, comparisonPriceUnit and value come from separate keys. Each is stored exactly as
     * sent, and none is computed from the others.
     */
    @SerializedName(value = "amount")
    @Nullable
    private Double amount;

    @SerializedName(value = "comparisonPriceUnit")
    @Nullable
    private Double comparisonPriceUnit;

    /**
     * currency and currencyIso come from two distinct keys and are kept side by side, with no
     * check that they agree.
     */
    @SerializedName(value = "currency")
    @Nullable
    private String currency;

    @SerializedName(value = "currencyIso")
    @Nullable
    private String currencyIso;

    @SerializedName(value = "depositInformation")
    private DepositEntity depositInformationEntity;

    /**
     * The formatted strings are display text supplied by the server. The class builds none of them
     * from the numeric fields, so they may differ from amount or value.
     */
    @SerializedName(value = "formattedFuturePrice")
    @Nullable
    private String formattedFuturePrice;

    @SerializedName(value = "formattedOriginalPrice")
    @Nullable
    private String formattedOriginalPrice;

    @SerializedName(value = "formattedPriceReferenced")
    @Nullable
    private String formattedPriceReferenced;

    @SerializedName(value = "formattedValue")
    @Nullable
    private String formattedValue;

    @SerializedName(value = "priceType")
    @Nullable
    private String priceType;

    @SerializedName(value = "unit")
    @Nullable
    private String unit;

    @SerializedName(value = "value")
    @Nullable
    private Double value;

    @Nullable
    public Double getAmount() {
        return amount;
    }

    @Nullable
    public Double getComparisonPriceUnit() {
        return comparisonPriceUnit;
    }

    @Nullable
    public String getCurrency() {
        return currency;
    }

    @Nullable
    public String getCurrencyIso() {
        return currencyIso;
    }

    @Nullable
    public DepositEntity getDepositInformationEntity() {
        return depositInformationEntity;
    }

    @Nullable
    public String getFormattedFuturePrice() {
        return formattedFuturePrice;
    }

    @Nullable
    public String getFormattedOriginalPrice() {
        return formattedOriginalPrice;
    }

    @Nullable
    public String getFormattedPriceReferenced() {
        return formattedPriceReferenced;
    }

    @Nullable
    public String getFormattedValue() {
        return formattedValue;
    }

    @Nullable
    public String getPriceType() {
        return priceType;
    }

    @Nullable
    public String getUnit() {
        return unit;
    }

    @Nullable
    public Double getValue() {
        return value;
    }
    
    

}
