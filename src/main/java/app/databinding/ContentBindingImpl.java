/*
 * Holds the views of a layout whose ViewFlipper hosts two included sub-layouts, and binds two
 * values: a DialogBuilder handed to the first included binding and a title string shown in one
 * text view. Each setter stores its value, sets a dirty bit (0x1 or 0x2) and requests a rebind.
 * executeBindings takes and clears the bits under the lock, applies only what changed, then runs
 * both included bindings. invalidateAll sets 0x4 and also invalidates both included bindings, so a
 * full pass reaches them too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.DialogBuilder;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public class ContentBindingImpl extends ContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots in all. Slot 18 is the parent of the includes, and slots 1 and 15 receive
        // the included bindings rather than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // the empty state and the consent card are children of the flipper (binding_18), as states 4 and 5
        sIncludes.setIncludes(18,
                new String[]{"layout_empty_state", "action_card"},
                new int[]{1, 15},
                new int[]{R.layout.layout_empty_state, R.layout.action_card});
        // No id map is used, so mapBindings fills every slot from the layout's binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 for viewData, 0x2 for title, 0x4 for invalidate-all. Every bit is set until the
     * constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the number of observed local fields, so onFieldChange never
        // has a field to handle.
        super(bindingComponent, root, 0
                , (EmptyStateBinding) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (View) bindings[3]
                , (Group) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (SecondaryButton) bindings[8]
                , (ImageView) bindings[9]
                , (Group) bindings[10]
                , (RecyclerView) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (ActionCardBinding) bindings[15]
                , (RecyclerView) bindings[16]
                , (View) bindings[17]
                , (ViewFlipper) bindings[18]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two included bindings are recorded as contained by this binding; the plain views
        // only have their tags cleared.
        setContainedBinding(this.includedBinding);
        this.poweredGoogle.setTag(null);
        this.divider.setTag(null);
        this.favouriteStoreGroup.setTag(null);
        this.favouriteStoreText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        this.nearMeButton.setTag(null);
        this.iconView.setTag(null);
        this.recentSearchGroup.setTag(null);
        this.recentSearchList.setTag(null);
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setContainedBinding(this.headerBinding);
        this.suggestionsList.setTag(null);
        this.separator.setTag(null);
        this.flipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 instead of OR-ing loses nothing, because both masks in executeBindings
            // include 0x4.
            mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated too, so their next pass is a full one.
        includedBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the title id is accepted; every other id returns false. A value for title that is
        // not a String fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (de.lorbevik.business.android.aldi_at_ahead.BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable DialogBuilder viewData) {
        this.viewData = viewData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Title is the one setter that also tells listeners observing this binding that the
        // property changed.
        notifyPropertyChanged(de.lorbevik.business.android.aldi_at_ahead.BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // marks the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after only setViewData the flags are 0x1: 0x5 matches and the item is
        // handed on, while 0x6 & 0x1 = 0 leaves the text alone. After invalidateAll (0x4) both
        // branches run.
        if ((dirtyFlags & 0x5L) != 0) {
            this.includedBinding.setItem(viewData);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.favouriteStoreText.setText(title);
        }
        // The included bindings run only after the item has been handed to the first of them.
        executeBindingsOn(includedBinding);
        executeBindingsOn(headerBinding);
    }
}
