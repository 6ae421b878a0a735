/*
 * Base record for a product: availability and sale flags, texts, codes, image URLs, quantity
 * limits, prices as strings, related lists, and optional promotion, availability and delivery
 * objects. Every value is set by the single constructor and read through getters; getDelivery
 * alone replaces a missing value, with StockInfo.EMPTY. ExtendedProductDetails builds on it by
 * passing its first arguments through this constructor. A few extra getters at the end expose
 * fields under other names.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import models.ApprovalStatus;

import product.model.ServiceAddressEntity;

import app.catalog.ProductOffer;
import app.catalog.StockInfo;

import java.util.List;

/**
 * This class represent the product details.
 *
 */
public class ProductDetails {

    private boolean available;
    private boolean discounted;
    private boolean taxable;
    @NonNull
    private ApprovalStatus type;
    @NonNull
    private String sku;
    @NonNull
    private String title;
    @NonNull
    private String subtitle;
    @NonNull
    private String brand;
    @NonNull
    private String code;
    @NonNull
    private String thumbnailUrl;
    private boolean favorite;
    private boolean onSale;
    @NonNull
    private String description;
    /**
     * minQuantity and maxQuantity are taken as given. Nothing checks that they are non-negative or
     * that min does not exceed max.
     */
    private int minQuantity;
    private int maxQuantity;
    private int position;
    private boolean sellable;
    @Nullable
    private de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ProductAttributes promotion;
    /**
     * Written with its full package name because, inside this class, the short name ProductDetails
     * means this class itself.
     */
    @Nullable
    private app.catalog.ProductDetails availability;
    /**
     * salePrice and regularPrice are held as nullable strings; nothing here parses or compares
     * them.
     */
    @Nullable
    private String salePrice;
    @Nullable
    private String regularPrice;
    @Nullable
    private StockInfo delivery;
    private boolean hasVariants;
    private boolean limited;
    @NonNull
    private List<ArticleInfo> images;
    @NonNull
    private List<String> tags;
    @NonNull
    private String unitLabel;
    @NonNull
    private List<CatalogLink> options;
    @NonNull
    private String weightText;
    @NonNull
    private String typeLabel;
    @NonNull
    private String imageUrl;
    @NonNull
    private ServiceAddressEntity status;
    @NonNull
    private String packagingInfo;
    @NonNull
    private List<ProductOffer> badges;

    public ProductDetails(
            final boolean available,
            final boolean sellable,
            final @NonNull ApprovalStatus type,
            final @NonNull String title,
            final @NonNull String subtitle,
            final @NonNull String brand,
            final @NonNull String code,
            final @NonNull String thumbnailUrl,
            final boolean favorite,
            final boolean onSale,
            final boolean discounted,
            final @NonNull String description,
            final int minQuantity,
            final int maxQuantity,
            final int position,
            final @NonNull String sku,
            final @Nullable app.catalog.ProductDetails availability,
            final @Nullable String salePrice,
            final @Nullable String regularPrice,
            final boolean hasVariants,
            final boolean taxable,
            final boolean limited,
            final @Nullable StockInfo delivery,
            final @NonNull List<ArticleInfo> images,
            final @NonNull List<String> tags,
            final @Nullable ProductAttributes promotion,
            final @NonNull String unitLabel,
            final @NonNull String packagingInfo,
            final @NonNull String weightText,
            final @NonNull List<CatalogLink> options,
            final @NonNull List<ProductOffer> badges,
            final @Nullable String imageUrl,
            final @NonNull String typeLabel,
            final @NonNull ServiceAddressEntity status) {

        this.sellable = sellable;
        this.images = images;
        this.available = available;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.brand = brand;
        this.thumbnailUrl = thumbnailUrl;
        this.favorite = favorite;
        this.onSale = onSale;
        this.discounted = discounted;
        this.position = position;
        this.sku = sku;
        this.availability = availability;
        this.description = description;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        this.salePrice = salePrice;
        this.regularPrice = regularPrice;
        this.hasVariants = hasVariants;
        this.taxable = taxable;
        this.limited = limited;
        this.delivery = delivery;
        this.tags = tags;
        this.promotion = promotion;
        this.unitLabel = unitLabel;
        this.packagingInfo = packagingInfo;
        this.weightText = weightText;
        this.options = options;
        this.badges = badges;
        this.imageUrl = imageUrl;
        this.typeLabel = typeLabel;
        this.status = status;
    }

    /**
     * Returns StockInfo.EMPTY when no delivery was passed, so callers see that shared value
     * instead of the null in the field. A product built with a null delivery yields
     * StockInfo.EMPTY, and one built with a StockInfo yields that same instance.
     */
    @Nullable
    public StockInfo getDelivery() {
        return delivery == null ? StockInfo.EMPTY : delivery;
    }

    @NonNull
    public List<String> getTags() {
        return tags;
    }

    @NonNull
    public String getUnitLabel() {
        return unitLabel;
    }

    /**
     * Null when the product was built without a promotion.
     */
    @Nullable
    public ProductAttributes getPromotion() {
        return this.promotion;
    }

    @NonNull
    public String getTitle() {
        return this.title;
    }

    @NonNull
    public String getSubtitle() {
        return this.subtitle;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getCode() {
        return this.code;
    }

    @NonNull
    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    @NonNull
    public List<ArticleInfo> getImages() {
        return images;
    }

    @NonNull
    public String getPackagingInfo() {
        return this.packagingInfo;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    /**
     * Null when none was passed. The value is of the app.catalog ProductDetails type, not this
     * class.
     */
    @Nullable
    public app.catalog.ProductDetails getAvailability() {
        return this.availability;
    }

    /**
     * Null when no sale price was given.
     */
    @Nullable
    public String getSalePrice() {
        return this.salePrice;
    }

    public boolean isDiscounted() {
        return this.discounted;
    }

    @NonNull
    public ServiceAddressEntity getStatus() {
        return this.status;
    }

    public boolean isLimited() {
        return limited;
    }

    @NonNull
    public String getBrand() {
        return brand;
    }

    @NonNull
    public List<CatalogLink> getOptions() {
        return options;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public boolean isFavorite() {
        return favorite;
    }

    @NonNull
    public ApprovalStatus getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    public String getWeightText() {
        return weightText;
    }

    @NonNull
    public String getTypeLabel() {
        return typeLabel;
    }

    @NonNull
    public List<ProductOffer> getBadges() {
        return badges;
    }

    // Names ProductDetailMapper (app.catalog.mapping) reads, joined to the fields above.
    public String getProductName() { return sku; }
    /**
     * May be null, since regularPrice is nullable.
     */
    public String getPromoText() { return regularPrice; }
    public boolean isOrderable() { return available; }
}
