/*
 * Bundles a label's key, text and icon as given at construction; only the text can be read,
 * through getText.
 */
package app.catalog;

import androidx.annotation.NonNull;

public class ProductLabel {
    @NonNull private String key;
    @NonNull private String text;
    @NonNull private String icon;

    public ProductLabel(
            @NonNull String key,
            @NonNull String text,
            @NonNull String icon) {
        this.key = key;
        this.text = text;
        this.icon = icon;
    }
    @NonNull public String getText() { return text; }

}
