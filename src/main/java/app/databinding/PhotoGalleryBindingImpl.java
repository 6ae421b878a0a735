/*
 * Binds an image viewer layout that has no variables. mapBindings fills four slots: the root in 0,
 * an ImageView and a PhotoView matched by id in 1 and 2, and the included bar's binding in 3. The
 * included binding is attached as a child, so full refreshes, pending checks and binding passes
 * all reach it as well.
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
 * The views of the activity_image_viewer layout, found by id, and the included offline/online bar,
 * which is rebound with this binding.
 */
public class PhotoGalleryBindingImpl extends PhotoGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total; slot 3 is reserved for the include found inside the root view in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {3}, new int[] {R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.photoView, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PhotoGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhotoGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order, so slot 3
        // is passed second and slot 2 third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (ItemBinding2) bindings[3]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            );
        // Uses the field the parent constructor has just set, so this call must come after super.
        setContainedBinding(this.offlineOnlineBanner);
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
        offlineOnlineBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return offlineOnlineBanner.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset here, because this layout binds nothing itself; the child pass
        // below does the remaining work.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(offlineOnlineBanner);
    }
}
