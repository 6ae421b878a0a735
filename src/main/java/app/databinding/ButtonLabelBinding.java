/*
 * Binds a title string into a layout that holds an icon, a container and a text view, building on
 * ImageLabelBinding, which supplies those view fields and the title field. The public constructor
 * maps the inflated view tree into an array. The private constructor hands those views to the
 * superclass, clears their binding tags and schedules a first full bind. setTitle, or setVariable
 * with id 116, stores the title, sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits, and dirtyFlags is only read and written under the instance lock.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class ButtonLabelBinding extends ImageLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a changed title and 0x2 marks a full invalidation; the constructor's call to
     * invalidateAll replaces this initial value with 0x2.
     */
    private long dirtyFlags = -1L;
    public ButtonLabelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings fills a three-slot array from the tagged views of the root, which the
        // private constructor casts as slot 0 the container, slot 1 the text view and slot 2 the
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Id 116 is the one setTitle announces through notifyPropertyChanged; for any other id
        // nothing is stored and false is returned.
        if (116 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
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
        java.lang.String title = this.title;
        // The button-type value is computed only on a full rebind, so after a plain setTitle
        // (flags 0x1) only the text is reset, while the first bind (flags 0x2) sets up
        // accessibility on the icon and sets the text.
        java.lang.String buttonType = (dirtyFlags & 0x2L) != 0
                ? ViewUtils.ButtonType.BUTTON.getValue() : null;
        if ((dirtyFlags & 0x2L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.icon, null, buttonType, null, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }
}
