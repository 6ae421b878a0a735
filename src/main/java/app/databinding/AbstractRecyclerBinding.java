/*
 * Wraps a layout whose only bound view is a RecyclerView, exposed as a final field. There are no
 * bindable variables, so callers attach adapters and items themselves.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected AbstractRecyclerBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
