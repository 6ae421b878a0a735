/*
 * Holds the display-ready price data of one product: the price text, unit and comparison prices,
 * sale and discount flags, a numeric amount, store currency info, a was-price type and the SKU.
 * The constructor sets every field at once and only getters follow, so nothing here changes an
 * instance afterwards.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;

import app.catalog.StoreInfo;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

public class PriceInfo {

    private String formattedPrice;
    private boolean onSale;
    private String unitPrice;
    private String unitLabel;
    private String comparisonPrice;
    private String comparisonUnit;
    private boolean discounted;
    /**
     * Numeric price kept beside the formatted text; nothing here checks that the two agree.
     */
    private double amount;
    @NonNull
    private final StoreInfo currency;
    /**
     * Kind of was-price to show; it is stored as given and may be null.
     */
    private final PriceHtmlUtils.WasPriceType promotion;
    private final String sku;

    public PriceInfo(String formattedPrice,
                     boolean onSale,
                     String unitPrice,
                     String unitLabel,
                     String comparisonPrice,
                     String comparisonUnit,
                     boolean discounted,
                     double amount,
                     @NonNull StoreInfo currency,
                     PriceHtmlUtils.WasPriceType promotion,
                     String sku) {
        this.formattedPrice = formattedPrice;
        this.onSale = onSale;
        this.unitPrice = unitPrice;
        this.unitLabel = unitLabel;
        this.comparisonPrice = comparisonPrice;
        this.comparisonUnit = comparisonUnit;
        this.discounted = discounted;
        this.amount = amount;
        this.currency = currency;
        this.promotion = promotion;
        this.sku = sku;
    }

    /**
     * Falls back to StoreInfo.EMPTY when currency is null, so callers get a non-null value even if
     * the constructor was handed null despite the annotation.
     */
    public StoreInfo getCurrency() {
        return ValueUtils.firstNonNull(currency, StoreInfo.EMPTY);
    }

    public String getComparisonPrice() {
        return comparisonPrice;
    }

    public String getSku() {
        return sku;
    }

    public PriceHtmlUtils.WasPriceType getPromotion() {
        return promotion;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public String getComparisonUnit() {
        return comparisonUnit;
    }

    public double getAmount() {
        return amount;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public boolean isDiscounted() {
        return discounted;
    }
}
