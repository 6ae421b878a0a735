/*
 * Binds one Attribute to a layout with a name text and a value text, and rebinds lazily through
 * dirty bits. Setting the item ORs in bit 0x1, and invalidateAll sets 0x2; both then request a
 * rebind. executeBindings takes a snapshot of the bits and clears them under the lock, then copies
 * name and value into the two text views. Accessibility on both views is set up only on a full
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Attribute;

public class CatalogItemBinding2 extends AbstractCatalogItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x2.
     * Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.dividerView, 3);
    }

    public CatalogItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-slot array. Slot 3 is the view found by id, and
        // the private constructor casts the slots into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CatalogItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the bits rather than ORing them, so a pending 0x1 is
                // dropped. The 0x3 masks in executeBindings still match 0x2, so the item's text is
                // rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 124 is the same id that setCatalogItem passes to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell the variable was not taken.
        if (124 == variableId) {
            setCatalogItem((Attribute) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCatalogItem(@Nullable Attribute CatalogItem) {
        this.mCatalogItem = CatalogItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String catalogItemValue = null;
        java.lang.String catalogItemName = null;
        Attribute catalogItem = this.mCatalogItem;

        // Example: after setCatalogItem alone, dirtyFlags is 0x1, which passes both 0x3 checks but
        // not 0x2, so only the texts are updated. With a null item both strings stay null and null
        // is passed to each view.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (catalogItem != null) {
                        catalogItemValue = catalogItem.getValue();
                        catalogItemName = catalogItem.getName();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, catalogItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, catalogItemValue);
        }
        // 0x2 is only set by invalidateAll, so this runs on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.nameView, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.priceView, true, null, null, false);
        }
    }
}
