/*
 * Binds two strings to a form layout. setTitle and setSubtitle store the value, set bit 0x2 or 0x1
 * and schedule a rebind, and executeBindings updates only the views whose bits are set. The title
 * becomes the submit button's text and the subtitle the input layout's title; a full invalidation
 * also loads the input's hint from a string resource. mapBindings fills nine slots: the root in
 * slot 0, the input layout and button in slots 1 and 2 by tag, and the rest by view id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ToolbarFormBindingImpl extends ToolbarFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 8 are found by id because those views take no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.startGuideline, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ToolbarFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }
    private ToolbarFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match ToolbarFormBinding's constructor: submit button, divider, input layout,
        // start guideline, title, subtitle, end guideline, toolbar.
        super(bindingComponent, root, 0
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[2]
            , (android.view.View) bindings[5]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[8]
            );
        // The tagged views, meaning the two that executeBindings writes plus the root below, have
        // their layout tags cleared.
        this.submitButton.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It forces every view update in executeBindings,
                // including the hint, which no setter triggers.
                mDirtyFlags = 0x4L;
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
            // Id 49 routes to the subtitle and 48 to the title; any other id returns false.
            if (49 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (48 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The title uses bit 0x2 and property id 48, while the subtitle below uses bit 0x1 and
            // property id 49.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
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
            // Snapshot and clear under the lock; a setter called during this pass raises a new bit
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;

        // Mask 0x6 is the title bit or a full rebind. Example: after setTitle("Send") the mask is
        // 0x2, so only the button text is set; 0x2 & 0x4 and 0x2 & 0x5 are zero, so the hint and
        // input title are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            adapter.TextBindingAdapters.applyText(this.submitButton, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The hint does not depend on any variable, so it is set only on a full rebind.
            inputLayout.setHint(inputLayout.getResources().getString(2131952957));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is the subtitle bit or a full rebind; a null subtitle is passed through
            // unchanged.
            this.inputLayout.setTitle(subtitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/

}
