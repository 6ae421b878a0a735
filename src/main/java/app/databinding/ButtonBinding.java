/*
 * Drives a one-button layout: the constructor maps the root as the button and calls invalidateAll,
 * which sets bit 0x2 and requests a rebind, and executeBindings then applies accessibility
 * settings to the button when that bit is set. Every read and write of the dirty flags after
 * construction happens under a lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.tiles.ContentTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType;

public class ButtonBinding extends ButtonBaseBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * pass.
     */
    private long dirtyFlags = -1;

    public ButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    /**
     * For field id 0 sets bit 0x1 and reports the change as handled; other ids return false.
     */
    private boolean onViewModelChanged(ContentTileViewModel ContentTileViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the model; this setter sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable ContentTileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Clearing under the lock keeps bits set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // After invalidateAll the flags are 2 and 2 & 2 = 2, so accessibility is applied; with
        // only bit 0x1 set, 1 & 2 = 0 and the block is skipped.
        final long valueDirtyValue = dirtyFlags & 2;
        String valueButtonType = null;
        if (valueDirtyValue != 0) {
            valueButtonType = ButtonType.BUTTON.getValue();
        }

        if (valueDirtyValue != 0) {
            adapter.BindingAdapters.setupAccessibility(this.button, null, valueButtonType, null, false);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ContentTileViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (124 == variableId) {
            setViewModel((ContentTileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 of the one-slot array is the root, used as the button; invalidateAll runs last, once
     * the fields are set.
     */
    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[0]);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel
    //   flag 1 (0x2L): null
    // flag mapping end
}
