/*
 * Builds a shimmer loading screen from four included layouts and binds no values of its own. The
 * constructor maps a 10-slot array, registers the four nested bindings as contained ones and calls
 * invalidateAll. invalidateAll sets the full bit and invalidates each nested binding.
 * hasPendingBindings, setLifecycleOwner and executeBindings fan out to the same four bindings. A
 * change reported by any of them sets that binding's own dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShimmerScreenBinding extends AbstractShimmerLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // 0x1-0x8: one bit per included binding, 0x10: full rebind
    private long mDirtyFlags = -1L;

    static {
        // There are ten slots. Slot 0 is the root, which hosts the includes in slots 2 and 3. Slot
        // 1 hosts the second pair in slots 4 and 5, and slots 6 to 9 are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"view_content_small_shimmer_layout", "view_content_large_shimmer_layout"},
                new int[] {2, 3},
                new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_content_small_shimmer_layout, de.lorbevik.business.android.aldi_at_ahead.R.layout.view_content_large_shimmer_layout});
        // Both entries name the same layout, so slots 4 and 5 are two separate instances of it,
        // each with its own binding.
        sIncludes.setIncludes(1, new String[] {"view_carousel_shimmer_layout", "view_carousel_shimmer_layout"},
                new int[] {4, 5},
                new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_carousel_shimmer_layout, de.lorbevik.business.android.aldi_at_ahead.R.layout.view_carousel_shimmer_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.parent_layout, 6);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.productDetailsContainer, 7);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.parent_separator_view, 8);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.productShimmerLayout, 9);
    }

    public ShimmerScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShimmerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives one observable slot per nested binding, matching the four
        // cases in onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (app.databinding.ShimmerCardBindingBase) bindings[4]
                , (app.databinding.ShimmerCardBindingBase) bindings[5]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
                , (app.databinding.ShimmerBinding) bindings[3]
                , (app.databinding.ShimmerBinding2) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.view.View) bindings[8]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
        );
        this.carouselContainer.setTag(null);
        // Each nested binding is registered so that its rebind requests go through this parent,
        // which then runs them in executeBindings.
        setContainedBinding(this.firstItemBinding);
        setContainedBinding(this.secondItemBinding);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The order is footer, header, first item, second item. Every fan-out below uses the same
        // order.
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        firstItemBinding.invalidateAll();
        secondItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first nested binding that reports work, so the later ones are not
        // queried.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding receives the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        firstItemBinding.setLifecycleOwner(lifecycleOwner);
        secondItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8. Any other id returns false and
        // leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onContentChanged((app.databinding.ShimmerBinding) object, fieldId);
            case 1 :
                return onCarouselChanged((app.databinding.ShimmerBinding2) object, fieldId);
            case 2 :
                return onLargeShimmerChanged((app.databinding.ShimmerCardBindingBase) object, fieldId);
            case 3 :
                return onSmallShimmerChanged((app.databinding.ShimmerCardBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(app.databinding.ShimmerBinding ShimmerBinding, int fieldId) {
        // Only field id 0, a change to the whole object, is recorded; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCarouselChanged(app.databinding.ShimmerBinding2 ShimmerBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLargeShimmerChanged(app.databinding.ShimmerCardBindingBase ShimmerCardBindingBase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSmallShimmerChanged(app.databinding.ShimmerCardBindingBase ShimmerCardBindingBase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, since no local view depends on them. Each
        // nested binding tracks its own state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(firstItemBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(secondItemBinding);
    }
}
