/*
 * Concrete binding for the guideline layout that only resolves views. With no variables or
 * observed fields, its binding pass writes nothing and just clears the dirty flags. The
 * constructor looks up the two guidelines and the two text views and hands them to
 * AbstractGuidelineTextBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GuidelineTextBindingImpl extends AbstractGuidelineTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes = null;
        // No includes are declared. Four views are found by resource id and placed in slots 1 to 4
        // of the bindings array, with the root in slot 0.
        sViewsWithIds.put(2131362660, 1);
        sViewsWithIds.put(2131362658, 2);
        sViewsWithIds.put(2131363481, 3);
        sViewsWithIds.put(2131362384, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    public GuidelineTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GuidelineTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. Slot 4 is the bottom guideline, 2 the
        // title, 1 the value and 3 the top guideline, matching the parent's parameter order.
        super(bindingComponent,
                root,
                0,
                (Guideline) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (Guideline) bindings[3]);
        mDirtyFlags = -1;

        // Only the root's tag is cleared here, because the other views in this layout are looked
        // up by id.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit. It keeps hasPendingBindings true until the next binding pass,
            // which writes nothing, clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, and it lets hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
