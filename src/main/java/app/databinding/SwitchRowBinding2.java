/*
 * Base class for a row with an icon, a caption and a switch, plus a bindable label string.
 * getLabel reads the field here, and each subclass implements setLabel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ToggleRowBinding binds them.
 */
public abstract class SwitchRowBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconAfter;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView captionText;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchAfter;
    // The product details screen reads the switch of its service option rows under this name
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat checkbox;

    @Bindable
    protected String label;

    protected SwitchRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView iconAfter,
            androidx.appcompat.widget.AppCompatTextView captionText,
            androidx.appcompat.widget.SwitchCompat switchAfter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconAfter = iconAfter;
        this.captionText = captionText;
        this.switchAfter = switchAfter;
        // The same SwitchCompat as switchAfter, so state read or set through either name is
        // shared.
        this.checkbox = switchAfter;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    /**
     * Abstract: the subclass decides how the label is stored and reaches the row's views.
     */
    public abstract void setLabel(@Nullable String label);
}
