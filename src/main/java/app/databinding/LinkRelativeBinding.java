/*
 * Holds view references for a four-slot link row layout that has no variables and no binding
 * expressions. The constructor maps the views, clears the root tag and starts an invalidation.
 * executeBindings then only clears the single dirty bit, which is all that hasPendingBindings
 * checks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class LinkRelativeBinding extends LinkRowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();

    static {
        // Slots 1 to 3 are found by ID. Slot 0, the root, is located by its binding tag.
        viewIndexMap.put(R.id.rootLayout, 1);
        viewIndexMap.put(R.id.innerLink, 2);
        viewIndexMap.put(R.id.link, 3);
    }

    // dirty flag
    private long dirtyFlags = -1;

    public LinkRelativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap));
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit this binding uses. It is set here and cleared in executeBindings.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private LinkRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The slot casts must match the superclass parameter order.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions to apply. Clearing the bit makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
