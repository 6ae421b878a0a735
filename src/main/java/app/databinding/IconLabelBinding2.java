/*
 * Keeps the located icon view and a bindable, nullable label string for subclasses to bind. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @Bindable
    protected String label;

    protected IconLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
