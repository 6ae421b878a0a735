/*
 * Binds a label layout that has an icon and a text to a title string. Setting the title (variable
 * id 55) sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings writes the title to the
 * text view on either bit, but sets up the icon's accessibility only on a full invalidation,
 * because that setup reads no variable. The title is a plain String, so nothing is registered for
 * observation and onFieldChange returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class LabelBindingImpl extends IconLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds all three views (root, text and icon) by their tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public LabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the label text and 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        // The root goes into this class's own field because the base constructor takes only the
        // icon and the text.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (55 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // There is no updateRegistration here, because a String is not observable. The binding
        // learns of a new title only through this setter.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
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
        String title = this.title;
        String buttonTypeValue = null;

        if ((dirtyFlags & 0x2L) != 0) {
                    // Computed only under 0x2, the one bit whose branch below uses it.
                    buttonTypeValue = ViewUtils.ButtonType.BUTTON.getValue();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidation. Example: setTitle alone leaves the flags at 0x1,
            // and 0x1 & 0x2 is 0, so only setText runs.
            adapter.BindingAdapters.setupAccessibility(this.iconImage, null, buttonTypeValue, null, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x3 covers both a new title and a full rebind. A null title is passed straight to
            // the text adapter.
            TextViewBindingAdapter.setText(this.labelText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
