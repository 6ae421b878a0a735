/*
 * Sets up a tags layout whose only dynamic work is accessibility on its two buttons. invalidateAll
 * sets bit 0x1 and requests a rebind; executeBindings snapshots and clears the flags under a lock
 * and, when that bit was set, passes the button type value to setupAccessibility for firstButton
 * and secondButton.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType;

public class FlexTagsBinding extends FlexTagsBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only layout_tags is looked up by id, into slot 3; slots 0 to 2 are not in this map.
        viewIdMap.put(R.id.layout_tags, 3);
    }

    /**
     * -1 keeps every bit pending until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public FlexTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x1 is set only by invalidateAll, so flags 1 give 1 & 1 = 1 and both buttons are set
        // up on the first pass and after each full invalidation.
        final long dirtyValue = dirtyFlags & 1;
        String valueButtonType = null;
        if (dirtyValue != 0) {
            valueButtonType = ButtonType.BUTTON.getValue();
        }

        if (dirtyValue != 0) {
            adapter.BindingAdapters.setupAccessibility(this.firstButton, true, valueButtonType, null, false);
            adapter.BindingAdapters.setupAccessibility(this.secondButton, true, valueButtonType, null, false);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and reports every variable id as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    private FlexTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; slot 0 is the root, and the base constructor takes slots 3, 0, 2, 1
        // in its parameter order.
        super(bindingComponent, root, 0, (FlexboxLayout) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
