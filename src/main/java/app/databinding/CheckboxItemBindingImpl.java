/*
 * Binds a SelectableItem to the checkbox row. setViewModel stores and observes the item, property
 * changes reported by the item set dirty bits, and executeBindings reads only the properties whose
 * bits are set and pushes them into the checkbox, icon, title and subtitle. mDirtyFlags uses 0x1
 * for the item itself, 0x2 and 0x4 for its field ids 37 and 89, and 0x8 for a full invalidation.
 * Outside the constructor every access to mDirtyFlags is synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.DateBindingAdapters;

public class CheckboxItemBindingImpl extends AbstractCheckboxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Both are null because the layout has no include tags and no extra id lookups, so
        // mapBindings resolves only the five tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public CheckboxItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots. Slot 0 is the root RelativeLayout, and slots 1 to 4 are
        // the checkbox, title, subtitle and icon, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CheckboxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one observable is tracked: the view model, at local field
        // 0.
        super(bindingComponent,
                root,
                1,
                (AppCompatCheckBox) bindings[1],
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // All bits are set so any check before invalidateAll sees pending work. invalidateAll then
        // narrows this to the full-refresh bit 0x8.
        mDirtyFlags = -1;

        // Tags used to find the views are cleared, and setRootTag then stores this binding on the
        // root so it can be looked up from that view.
        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // With no view model yet, the first pass applies the defaults: unchecked, disabled, and
        // null texts.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings (0x9, 0xb, 0xd), so it alone forces all
            // views to be rewritten. Assigning instead of OR-ing loses nothing, since this bit
            // covers the others.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the only accepted variable, and any other id returns false. A value of another
        // type makes the cast throw ClassCastException.
        if (7 == variableId) {
            setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem ViewModel) {
        // Registers the new item as observed local field 0, replacing the previous registration,
        // so onFieldChange hears only from the current item. Passing null removes the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 matches all three masks in executeBindings, so a new item refreshes every
            // view.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told variable 7 changed. requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed, so changes from any other field are
        // ignored.
        switch (localFieldId) {
            case 0:
                return viewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a change reported by the item to a dirty bit and returns true to request a rebind.
     * Field id 0 is treated like a new item (0x1), id 37 sets 0x2 and id 89 sets 0x4, while other
     * ids return false. For example, id 89 sets 0x4, which matches only the 0xd mask, so the next
     * pass rereads isSelected and updates only the check state.
     */
    private boolean viewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem ViewModel,
                              int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 37) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 89) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes flagged while views are being
        // written set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceInfoUnitPrice = null;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo viewModelPriceInfo = null;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem viewModel = mViewModel;
        boolean viewModelSelected = false;
        boolean viewModelEnabled = false;
        java.lang.String viewModelName = null;

        // 0xf is the union of all four bits. Reads are grouped by mask so each property is fetched
        // only when a bit that affects it is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // A new item or a full refresh (0x9) rereads the name and the unit price.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.priceInfo
                    viewModelPriceInfo = viewModel.getPriceInfo();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }

                // priceInfo may be null even for a non-null item. The unit price then stays null
                // and the subtitle text is cleared.
                if (viewModelPriceInfo != null) {
                    // read viewModel.priceInfo.unitPrice
                    viewModelPriceInfoUnitPrice = viewModelPriceInfo.getUnitPrice();
                }
            }
            // 0xd adds the field-89 bit to the item and full-refresh bits, so the selected state
            // is reread on that change alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                }
            }
            // 0xb adds the field-37 bit, so that change, a new item or a full refresh rereads
            // enabled.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                }
            }
        }
        // The enabled flag sets the checkbox's enabled state and is passed to the bindAlpha,
        // setVisible and setEnabled adapters for the icon, title and subtitle. With a null item
        // all four receive false.
        if ((dirtyFlags & 0xbL) != 0) {
            this.checkBox.setEnabled(viewModelEnabled);
            DateBindingAdapters.bindAlpha(this.iconView, viewModelEnabled);
            adapter.VisibilityBindingAdapters.setVisible(this.titleView, viewModelEnabled);
            app.databinding.TextBindingAdapter.setEnabled(this.subtitleView, viewModelEnabled);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the box only when the value differs,
            // so its change listener is not fired needlessly.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both texts are written together. When the item or its price info is null they are
            // set to null.
            TextViewBindingAdapter.setText(this.titleView, viewModelName);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelPriceInfoUnitPrice);
        }

    }
}
