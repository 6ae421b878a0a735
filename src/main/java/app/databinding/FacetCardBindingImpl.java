/*
 * Binds a Facet's label and display value into two text views. setFacet stores the facet and
 * raises bit 0x2, and invalidateAll raises bit 0x1. executeBindings writes both texts when either
 * bit is set, and a null facet writes null to both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;

/**
 * A filter facet row: the facet label and its selected value.
 */
public class FacetCardBindingImpl extends FacetCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // filterRoot, in slot 1, gets the label; subtitleText, in slot 2, gets the display value.
        sViewsWithIds.put(R.id.filterRoot, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
    }

    private long mDirtyFlags = -1L;

    public FacetCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FacetCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFacet(@Nullable Facet facet) {
        this.facet = facet;
        synchronized (this) {
            // OR keeps any pending 0x1 from invalidateAll; after both calls the flags are 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.facet);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The cast throws for a non-null value that is not a Facet, and any other id returns
        // false.
        if (BR.facet == variableId) {
            setFacet((Facet) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setFacet that arrives during
            // the view updates sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits: setFacet alone leaves 0x2, and 0x2 & 0x3 = 0x2, so the texts are
        // written; with flags at 0, nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
            // facet is read here rather than in setFacet, so when several setFacet calls come
            // before one pass, the latest value is used.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterRoot, facet != null ? facet.getLabel() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, facet != null ? facet.getDisplayValue() : null);
        }
    }
}
