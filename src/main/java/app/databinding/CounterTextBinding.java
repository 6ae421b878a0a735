/*
 * Shows an item's text and background colour on a layout made of a single TextView. setItem stores
 * the item and marks it dirty, and executeBindings later reads the item's text and colour resource
 * and pushes both to the view. The item is not observed, so changes inside it show only after
 * setItem or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.TextViewBindings;

/**
 * Binds an offlinebar.OfflineOnlineBarBinding's text and background colour onto a TextView that is the whole layout.
 */
public class CounterTextBinding extends ItemBinding2 {
    private @Nullable
    static final ViewDataBinding.IncludedLayouts includes = null;
    private static final @Nullable
    SparseIntArray viewIdMap = null;

    /**
     * Bit 0x1 marks a new item and bit 0x2 marks a full refresh; executeBindings treats either the
     * same way.
     */
    private long mDirtyFlags = -1L;
    private @NonNull
    final TextView textView;

    public CounterTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    /**
     * bindings has one slot, index 0, which holds the root TextView. The superclass gets a local
     * field count of 0 because nothing is observed.
     */
    private CounterTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.textView = (TextView) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted, and a value of another type fails the cast with
        // ClassCastException. Any other id returns false without storing anything.
        if (17 == variableId) {
            setItem((offlinebar.OfflineOnlineBarBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable offlinebar.OfflineOnlineBarBinding Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        offlinebar.OfflineOnlineBarBinding item = this.item;
        // With a null item these defaults stay, so the view receives colour resource 0 and null
        // text.
        int itemColorRes = 0;
        java.lang.String itemText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.colorRes
                    itemColorRes = item.getColorRes();
                    // read item.text
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindings.bindBackgroundColorRes(this.textView, itemColorRes);
            TextViewBindingAdapter.setText(this.textView, itemText);
        }
    }
}
