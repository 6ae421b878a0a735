/*
 * Holds a key, a label and a value as non-null strings, exposing only the label and value.
 */
package app.common.text;

import androidx.annotation.NonNull;

public class TextTriple {
    @NonNull
    private String key;
    @NonNull
    private String label;

    @NonNull
    private String value;

    /**
     * The NonNull marks are checked only by tools, so a null passed here is stored without
     * complaint.
     */
    public TextTriple(@NonNull String key, @NonNull String label, @NonNull String value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
