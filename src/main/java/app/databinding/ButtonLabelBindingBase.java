/*
 * Base binding for a layout with an icon, a text view and their constraint container. The
 * constructor hands the root and the observed-field count to ViewDataBinding and keeps the three
 * view references. The title variable is stored by whichever subclass implements setTitle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class ButtonLabelBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Bindable
    protected String title;

    protected ButtonLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView textView
        ) {
        // ViewDataBinding uses the local field count to size its observer slots, so this call must
        // come before any subclass registers an observable.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.textView = textView;
    }
    public abstract void setTitle(@Nullable String Title);
}
