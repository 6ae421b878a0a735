/*
 * Shows a store address in four text views. setLinkViewModel stores the address, sets dirty bit
 * 0x1, notifies variable id 124 and requests a rebind. executeBindings then copies the street, zip
 * code, phone and name into the title, link, subtitle and action views. invalidateAll sets bit 0x2
 * instead, and either bit triggers the full write. The address is held as a plain field and not
 * observed, so later edits inside it appear only after it is set again or the binding is
 * invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model5.StoreAddress;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

public class ItemTextsBinding extends LinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Neither table is needed, because every view is located through its binding tag, and the
        // constructor clears each of those tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public ItemTextsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root in slot 0 and the four text views in slots 1 to 4.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTextsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3],
                (AldiLink) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]
        );
        // Each view's mapping tag is cleared after it has been read; the root then gets this
        // binding through setRootTag.
        this.titleText.setTag(null);
        this.link.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 124 is accepted and any other id returns false; a non-null value that
        // is not a StoreAddress fails the cast with a ClassCastException.
        if (124 == variableId) {
            setLinkViewModel((StoreAddress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLinkViewModel(@Nullable StoreAddress linkViewModel) {
        // The field is assigned before the dirty bit is set, so the pass that follows reads the
        // new address.
        this.linkViewModel = linkViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = null;
        // The field is read once into a local, so all four texts come from the same object even if
        // it is replaced mid-pass.
        StoreAddress linkViewModel = this.linkViewModel;
        String street = null;
        String zipCode = null;
        String phone = null;

        // The mask 0x3 covers both 0x1 (address set) and 0x2 (invalidateAll).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null address all four strings stay null, and each view is given null text.
            if (linkViewModel != null) {
                // read linkViewModel.street
                street = linkViewModel.getStreet();
                // read linkViewModel.zipCode
                zipCode = linkViewModel.getZipCode();
                // read linkViewModel.phone
                phone = linkViewModel.getPhone();
                // read linkViewModel.name
                name = linkViewModel.getName();
            }
        }
        // Example: after setLinkViewModel the flags are 0x1, or 0x3 if an invalidation was still
        // pending; either AND 0x3 is nonzero, so all four views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(street);
            this.link.setText(zipCode);
            this.subtitleText.setText(phone);
            this.actionText.setText(name);
        }
    }
}
