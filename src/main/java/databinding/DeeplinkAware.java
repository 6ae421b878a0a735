/*
 * Holds the views of a button layout as public fields for a concrete binding subclass. The
 * subclass finds the views and passes them to this constructor, while the superclass keeps the
 * binding component, the root and the count of observed local fields.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ButtonSocialBinding binds them.
 */
public abstract class DeeplinkAware extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    @NonNull
    public final android.widget.TextView startGuideline;

    /**
     * Arguments map to fields by position, not by name: rootLayout becomes buttonLayout and
     * socialIcon becomes iconImage. A subclass must therefore pass the views in exactly this
     * order.
     */
    protected DeeplinkAware(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            androidx.constraintlayout.widget.Guideline centerGuideline,
            androidx.constraintlayout.widget.Guideline endGuideline,
            androidx.appcompat.widget.AppCompatImageView socialIcon,
            android.widget.TextView startGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = rootLayout;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = socialIcon;
        this.startGuideline = startGuideline;
    }
}
