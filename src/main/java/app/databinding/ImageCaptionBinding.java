/*
 * Binds a title and a subtitle string to two text views inside a ConstraintLayout root. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock and updates only the text views whose own bit, or the full-rebind
 * bit 4, is set. setVariable maps the two variable ids to the setters, and the constructor ends
 * with invalidateAll so the first pass fills both views.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageCaptionBinding extends ImageTextBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the first bind, so hasPendingBindings is true right after
     * construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // One view is looked up by its id and placed at index 3 of a four-slot bindings array.
        sViewsWithIds.put(R.id.endGuideline, 3);
    }

    public ImageCaptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 1 marks the title; setSubtitle uses bit 2.
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String title = this.title;
        String subtitle = this.subtitle;

        // Example: after setSubtitle alone the flags are 2, so 2 & 5 is zero and the title is left
        // alone, while 2 & 6 updates the subtitle. After invalidateAll the flags are 4, which both
        // masks match.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 4, which both masks in executeBindings include.
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (116 == variableId) {

            setTitle((String) variable);


        } else if (123 == variableId) {

            setSubtitle((String) variable);


        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ImageCaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[3], (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        // The root ConstraintLayout at index 0 has no field in the parent, so it is kept here in
        // order to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
