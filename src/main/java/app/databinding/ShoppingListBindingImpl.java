/*
 * Binds a shopping list screen: a status text filled from a string resource, a text view showing
 * the query, and six included layouts whose bindings are kept in step with this one. setQuery
 * stores the query and sets bit 0x40, invalidateAll sets 0x80 and invalidates every child, and a
 * change reported by a child sets that child's bit. executeBindings takes and clears the flags
 * under the lock. It writes the status on a full refresh and the query text on 0x40 or 0x80, then
 * runs each child's bindings, so children bind after this binding's own views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;

/**
 * Binds a layout of 15 mapped views, six of which are included layouts with their own bindings.
 * dirtyFlags holds one bit per child (0x1 to 0x20), the query bit 0x40 and the full-refresh bit 0x80.
 */
public class ShoppingListBindingImpl extends SearchFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The root in slot 0 includes three layouts, placed in slots 4, 5 and 8. Each name pairs
        // with the slot and layout id at the same position in the other two arrays.
        sIncludes.setIncludes(0, 
            new String[] {"view_free_text_item", "view_my_list_product_item", "view_offline_online_bar"},
            new int[] {4, 5, 8},
            new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_free_text_item,
                de.lorbevik.business.android.aldi_at_ahead.R.layout.view_my_list_product_item,
                de.lorbevik.business.android.aldi_at_ahead.R.layout.view_offline_online_bar});
        // The ViewFlipper in slot 2 includes two layouts, placed in slots 6 and 7.
        sIncludes.setIncludes(2, 
            new String[] {"view_my_list_recyclerview", "view_my_shopping_list_empty_state"},
            new int[] {6, 7},
            new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_my_list_recyclerview,
                de.lorbevik.business.android.aldi_at_ahead.R.layout.view_my_shopping_list_empty_state});
        // The ConstraintLayout in slot 3 includes one layout, placed in slot 9.
        sIncludes.setIncludes(3, 
            new String[] {"view_text_limit_layout"},
            new int[] {9},
            new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_text_limit_layout});
        // Views found by id rather than by tag fill slots 10 to 14; executeBindings writes none of
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.favorite_recycler_view, 10);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.favorite_header, 11);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.search_field_title, 12);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.progress, 13);
        sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.delete_button, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per included binding, match the six cases handled in
        // onFieldChange; each argument is cast from a slot filled by mapBindings.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[3]
            , (LabelledImageBinding) bindings[7]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText) bindings[14]
            , (ItemBinding2) bindings[8]
            , (AldiLoader) bindings[13]
            , (RecyclerListBinding) bindings[6]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (PriceLabelBinding) bindings[9]
            , (TextView) bindings[12]
            , (CheckboxRowBinding) bindings[4]
            , (ProductTileBinding3) bindings[5]
            , (ViewFlipper) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.root.setTag(null);
        // Each included binding is linked as contained before the first pass, so a rebind it
        // requests is carried out through this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.actionButton);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.field);
        setContainedBinding(this.menu);
        setContainedBinding(this.chips);
        setContainedBinding(this.banner);
        this.flipper.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Runs last, once every child is linked, because it also invalidates each child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits; 0x80 alone rewrites both of this
                // binding's text views, and each child is then invalidated on its own.
                dirtyFlags = 0x80L;
        }
        chips.invalidateAll();
        banner.invalidateAll();
        field.invalidateAll();
        header.invalidateAll();
        actionButton.invalidateAll();
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only when this binding has no pending flags of its own; the first
        // child with pending work ends the search with true.
        if (chips.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (field.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 119 is the only variable; a value that is not a String makes the cast throw
        // ClassCastException, and any other id returns false.
        if (119 == variableId) {
            setQuery((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuery(@Nullable String Query) {
        this.query = Query;
        // The query is the search bar's prompt; 0x40 rebinds it.
        synchronized(this) {
                dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so observers in the included layouts follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        chips.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
        field.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        actionButton.setLifecycleOwner(lifecycleOwner);
        menu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child reported the change; ids outside 0 to 5 are ignored and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((CheckboxRowBinding) object, fieldId);
            case 1 :
                return onEmptyStateChanged((ProductTileBinding3) object, fieldId);
            case 2 :
                return onTextLimitChanged((PriceLabelBinding) object, fieldId);
            case 3 :
                return onOfflineBarChanged((ItemBinding2) object, fieldId);
            case 4 :
                return onProductChanged((RecyclerListBinding) object, fieldId);
            case 5 :
                return onFreeTextChanged((LabelledImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole child changed: it sets bit 0x1 and returns true so a rebind is
     * requested, and any other field id is ignored. The five handlers below follow the same
     * pattern with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onHeaderChanged(CheckboxRowBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyStateChanged(ProductTileBinding3 EmptyStateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextLimitChanged(PriceLabelBinding TextLimitBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onOfflineBarChanged(ItemBinding2 OfflineBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductChanged(RecyclerListBinding ProductBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFreeTextChanged(LabelledImageBinding FreeTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag set during this pass stays for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String statusText = null;

        // Bit 0x80 comes only from invalidateAll, so the resource string is loaded on the first
        // pass and on full refreshes, not on every query change.
        if ((dirtyFlags & 0x80L) != 0) {
                statusText = status.getResources().getString(2131952991);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusText);
        }
        // Mask 0xc0 is 0x40 | 0x80. After setQuery the flags are 0x40, 0x40 & 0xc0 = 0x40, so the
        // text is rewritten; a child-only change such as 0x4 gives 0 and skips it.
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panel, query);
        }
        // The child bits are never tested here; every pass hands each child to executeBindingsOn.
        executeBindingsOn(chips);
        executeBindingsOn(banner);
        executeBindingsOn(field);
        executeBindingsOn(header);
        executeBindingsOn(actionButton);
        executeBindingsOn(menu);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
