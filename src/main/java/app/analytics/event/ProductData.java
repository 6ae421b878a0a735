package app.analytics.event;

import androidx.annotation.Nullable;

/**
 * ProductData holds the id of the product an event is related to.
 */
public abstract class ProductData {
    /**
     * A null productId is allowed and kept as null.
     */
    public static ProductData of(@Nullable Integer productId) {
        return new ImmutableProductData(productId);
    }

    /** Returns the Product ID. */
    @Nullable
    public abstract Integer getProductId();

}
