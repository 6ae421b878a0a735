/*
 * Holds a priced article's identifiers, texts, weight and store, with EMPTY as a shared
 * placeholder built by the private constructor. Only the four non-null strings get values there,
 * and every other object field stays null. getStore covers the null store by handing both the
 * field and StoreInfo.EMPTY to ValueUtils.firstNonNull.
 */
package app.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

public class PriceInfo {
    /**
     * Built by the private constructor below, so its weight is 0.0 and its price, currency,
     * unitPrice, store, headline, subtitle and imageUrl are all null.
     */
    public static final PriceInfo EMPTY = new PriceInfo();
    @NonNull private String sku;
    @NonNull private String brand;
    @NonNull private String description;
    @NonNull private String unit;
    @Nullable private String headline;
    @Nullable private String subtitle;
    @Nullable private String imageUrl;
    private double weight;
    @Nullable private Double price;
    @Nullable private String currency;
    @NonNull private Double unitPrice;
    @NonNull private StoreInfo store;

    /**
     * Sets only sku, brand, description and unit, each to an empty string, so getSku never returns
     * null on EMPTY.
     */
    private PriceInfo() {
        this.sku = "";
        this.brand = "";
        this.description = "";
        this.unit = "";
    }
    public PriceInfo(
            @Nullable String headline,
            @Nullable String subtitle,
            @NonNull String sku,
            @NonNull String brand,
            @Nullable String imageUrl,
            double weight,
            @NonNull Double price,
            @NonNull String currency,
            @NonNull String description,
            @NonNull String unit,
            @NonNull Double unitPrice,
            @NonNull StoreInfo store) {
        this.headline = headline;
        this.subtitle = subtitle;
        this.sku = sku;
        this.brand = brand;
        this.imageUrl = imageUrl;
        this.weight = weight;
        this.price = price;
        this.currency = currency;
        this.description = description;
        this.unit = unit;
        this.unitPrice = unitPrice;
        this.store = store;
    }

    @NonNull public StoreInfo getStore() { return ValueUtils.firstNonNull(store, StoreInfo.EMPTY); }

    @NonNull
    public String getSku() {
        return sku;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public double getWeight() {
        return weight;
    }

    @Nullable
    public String getCurrency() {
        return currency;
    }

}
