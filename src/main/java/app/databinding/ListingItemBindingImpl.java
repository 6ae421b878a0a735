/*
 * Binds a listing card's title text to a PromoTypeViewModel item. setItem and invalidateAll set
 * bits in dirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * copies the item's preiskick title into the title view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;

public class ListingItemBindingImpl extends CardBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Slots 0 and 1 come from binding tags in the layout, while slots 2 and 3 are filled by
        // looking up these ids; together they make the four slots passed to mapBindings.
        viewIdMap.put(R.id.titleSpacer, 2);
        viewIdMap.put(R.id.icon, 3);
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; the initial -1 is replaced by
     * invalidateAll during construction.
     */
    private long dirtyFlags = -1;

    public ListingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setItem call arriving mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String titleCmpTtlDescription = null;
        PromoTypeViewModel item = this.item;

        // The 0x3 mask covers both bits. After setItem the flags are 0x1, and after construction
        // they are 0x2; either gives a non-zero AND, so the title is refreshed. With a null item
        // the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.preiskickTitle
                titleCmpTtlDescription = item.getPreiskickTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleCmpTtlDescription);
        }
    }

    private ListingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 124 is accepted, and it is routed to setItem; any other id returns false, and a
        // value of another type throws ClassCastException from the cast.
        if (124 == variableId) {
            setItem((PromoTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PromoTypeViewModel item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
