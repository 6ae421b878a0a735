/*
 * Binds the see_more_right layout. mapBindings fills four slots: the ConstraintLayout root in slot
 * 0, and text, see and close in slots 1 to 3 through the id table. Both setters store a string and
 * raise the one dirty bit 0x1, so a change to either label makes executeBindings rewrite both. The
 * text view is handed out as a field and gets no value here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of see_more_right: a text cut to a few lines with a "see more" label that expands it and a
 * "close" label that collapses it again. The two labels' texts are variables.
 */
public class SeeMoreRightBinding extends ViewDataBinding {

    /**
     * No layouts are included, so the four slots are this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must equal the index that the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.see, 2);
        sViewsWithIds.put(R.id.close, 3);
    }

    @NonNull
    public final android.widget.TextView text;

    @NonNull
    public final android.widget.TextView see;

    @NonNull
    public final android.widget.TextView close;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Nullable
    private String seeMoreText;

    @Nullable
    private String closeText;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SeeMoreRightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SeeMoreRightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text = (android.widget.TextView) bindings[1];
        this.see = (android.widget.TextView) bindings[2];
        this.close = (android.widget.TextView) bindings[3];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the root's layout tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass then writes both labels, which are still null at this point.
        invalidateAll();
    }

    public void setSeeMoreText(@Nullable String seeMoreText) {
        this.seeMoreText = seeMoreText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getSeeMoreText() {
        return seeMoreText;
    }

    public void setCloseText(@Nullable String closeText) {
        this.closeText = closeText;
        synchronized (this) {
            // The bit is shared with setSeeMoreText. For example, calling only setCloseText still
            // makes executeBindings write seeMoreText into see.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getCloseText() {
        return closeText;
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
        // Every id is refused with false, so only the typed setters change the labels.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock keeps a bit that a setter raises during the
        // pass for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(see, seeMoreText);
            TextViewBindingAdapter.setText(close, closeText);
        }
    }
}
