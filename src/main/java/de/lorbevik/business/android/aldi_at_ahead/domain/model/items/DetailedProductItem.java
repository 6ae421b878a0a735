/*
 * Extends the base product item with the detail a product screen or basket row reads, such as
 * prices, stock, quantity limits, dates, origin and flags. The six base values always go through
 * ProductItem's constructor, and everything else lives here. There are two constructors. The short
 * one covers stock, wishlist and basket data. The long one covers the full detail set. Each
 * constructor leaves the fields it does not take at Java defaults. After construction only badges,
 * storeId, selectable, stepSize and discounted can change, through setters. The getters return the
 * stored references without copying.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.catalog.PriceInfo;
import app.catalog.ProductDetails;
import app.catalog.ProductOffer;
import app.catalog.StockInfo;
import models.ApprovalStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ProductAttributes;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public class DetailedProductItem extends ProductItem {

    /**
     * Only the short constructor assigns this field, copying the id. This class has no getter for
     * it.
     */
    private String productCode;
    private boolean selectable;
    /**
     * The short constructor seeds this field with the image argument. The long constructor leaves
     * it null. In both cases setStoreId can replace it later.
     */
    private String storeId;
    private StockInfo pricing;
    /**
     * Starts as an empty ArrayList, so getBadges returns a non-null list until setBadges supplies
     * something else.
     */
    private List<ProductOffer> badges = new ArrayList<>();
    private String basketId;
    @NonNull
    private String brand;
    @NonNull
    private String unit;

    @Nullable
    private String imageUrl;
    @Nullable
    private String thumbnailUrl;
    private ProductDetails regularPrice;
    @Nullable
    private ProductDetails promoPrice;
    @Nullable
    private ProductDetails unitPrice;
    private String sku;
    private String description;
    private boolean multiBuy;
    /**
     * The short constructor takes this value from its argument. The long constructor always sets
     * it to false.
     */
    private boolean inStock;
    private boolean wishlisted;

    /**
     * The quantity bounds and the step come from the long constructor without any range check. For
     * example, minQuantity 5 with maxQuantity 2 is stored as given.
     */
    private int quantity;
    private int maxQuantity;
    private int minQuantity;
    private boolean weighted;
    private int stepSize;
    private boolean discounted;
    private ApprovalStatus availability;
    @Nullable
    private String tagLine;
    /**
     * The three dates are stored as passed and may each be null. This class exposes only dateTo
     * and dateUntil through getters.
     */
    @Nullable
    private LocalDateTime dateFrom;
    @Nullable
    private LocalDateTime dateTo;
    @Nullable
    private LocalDateTime dateUntil;
    private boolean hidden;
    private boolean expired;
    private PriceInfo rating;
    private String category;
    @Nullable
    private String subtitle;
    @Nullable
    private String originalPrice;
    private String nutrition;
    private String origin;

    private boolean locked;
    private boolean featured;
    @NonNull
    private String countryCode;
    @NonNull
    private String languageCode;
    private boolean loyalty;
    private String packSize;
    private String priceUnit;
    private String variant;
    private boolean newArrival;
    private String label;
    @NonNull
    private String shelfLabel;
    private String note;
    private boolean active;

    /**
     * The short constructor passes the base values to ProductItem, then fills stock info, stock
     * and wishlist flags, basket id, brand and unit. It copies id into productCode and image into
     * storeId. Every field it does not touch keeps its default. For example, getQuantity returns
     * 0, getAvailability returns null and isExpired returns false.
     */
    public DetailedProductItem(@NonNull String id, @NonNull String name, @NonNull String image, @Nullable String badge, @NonNull String price, ProductAttributes catalogItem,
                               StockInfo pricing, boolean inStock, boolean wishlisted, String basketId, @NonNull String brand, @NonNull String unit) {
        super(id, name, image, badge, price, catalogItem);
        this.inStock = inStock;
        this.wishlisted = wishlisted;
        productCode = id;
        storeId = image;
        this.pricing = pricing;
        this.basketId = basketId;
        this.brand = brand;
        this.unit = unit;
    }

    public String getNote() {
        return note;
    }

    public int getQuantity() {
        return quantity;
    }

    @Nullable
    public LocalDateTime getDateTo() {
        return dateTo;
    }

    @Nullable
    public LocalDateTime getDateUntil() {
        return dateUntil;
    }

    @Nullable
    public String getTagLine() {
        return tagLine;
    }

    public String getLabel() {
        return label;
    }

    public PriceInfo getRating() {
        return rating;
    }

    public String getDescription() {
        return description;
    }

    public int getStepSize() {
        return stepSize;
    }

    public String getOrigin() {
        return origin;
    }

    public StockInfo getPricing() {
        return pricing;
    }

    public String getBasketId() {
        return basketId;
    }

    @Nullable
    public ProductDetails getPromoPrice() {
        return promoPrice;
    }

    @Nullable
    public ProductDetails getUnitPrice() {
        return unitPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    public boolean isLoyalty() {
        return loyalty;
    }

    public boolean isWeighted() {
        return weighted;
    }

    public boolean isInStock() {
        return inStock;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isWishlisted() {
        return wishlisted;
    }

    public boolean isMultiBuy() {
        return multiBuy;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    /**
     * Replaces the list reference without copying it. Later changes the caller makes to that list
     * therefore show through getBadges.
     */
    public void setBadges(@NonNull List<ProductOffer> badges) {
        this.badges = badges;
    }

    /**
     * This is the only way to set storeId after construction, and it overrides the image-derived
     * value from the short constructor.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
    }

    public void setDiscounted(boolean discounted) {
        this.discounted = discounted;
    }

    /**
     * Returns the internal list itself, so a caller that adds or removes entries changes this
     * item's badges.
     */
    public List<ProductOffer> getBadges() {
        return badges;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getMinQuantity() {
        return minQuantity;
    }


    @Nullable
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public ApprovalStatus getAvailability() {
        return availability;
    }

    public ProductDetails getRegularPrice() {
        return regularPrice;
    }

    public String getVariant() {
        return variant;
    }

    public String getPackSize() {
        return packSize;
    }

    public String getNutrition() {
        return nutrition;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getCategory() {
        return category;
    }

    @NonNull
    public String getBrand() {
        return brand;
    }

    @NonNull
    public String getUnit() {
        return unit;
    }

    @NonNull
    public String getCountryCode() {
        return countryCode;
    }

    @NonNull
    public String getLanguageCode() {
        return languageCode;
    }

    public String getShelfLabel() {
        return shelfLabel;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    /**
     * The long constructor hands the base values to ProductItem and then copies each remaining
     * parameter into the field of the same name. It does not assign productCode, storeId,
     * basketId, brand, unit, wishlisted or selectable. Those keep null or false, so for example
     * getStoreId returns null until setStoreId is called, and badges stays the empty initial list.
     */
    public DetailedProductItem(@NonNull String id, @NonNull String name, @NonNull String image, @Nullable String badge, @Nullable String imageUrl, @Nullable String thumbnailUrl,
                               ProductDetails regularPrice, @Nullable ProductDetails promoPrice, @Nullable ProductDetails unitPrice, String sku,
                               String description, ProductAttributes catalogItem, StockInfo pricing, boolean multiBuy, int quantity, int maxQuantity, int minQuantity, boolean weighted,
                               int stepSize, boolean discounted, ApprovalStatus availability, @Nullable String tagLine, @Nullable LocalDateTime dateFrom, @Nullable LocalDateTime dateTo, @Nullable LocalDateTime dateUntil,
                               boolean hidden, boolean expired, @NonNull String price, PriceInfo rating, String category, String subtitle,
                               String originalPrice, String nutrition, String origin, boolean locked, boolean featured, boolean loyalty, String packSize, String priceUnit,
                               @NonNull String countryCode, @NonNull String languageCode, @NonNull String variant, boolean newArrival, String label, String shelfLabel, String note, boolean active) {
        super(id, name, image, badge, price, catalogItem);
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.regularPrice = regularPrice;
        this.promoPrice = promoPrice;
        this.unitPrice = unitPrice;
        this.sku = sku;
        this.description = description;
        this.pricing = pricing;
        this.multiBuy = multiBuy;
        this.quantity = quantity;
        this.maxQuantity = maxQuantity;
        this.minQuantity = minQuantity;
        this.weighted = weighted;
        this.stepSize = stepSize;
        this.discounted = discounted;
        this.availability = availability;
        this.tagLine = tagLine;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.dateUntil = dateUntil;
        this.hidden = hidden;
        this.expired = expired;
        // The long constructor has no stock parameter, so inStock here is always false. Only the
        // short constructor can produce an item that reports being in stock.
        this.inStock = false;
        this.rating = rating;
        this.category = category;
        this.subtitle = subtitle;
        this.originalPrice = originalPrice;
        this.nutrition = nutrition;
        this.origin = origin;
        this.locked = locked;
        this.featured = featured;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.loyalty = loyalty;
        this.packSize = packSize;
        this.priceUnit = priceUnit;
        this.variant = variant;
        this.newArrival = newArrival;
        this.label = label;
        this.shelfLabel = shelfLabel;
        this.note = note;
        this.active = active;
    }
}
