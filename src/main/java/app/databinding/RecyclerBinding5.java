/*
 * Base class holding the root ConstraintLayout and one RecyclerView. The RecyclerView is published
 * under three field names, recyclerBambooContainer, list and recyclerView, and all three refer to
 * the same instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; RecyclerContainerBinding2 binds them.
 */
public abstract class RecyclerBinding5 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerBambooContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout root,
            androidx.recyclerview.widget.RecyclerView recyclerBambooContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.recyclerBambooContainer = recyclerBambooContainer;
        // These are aliases, not separate views: callers using list or recyclerView get the
        // RecyclerView passed in as recyclerBambooContainer.
        this.list = recyclerBambooContainer;
        this.recyclerView = recyclerBambooContainer;
    }
}
