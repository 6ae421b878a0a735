/*
 * Holds a placeholder layout of a root ConstraintLayout, four Placeholder views, an image view and
 * a text view, with no variables or expressions to bind. invalidateAll sets the pending bit and
 * requests a rebind, and executeBindings only clears it, so hasPendingBindings is true between
 * those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingComponent;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class PlaceholderBinding2 extends PlaceholderBaseBinding {

    private static final IncludedLayouts includedLayouts2 = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Six ids fill slots 1 to 6 of the seven-slot array; slot 0 is the root.
        viewIdMap.put(R.id.placeholder_image, 1);
        viewIdMap.put(R.id.placeholder_divider, 2);
        viewIdMap.put(R.id.placeholder_amount, 3);
        viewIdMap.put(R.id.placeholder_button, 4);
        viewIdMap.put(R.id.placeholder_text, 5);
        viewIdMap.put(R.id.placeholder_icon, 6);
    }

    /**
     * -1 keeps a pass pending until the constructor's invalidateAll sets 1 and executeBindings
     * clears it.
     */
    private long dirtyFlags2 = -1;

    public PlaceholderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts2, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            dirtyFlags2 = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags2 != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags2 = 1L;
        }
        requestRebind();
    }

    /**
     * No local fields are observed (count 0 in the constructor), so no change marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    private PlaceholderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor as 3, 1, 6, 5, 4, 2, 0, following its parameters, not
        // slot order; a slot holding another view type fails its cast.
        super(bindingComponent, root, 0, (Placeholder) bindings[3], (Placeholder) bindings[1], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[5], (Placeholder) bindings[4], (Placeholder) bindings[2], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // flag mapping
    //   flag 0 (0x1L): null
    // flag mapping end
}
