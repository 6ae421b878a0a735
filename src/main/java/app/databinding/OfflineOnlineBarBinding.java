/*
 * Binds the offline/online bar layout. The public constructor has mapBindings place the root
 * LinearLayout in slot 0 and five NavigationBarTab views, matched by id, in slots 1 to 5; the
 * private constructor then casts each slot into its field. No variable or observable is bound, so
 * the dirty flag set by invalidateAll is only read by hasPendingBindings and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of offline_online_bar: the five tabs of the navigation bar, first to fifth.
 */
public class OfflineOnlineBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each resource id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so the ids start at 1, and the size passed to mapBindings must be one more than
        // the highest slot (5 + 1 = 6).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_button, 1);
        sViewsWithIds.put(R.id.second_button, 2);
        sViewsWithIds.put(R.id.third_button, 3);
        sViewsWithIds.put(R.id.fourth_button, 4);
        sViewsWithIds.put(R.id.fifth_button, 5);
    }

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab firstButton;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab secondButton;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab thirdButton;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab fourthButton;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab fifthButton;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    public OfflineOnlineBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OfflineOnlineBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.firstButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[1];
        this.secondButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[2];
        this.thirdButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[3];
        this.fourthButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[4];
        this.fifthButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the tabs were matched by id rather than by tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view's tag, so DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the read-and-clear in executeBindings, so a flag set from another
        // thread is either seen by a running pass or left for the next one.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
