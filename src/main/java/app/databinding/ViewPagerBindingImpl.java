/*
 * Binding for an image, a title text and a pager, with no variables. After construction its only
 * work is one accessibility pass. invalidateAll sets the single dirty bit. executeBindings takes
 * and clears that bit under the lock, reads the role string from ViewUtils.ButtonType.BUTTON and
 * passes it to setupAccessibility for the image view. The title and pager are only exposed as
 * references.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class ViewPagerBindingImpl extends ImageTextPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and pager are found by resource id into slots 2 and 3. The image in slot 1 and
        // the root in slot 0 come from binding tags, which is why only those two get setTag(null).
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public ViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the image, 2 the title and 3 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Triggers the one pass that gives the image its accessibility role.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending state with the one bit that executeBindings checks.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and ignores the value; there are no variable fields here.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock keeps a concurrent invalidateAll from being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelbuttonButtonTypeBUTTONViewUtilsButtonTypeBUTTONNull = null;

        // Only invalidateAll sets bit 0x1, so the role string is read on the first pass or after a
        // full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            viewModelbuttonButtonTypeBUTTONViewUtilsButtonTypeBUTTONNull = ViewUtils.ButtonType.BUTTON.getValue();
        }
        // The same mask guards the call, so the string is never passed while still at its null
        // default.
        if ((dirtyFlags & 0x1L) != 0) {

            adapter.BindingAdapters.setupAccessibility(this.imageView, null,viewModelbuttonButtonTypeBUTTONViewUtilsButtonTypeBUTTONNull,null, false);
        }
    }
}
