/*
 * Binds a text string and a ProductSummary to a ViewFlipper layout holding a button and four text
 * views. Each setter stores its value, marks its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * mask matches. Bit 1 is the text, bit 2 the item and bit 4 a full rebind from invalidateAll,
 * which also drives the one-time accessibility setup. setVariable routes the two variable ids to
 * the setters, and the private constructor ends with invalidateAll so the first pass binds
 * everything.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.basket.ProductSummary;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class ButtonFlipperBinding extends FlipperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider is looked up by its id and stored at index 6, which is why mapBindings is
        // asked for seven slots, indexes 0 to 6.
        sViewsWithIds.put(R.id.divider, 6);
    }

    public ButtonFlipperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings is
            // reading and clearing the flags.
            mDirtyFlags |= 1L;
        }
        // Uses the same id that setVariable matches for text, so property listeners and
        // setVariable agree on which variable changed.
        this.notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ProductSummary item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and reset happen in one locked step, so a setter that runs after this point
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ProductSummary productSummary = null;
        String productSummary_getProductName = null;
        String buttonType = null;
        boolean productSummary_getProductName_isEmpty_1 = false;
        boolean productSummary_getProductName_isEmpty = false;
        String text = this.text;
        productSummary = this.item;

        // Mask 6 means item or full rebind. With a null item, or a null product name, isEmpty
        // stays false, so the badge gets null text and true as its accessibility flag; an empty
        // name gives empty text and false.
        if ((dirtyFlags & 6L) != 0L) {

            if (productSummary != null) {
                productSummary_getProductName = productSummary.getProductName();
            }


            if (productSummary_getProductName != null) {
                // read productSummary.getProductName.isEmpty()
                productSummary_getProductName_isEmpty = productSummary_getProductName.isEmpty();
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (productSummary_getProductName_isEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }


            // read !productSummary.getProductName.isEmpty()
            productSummary_getProductName_isEmpty_1 = !productSummary_getProductName_isEmpty;
        }

        // Bit 4 is set only by invalidateAll, so the button-type lookup and the accessibility
        // setup below run on a full rebind and never after setText or setItem alone.
        if ((dirtyFlags & 4L) != 0) {

                // read ViewUtils.ButtonType.BUTTON.getValue()
                buttonType = ViewUtils.ButtonType.BUTTON.getValue();
        }
        // Mask 5 means text or full rebind. Example: after setText alone the flags are 1, so 1 & 5
        // updates the button text, while 1 & 4 and 1 & 6 are zero and no other view is touched.
        if ((dirtyFlags & 5L) != 0) {

                adapter.TextBindingAdapters.applyText(this.button, text);
        }
        if ((dirtyFlags & 4L) != 0) {

                adapter.BindingAdapters.setupAccessibility(this.button, null, buttonType, null, false);
                adapter.BindingAdapters.setupAccessibility(this.titleText, Boolean.TRUE, null, null, false);
                adapter.BindingAdapters.setupAccessibility(this.subtitleText, Boolean.TRUE, null, null, false);
                adapter.BindingAdapters.setupAccessibility(this.footerText, Boolean.TRUE, null, null, false);
        }
        if ((dirtyFlags & 6L) != 0) {

                TextViewBindingAdapter.setText(this.badgeText, productSummary_getProductName);
                adapter.BindingAdapters.setupAccessibility(this.badgeText, productSummary_getProductName_isEmpty_1, null, null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones starting value before the first bind.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: bit 4 is part of every mask used in
            // executeBindings, so bits 1 and 2 add nothing alongside it.
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    /**
     * No observable fields are registered, as the constructor passes 0 local fields, so there is
     * no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so a caller that sets variables by id can tell this layout
        // lacks it; a value of the wrong type for a known id fails its cast.
        if (101 == variableId) {

            setText((String) variable);


        } else if (124 == variableId) {

            setItem((ProductSummary) variable);


        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ButtonFlipperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is indexed by layout position, not by parameter order: index 3 is the
        // button, 0 the flipper and 6 the divider found by id, and each cast must line up with the
        // parent constructor's parameters.
        super(bindingComponent, root, 0,
                (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.widget.ViewFlipper) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // Clears each bound view's tag once the view has been found, then attaches this binding to
        // the root view.
        this.button.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeText.setTag(null);
        this.flipper.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Must run last, since the full bind it requests reads the fields assigned above.
        invalidateAll();
    }
}
