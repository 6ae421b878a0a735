/*
 * Abstract base that keeps the views of a detail layout in public final fields so that a subclass
 * can bind data to them. The constructor passes the binding component, the root view and the
 * observed-field count to ViewDataBinding, then stores seven views. Two more fields, richContent
 * and textContent, are filled from those same arguments and are not passed separately.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; DetailBinding3 binds them.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView quantity;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final android.widget.TextView item4;

    @NonNull
    public final android.widget.TextView headBarrierSpacer;

    @NonNull
    public final android.widget.LinearLayout scrollView;

    @NonNull
    public final android.widget.ScrollView detailsText;

    @NonNull
    public final android.widget.TextView details;

    @NonNull
    public final android.widget.LinearLayout richContent;

    @NonNull
    public final android.widget.TextView textContent;

    protected BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView quantity,
            android.widget.TextView description,
            android.widget.TextView item4,
            android.widget.TextView headBarrierSpacer,
            android.widget.LinearLayout scrollView,
            android.widget.ScrollView detailsText,
            android.widget.TextView details) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quantity = quantity;
        this.description = description;
        this.item4 = item4;
        this.headBarrierSpacer = headBarrierSpacer;
        this.scrollView = scrollView;
        this.detailsText = detailsText;
        this.details = details;
        // richContent and scrollView point at the same LinearLayout, and textContent and quantity
        // point at the same TextView, so text or visibility set through either name changes one
        // view.
        this.richContent = scrollView;
        this.textContent = quantity;
    }
}
