/*
 * Holds one product's display data. The constructor copies its twelve arguments into private
 * fields, and each getter returns one of them unchanged. Nothing reassigns a field after
 * construction. The nullness marks are androidx lint hints, so no value is checked at run time.
 */
package app.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.WebviewOptions;

public class ProductInfo extends BaseModel
{
    @NonNull
    private String productId;

    @NonNull
    private String imageUrl;

    @NonNull
    private String title;

    @NonNull
    private String sku;

    @NonNull
    private String description;

    @NonNull
    private String unitPrice;

    @Nullable
    private String badge;

    @NonNull
    private String brand;

    private WebviewOptions price;

    @NonNull
    private String thumbnailUrl;

    private final String category;
    private final String section;


    /**
     * Eight String parameters in a row come before price (productId, title, brand, imageUrl,
     * thumbnailUrl, description, sku, unitPrice). A call that swaps two of them still compiles, so
     * match this order exactly.
     */
    public ProductInfo(@NonNull String productId, @NonNull String title, @NonNull String brand, @NonNull String imageUrl, @NonNull String thumbnailUrl,
                       @NonNull String description, @NonNull String sku, @NonNull String unitPrice, @NonNull WebviewOptions price,  @Nullable String badge, String category, String section )
    {
        this.productId = productId;
        this.title = title;
        this.brand = brand;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.description = description;
        this.sku = sku;
        this.unitPrice = unitPrice;
        this.price = price;
        this.badge = badge;
        this.category = category;
        this.section = section;
    }

    public @NonNull String getSection() {
        return section;
    }

    @NonNull public String getCategory() {
        return category;
    }

    public @NonNull String getTitle() {
        return title;
    }

    public @NonNull String getImageUrl() {
        return imageUrl;
    }

    public @NonNull String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public @NonNull String getDescription() {
        return description;
    }

    public @NonNull String getProductId() {
        return productId;
    }

    public @NonNull String getUnitPrice() {
        return unitPrice;
    }

    public @NonNull String getSku() {
        return sku;
    }

    public @Nullable String getBadge() {
        return badge;
    }

    public @NonNull WebviewOptions getPrice() {
        return price;
    }
}
