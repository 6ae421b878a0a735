/*
 * Shows one string in a single text view and refreshes it on the frame after the string changes.
 * setBadgeImageRectangle stores the value, marks bit 0x1 and schedules a rebind, while
 * invalidateAll marks bit 0x2 instead. executeBindings takes the flags and clears them under the
 * lock, then writes the text if either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * One badge tag of the product page: the item's text, set through variable 15 (badgeImageRectangle), in the root text view of item_product_badge_tag.
 */
public class ItemProductBadgeTagBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Nullable
    private String badgeImageRectangle;
    // dirty flag: 0x1 text changed, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProductBadgeTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table: the root view itself is the text view, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemProductBadgeTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[0];
        // Clears the tag that mapBindings matched, so that later lookups from the root rely on
        // setRootTag.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * 15 is the variable id that BindableItemContainer passes with each item; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 == variableId) {
            // The cast throws ClassCastException if a non-String value is passed for id 15; null
            // is accepted.
            setBadgeImageRectangle((String) variable);
            return true;
        }
        return false;
    }

    public void setBadgeImageRectangle(@Nullable String value) {
        this.badgeImageRectangle = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 15 to observers before the rebind is requested.
        notifyPropertyChanged(15);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Example: setBadgeImageRectangle("New") after a bind leaves the flags at 0x1, and 0x1 &
        // 0x3 is nonzero, so the text is written. TextViewBindingAdapter skips the write when the
        // text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, this.badgeImageRectangle);
        }
    }
}
