/*
 * Binds a BasketAdditionalServiceViewModel and a selected flag to a title and a subtitle text
 * inside a constraint root. setViewModel and setSelected each store their value, set their own
 * dirty bit and request a rebind. executeBindings then takes the bits under the lock, writes name
 * and price when the model or initial bit is set, and recolours both texts when the selected or
 * initial bit is set. Accessibility on both texts is configured only on the initial pass. Nothing
 * inside the model is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.models.BasketAdditionalServiceViewModel;

public class TwoLabelBindingImpl2 extends TwoTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty bits: 0x1 item, 0x2 selected, 0x4 initial bind; -1 marks everything dirty
    private long dirtyFlags = -1L;
    public TwoLabelBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come from binding tags alone, with no id map: 0 is the root, 1 the title and
        // 2 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoLabelBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 gives no observer slots, so the model is stored without
        // registration.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4. Both masks 0x5 and 0x6 include it, so one pass
                // refreshes the text, the colours and accessibility.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only two ids are accepted; others return false so the caller knows the value went
        // unused. A value of the wrong type fails the cast.
        if (60 == variableId) {
            setViewModel((BasketAdditionalServiceViewModel) variable);
        }
        else if (76 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BasketAdditionalServiceViewModel ViewModel) {
        // The reference is kept as given. Later edits to the model are not watched, so new name or
        // price values show only after another setViewModel.
        this.item = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners hear now, but the views update only when the scheduled executeBindings runs.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock keeps a change arriving mid-pass for a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        BasketAdditionalServiceViewModel item = this.item;
        java.lang.String itemName = null;
        // selected
        java.lang.Boolean selected = this.selected;
        // item.price
        java.lang.String itemPrice = null;
        // selected.booleanValue()
        boolean selectedJavaLangBooleanValue = false;
        int subtitleViewTextColor = 0;
        int titleViewTextColor = 0;

        // Name and price are read together, only for the model or initial bit. Example:
        // setSelected alone gives bits 0x2, and 0x2 & 0x5 is 0, so neither text is touched.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            // read item.name
            itemName = item.getName();
            // read item.price
            itemPrice = item.getPrice();
        }
        // safeUnbox turns a null selected into false, so an unset flag colours both texts as
        // unselected.
        if ((dirtyFlags & 0x6L) != 0) {

                // read selected.booleanValue()
                selectedJavaLangBooleanValue = ViewDataBinding.safeUnbox(selected);
                if(selectedJavaLangBooleanValue) {
                        dirtyFlags |= 0x50L;
                    }
                    else {
                        dirtyFlags |= 0x28L;
                    }

                // Both texts use the same pair of colour resources; only the view that resolves
                // them differs.
                titleViewTextColor = ViewDataBinding.getColorFromResource(titleView, selectedJavaLangBooleanValue ? 2131099790 : 2131100937);
                subtitleViewTextColor = ViewDataBinding.getColorFromResource(subtitleView, selectedJavaLangBooleanValue ? 2131099790 : 2131100937);
        }
        // A null model leaves both strings null here, and they are still written. Example:
        // setViewModel then setSelected(true) before a frame gives bits 0x3, so this block and the
        // colour block run in one pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(titleView, itemName);
            TextViewBindingAdapter.setText(subtitleView, itemPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            subtitleView.setTextColor(subtitleViewTextColor);
            titleView.setTextColor(titleViewTextColor);
        }
        // Only the initial or full-invalidate pass (0x4) gets here. Ordinary variable changes do
        // not repeat the accessibility setup.
        if ((dirtyFlags & 0x4L) != 0) {

            adapter.BindingAdapters.setupAccessibility(titleView, true,null,null, false);
            adapter.BindingAdapters.setupAccessibility(subtitleView, true,null,null, false);
        }
    }
}
