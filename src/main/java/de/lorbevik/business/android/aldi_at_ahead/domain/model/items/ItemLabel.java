/*
 * Pairs a required title with a description that may be null. Both are set once in the constructor
 * and only read back through getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import androidx.annotation.NonNull;

public class ItemLabel {

    @NonNull
    private String title;

    private String description;

    public ItemLabel(@NonNull String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @NonNull
    public String getTitle() {
        return title;
    }
}
