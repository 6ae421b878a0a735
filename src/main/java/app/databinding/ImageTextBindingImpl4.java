/*
 * Loads an image into the single root image view from the bound text value. setText, called
 * directly or through setVariable with id 14, stores the value, sets bit 0x1 and requests a
 * rebind. executeBindings then passes the current text to the image adapter whenever that bit, or
 * the 0x2 bit from invalidateAll, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl4 extends ImageTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id lookups: the only view is the root, in slot 0.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView imageView;

    public ImageTextBindingImpl4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImageTextBindingImpl4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any bit setText left pending; the 0x3
                // mask still covers the case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // ORed in, so a pending invalidateAll bit survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 14 on this binding before the rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the image loads
        // from the current text, which may be null. After setText the flags are 0x1, so it loads
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
        adapter.ImageBindingAdapters.loadImage(this.imageView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
