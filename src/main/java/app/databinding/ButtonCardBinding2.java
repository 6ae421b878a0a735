/*
 * Builds and binds a card layout with a title text and no variables. The public constructor scans
 * the root once with mapBindings, casts the found views into the CardInfoBinding fields and calls
 * invalidateAll, so the first rebind is already queued. executeBindings then reads a constant from
 * ButtonType.BUTTON and passes it to setupAccessibility on titleText, with null text and a false
 * state. Nothing in this class marks the binding dirty again except another invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ButtonCardBinding2 extends CardInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsMap = new android.util.SparseIntArray();
    static {
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.imageView, 2);
    }
    // Internal
    private long dirtyFlags = -1L;

    public ButtonCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the array size: slots 0 to 2. A smaller count would leave no room for
        // bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
    }
    private ButtonCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags after mapping removes the markers that mapBindings used to find these
        // views.
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTypeValue = null;
        boolean viewModelSate = false;
        java.lang.String viewModelData1 = null;

        // Both branches test the single bit that invalidateAll sets. With the flags at 0, neither
        // the constant read nor the adapter call runs.
        if ((dirtyFlags & 0x1L) != 0) {

                    // read de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue()
                    viewModelTypeValue = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Only viewModelTypeValue carries a value here. The null, viewModelData1 (still null)
            // and viewModelSate (still false) are passed unchanged on every run.
            adapter.BindingAdapters.setupAccessibility(this.titleText, null, viewModelTypeValue, viewModelData1, viewModelSate);
        }
    }
}
