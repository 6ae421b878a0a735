/*
 * Concrete binding for a loading placeholder: a constraint-layout root, a Guideline and six
 * ShimmerFrameLayout views, all handed to ShimmerLoadingBinding. It has no variables and no
 * observed fields. Its single dirty bit is set by invalidateAll and cleared by executeBindings
 * without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShimmerLayoutBinding extends ShimmerLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 1 to 7 are filled from these view ids and slot 0 is the root, which gives the
        // array size of 8 used below.
        viewIdMap.put(2131362576, 1);
        viewIdMap.put(2131363131, 2);
        viewIdMap.put(2131363142, 3);
        viewIdMap.put(2131363146, 4);
        viewIdMap.put(2131363145, 5);
        viewIdMap.put(2131363147, 6);
        viewIdMap.put(2131363531, 7);
    }

    public ShimmerLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private ShimmerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the seventh argument, and slot 5 comes before slot 4. Argument
        // position, not slot number, therefore decides which superclass field each view lands in.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for every variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
