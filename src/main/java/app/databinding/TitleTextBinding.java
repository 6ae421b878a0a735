/*
 * Binds a MediaAsset's title to a text view in a four-view layout. setViewModel stores the asset,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. Either bit makes
 * executeBindings read getTitle and set the text. The asset is not registered for observation, so
 * changes inside it after it is set appear only after another setViewModel or invalidateAll.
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

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

public class TitleTextBinding extends MabeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The keys are view ids and their values place the two id-only views in slots 2 and 3.
        // Slots 0 and 1, the root and the title, are the bound views.
        sViewsWithIds.put(2131361952, 2);
        sViewsWithIds.put(2131363813, 3);
    }

    private long mDirtyFlags = -1L;

    public TitleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields matches setViewModel never calling updateRegistration and
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (View) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches the 0x3 mask, so a full rebind resets the title even when no asset was
            // ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 124 is accepted. An object that is not a MediaAsset makes the cast
        // throw.
        if (124 == variableId) {
            setViewModel((MediaAsset) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MediaAsset ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTitle = null;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a setViewModel call during this
            // pass sets 0x1 again and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaAsset viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null asset the title stays null, and that null is still passed to setText
                // below.
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Same mask as the read above, so the text is set exactly when the title was read.
        // Example: a full rebind with no asset gives 0x2 & 0x3 = 0x2, so null is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

}
