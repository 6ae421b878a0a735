/*
 * Base for a selectable list row binding. It holds a SelectableItem in mViewModel and final
 * references to a checkbox, an icon, and title and subtitle text views. CheckboxItemBindingImpl
 * implements setViewModel and copies the item's state into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCheckboxItemBinding extends ViewDataBinding {
    @Bindable
    protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem mViewModel;

    /**
     * Returns whatever setViewModel last stored. It is null before any item is set or after null
     * is passed.
     */
    @Nullable
    public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem ViewModel);

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Parameters are stored in the order given. The title and subtitle share a type, so a swap
     * between them would still compile.
     */
    protected AbstractCheckboxItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
