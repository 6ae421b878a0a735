/*
 * Binds a layout whose root includes another layout. mapBindings fills six slots: the root
 * ConstraintLayout in slot 0, four id-mapped views in slots 1 to 4 and the included child binding
 * in slot 5. The child is registered with setContainedBinding. invalidateAll, hasPendingBindings
 * and executeBindings each also act on it, so parent and child stay in step. This binding has no
 * variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of activity_corner_layout: the 360 degree image with its swipe arrow, the loader, the
 * rotation hint, the close image and the offline bar.
 */
public class HeaderLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The offline bar is included into the root and lands in the last slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Index 0 attaches the include to the root view. The layout name, slot 5 and the layout id
        // are passed as parallel arrays and must line up by position.
        sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {5},
                new int[] {R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_image, 1);
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.text_view, 3);
        sViewsWithIds.put(R.id.image_view, 4);
    }

    @NonNull
    public final android.widget.ImageView arrowImage;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final ItemBinding2 header;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HeaderLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.arrowImage = (android.widget.ImageView) bindings[1];
        this.loader = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[2];
        this.textView = (android.widget.TextView) bindings[3];
        this.imageView = (android.widget.ImageView) bindings[4];
        this.header = (ItemBinding2) bindings[5];
        // Marks the included binding as contained by this one before the first invalidateAll
        // reaches it.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated before the rebind request. The pass that follows runs the child
        // through executeBindingsOn, so it covers both bindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local flags set, pending work can still sit in the included binding, so its
        // state decides the answer.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass. The local flags are cleared
        // first and drive no view updates here.
        executeBindingsOn(header);
    }
}
