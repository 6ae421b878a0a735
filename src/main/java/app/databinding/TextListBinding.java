/*
 * Concrete binding for the MoreListBinding layout, with the nested scroll view as the root. It has
 * no variables or observed fields, so one dirty bit drives everything. invalidateAll sets 0x1;
 * executeBindings clears it and, when it was set, reads the button-type value and sets up
 * accessibility on the action text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TextListBinding extends MoreListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 2 to 6 come from view ids. Slot 1, the action text, is not mapped here and, like
        // the root in slot 0, has its binding tag cleared in the constructor.
        viewIdMap.put(2131362838, 2);
        viewIdMap.put(2131362580, 3);
        viewIdMap.put(2131362742, 4);
        viewIdMap.put(2131363785, 5);
        viewIdMap.put(2131362239, 6);
    }

    public TextListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private TextListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MoreListBinding's order: slot 6 is titleText, slot 2 is contentLayout,
        // slot 0 is the scroll-view root, slot 1 is actionText and slot 5 is subtitleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.headers.MoreHeader) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.scrollView.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags, so exactly one accessibility setup runs
                // after construction.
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
        long dirtyFlags = 0;
        java.lang.String buttonType = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so one pass sets up the action text
        // with the button type; a second pass finds 0 and skips both blocks.
        if ((dirtyFlags & 0x1L) != 0) {
                // read de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.value
                buttonType = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.actionText, null, buttonType, null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
