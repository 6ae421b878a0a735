/*
 * Binds a small button with an input field. Five slots are filled, with ids supplying slots 3 and
 * 4, and the base type receives a button, a container, an edit text, a guideline and an icon
 * image. When bit 0x1 is set (only invalidateAll sets it), executeBindings reads the BUTTON type
 * string and passes it to setupAccessibility for both the button and the icon image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class InputFieldBinding extends ButtonSmallWithInputBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.endGuideline, 4);
        viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.guideline, 3);
    }

    private long dirtyFlags = -1L;

    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays null unless bit 0x1 is set. Both uses sit under the same bit check, so a null from
        // here never reaches setupAccessibility.
        java.lang.String javaLangStringBUTTON = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // Read once per pass, so both setupAccessibility calls receive the same string.
            javaLangStringBUTTON = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();
        }
        // Same condition as the read above: the calls run exactly when the string was fetched.
        if ((dirtyFlags & 0x1L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.button, null, javaLangStringBUTTON, null, false);
            adapter.BindingAdapters.setupAccessibility(this.iconImage, null, javaLangStringBUTTON, null, false);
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and keeps nothing; the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base parameters: the slots are passed as 2, 0, 4, 3, 1.
        super( bindingComponent, root, 0
                    , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall) bindings[2]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                    , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                    , (androidx.constraintlayout.widget.Guideline) bindings[3]
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                );
        // Clears tags on the three views mapBindings found by tag; the bindings pass later reaches
        // the button and icon through these fields.
        this.button.setTag(null);
        this.container.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
