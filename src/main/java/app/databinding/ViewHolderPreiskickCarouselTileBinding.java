/*
 * Binding for a tile whose root view is a PreiskickCarousel; it declares no variables and observes
 * nothing, so each binding pass only clears its single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal.PreiskickCarousel;

public class ViewHolderPreiskickCarouselTileBinding extends CarouselBinding2 {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS = null;

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ViewHolderPreiskickCarouselTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,

                mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    /**
     * No observable fields are registered (the constructor passes 0), so no change is ever
     * reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldIdOther) {
        return false;
    }

    /**
     * Accepts every variable id and stores nothing, returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is the root carousel. invalidateAll marks bit 1, so hasPendingBindings stays true
     * until the first pass clears it.
     */
    private ViewHolderPreiskickCarouselTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 

                (PreiskickCarousel) bindings[0]);
        this.carousel.setTag( null);
        setRootTag(root);

        invalidateAll();
    }
}
