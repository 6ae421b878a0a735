/*
 * Holds one product variant's display data. The constructor stores its twelve arguments, and each
 * getter returns one of them unchanged; there are no setters. Only thumbnailUrl and link are
 * final, yet nothing in the class reassigns any field. The nullness marks are lint hints, not
 * run-time checks.
 */
package app.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.WebviewOptions;

public class ProductVariant extends BaseModel
{
    @NonNull
    private String variantId;

    @NonNull
    private String name;

    @NonNull
    private String description;

    @NonNull
    private String imageUrl;

    @NonNull
    private String priceLabel;

    @NonNull
    private String sku;

    @NonNull
    private String unit;

    @Nullable
    private String tag;

    @Nullable
    private String badge;


    private WebviewOptions price;
    private final String thumbnailUrl;
    private final String link;

    /**
     * Eleven of the twelve parameters are Strings, and their order differs from field order. For
     * example, badge comes fifth, between imageUrl and priceLabel, and tag comes tenth, after sku.
     * A swapped pair therefore compiles and exchanges values silently.
     */
    public ProductVariant(@NonNull String variantId, @NonNull String name, @NonNull String description, @NonNull String imageUrl,
                          @Nullable String badge, @NonNull String priceLabel, @NonNull WebviewOptions price, @NonNull String unit,
                          @NonNull String sku, @Nullable String tag, String thumbnailUrl, String link)
    {
        this.variantId = variantId;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.badge = badge;
        this.priceLabel = priceLabel;
        this.price = price;
        this.unit = unit;
        this.sku = sku;
        this.tag = tag;
        this.thumbnailUrl = thumbnailUrl;
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public @NonNull String getName()
    {
        return name;
    }

    public @NonNull String getImageUrl()
    {
        return imageUrl;
    }

    public @NonNull String getDescription()
    {
        return description;
    }

    public @Nullable String getBadge()
    {
        return badge;
    }

    public @NonNull String getPriceLabel()
    {
        return priceLabel;
    }

    public @NonNull String getSku()
    {
        return sku;
    }

    public @NonNull String getVariantId()
    {
        return variantId;
    }

    public @Nullable String getTag()
    {
        return tag;
    }

    /**
     * Unlike the other getters, it carries no nullness mark. It returns the stored reference
     * itself.
     */
    public WebviewOptions getPrice() {
        return price;
    }
}
