/*
 * Holds the list view and the searchQuery variable for a concrete binding. The subclass supplies
 * the views and implements setSearchQuery, and getSearchQuery reads the stored field back.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; FragmentFavouriteRecipesBinding binds them.
 */
public abstract class ProductListHelper extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected java.lang.String searchQuery;

    /**
     * The list view arrives as markItemsUnavailable and is kept as recyclerView.
     */
    protected ProductListHelper(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView markItemsUnavailable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = markItemsUnavailable;
    }

    /**
     * This returns null until searchQuery has been set.
     */
    @Nullable
    public java.lang.String getSearchQuery() {
        return searchQuery;
    }

    public abstract void setSearchQuery(@Nullable java.lang.String searchQuery);
}
