/*
 * Extends the base product details with catalog-page data: dates, measures, tiles, shipping
 * options, nested items, SEO and display texts, flags and view-model lists. The constructor
 * forwards its shared arguments to ProductDetails and keeps the rest in its own fields, which the
 * getters read back. getMeasures sorts the measure list by quantity as it returns it. A block of
 * extra getters at the end exposes the same values under the names a mapper reads, mostly by
 * calling inherited getters. highlighted is the only value set after construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import models.ApprovalStatus;

import product.model.ServiceAddressEntity;

import app.catalog.CatalogFilter;
import app.catalog.ProductLabel;
import app.catalog.ProductOffer;
import app.catalog.ProductPage;
import app.catalog.StockInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.threeten.bp.LocalDateTime;

/**
 * This class represent the extended product details.
 *
 */
public class ExtendedProductDetails extends ProductDetails {

    @Nullable
    private String imageUrlLarge;
    @NonNull
    private List<ProductLabel> tiles;
    @NonNull
    private String brandName;
    @NonNull
    private String contentId;
    /**
     * Fixed at construction and possibly null, as getExtras declares.
     */
    private final CatalogFilter extras;
    @NonNull
    private String categoryCode;
    /**
     * The order is not kept as given: getMeasures sorts this list by quantity whenever it is read.
     */
    @NonNull
    private List<Measure> measures;
    private boolean measuresSorted;
    @Nullable
    private LocalDateTime plannedDate;
    @Nullable
    private LocalDateTime validUntil;
    private boolean purchasable;
    @NonNull
    private String label;
    @NonNull
    private String statusText;
    @NonNull
    private List<ProductPage> shippingOptions;
    private String headline;
    private String subline;
    private String alias;
    private boolean published;
    private String seoDescription;
    private String footer;
    /**
     * Carries no annotation and may be null if the caller passes null.
     */
    private List<String> relatedTags;
    @Nullable
    private String note;
    @Nullable
    private String warning;
    /**
     * Nested product items, stored and returned as the caller's list.
     */
    @NonNull
    private List<ProductItem> items;
    @NonNull
    private List<String> flags;
    private boolean pinned;
    private boolean selectable;
    /**
     * giftable, seoTitle, cartItems and extras are final, so they cannot be reassigned after
     * construction.
     */
    private final boolean giftable;
    private final String seoTitle;
    private int rating;
    private boolean returnable;
    private boolean readOnly;
    @NonNull
    private final ArrayList<MediaAsset> cartItems;
    @NonNull
    private SocialMediaLink source;
    /**
     * Held by reference as the caller's ArrayList; no copy is made.
     */
    private ArrayList<ItemViewModel> mabeItems;
    /**
     * Like expiryTime, endTime and startTime, this date carries no annotation and is taken as
     * given. Nothing checks that validFrom comes before validUntil or that startTime precedes
     * endTime.
     */
    private LocalDateTime validFrom;
    private LocalDateTime expiryTime;
    private LocalDateTime endTime;
    private LocalDateTime startTime;
    /**
     * Not a constructor argument, so it starts false and changes only through setHighlighted.
     */
    private boolean highlighted;

    /**
     * Takes 34 values for the superclass: the 31 arguments from available through badges, plus
     * imageUrl, typeLabel and status. Everything else is kept here, stored by reference without
     * copying or null checks. availability is written with its full package name because
     * ProductDetails alone would name the superclass in this package.
     */
    public ExtendedProductDetails(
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
            final @NonNull String brandName,
            final @NonNull String categoryCode,
            final @NonNull String contentId,
            final boolean purchasable,
            final boolean pinned,
            final @Nullable LocalDateTime validUntil,
            final @Nullable LocalDateTime plannedDate,
            final @NonNull List<String> flags,
            final boolean measuresSorted,
            final @NonNull List<Measure> measures,
            final @NonNull List<ProductLabel> tiles,
            final @NonNull List<ProductPage> shippingOptions,
            final @NonNull List<ProductItem> items,
            final int rating,
            final LocalDateTime validFrom,
            final LocalDateTime expiryTime,
            final LocalDateTime endTime,
            final LocalDateTime startTime,
            final @Nullable String imageUrlLarge,
            final @Nullable String imageUrl,
            final boolean selectable,
            final @NonNull ArrayList<ItemViewModel> mabeItems,
            final String label,
            final String statusText,
            final boolean returnable,
            final boolean readOnly,
            final @NonNull SocialMediaLink source,
            final String headline,
            final String alias,
            final String subline,
            final boolean published,
            final String seoDescription,
            final String footer,
            final List<String> relatedTags,
            final @NonNull String note,
            final @NonNull String warning,
            final String seoTitle,
            final @NonNull ArrayList<MediaAsset> cartItems,
            final boolean giftable,
            final @NonNull String typeLabel,
            final @NonNull ServiceAddressEntity status,
            final CatalogFilter extras) {

        // Java requires the superclass call to come first. The 34 forwarded values are positional,
        // so they must line up with the ProductDetails constructor's parameter order.
        super(available,
                sellable,
                type,
                title,
                subtitle,
                brand,
                code,
                thumbnailUrl,
                favorite,
                onSale,
                discounted,
                description,
                minQuantity,
                maxQuantity,
                position,
                sku,
                availability,
                salePrice,
                regularPrice,
                hasVariants,
                taxable,
                limited,
                delivery,
                images,
                tags,
                promotion,
                unitLabel,
                packagingInfo,
                weightText,
                options,
                badges,
                imageUrl,
                typeLabel,
                status);

        this.brandName = brandName;
        this.categoryCode = categoryCode;
        this.contentId = contentId;
        this.purchasable = purchasable;
        this.pinned = pinned;
        this.validUntil = validUntil;
        this.plannedDate = plannedDate;
        this.flags = flags;
        this.measuresSorted = measuresSorted;
        this.measures = measures;
        this.tiles = tiles;
        this.shippingOptions = shippingOptions;
        this.items = items;
        this.rating = rating;
        this.validFrom = validFrom;
        this.expiryTime = expiryTime;
        this.endTime = endTime;
        this.startTime = startTime;
        this.imageUrlLarge = imageUrlLarge;
        this.selectable = selectable;
        this.mabeItems = mabeItems;
        this.label = label;
        this.statusText = statusText;
        this.returnable = returnable;
        this.readOnly = readOnly;
        this.source = source;
        this.headline = headline;
        this.alias = alias;
        this.subline = subline;
        this.published = published;
        this.seoDescription = seoDescription;
        this.footer = footer;
        this.relatedTags = relatedTags;
        this.note = note;
        this.warning = warning;
        this.seoTitle = seoTitle;
        this.cartItems = cartItems;
        this.giftable = giftable;
        this.extras = extras;

    }

