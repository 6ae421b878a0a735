/*
 * Shows a ProductItem's id in title and sets up accessibility on btnRemove. setImage stores the
 * item, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the bits under a lock on this binding, then reads the item from its field
 * and updates only the views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.model.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType;

public class ProductButtonBinding extends ProductButtonBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids map only slots 2 to 4; slot 0 is the root and slot 1 is not in this map.
        viewIdMap.put(R.id.btn_remove, 2);
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.btn_add, 4);
    }

    private long dirtyFlags = -1;

    public ProductButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void setImage(@Nullable ProductItem image) {
        this.image = image;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProductItem imageModel = this.image;

        // Mask 3 covers both bits: after setImage the flags are 1 and 1 & 3 = 1, after
        // invalidateAll 2 & 3 = 2, so either refreshes title; a null item sets the title text to
        // null.
        final long value = dirtyFlags & 3;
        String imageModelId = null;
        if (value != 0) {
            if (imageModel != null) {
                imageModelId = imageModel.getId();
            }
        }
        // Mask 2 matches only invalidateAll, so after setImage alone (1 & 2 = 0) btnRemove's
        // accessibility is not reapplied.
        final long value1 = dirtyFlags & 2;
        String empty = null;
        if (value1 != 0) {
            empty = ButtonType.BUTTON.getValue();
        }
        if (value1 != 0) {
            adapter.BindingAdapters.setupAccessibility(this.btnRemove, null, empty, null, false);
        }
        if (value != 0) {
            TextViewBindingAdapter.setText(this.title, imageModelId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No local fields are observed (count 0 in the constructor), so changes inside the item mark
     * nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (124 == variableId) {
            setImage((ProductItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ProductButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (View) bindings[4], (TextView) bindings[1]);
        this.btnRemove.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // flag mapping
    //   flag 0 (0x1L): image
    //   flag 1 (0x2L): null
}
