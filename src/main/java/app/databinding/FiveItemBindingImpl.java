/*
 * Builds a LinearLayout root holding five included image_label layouts, each with its own
 * ImageLabelBinding, and fills their titles from string resources. The five children are
 * registered as contained bindings, so invalidation, pending checks and execution fan out to each
 * of them in a fixed order after this binding's own work. This binding takes no variables; its
 * only state is one dirty flag, which gates setting the titles.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.lorbevik.business.android.aldi_at_ahead.R;

public class FiveItemBindingImpl extends FiveItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root in 0 and the five includes in 1 to 5, all attached under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"image_label", "image_label", "image_label", "image_label", "image_label"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.image_label, R.layout.image_label, R.layout.image_label, R.layout.image_label, R.layout.image_label});
        // No view is found by id; every child comes from an include.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n goes to the nth button field, so firstButton is slot 1 and fifthButton is slot 5.
        super(bindingComponent, root, 0
                , (ImageLabelBinding) bindings[1]
                , (ImageLabelBinding) bindings[2]
                , (ImageLabelBinding) bindings[3]
                , (ImageLabelBinding) bindings[4]
                , (ImageLabelBinding) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each child gets this binding as its container, so a rebind that a child requests runs
        // through this binding.
        setContainedBinding(this.firstButton);
        setContainedBinding(this.secondButton);
        setContainedBinding(this.thirdButton);
        setContainedBinding(this.fourthButton);
        setContainedBinding(this.fifthButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so their own bindings are redone along with the
        // titles.
        firstButton.invalidateAll();
        secondButton.invalidateAll();
        thirdButton.invalidateAll();
        fourthButton.invalidateAll();
        fifthButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order, returning at the first one with pending work; if all
        // are clean the result is false.
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        if (fourthButton.hasPendingBindings()) {
            return true;
        }
        if (fifthButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No id is accepted; the result is always false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The row titles are constant texts, set on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // Resources come from the root view, so the titles are read from the resources in
            // effect for that view.
            android.content.res.Resources resources = getRoot().getResources();
            // setTitle hands each text to its child binding; the executeBindingsOn calls below run
            // the children's pending work in this same pass.
            firstButton.setTitle(resources.getString(R.string.settings_favourite_store));
            secondButton.setTitle(resources.getString(R.string.settings_language));
            thirdButton.setTitle(resources.getString(R.string.settings_news_permission));
            fourthButton.setTitle(resources.getString(R.string.settings_privacy));
            fifthButton.setTitle(resources.getString(R.string.settings_notifications));
        }
        // The children run after the titles are set, first to fifth, whether or not flag 0x1 was
        // set.
        executeBindingsOn(firstButton);
        executeBindingsOn(secondButton);
        executeBindingsOn(thirdButton);
        executeBindingsOn(fourthButton);
        executeBindingsOn(fifthButton);
    }
}
