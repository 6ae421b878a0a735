/*
 * Binds the offline/online bar to an item that holds its text and colour resource. setItem, or
 * setVariable with BR.item, stores the item, raises bit 0x1, notifies listeners of the item
 * property and requests a rebind. executeBindings then copies the item's text and colour into the
 * text view. mapBindings fills two slots: the FrameLayout root and the text view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of view_offline_online_bar: the bar's text view shows the item's text on the item's
 * background colour.
 */
public class ViewOfflineOnlineBarBinding extends OfflineOnlineBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 1);
    }

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewOfflineOnlineBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewOfflineOnlineBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable offlinebar.OfflineOnlineBarBinding item) {
        // item is the field inherited from the superclass, and executeBindings reads it back.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told before the views are rebound.
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException here. null is accepted and leads
            // to null text and colour resource 0 in the next pass.
            setItem((offlinebar.OfflineOnlineBarBinding) variable);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so both values in this pass come from the same item.
        offlinebar.OfflineOnlineBarBinding item = this.item;
        if ((dirtyFlags & 0x1L) != 0) {
            String itemText = item != null ? item.getText() : null;
            // With no item the text is null and the colour resource is 0, and both are still
            // handed to the text view.
            int itemColorRes = item != null ? item.getColorRes() : 0;
            TextViewBindingAdapter.setText(textView, itemText);
            adapter.TextViewBindings.bindBackgroundColorRes(textView, itemColorRes);
        }
    }
}
