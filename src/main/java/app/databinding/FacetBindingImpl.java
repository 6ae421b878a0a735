/*
 * Binds one FacetOption to a row made of a name text, an icon and a container. setFacet, or an
 * observed change on the option, sets bits in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose inputs
 * are dirty. The option's selected state decides the name colour, bold or normal typeface and icon
 * state, and its name fills the text. A fixed button role is applied to the container only on the
 * initial or full pass.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.ImageBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;

public class FacetBindingImpl extends FacetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // dirty bits: 0x1 facet, 0x2 facet.selected, 0x4 initial bind; -1 marks everything dirty
    private long dirtyFlags = -1L;
    public FacetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills the three slots purely from the binding tags on the
        // root and its two tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FacetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, which setFacet uses. Slot 1 is the
        // name text, 2 the icon and 0 the container.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the binding tags that mapBindings read frees these views for ordinary tags.
        // setRootTag then links the root back to this binding.
        this.nameText.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Called last, so the first pass runs with the initial bit and fills every view even if no
        // facet is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: pending bits are replaced by 0x4. Both execute
                // masks, 0x7 and 0x5, include 0x4, so a full pass still results.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the -1 start value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not handled. A value of another type for this id fails the
        // cast with ClassCastException.
        if (124 == variableId) {
            setFacet((FacetOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFacet(@Nullable FacetOption Facet) {
        // Moves the slot-0 observer from the previous option to this one, so property changes on
        // the new option reach onFieldChange. Passing null just drops the registration.
        updateRegistration(0, Facet);
        this.facet = Facet;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners are told now, but the views change only when the scheduled executeBindings
        // runs.
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot. Any other id returns false and causes no
                // rebind.
                return onChangeFacet((FacetOption) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFacet(FacetOption Facet, int fieldId) {
        // Field id 0 means the whole object changed, so it is treated like a new facet and every
        // derived output is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock means a change arriving mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // facet.selected
        boolean facetSelected = false;
        // facet
        FacetOption facet = this.facet;
        Typeface nameTextTypeface = null;
        int nameTextColor = 0;
        // facet.name
        java.lang.String facetName = null;
        java.lang.String buttonValue = null;

        // Any of the three bits needs the selected state. With a null facet it stays false, so the
        // row draws unselected in the normal style.
        if ((dirtyFlags & 0x7L) != 0) {

                if (facet != null) {
                    // read facet.selected
                    facetSelected = facet.isSelected();
                }
                if(facetSelected) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }

                // The colour resource is picked by selection and resolved against the name view's
                // context on every such pass.
                nameTextColor = ViewDataBinding.getColorFromResource(nameText, facetSelected ? 2131099790 : 2131100486);
                nameTextTypeface = Typeface.defaultFromStyle(facetSelected ? Typeface.BOLD : Typeface.NORMAL);

                // The name is read only when the facet changed or on the initial pass. A
                // selection-only pass (0x2) leaves facetName null, which is never written because
                // setText uses the same 0x5 mask.
                if ((dirtyFlags & 0x5L) != 0 && facet != null) {
                    // read facet.name
                    facetName = facet.getName();
                }
        }
        // The role text does not depend on the facet, so it is read only on the initial pass
        // (0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            buttonValue = ViewUtils.ButtonType.BUTTON.getValue();
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, facetName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.nameText.setTextColor(nameTextColor);
            this.nameText.setTypeface(nameTextTypeface);
            // The icon state follows the same selection flag as the text colour and typeface.
            ImageBindingAdapters.applyState(this.iconView, facetSelected);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            adapter.BindingAdapters.setupAccessibility(this.container, null,buttonValue,null, false);
        }
    }
}
