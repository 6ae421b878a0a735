/*
 * Binds a detail layout with no variables. Six views found by id fill slots 1 to 6 of a seven-slot
 * array, and slot 0 holds the ScrollView; all seven go to BaseDetailBinding. Each bindings pass
 * only resets the dirty flag, so hasPendingBindings is true just between an invalidateAll and the
 * next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailBinding3 extends BaseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * The slot numbers here are the indexes the private constructor reads. For example,
     * description lands in slot 5, which becomes the second view argument to the base constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.scrollView, 1);
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.headBarrierSpacer, 2);
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.item4, 3);
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.details, 4);
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.description, 5);
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.quantity, 6);
    }

    /**
     * All bits are set at creation, so the binding counts as pending before any pass has run.
     */
    private long dirtyFlags = -1L;

    public DetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id and keeps nothing, as no variable exists for this layout.
        boolean variableSet = true;
        return variableSet;
    }

    private DetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not slot order: the slots are
        // passed as 6, 5, 3, 2, 1, 0, 4 in turn.
        super( bindingComponent, root, 0
                    , (android.widget.TextView) bindings[6]
                    , (android.widget.TextView) bindings[5]
                    , (android.widget.TextView) bindings[3]
                    , (android.widget.TextView) bindings[2]
                    , (android.widget.LinearLayout) bindings[1]
                    , (android.widget.ScrollView) bindings[0]
                    , (android.widget.TextView) bindings[4]
                );
        // Tags are cleared and the root tagged before invalidateAll, so the first scheduled pass
        // runs on a fully set-up binding.
        this.detailsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
