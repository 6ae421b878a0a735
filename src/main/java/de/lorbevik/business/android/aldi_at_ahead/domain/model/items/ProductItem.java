/*
 * Base product model holding id, name, image, price, an optional badge and a catalog attributes
 * object, all supplied through the constructor. DetailedProductItem builds on this base by passing
 * the same six values to super. After construction only the id can change, through setId. Every
 * other value is read-only.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ProductAttributes;

public class ProductItem {

    private boolean flagged = true;

    @NonNull
    private String id;

    @NonNull
    private String name;

    @NonNull
    private String image;

    @Nullable
    private String badge;

    @NonNull
    private String price;

    private ProductAttributes catalogItem;

    public ProductItem(@NonNull String id, @NonNull String name, @NonNull String image, @Nullable String badge, @NonNull String price, ProductAttributes catalogItem) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.badge = badge;
        this.price = price;
        this.catalogItem = catalogItem;
    }

    public ProductAttributes getCatalogItem() {
        return catalogItem;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    @NonNull
    public String getPrice() {
        return price;
    }

    @NonNull
    public String getImage() {
        return image;
    }

    /**
     * This is the only mutator here. Changing the id does not touch any other field, including a
     * subclass's productCode copy.
     */
    public void setId(@NonNull String id) {
        this.id = id;
    }
}
