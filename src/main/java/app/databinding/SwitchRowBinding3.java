/*
 * Abstract binding base for a switch row with two row layouts, a label, a value text, a
 * SwitchCompat toggle, a separator and top and bottom dividers, plus a bindable title string whose
 * setter each subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout firstRow;

    @NonNull
    public final ConstraintLayout secondRow;

    @NonNull
    public final TextView value;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View separator;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final TextView label;

    @NonNull
    public final View topDivider;

    @Bindable
    protected String title;

    /**
     * Parameters follow topDivider, label, firstRow, secondRow, separator, value, toggle,
     * bottomDivider, not the field order, so subclasses must pass the views in this order.
     */
    protected SwitchRowBinding3(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, TextView label, ConstraintLayout firstRow, ConstraintLayout secondRow, View separator, TextView value, SwitchCompat toggle, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.label = label;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.separator = separator;
        this.value = value;
        this.toggle = toggle;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Each subclass decides how a new title is stored and bound.
     */
    public abstract void setTitle(@Nullable String title);
}
