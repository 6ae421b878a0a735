/*
 * A view model for a product entry. It carries display strings, a WebviewOptions value exposed as
 * the price, and separate enabled and visible flags. Every field is set once in the constructor,
 * and no method here changes it afterwards.
 */
package app.ui.model;

import androidx.annotation.NonNull;

import app.config2.WebviewOptions;

public class ProductItem {

    @NonNull
    private final String name;

    @NonNull
    private final String id;

    @NonNull
    private final String imageUrl;

    @NonNull
    private final String description;

    private final boolean enabled;

    private final boolean visible;

    @NonNull
    private String note;

    @NonNull
    private WebviewOptions price;

    public ProductItem(@NonNull final String name, @NonNull final String id, @NonNull final String imageUrl, @NonNull final String description, final boolean enabled, final boolean visible, final String note, final WebviewOptions price) {
        this.name = name;
        this.id = id;
        this.imageUrl = imageUrl;
        this.description = description;
        this.enabled = enabled;
        this.visible = visible;
        this.note = note;
        this.price = price;

    }

    @NonNull
    public String getNote() {
        return note;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored WebviewOptions object under the price name, with no conversion.
     */
    @NonNull
    public WebviewOptions getPrice() {
        return price;
    }

    /**
     * visible and enabled are independent flags. Nothing in this class derives one from the other.
     */
    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
