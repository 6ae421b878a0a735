/*
 * Concrete binding for a small layout with one image and one text view inside a ConstraintLayout
 * root. The public constructor gathers three views with mapBindings, and the private one passes
 * the text and image to the superclass and keeps the root. No values are bound; the dirty flag
 * only records whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding6 extends TextIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 1 holds the image and slot 2 the text; slot 0, the root, has no id entry.
        viewIdMap.put(2131363649, 1);
        viewIdMap.put(2131363561, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ImageTextBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        // There is nothing to bind, so a pass only resets the flags to 0.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ImageTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindingResults) {
        // The text goes first although it sits in slot 2, then the image from slot 1, following
        // the superclass parameter order.
        super(bindingComponent, root, 0 /* override local variables count */,

                (TextView) bindingResults[2], (AppCompatImageView) bindingResults[1]);
        this.rootLayout = (ConstraintLayout) bindingResults[0];
        // Clears the root's tag after mapBindings has used it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves the flags at 1 and requests a pass, so hasPendingBindings stays true until that
        // pass runs.
        invalidateAll();

    }
}
