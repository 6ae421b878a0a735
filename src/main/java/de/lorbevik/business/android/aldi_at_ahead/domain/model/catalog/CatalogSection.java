/*
 * Describes one catalog section: an integer position, a required title and a subtitle. The
 * constructor sets all three once, and afterwards they are only read through getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

public class CatalogSection {

    private int position;

    @NonNull
    private String title;

    /**
     * This field carries no nullability annotation, so it is stored and returned exactly as the
     * constructor received it, null included.
     */
    private String subtitle;

    public CatalogSection(int position, @NonNull String title, String subtitle) {
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPosition() {
        return position;
    }
}
