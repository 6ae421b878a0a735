/*
 * Holds one RecyclerView and a nullable bindable searchQuery string whose setter a subclass
 * supplies. The constructor stores the list view and passes the binding component, root and local
 * field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding4 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    @Bindable
    protected String searchQuery;

    protected RecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setSearchQuery(@Nullable String searchQuery);
}
