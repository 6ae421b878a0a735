/*
 * Binds a NameValuePair to a two-line row. setItemData stores the pair and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings writes the pair's value into subtitleView and its
 * name into titleView when either bit is set. The pair is not observed, since there are no local
 * fields, so changes inside the same pair object reach the views only after setItemData or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.basket.NameValuePair;

public class TitleSubtitleBindingImpl extends AbstractTitleSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public TitleSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: 0 is the root ConstraintLayout, 1 the subtitle and 2 the title
        // view, as cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        mDirtyFlags = -1;

        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 124 is the only accepted variable id, and other ids return false. A value that is not a
        // NameValuePair makes the cast throw.
        if (124 == variableId) {
            setItemData((NameValuePair) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable NameValuePair ItemData) {
        // There is no updateRegistration call, so the pair is held as a plain value and not
        // observed.
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataName = null;
        NameValuePair itemData = mItemData;
        java.lang.String itemDataValue = null;

        // 0x3 covers both the new-pair bit and the full-refresh bit, so either one rereads both
        // fields. With a null pair, name and value stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemData != null) {
                // read itemData.value
                itemDataValue = itemData.getValue();
                // read itemData.name
                itemDataName = itemData.getName();
            }
        }
        // Both views are always rewritten together. For example, after setItemData(null)
        // dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, itemDataValue);
            TextViewBindingAdapter.setText(this.titleView, itemDataName);
        }

    }
}
