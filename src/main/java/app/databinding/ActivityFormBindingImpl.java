/*
 * Binds the login screen layout: the constructor maps ten views, including the included
 * online/offline bar, and passes them to the parent in slot order. setFirstName and setLastName
 * each set their own dirty bit and request a rebind; executeBindings then writes only the strings
 * whose bits are set into their two views. Invalidation, the pending check and each rebind also
 * reach the included bar's binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * The views of the activity_login layout, found by id; firstName is the sign-in button's label and lastName the
 * forgot-password link's.
 */
public class ActivityFormBindingImpl extends ActivityFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 9 of the mapped views holds the included view_offline_online_bar, included from the
        // root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {9}, new int[] {R.layout.view_offline_online_bar});
        // Each id maps to its slot in the bindings array that the private constructor casts, 1 to
        // 8; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputLayout, 1);
        sViewsWithIds.put(R.id.forgotPasswordTextview, 2);
        sViewsWithIds.put(R.id.loginErrorView, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.passwordLayout, 7);
        sViewsWithIds.put(R.id.signInButton, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivityFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: the root, eight views by id and the included bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[1]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[2]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[4]
            , (ItemBinding2) bindings[9]
            , (android.view.View) bindings[5]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[6]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[7]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[8]
            );
        setContainedBinding(this.contentFrame);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets 0x1 plus the variable bits 0x2 (firstName) and 0x4 (lastName), so the next
            // pass writes both strings.
            mDirtyFlags = 0x7L;
        }
        contentFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when only the included bar has changes, even with this binding's flags
        // clear.
        if (contentFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings, where bit 0x2 selects the sign-in button.
        notifyPropertyChanged(BR.firstName);
        super.requestRebind();
    }

    @Override
    public void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lastName);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a known id with a value that is not a String throws
        // ClassCastException at the cast.
        if (BR.firstName == variableId) {
            setFirstName((String) variable);
            return true;
        }
        if (BR.lastName == variableId) {
            setLastName((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter running meanwhile sets its
            // bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setLastName, dirtyFlags is 0x4, so this check fails and only the
        // link text is rewritten.
        if ((dirtyFlags & 0x2L) != 0) {
            this.signInButton.setText(firstName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.forgotPasswordTextview.setText(lastName);
        }
        // The included bar runs its own pending bindings on every pass, whatever this binding's
        // flags are.
        executeBindingsOn(contentFrame);
    }
}
