/*
 * Represents one choosable product option bound to a data-binding layout. It holds a code, name,
 * price, description and featured flag, plus selected and enabled states that can change. Both
 * setters notify data binding through the generated BR ids so bound views refresh, while the other
 * fields are set once. Items compare and hash by code only, so changing state never changes
 * equality.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;
import de.lorbevik.business.android.aldi_at_ahead.BR;

public class SelectableItem extends BaseObservable {

    @NonNull
    private String code;
    @NonNull
    private PriceInfo priceInfo;
    @NonNull
    private String name;
    private boolean featured;
    @NonNull
    private String description;
    private boolean selected;
    private boolean enabled;

    public SelectableItem(@NonNull String code,
                          @NonNull String name,
                          @NonNull PriceInfo priceInfo,
                          boolean featured,
                          boolean selected,
                          @NonNull String description) {
        this.code = code;
        this.name = name;
        this.priceInfo = priceInfo;
        this.featured = featured;
        this.description = description;
        this.selected = selected;
        // Every item starts enabled; only setEnabled changes that.
        this.enabled = true;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Without this notification, bound views would keep showing the old enabled state.
        notifyPropertyChanged(BR.enabled);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    /**
     * Requires the exact same class, so a subclass instance with an equal code is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SelectableItem that = (SelectableItem) o;
        return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public PriceInfo getPriceInfo() {
        return priceInfo;
    }
}
