/*
 * Holds the data for one cart row. The constructor stores its eighteen arguments as given, and
 * each getter hands one of them back unchanged. No setters exist, so after construction a value
 * can change only through the package-visible price field. The @NonNull and @Nullable marks are
 * androidx lint hints, not run-time checks. A null passed for a @NonNull parameter is therefore
 * stored and returned as is.
 */
package app.domain.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.WebviewOptions;

public class CartItem extends BaseModel
{

    @NonNull
    private String itemId;

    @NonNull
    private String name;


    @Nullable
    private String subtitle;

    @NonNull
    private String imageUrl;

    @Nullable
    private String badge;

    @Nullable
    private String priceText;
    @Nullable
    private String originalPrice;
    @Nullable
    private String tag;
    private boolean available;
    private String quantityLabel;
    private String unitLabel;

    private String currency;
    private String quantity;
    /**
     * Package-private, unlike the other fields, so classes in app.domain.model can reach it
     * directly. getPrice returns this same reference.
     */
    @NonNull
    WebviewOptions price;

   private String extraInfo;
   private String note;

    /**
     * deepLink and fallbackUrl are the only final fields. They carry no nullness mark and are
     * stored without any check.
     */
    private final String deepLink;
    private final String fallbackUrl;



    /**
     * Parameter order does not follow field order: subtitle comes second and name third. Both are
     * Strings, so swapping them at a call site still compiles and silently exchanges the two
     * values.
     */
    public CartItem(@NonNull String itemId, @Nullable String subtitle, @NonNull String name, @NonNull String imageUrl,
                    @Nullable String priceText, @Nullable String originalPrice, boolean available, @NonNull String quantityLabel, @NonNull String unitLabel,
                    @NonNull String currency, @NonNull String quantity, @NonNull WebviewOptions price, @NonNull String extraInfo,
                    String note, @Nullable String badge, @Nullable String tag, String deepLink, String fallbackUrl)
    {
        this.itemId = itemId;
        this.subtitle = subtitle;
        this.name = name;
        this.imageUrl = imageUrl;
        this.priceText = priceText;
        this.originalPrice = originalPrice;
        this.available = available;
        this.quantityLabel = quantityLabel;
        this.unitLabel = unitLabel;
        this.currency = currency;
        this.quantity = quantity;
        this.price = price;
        this.extraInfo = extraInfo;
        this.note = note;
        this.badge = badge;
        this.tag = tag;
        this.deepLink = deepLink;
        this.fallbackUrl = fallbackUrl;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public @NonNull String getItemId() {
        return itemId;
    }

    public @Nullable String getTag() {
        return tag;
    }

    public @Nullable String getPriceText() {
        return priceText;
    }

    public @Nullable String getOriginalPrice() {
        return originalPrice;
    }

    public @Nullable String getSubtitle() {
        return subtitle;
    }

    public String getNote() {
        return note;
    }


    public @NonNull String getName() {
        return name;
    }

    public String getQuantityLabel() {
        return quantityLabel;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public String getCurrency() {
        return currency;
    }

    public String getQuantity() {
        return quantity;
    }

    public @NonNull String getImageUrl() {
        return imageUrl;
    }

    public @Nullable String getBadge() {
        return badge;
    }

    public @NonNull WebviewOptions getPrice() {
        return price;
    }

    public boolean isAvailable() {
        return available;
    }

}
