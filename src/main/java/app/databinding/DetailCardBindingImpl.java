/*
 * Finds the card layout's twelve views by id, with the root CardView in slot 0 and eleven children
 * in slots 1 to 11, and hands them to the base class. It accepts a HeroTileViewModel through
 * setItem or setVariable and records it with a dirty bit. executeBindings only clears the bits, so
 * no view changes on rebind, and hasPendingBindings reports whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;
import app.tiles.HeroTileViewModel;

/**
 * The views of the detail_card layout (the hero tile's card), found by id. HeroTile binds them
 * itself from the item, so no view is bound here.
 */
public class DetailCardBindingImpl extends DetailCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot that mapBindings fills for that id; the constructor picks slots
        // by these same numbers, so the two must change together.
        sViewsWithIds.put(R.id.heroTileCard, 1);
        sViewsWithIds.put(R.id.heroTileImage, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.priceText, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.badgePrice, 7);
        sViewsWithIds.put(R.id.group, 8);
        sViewsWithIds.put(R.id.heroTileButton, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.footerText, 11);
    }

    private long mDirtyFlags = -1L;

    public DetailCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot, 11, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 5
        // (titleText) comes first, and the root CardView from slot 0 is eighth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and is kept apart from bit 0x1, which setItem raises.
            mDirtyFlags = 0x2L;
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
    public void setItem(@Nullable HeroTileViewModel item) {
        this.item = item;
        synchronized (this) {
            // OR keeps any pending 0x2 from invalidateAll; after both calls the flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.item are notified before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted; a non-null object of another type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (BR.item == variableId) {
            setItem((HeroTileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit without reading it, so neither a new item nor a full invalidation
            // touches a view.
            mDirtyFlags = 0;
        }
    }
}
