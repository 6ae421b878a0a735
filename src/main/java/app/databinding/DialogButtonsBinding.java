/*
 * Concrete binding for a dialog layout with a scrollable body, an image, two text views and three
 * primary buttons. The public constructor collects nine views with mapBindings, and the private
 * one passes eight of them to the superclass and keeps the root. Nothing is bound: executeBindings
 * only clears the dirty flags, so invalidateAll and hasPendingBindings just track whether a pass
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public class DialogButtonsBinding extends ButtonsScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each view id maps to a slot in the results array. Slots 1 to 8 come from here, and slot
        // 0 is the root.
        viewIdMap.put(2131362154, 1);
        viewIdMap.put(2131362283, 2);
        viewIdMap.put(2131363570, 3);
        viewIdMap.put(2131363603, 4);
        viewIdMap.put(2131362274, 5);
        viewIdMap.put(2131362070, 6);
        viewIdMap.put(2131362072, 7);
        viewIdMap.put(2131362071, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The constructor's invalidateAll sets this to 1, and the next executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public DialogButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root LinearLayout plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        // With no variables and no observed fields there is nothing to apply, so clearing the
        // flags under the lock is the whole pass. After it, hasPendingBindings reports false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindingResults) {
        // The three PrimaryButton slots are passed in the order 6, 8, 7, and the two TextViews
        // come from slots 5 and 4 at separate positions. Argument position, not slot number,
        // decides which superclass field each view lands in.
        super(bindingComponent, root, 0 /* override local variables count */,

                (PrimaryButton) bindingResults[6], (PrimaryButton) bindingResults[8], (PrimaryButton) bindingResults[7], (AppCompatImageView) bindingResults[1], (TextView) bindingResults[5], (ScrollView) bindingResults[2], (LinearLayout) bindingResults[3], (TextView) bindingResults[4]);
        this.rootLayout = (LinearLayout) bindingResults[0];
        // Clears the root's tag, which mapBindings has already used to collect the views.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }
}
