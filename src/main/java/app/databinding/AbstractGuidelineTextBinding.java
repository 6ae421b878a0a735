/*
 * Holds a title and a value text view placed between top and bottom constraint guidelines. No
 * bindable variables are declared, so callers set the texts directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractGuidelineTextBinding extends ViewDataBinding {
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final Guideline topGuideline;

    /**
     * Parameter order is bottom guideline, title, value, top guideline, and subclasses must cast
     * their views in that order.
     */
    protected AbstractGuidelineTextBinding(Object bindingComponent, View root, int localFieldCount, Guideline bottomGuideline, TextView titleView, TextView valueView, Guideline topGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.titleView = titleView;
        this.valueView = valueView;
        this.topGuideline = topGuideline;
    }
}
