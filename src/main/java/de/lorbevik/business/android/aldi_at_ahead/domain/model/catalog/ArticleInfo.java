/*
 * Holds one article's code, name, quantity, unit and description, of which only the description
 * can be read back.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * This class represent the article info.
 *
 */
public class ArticleInfo {

    @NonNull
    private String name;
    @NonNull
    private String code;
    private int quantity;
    @NonNull
    private String unit;
    @NonNull
    private String description;

    /**
     * The first argument is the code and the second the name, the reverse of the field order. Both
     * are Strings, so swapping them still compiles.
     */
    public ArticleInfo(
            final @NonNull String code,
            final @NonNull String name,
            final int quantity,
            final @NonNull String unit,
            final @NonNull String description) {
        this.name = name;
        this.code = code;
        this.quantity = quantity;
        this.unit = unit;
        this.description = description;
    }

    @NonNull
    public String getDescription() {
        return this.description;
    }
}
