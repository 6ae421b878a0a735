/*
 * Loads an image URL into a layout whose root is itself the ImageView. setImageUrl keeps the URL
 * in the title field inherited from TitleBinding, sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads that field and calls the image-loading adapter whenever bit 0x1 or the
 * full-invalidation bit 0x2 is set.
 */
package app.databinding;

import androidx.annotation.Nullable;

public class ImageUrlBinding extends TitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final android.widget.ImageView imageView;

    private long dirtyFlags = -1L;
    public ImageUrlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // One slot is enough because the only bound view is the root, placed at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImageUrlBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the property that setImageUrl announces; any other id leaves the state
        // untouched and returns false.
        if (14 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.title = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The URL comes from the inherited title field, so on the first bind, before any URL is
        // set, the loader receives whatever that field holds, which may be null.
        java.lang.String imageUrl = title;

        if ((dirtyFlags & 0x3L) != 0) {
            adapter.ImageBindingAdapters.loadImage(this.imageView, imageUrl);
        }
    }
}
