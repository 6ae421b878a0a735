/*
 * Loads an image into a single ImageView from a String variable with id 14. setValue stores the
 * string and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings loads the image when
 * either bit is set and runs the accessibility setup only for bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.ImageBindingAdapters;

public class ImageBinding2 extends ImageBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * With no id map, the one-slot array holds only the root, which the constructor casts to the
     * ImageView itself.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;

    @Nullable
    private String imageUrl;
    
    @NonNull
    private final android.widget.ImageView imageView;

    public ImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    /**
     * Stores the value before flagging, so the pass that requestRebind schedules reads the new
     * string. notifyPropertyChanged uses the same id 14 that setVariable matches.
     */
    public void setValue(@Nullable String value) {
        this.imageUrl = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String value = this.imageUrl;
        // Mask 0x3 covers both bits. After setValue("a") the flags are 0x1, so the image loads and
        // accessibility is skipped. After construction the flags are 0x2 and both steps run,
        // loading with null if no value has been set.
        if ((0x3L & dirtyFlags) != 0) {
            ImageBindingAdapters.loadImage(this.imageView, value);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.imageView, true, null, null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. The image still loads,
                // because 0x2 alone passes the 0x3 mask with the current value.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (14 == variableId) {
            // The cast throws ClassCastException if the value is not a String; null passes through
            // as a cleared value.
            setValue((java.lang.String) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0
                );
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
