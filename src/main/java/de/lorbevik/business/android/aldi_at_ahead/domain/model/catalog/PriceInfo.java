/*
 * Holds one price entry: a numeric price, unit, label, currency and a preformatted price text, all
 * fixed at construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * This class represents the price information.
 *
 */
public class PriceInfo {

    private int id;
    /**
     * A double, so amounts such as 0.1 are not exact. The separate formattedPrice string is not
     * derived from it here.
     */
    private double price;
    @NonNull
    private String unit;
    @NonNull
    private String label;
    private String currency;
    private String formattedPrice;

    /**
     * unit comes before price in the argument list, the reverse of the field order. id is stored
     * but has no getter.
     */
    public PriceInfo(
            final int id,
            final @NonNull String unit,
            final double price,
            final @NonNull String label,
            final @NonNull String currency,
            final String formattedPrice) {
        this.id = id;
        this.unit = unit;
        this.price = price;
        this.label = label;
        this.currency = currency;
        this.formattedPrice = formattedPrice;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getFormattedPrice() {
        return this.formattedPrice;
    }


    @NonNull
    public String getUnit() {
        return this.unit;
    }

    public double getPrice() {
        return this.price;
    }

    @NonNull
    public String getLabel() {
        return this.label;
    }
}
