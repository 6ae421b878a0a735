/*
 * Binds one ProductItem to a row layout. setImage stores the item, marks it dirty and requests a
 * rebind. executeBindings then writes the item's name into titleText, or null when no item is set.
 * mapBindings fills slots 2 to 4 from ids and slots 0 and 1 without an id entry, matching the cast
 * order passed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.model.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binds the More menu row (view_more_item): the entry's label in titleText. Dirty bits: 0x1 means the
 * entry changed, and 0x2 means a full invalidation.
 */
public class ImageCardBinding2Impl extends ImageCardBinding2 {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_item_arrow, 2);
        sViewsWithIds.put(R.id.more_item_icon, 3);
        sViewsWithIds.put(R.id.more_item_overlay, 4);
    }

    private long dirtyFlags = -1L;

    public ImageCardBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageCardBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (View) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings read from the root and from titleText.
        this.itemRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which drops any pending 0x1. The 0x3 mask in
            // executeBindings still covers the title either way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setImage(@Nullable ProductItem image) {
        this.imageModel = image;
        synchronized (this) {
            // ORed in so that a pending full invalidation survives; for example, 0x2 becomes 0x3.
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ProductItem item = imageModel;
        if ((flags & 0x3L) != 0) {
            // Example: right after construction the flags are 0x2, 0x2 & 0x3 is nonzero and
            // imageModel is null, so the title is set to null. After setImage(item) the flags are
            // 0x1, and the item's name is written.
            TextViewBindingAdapter.setText(titleText, item == null ? null : item.getName());
        }
    }
}
