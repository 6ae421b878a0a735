/*
 * Base class holding a title TextView, a RecyclerView and a ConstraintLayout container, set from
 * the constructor arguments. list is a second name for the same RecyclerView as recycleView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ListBinding2 binds them.
 */
public abstract class RecyclerListBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    protected RecyclerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText,
            androidx.recyclerview.widget.RecyclerView recycleView,
            androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recycleView = recycleView;
        this.container = container;
        // Same object as recycleView, so code reading either field works on one list.
        this.list = recycleView;
    }
}
