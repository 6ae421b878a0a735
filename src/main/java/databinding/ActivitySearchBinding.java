/*
 * Binds the search activity's layout. mapBindings finds the root ConstraintLayout and four views
 * by id, and the private constructor casts each array slot into a field. The layout declares no
 * variables, so setVariable accepts none and executeBindings only clears the dirty flags.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of activity_search: the frame the search fragments go into, the message container, and
 * the overlay with the loader shown while a search runs.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so the
        // ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 1);
        sViewsWithIds.put(R.id.info_message, 2);
        sViewsWithIds.put(R.id.overlay, 3);
        sViewsWithIds.put(R.id.overlay_logo, 4);
    }

    @NonNull
    public final android.widget.FrameLayout contentFrame;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage;

    @NonNull
    public final android.view.View overlay;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * A value of -1 marks every bit dirty, and the constructor's invalidateAll then narrows this
     * to the single bit in use.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.infoMessage = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[2];
        this.overlay = (android.view.View) bindings[3];
        this.overlayLogo = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[4];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties this binding to root so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has nothing to rebind but itself.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that no variable id belongs to this layout.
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
            // Reads and clears the flags in one locked step, so an invalidate racing with this
            // call is not lost. No binding work follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
