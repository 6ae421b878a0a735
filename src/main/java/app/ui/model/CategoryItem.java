/*
 * A selectable row model for data binding. Title, subtitle, code and category are fixed at
 * construction, and the selection flag is the only mutable, observable state.
 */
package app.ui.model;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.BR;

public class CategoryItem extends BaseObservable {

    @NonNull
    private final String title;

    @NonNull
    private final String subtitle;

    @NonNull
    private final String code;

    @NonNull
    private final String category;

    private boolean selected;

    public CategoryItem(@NonNull final String title, @NonNull final String subtitle, @NonNull final String code, final boolean selected, @NonNull String category) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.selected = selected;
        this.category = category;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    /**
     * Notifying BR.selected after the write makes bound views re-read isSelected. Without this
     * call the UI would keep showing the old state.
     */
    public void setSelected(final boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
