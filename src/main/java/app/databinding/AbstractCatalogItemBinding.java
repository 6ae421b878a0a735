/*
 * Declares the view handles and the bindable item for a catalog entry row. It holds a background
 * view, two text views for name and price, and the Attribute kept in mCatalogItem. A subclass must
 * implement setCatalogItem to store a new item.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCatalogItemBinding extends ViewDataBinding {
    @Bindable
    protected de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Attribute mCatalogItem;

    public abstract void setCatalogItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Attribute CatalogItem);

    @NonNull
    public final View backgroundView;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatTextView priceView;

    /**
     * The three views arrive already resolved and are stored once in final fields, so they cannot
     * be swapped later.
     */
    protected AbstractCatalogItemBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, AppCompatTextView nameView, AppCompatTextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.nameView = nameView;
        this.priceView = priceView;
    }
}
