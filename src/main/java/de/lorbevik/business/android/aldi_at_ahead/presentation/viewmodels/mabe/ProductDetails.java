/*
 * Collects what a detail screen shows about one product: identity, texts, stock status, price,
 * media, tags, quantity limits, variants and safety-contact extras. Variants are themselves
 * ProductDetails, so an instance can hold a tree; ProductDetailsMapper gives each variant an empty
 * variant list, which keeps its trees one level deep. The getters after the brand comment return
 * the same fields under second names, so a change to a field must keep both names in step.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;

import app.catalog.StockInfo;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;

import java.util.List;

public class ProductDetails {

    @NonNull
    private String title;
    @NonNull
    private String id;
    @NonNull
    private String sku;
    @NonNull
    private String brand;
    @NonNull
    private String thumbnail;
    @NonNull
    private StockStatus status;
    @NonNull
    private PriceInfo priceInfo;
    /**
     * Stored by reference, so later changes the caller makes to this list show through
     * getVariants.
     */
    @NonNull
    private List<ProductDetails> variants;
    @NonNull
    private String description;

    /**
     * quantity, minQuantity and maxQuantity arrive in that order; nothing here keeps min at or
     * below max or quantity between them.
     */
    private int quantity;
    private int minQuantity;
    private int maxQuantity;
    private List<String> tags;
    private StockInfo category;
    private List<MediaAsset> media;
    private final ProductSafetyContactInformationViewModel extras;
    /**
     * Passed in by the caller rather than derived here from extras; ProductDetailsMapper sets it
     * true only when extras is non-null.
     */
    private final boolean flag;

    public ProductDetails(
            @NonNull String id,
            @NonNull String sku,
            @NonNull String title,
            @NonNull String brand,
            @NonNull StockStatus status,
            @NonNull StockInfo category,
            @NonNull PriceInfo priceInfo,
            @NonNull String thumbnail,
            @NonNull List<ProductDetails> variants,
            @NonNull String description,
            int quantity, int minQuantity, int maxQuantity,
            List<String> tags,
            List<MediaAsset> media,
            ProductSafetyContactInformationViewModel extras,
            boolean flag) {
        this.id = id;
        this.brand = brand;
        this.sku = sku;
        this.thumbnail = thumbnail;
        this.status = status;
        this.priceInfo = priceInfo;
        this.title = title;
        this.variants = variants;
        this.description = description;
        this.quantity = quantity;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        this.tags = tags;
        this.category = category;
        this.media = media;
        this.extras = extras;
        this.flag = flag;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public List<ProductDetails> getVariants() {
        return variants;
    }

    @NonNull
    public String getSku() {
        return sku;
    }


    public List<String> getTags() {
        return tags;
    }

    public StockInfo getCategory() {
        return category;
    }

    public List<MediaAsset> getMedia() {
        return media;
    }


    @NonNull
    public StockStatus getStatus() {
        return status;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public ProductSafetyContactInformationViewModel getExtras() {
        return extras;
    }

    @NonNull
    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public boolean isFlag() {
        return flag;
    }

    // Names the product details presenter reads these under
    @NonNull
    public String getBrand() {
        return brand;
    }

    @NonNull
    public String getDetails() {
        return description;
    }

    /**
     * Returns sku, the same value as getSku.
     */
    @NonNull
    public String getCode() {
        return sku;
    }

    public List<MediaAsset> getImages() {
        return media;
    }

    @NonNull
    public PriceInfo getPrice() {
        return priceInfo;
    }

    @NonNull
    public StockStatus getStockStatus() {
        return status;
    }

    /**
     * Returns the category field, a StockInfo, the same value as getCategory.
     */
    public StockInfo getStockInfo() {
        return category;
    }

    /**
     * Same value as getMinQuantity, just as getMaxOrderQuantity returns getMaxQuantity.
     */
    public int getMinOrderQuantity() {
        return minQuantity;
    }

    public int getMaxOrderQuantity() {
        return maxQuantity;
    }
}
