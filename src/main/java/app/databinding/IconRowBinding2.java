/*
 * Base binding for a row with an icon, a text label and a divider, bound to one ItemViewModel held
 * in the bindable viewModel field. A subclass passes the three views to the constructor, which
 * stores them, and this class declares no setter for viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ItemViewModel;

public abstract class IconRowBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    protected ItemViewModel viewModel;

    protected IconRowBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , AppCompatTextView label
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.divider = divider;
    }
}