    /**
     * Returns the final list itself; its contents can still be changed through this reference.
     */
    public ArrayList<MediaAsset> getCartItems() {
        return this.cartItems;
    }

    @NonNull
    public List<ProductLabel> getTiles() {
        return this.tiles;
    }

    public String getSeoTitle() {
        return this.seoTitle;
    }

    @Nullable
    public LocalDateTime getValidFrom() {
        return this.validFrom;
    }

    public String getSeoDescription() {
        return seoDescription;
    }

    public String getLabel() {
        return label;
    }

    public String getFooter() {
        return footer;
    }

    @Nullable
    public String getNote() {
        return note;
    }

    @Nullable
    public String getWarning() {
        return this.warning;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getHeadline() {
        return headline;
    }

    public List<String> getRelatedTags() {
        return this.relatedTags;
    }

    @Nullable
    public String getImageUrlLarge() {
        return this.imageUrlLarge;
    }

    @NonNull
    public String getContentId() {
        return contentId;
    }

    /**
     * Sorts the stored list in place by ascending quantity on every call before returning it.
     * Because the field itself is reordered, any other holder of that list sees the new order,
     * e.g. quantities 6, 1, 3 come back as 1, 3, 6. A null or empty list is returned without
     * sorting.
     */
    @NonNull
    public List<Measure> getMeasures() {
        if (this.measures != null && this.measures.size() > 0) {
            measures.sort(Comparator.comparing(Measure::getQuantity));
        }
        return measures;
    }

    public String getSubline() {
        return this.subline;
    }

    @Nullable
    public LocalDateTime getPlannedDate() {
        return plannedDate;
    }

    @Nullable
    public LocalDateTime getValidUntil() {
        return validUntil;
    }

    public ArrayList<ItemViewModel> getMabeItems() {
        return mabeItems;
    }

    /**
     * May be null when the constructor received no extras.
     */
    @Nullable
    public CatalogFilter getExtras() {
        return extras;
    }

    public int getRating() {
        return this.rating;
    }

    @NonNull
    public List<ProductItem> getItems() {
        return items;
    }

    @NonNull
    public List<String> getFlags() {
        return flags;
    }

    @NonNull
    public SocialMediaLink getSource() {
        return source;
    }

    public String getStatusText() {
        return this.statusText;
    }

    @NonNull
    public List<ProductPage> getShippingOptions() {
        return shippingOptions;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public boolean isGiftable() {
        return giftable;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isHighlighted() {
        return highlighted;
    }


    public boolean isReadOnly() {
        return readOnly;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    // Names ProductDetailMapper (app.catalog.mapping) reads, joined to the members above.
    public List<ArticleInfo> getArticles() { return getImages(); }
    /**
     * Returns the inherited promotion, which may be null.
     */
    public ProductAttributes getAttributes() { return getPromotion(); }
    /**
     * Returns the inherited availability value, which is of the app.catalog ProductDetails type
     * and may be null.
     */
    public app.catalog.ProductDetails getProduct() { return getAvailability(); }
    /**
     * Goes through getDelivery, so a product built without delivery data yields StockInfo.EMPTY
     * here rather than the null stored in the field.
     */
    public StockInfo getStockInfo() { return getDelivery(); }
    public ApprovalStatus getProductStatus() { return getType(); }
    public List<ProductOffer> getCatalogItems() { return getBadges(); }
    public List<CatalogLink> getVariants() { return getOptions(); }
    public String getProductCode() { return getTitle(); }
    /**
     * Returns the inherited salePrice, which may be null.
     */
    public String getRange() { return getSalePrice(); }
    public int getUnitDescription() { return getMinQuantity(); }
    public int getBrandId() { return getPosition(); }
    public String getBrandLabel() { return getBrand(); }
    public String getSalesNote() { return getPackagingInfo(); }
    public String getSummaryText() { return getDescription(); }
    public String getPriceUnit() { return getThumbnailUrl(); }
    /**
     * Reads subline directly from this class, not through a superclass getter.
     */
    public String getRecommendedIds() { return subline; }
    // allergenStatement and allergens (CatalogItemDataMapper hands them on as brandName and categoryCode)
    public String getAllergenStatement() { return brandName; }
    public String getAllergens() { return categoryCode; }
    public String getBrandCode() { return getCode(); }
    public String getLanguageCode() { return getTypeLabel(); }
    public boolean isBulkBuy() { return isOnSale(); }
    public boolean isOnlineAvailable() { return isDiscounted(); }
    public boolean isDropship() { return isFavorite(); }
}
