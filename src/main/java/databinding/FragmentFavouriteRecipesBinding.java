/*
 * Binds the favourite-recipes layout, whose views are a root ConstraintLayout and a RecyclerView
 * passed up to ProductListHelper. Its one variable, a search query, is stored but drives no view.
 * The dirty flag therefore only tracks whether the pass scheduled by the constructor's
 * invalidateAll has run.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFavouriteRecipesBinding  extends ProductListHelper  {

   @Nullable
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   private static final android.util.SparseIntArray viewIdMap;
   static {
       includedLayouts = null;
       viewIdMap = new android.util.SparseIntArray();
       // The view with this id becomes bindings[1], the RecyclerView handed to the superclass; the
       // root fills slot 0 of the 2-slot array.
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.mark_items_unavailable, 1);
   }
   @NonNull
   private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = 0xffffffffffffffffL;
   public FragmentFavouriteRecipesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
   }
   private FragmentFavouriteRecipesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is kept in this class's private field, not passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; any nonzero value just means one pass is
                // outstanding.
                dirtyFlags = 0x2L;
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
        // Id 112 is the only accepted variable; any other id returns false and the value is
        // ignored.
        if (112 == variableId) {
            setSearchQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // only stored; no view in this layout is bound to it, so no rebind is requested
    @Override
    public void setSearchQuery(@Nullable java.lang.String SearchQuery) {
        this.searchQuery = SearchQuery;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flag, which makes hasPendingBindings
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
