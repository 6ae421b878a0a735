/*
 * Holds one item's text fields, image URL and enabled flag, all set by the constructor, and
 * returns them through getters, plus a display name built from title and name.
 */
package app.model;

import androidx.annotation.NonNull;

public class DisplayItem {

    @NonNull
    private String id;
    @NonNull
    private String name;
    @NonNull
    private String title;
    @NonNull
    private String description;
    @NonNull
    private String label;
    @NonNull
    private String imageUrl;
    private boolean enabled;

    /**
     * The parameter order puts imageUrl before label, unlike the field order; the two are both
     * Strings, so swapped arguments still compile and land in the wrong fields.
     */
    public DisplayItem(@NonNull String id, @NonNull String name, @NonNull String title, @NonNull String description, @NonNull String imageUrl, @NonNull String label, boolean enabled) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.description = description;
        this.label = label;
        this.enabled = enabled;
        this.imageUrl = imageUrl;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getDisplayName() {
        // Joins title and name with a single space: title "Fresh" and name "Apples" give "Fresh
        // Apples".
        return title+" "+getName();
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
