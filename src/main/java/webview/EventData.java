/*
 * Value holder for an event, with two constructors that fill different optional fields. The longer
 * one sets count and description and leaves label null. The shorter one sets label and leaves
 * count at 0 and description null. Both set every final field, and the class has no setters.
 */
package webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class EventData {

    private final int priority;
    @NonNull
    private final List<String> tags;
    /**
     * Null when the first constructor is used.
     */
    private String label;
    private final double score;
    @NonNull
    private final String source;

    @NonNull
    private final String title;
    @NonNull
    private final String category;
    @Nullable
    private final String subtitle;
    /**
     * 0 when built through the label constructor.
     */
    private int count;
    /**
     * Null when built through the label constructor.
     */
    private String description;

    public EventData(
            @NonNull final String title,
            final double score,
            @Nullable final String subtitle,
            @NonNull final List<String> tags,
            @NonNull final String category,
            int priority,
            int count,
            String description,
            @NonNull String source) {
        this.title = title;
        this.score = score;
        this.subtitle = subtitle;
        this.tags = tags;
        this.category = category;
        this.priority = priority;
        this.count = count;
        this.description = description;
        this.source = source;
    }

    @NonNull
    public List<String> getTags() {
        // The list passed to the constructor, not a copy.
        return tags;
    }

    public int getPriority() {
        return priority;
    }

    public String getDescription() {
        return description;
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

    public int getCount() {
        return count;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The parameter order differs from the other constructor: label sits between category and
     * priority, and there is no count or description.
     */
    public EventData(@NonNull String title, double score, @Nullable String subtitle, @NonNull List<String> tags, @NonNull String category, String label, int priority, @NonNull String source) {
        this.title = title;
        this.score = score;
        this.subtitle = subtitle;
        this.tags = tags;
        this.category = category;
        this.label = label;
        this.priority = priority;
        this.source = source;
    }
}
