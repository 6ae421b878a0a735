/*
 * Holds one catalog link as three required strings: a code, a label and a target. The constructor
 * sets all three, and the class has no setters, so they are only read back through the getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

public class CatalogLink {

    @NonNull
    private String code;

    @NonNull
    private String label;

    @NonNull
    private String target;

    public CatalogLink(@NonNull String code, @NonNull String label, @NonNull String target) {
        this.code = code;
        this.label = label;
        this.target = target;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    @NonNull
    public String getTarget() {
        return target;
    }
}
