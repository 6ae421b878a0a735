/*
 * Sets up accessibility on a layout with a title, a description and two buttons. It has no
 * variables, so its only input is the full-rebind bit 0x1. The constructor's invalidateAll sets
 * that bit, and the next executeBindings passes each text and button to setupAccessibility once.
 * Later passes do nothing until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class ViewOfflineErrorSkeletonBinding extends TextButtonsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // Views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.secondaryClickArea, 5);
        viewIdMap.put(R.id.icon, 6);
    }

    public ViewOfflineErrorSkeletonBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7,
                        includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidXmlWidgetsButtonTypeButtonValue = null;
        // The button-type value is needed only for the full rebind, so it is computed under the
        // same bit that guards its use.
        if ((dirtyFlags & 0x1L) != 0) {
            androidXmlWidgetsButtonTypeButtonValue = ViewUtils.ButtonType.BUTTON.getValue();
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The two texts get true as the second argument and no type. The two buttons get null
            // there and the button-type value as the third argument.
            adapter.BindingAdapters.setupAccessibility(this.titleText, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.descriptionText, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.primaryButton, null, androidXmlWidgetsButtonTypeButtonValue, null, false);
            adapter.BindingAdapters.setupAccessibility(this.secondaryButton, null, androidXmlWidgetsButtonTypeButtonValue, null, false);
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
        synchronized (this) {
            // Assigns 0x1, the only bit executeBindings tests.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist (the superclass gets 0), so no change event triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private ViewOfflineErrorSkeletonBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Cast indices must match viewIdMap (icon at 6, click area at 5) and the tagged slots 1 to
        // 4; 0 is the number of observable fields.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (PrimaryButton) bindings[3]
                , (SecondaryButton) bindings[4]
                );
        // Clears the layout tags that mapBindings used to find these views.
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
