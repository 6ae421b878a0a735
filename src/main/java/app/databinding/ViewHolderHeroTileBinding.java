/*
 * Binds a layout whose root view is a single tile and that has no variables and no expressions, so
 * a rebind only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.HeroTile;

public class ViewHolderHeroTileBinding extends HeroTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No views are found by id: the one-entry bindings array holds only the root tile at slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts as -1 until the constructor's invalidateAll sets 0x1; executeBindings clears the
     * flags without touching any view.
     */
    private long dirtyFlags = -1;

    public ViewHolderHeroTileBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1,
                        includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock lets hasPendingBindings turn false after the first
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist (the superclass gets 0), so no change event triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private ViewHolderHeroTileBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (HeroTile) bindings[0]
                );
        // The tile is the root, so its layout tag is cleared before setRootTag tags the root for
        // this binding.
        this.heroTile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
