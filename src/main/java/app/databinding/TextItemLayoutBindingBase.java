/*
 * Holds the views of a text item layout as public fields, filled from the three views the
 * constructor receives. Binding values to them is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; CardBinding3 binds them.
 */
public abstract class TextItemLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.TextView checkbox;

    @NonNull
    public final android.widget.ImageView imageBarrierSpacer;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView labelText;

    protected TextItemLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.TextView checkbox,
            android.widget.ImageView imageBarrierSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.checkbox = checkbox;
        this.imageBarrierSpacer = imageBarrierSpacer;
        // iconImage is the same view object as imageBarrierSpacer, and labelText is the same as
        // checkbox. The five fields therefore name only three distinct views.
        this.iconImage = imageBarrierSpacer;
        this.labelText = checkbox;
    }
}
