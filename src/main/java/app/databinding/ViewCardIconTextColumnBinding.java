/*
 * Shows one StoreDayOpeningTimeViewModel as two texts, its day and its opened hours, in a
 * three-view layout. setDay stores the model and sets its dirty bit, invalidateAll sets the
 * full-rebind bit, and both request a rebind. executeBindings then reads both texts from the
 * current model in one pass. A null model passes null for both texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.store.StoreDayOpeningTimeViewModel;

/**
 * One day of a store's opening hours in the store details: the day and its hours, set through variable 60 (as
 * StoreMapFragment's BindableItemContainer passes it), in the two text views of view_card_icon_text_column.
 */
public class ViewCardIconTextColumnBinding extends ViewDataBinding {

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView hoursText;

    /**
     * The current model. Both texts are derived from it on every rebind and are not stored
     * separately.
     */
    @Nullable
    private StoreDayOpeningTimeViewModel day;
    // dirty flag: 0x1 day changed, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewCardIconTextColumnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings maps three views with no includes or ids: index 0 is the root, 1 is the day
        // text and 2 is the hours text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewCardIconTextColumnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dayText = (TextView) bindings[1];
        this.hoursText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.dayText.setTag(null);
        this.hoursText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Full-rebind bit. Through the 0x3 mask it re-applies both texts even if setDay was never
        // called, in which case they are null.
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
     * 60 is the variable id that BindableItemContainer passes with each day; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (60 == variableId) {
            // A value of another type throws ClassCastException here. null is accepted and later
            // shown as null texts.
            setDay((StoreDayOpeningTimeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setDay(@Nullable StoreDayOpeningTimeViewModel value) {
        this.day = value;
        synchronized (this) {
            // Example: after a rebind the flags are 0. setDay makes them 0x1, and 0x1 & 0x3 = 1
            // triggers both setText calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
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
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are set under one check, so a new day always replaces both the day and
            // its hours.
            TextViewBindingAdapter.setText(this.dayText, day == null ? null : day.getDay());
            TextViewBindingAdapter.setText(this.hoursText, day == null ? null : day.getOpenedHours());
        }
    }
}
