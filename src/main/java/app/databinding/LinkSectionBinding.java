/*
 * Abstract holder of a section's six views: a ConstraintLayout, two guidelines, two text views and
 * a link view. The subclass finds them and passes them to the protected constructor, which stores
 * each one in a final public field. No variables are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; LinkLayoutBinding binds them.
 */
public abstract class LinkSectionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;

    /**
     * iconView is a TextView, not an image view.
     */
    @NonNull
    public final android.widget.TextView iconView;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink subTitleView;

    /**
     * rootLayout is a Guideline: it only positions other views and draws nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rootLayout;

    @NonNull
    public final android.widget.TextView titleMarker;

    /**
     * Two Guidelines and two TextViews share types here, so swapping arguments would compile but
     * wire the wrong views.
     */
    protected LinkSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            androidx.constraintlayout.widget.Guideline endGuideline,
            android.widget.TextView iconView,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink subTitleView,
            androidx.constraintlayout.widget.Guideline rootLayout,
            android.widget.TextView titleMarker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
        this.subTitleView = subTitleView;
        this.rootLayout = rootLayout;
        this.titleMarker = titleMarker;
    }
}
