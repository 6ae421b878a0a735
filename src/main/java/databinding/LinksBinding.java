/*
 * Binds a layout with three root views and no wrapping container. mapBindings puts the roots into
 * slots 0 to 2, which become text, see and close. Setting seeMoreText or closeText stores the
 * string, raises that value's dirty bit and asks for a rebind. executeBindings later takes and
 * clears the bits, then rewrites only the labels whose own bit or the full-rebind bit is set. The
 * text view gets no value from this binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of view_see_more_right_text, a layout with several root views: the text, and to its
 * right a "see more" and a "close" label whose texts are variables.
 */
public class LinksBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no id map, because each of the three views is found among
     * the roots themselves.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView see;

    @NonNull
    public final TextView close;

    @Nullable
    private String seeMoreText;

    @Nullable
    private String closeText;

    // 0x1: seeMoreText, 0x2: closeText, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public LinksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private LinksBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root, and setRootTag below stores this binding on every
        // root.
        super(bindingComponent, roots[0], 0);
        this.text = (TextView) bindings[0];
        this.see = (TextView) bindings[1];
        this.close = (TextView) bindings[2];
        // These calls clear the tags that mapBindings read to find the views.
        this.text.setTag(null);
        this.see.setTag(null);
        this.close.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    public void setSeeMoreText(@Nullable String seeMoreText) {
        this.seeMoreText = seeMoreText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setCloseText(@Nullable String closeText) {
        this.closeText = closeText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a setter running at the same time
        // either lands in this pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is seeMoreText plus the full-rebind bit. For example, after setCloseText alone the
        // flags are 0x2. 0x2 & 0x5 is 0, so see is left as it is, while 0x2 & 0x6 is 2, so close
        // is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.see, seeMoreText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.close, closeText);
        }
    }
}
