/*
 * Immutable holder filled once through the constructor; each getter returns the field set there,
 * with no conversion or formatting of its own.
 */
package app.presentation;

import androidx.annotation.NonNull;

/**
 * What the voucher screen shows of a redeemed PIN: the product's name, image and formatted price.
 */
public class VoucherRedemptionResult {

    @NonNull
    private final String productName;
    @NonNull
    private final String productImage;
    @NonNull
    private final String productPrice;

    /**
     * The three values are stored as given, in the order name, image, price; the NonNull
     * annotations state the contract callers keep.
     */
    public VoucherRedemptionResult(@NonNull String productName, @NonNull String productImage,
                                   @NonNull String productPrice) {
        this.productName = productName;
        this.productImage = productImage;
        this.productPrice = productPrice;
    }

    @NonNull
    public String getProductName() {
        return productName;
    }

    @NonNull
    public String getProductImage() {
        return productImage;
    }

    @NonNull
    public String getProductPrice() {
        return productPrice;
    }
}
