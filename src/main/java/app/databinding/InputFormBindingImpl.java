/*
 * Binds the form layout by locating its views, casting them to their widget types and handing them
 * to InputFormBinding, without binding any data. mapBindings fills a seven-slot array: slot 0 is
 * the root layout, and slots 1 to 6 come from the id table in the static block. Executing the
 * bindings only clears the dirty flag, so once the first frame has run, hasPendingBindings reports
 * false until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;

/**
 * The basket button's form: add button, quantity field, remove and clear icons. Its views are
 * found by id and nothing is bound to them.
 */
public class InputFormBindingImpl extends InputFormBinding {

    /**
     * Null because the layout includes no other bound layouts for mapBindings to descend into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The size 7 passed to mapBindings
        // must be greater than the highest slot, which is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addButton, 1);
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.counter, 3);
        sViewsWithIds.put(R.id.removeButton, 4);
        sViewsWithIds.put(R.id.bottomGuideline, 5);
        sViewsWithIds.put(R.id.clearIcon, 6);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public InputFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InputFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of InputFormBinding, not slot order: slot 0, the
        // root, goes third as formLayout. A layout view of a different type would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (PrimaryButtonSmall) bindings[1]
            , (Guideline) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatEditText) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (Guideline) bindings[5]
            , (AppCompatImageView) bindings[6]
            );
        // Clears the tag that mapBindings used to recognise the root; setRootTag then lets this
        // binding be found from the view again.
        this.formLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables to apply, executing only resets the flag that hasPendingBindings reads.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
