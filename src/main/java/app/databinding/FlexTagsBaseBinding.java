/*
 * Holds four views of a tag layout as public final fields for a concrete subclass to fill. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and then
 * stores each view argument in the field of the same name. No bindable variables are declared, so
 * a subclass only has views to supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; FlexTagsBinding binds them.
 */
public abstract class FlexTagsBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout layoutTags;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstButton;

    @NonNull
    public final android.widget.TextView secondButton;

    @NonNull
    public final android.widget.TextView rootLayout;

    protected FlexTagsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.flexbox.FlexboxLayout layoutTags,
            androidx.constraintlayout.widget.ConstraintLayout firstButton,
            android.widget.TextView secondButton,
            android.widget.TextView rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTags = layoutTags;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootLayout = rootLayout;
    }
}
