/*
 * Value holder for a tracking entry. The single constructor sets every field and the class offers
 * only getters, so values stay as constructed apart from changes made to the tags list itself.
 */
package webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class TrackingData {

    //<editor-fold desc="fields">

    private int priority;
    /**
     * Not annotated and not checked, so it may be null; getTags returns this same reference.
     */
    private List<String> tags;
    /**
     * label and source are final; the other fields are not, though nothing in the class reassigns
     * them.
     */
    private final String label;
    private double score;

    @NonNull
    private String title;
    @NonNull
    private String category;
    @Nullable
    private String subtitle;
    private boolean enabled;
    @NonNull
    private final String source;

    /**
     * Arguments come in the order title, score, priority, subtitle, enabled, tags, category,
     * label, source; adjacent strings of the same type can be swapped at a call site without a
     * compile error.
     */
    public TrackingData(
            @NonNull final String title,
            final double score,
            final int priority,
            @Nullable final String subtitle,
            final boolean enabled,
            final List<String> tags,
            @NonNull final String category,
            final String label,
            @NonNull final String source) {

        this.title = title;
        this.score = score;
        this.priority = priority;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.tags = tags;
        this.category = category;
        this.label = label;
        this.source = source;
    }

    //</editor-fold>

    //<editor-fold desc="getter/setter">

    public int getPriority() {
        return priority;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getLabel() {
        return label;
    }

    public double getScore() {
        return score;
    }

    @NonNull
    public String getSource() {
        return source;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    //</editor-fold>
}
