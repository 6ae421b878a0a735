/*
 * Holds the views of a layout with a constraint root, a view pager, a counter text and a close
 * button. The public constructor has mapBindings place them in a four-slot array by the ids table,
 * and the private constructor casts them into the public fields. It then tags the root and
 * requests a first bind. No variables are declared, so the dirty flags only track whether that
 * first bind has run.
 */
package B4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of review_photo_view_pager: the photo pager, its "n of m" counter and the close button.
 */
public class ReviewPhotoViewPagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 3 follow the root's slot 0; each index here must match the array index
        // read in the private constructor.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.counter_text, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final android.widget.TextView counterText;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set at first. invalidateAll sets it to 0x1 and executeBindings resets it to 0,
     * which ends hasPendingBindings reporting true.
     */
    private long mDirtyFlags = -1L;

    public ReviewPhotoViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, the root plus the three ids above; a new id needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReviewPhotoViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class in the layout; a different class there throws
        // ClassCastException when the binding is built.
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[1];
        this.counterText = (android.widget.TextView) bindings[2];
        this.closeButton = (android.widget.ImageView) bindings[3];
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
        // No variables exist, so every variable id is refused.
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
            // Only clears the flags; no view values depend on variables.
            mDirtyFlags = 0;
        }
    }
}
