/*
 * Fills a layout's action button, title and subtitle from one observed DialogBuilder. setItem, or
 * setVariable with id 124, stores the builder, registers it as local field 0 and sets bit 0x1. A
 * change event from the builder sets the same bit through onFieldChange. executeBindings rereads
 * the three texts when bit 0x1 or the full-rebind bit 0x2 is set.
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

import app.ui.DialogBuilder;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

/**
 * Binds one DialogBuilder to the button text, title and subtitle, and styles both texts on a full
 * rebind.
 */
public class LayoutNoResultsEmptyFilterStateBinding extends PrimaryButtonBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the image view is found by id, in slot 4; slots 1 to 3 are tagged views with
     * expressions and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 0x1 marks a changed item and 0x2 a full rebind; the starting -1 is replaced in the
     * constructor.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.stateAdapter, 4);
    }

    public LayoutNoResultsEmptyFilterStateBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5,
                        includedLayouts, viewIdMap));
    }

    /**
     * Only fieldId 0, the whole-object change, counts; it marks the same bit as setItem, so the
     * texts are reread on the next pass.
     */
    private boolean onChangeItem(DialogBuilder Item,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable DialogBuilder Item) {
        // Local field 0 is the slot that onFieldChange dispatches to onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DialogBuilder Item = this.item;
        java.lang.String androidXmlWidgetsButtonTextItemDButtonTextItemCuiText = null;
        java.lang.String itemDHeadline = null;
        java.lang.String itemCuiText = null;
        // Mask 0x3 covers both an item change and a full rebind. With a null item all three
        // strings stay null, and the three setters below receive null instead of keeping old
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                // read item.message
                itemCuiText = Item.getMessage();
                // read item.headerText
                itemDHeadline = Item.getHeaderText();
                // read item.textPrimaryButton
                androidXmlWidgetsButtonTextItemDButtonTextItemCuiText = Item.getTextPrimaryButton();
            }
        }
        // Example: setItem(b) leaves flags at 0x1, and 0x1 & 0x3 is nonzero, so all three views
        // are updated from b.
        if ((dirtyFlags & 0x3L) != 0) {
            adapter.TextBindingAdapters.applyText(this.actionButton, androidXmlWidgetsButtonTextItemDButtonTextItemCuiText);
            TextViewBindingAdapter.setText(this.titleText, itemDHeadline);
            TextViewBindingAdapter.setText(this.subtitleText, itemCuiText);
        }
        // The accessibility setup uses no variable, so it runs only when invalidateAll has set
        // 0x2; with flags of 0x1 alone it is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.titleText, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.subtitleText, true, null, null, false);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, dropping any pending 0x1; the 0x3 mask still rereads the item on the
            // next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((DialogBuilder) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (124 == variableId) {
            setItem((DialogBuilder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private LayoutNoResultsEmptyFilterStateBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 is the number of observable local fields; the cast indices must match viewIdMap and
        // the layout tags.
        super(bindingComponent, root, 1
                , (PrimaryButton) bindings[3]
                , (TextView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                );
        // Clears the layout tags that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
}
