/*
 * Pairs an offer's sku, title, image address and availability flag with a ProductDetails object
 * held in the field named price. The constructor stores each argument unchanged, and the class has
 * no setters.
 */
package app.catalog;

import androidx.annotation.NonNull;

public class ProductOffer {

    @NonNull private String sku;
    @NonNull private String title;
    @NonNull private ProductDetails price;
    @NonNull private String imageUrl;
    /**
     * Set only by the constructor; isAvailable returns it with no link to the inStock flag of the
     * ProductDetails object.
     */
    private boolean available;

    public ProductOffer(
            @NonNull String sku,
            @NonNull String title,
            @NonNull ProductDetails price,
            @NonNull String imageUrl,
            boolean available) {
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.imageUrl = imageUrl;
        this.available = available;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public ProductDetails getPrice() {
        return price;
    }

    public boolean isAvailable() {
        return available;
    }
}
