/*
 * Binds a card layout holding placeholder shimmer views. It has no variables, so after mapping its
 * four views it never writes to them, and executeBindings only clears the dirty flag. The root
 * card is slot 0 and is kept in a private field, while a container and two shimmer layouts found
 * by id go to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ShimmerCardBinding2 extends ShimmerBinding {
    private @Nullable
    static final ViewDataBinding.IncludedLayouts includes = null;
    private static final @Nullable
    SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 3 match the casts in the private constructor, and mapBindings is given 4
        // slots so the root is included.
        viewIdMap.put(R.id.detailedRecipeContainer, 1);
        viewIdMap.put(R.id.headerShimmer, 2);
        viewIdMap.put(R.id.storeShimmer, 3);
    }

    private long mDirtyFlags = -1L;
    private @NonNull
    final CardView cardView;

    public ShimmerCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private ShimmerCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[2]
            , (ShimmerFrameLayout) bindings[3]
            );
        // The root card is not among the superclass arguments, so it is stored here and its tag is
        // cleared after mapping.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single bit 0x1 keeps hasPendingBindings true until the first pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
