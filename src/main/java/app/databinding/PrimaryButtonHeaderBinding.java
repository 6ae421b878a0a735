/*
 * Shows a dialog builder's header, message and primary button text in a header layout, and keeps
 * them current while that object reports changes. setItem registers the object as observed field
 * 0, stores it and sets a dirty bit. executeBindings then reads the three strings and writes them
 * to the title, subtitle and button. A property change on the object arrives through
 * onFieldChange, which marks the same bit so the next pass rereads all three. Accessibility setup
 * for the two text views runs only on full refreshes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import app.ui.DialogBuilder;

/**
 * Copies an DialogBuilder's header, subtitle and button text onto the header views. Only
 * headerButtonIcon is looked up by id; slot 0 is the root and slots 1 to 3 are reached through
 * their tags.
 */
public class PrimaryButtonHeaderBinding extends PrimaryButtonBinding4 {
    private @Nullable
    static final ViewDataBinding.IncludedLayouts includes = null;
    private static final @Nullable
    SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.headerButtonIcon, 4);
    }

    /**
     * Bit 0x1 means the item was replaced or changed; bit 0x2 means a full refresh requested by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PrimaryButtonHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private PrimaryButtonHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that updateRegistration uses
        // for the item.
        super(bindingComponent, root, 1
            , (PrimaryButton) bindings[3]
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 124 is handled, and a value of another type fails the cast. Other ids return
        // false.
        if (124 == variableId) {
            setItem((DialogBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DialogBuilder Item) {
        // Registering before storing moves the listener from any previous item to the new one; a
        // null item just drops the listener.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((DialogBuilder) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(DialogBuilder Item, int fieldId) {
        // Field id 0 is what data binding sends when all properties changed. Any other id returns
        // false, so a change to a single named property does not mark this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogBuilder item = this.item;
        java.lang.String itemSubtitle = null;
        java.lang.String itemHeaderText = null;
        java.lang.String itemButtonText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // When the item is null, the three strings stay null and null is still written to
                // all three views.
                if (item != null) {
                    // read item.message
                    itemSubtitle = item.getMessage();
                    // read item.headerText
                    itemHeaderText = item.getHeaderText();
                    // read item.textPrimaryButton
                    itemButtonText = item.getTextPrimaryButton();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            adapter.TextBindingAdapters.applyText(this.actionButton, itemButtonText);
            TextViewBindingAdapter.setText(this.titleText, itemHeaderText);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
        // Example: after construction the flags are 0x2, so texts and accessibility are both
        // applied. A later setItem leaves only 0x1, so the texts refresh but accessibility is not
        // set up again.
        if ((dirtyFlags & 0x2L) != 0) {

            adapter.BindingAdapters.setupAccessibility(this.titleText, java.lang.Boolean.TRUE, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.subtitleText, java.lang.Boolean.TRUE, null, null, false);
        }
    }
}
