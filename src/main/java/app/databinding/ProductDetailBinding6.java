/*
 * Binds a product detail layout in which nullable string and Boolean variables set the texts and
 * the visibility of several text views. Each variable has a setter, and setVariable dispatches to
 * them by id. Each setter stores its value, and most setters also OR in their own dirty bit and
 * request a rebind. executeBindings takes and clears the flags under the lock, then updates only
 * the views whose mask intersects the taken bits. Every mask includes 0x800, the full-invalidation
 * bit set by invalidateAll, so the first bind updates all of those views.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductDetailBinding6 extends IncludedItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner, the banner title and the hierarchy are found by id and placed at slots 10 to
        // 12. Slot 0 is the root, and slots 1 to 9 hold the tagged views that expressions update.
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.banner_title, 11);
        sViewsWithIds.put(R.id.hierarchy, 12);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    /**
     * The bits are 0x1 hasBadge, 0x2 labelText, 0x4 unitText, 0x10 inStock, 0x40 description, 0x80
     * checked, 0x100 priceText, 0x200 titleText, 0x400 showDivider and 0x800 full invalidation.
     * executeBindings adds higher bits only to its local copy.
     */
    private long dirtyFlags = -1L;
    public ProductDetailBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding6(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.labelView.setTag(null);
        this.noteView.setTag(null);
        this.oldPriceView.setTag(null);
        // The root layout is not passed to IncludedItemBinding, so this class keeps it here and
        // clears its tag too.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.priceView.setTag(null);
        this.unitView.setTag(null);
        this.countView.setTag(null);
        this.ratingView.setTag(null);
        this.reviewView.setTag(null);
        this.stockView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x800L;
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
        // Ids map one to one onto the setters. The cast must match the variable's type or a
        // ClassCastException is thrown, and an unknown id returns false.
        boolean variableSet = true;
        if (58 == variableId) {
            setHasBadge((Boolean) variable);
        }
        else if (120 == variableId) {
            setLabelText((String) variable);
        }
        else if (73 == variableId) {
            setUnitText((String) variable);
        }
        else if (128 == variableId) {
            setRatingText((String) variable);
        }
        else if (96 == variableId) {
            setInStock((Boolean) variable);
        }
        else if (113 == variableId) {
            setHasNote((Boolean) variable);
        }
        else if (81 == variableId) {
            setDescription((String) variable);
        }
        else if (93 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (13 == variableId) {
            setPriceText((String) variable);
        }
        else if (28 == variableId) {
            setTitleText((String) variable);
        }
        else if (92 == variableId) {
            setShowDivider((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasBadge(@Nullable Boolean hasBadge) {
        this.hasBadge = hasBadge;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setLabelText(@Nullable String labelText) {
        this.labelText = labelText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setUnitText(@Nullable String unitText) {
        this.unitText = unitText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setRatingText(@Nullable String ratingText) {
        this.ratingText = ratingText;
    }
    @Override
    public void setInStock(@Nullable Boolean inStock) {
        this.inStock = inStock;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setHasNote(@Nullable Boolean hasNote) {
        this.hasNote = hasNote;
    }
    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setPriceText(@Nullable String priceText) {
        this.priceText = priceText;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setShowDivider(@Nullable Boolean showDivider) {
        this.showDivider = showDivider;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean ratedFlag = this.hasBadge;
        java.lang.String labelText = this.labelText;
        java.lang.String unitText = this.unitText;
        java.lang.Boolean linkEnabled = this.inStock;
        java.lang.String description = this.description;
        java.lang.Boolean checked = this.checked;
        java.lang.String priceText = this.priceText;
        java.lang.String title = this.titleText;
        java.lang.Boolean showDivider = this.showDivider;

        // The label is formatted into a resource string with labelText as its argument only when
        // the label text changed or everything did. Otherwise the value stays null and is unused,
        // because the countView update below is guarded by the same mask 0x802.
        java.lang.String labelString = (dirtyFlags & 0x802L) != 0
                ? this.countView.getResources().getString(2131952716, labelText) : null;

        int stockVisibility = 0;
        boolean hasPriceText;
        // 0xd00 covers the price text, showDivider and full invalidation. A null price counts as
        // present, and only an empty string gives false. For example, "" yields false and sets
        // local bit 0x1000, while "4.99" yields true and sets 0x2000.
        if ((dirtyFlags & 0xd00L) != 0) {
            hasPriceText = !(priceText != null ? priceText.isEmpty() : false);
            if (hasPriceText) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
        else {
            hasPriceText = false;
        }

        // As with the label, titleText is formatted into a resource string only under mask 0xa00,
        // the same mask that guards the oldPriceView update.
        java.lang.String titleString = (dirtyFlags & 0xa00L) != 0
                ? this.oldPriceView.getResources().getString(2131952519, title) : null;

        boolean visibleStock;
        // Bit 0x2000 is present only when hasPriceText was true in this pass; safeUnbox turns a
        // null showDivider into false.
        if ((dirtyFlags & 0x2000L) != 0) {
            visibleStock = androidx.databinding.ViewDataBinding.safeUnbox(showDivider);
        }
        else {
            visibleStock = false;
        }
        // the stock view is only shown for a non-empty price text
        if ((dirtyFlags & 0xd00L) != 0) {
            if (!hasPriceText) {
                visibleStock = false;
            }
            dirtyFlags |= visibleStock ? 0x8000L : 0x4000L;
            // stockVisibility stays 0, which equals View.VISIBLE, only when the price text is null
            // or non-empty and showDivider is TRUE. For example, price "4.99" with showDivider
            // null leaves the view GONE.
            if (!visibleStock) {
                stockVisibility = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x810L) != 0) {
            // Each view below is touched only if its own variable's bit or 0x800 is set. The
            // visibility adapters receive the Boolean as it is, so a null value is passed through
            // to them.
            adapter.VisibilityBindingAdapters.setVisible(this.labelView, linkEnabled);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.noteView, unitText);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.oldPriceView, titleString);
            // The view first gets the formatted string through setText, and then applyText gets
            // the raw title; the two calls always run in this order on the same view.
            adapter.TextBindingAdapters.applyText(this.oldPriceView, title);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            adapter.VisibilityBindingAdapters.setVisible(this.priceView, ratedFlag);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.unitView, description);
            adapter.TextBindingAdapters.applyText(this.unitView, description);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.countView, labelString);
            adapter.TextBindingAdapters.applyText(this.countView, labelText);
            // The same raw labelText goes to two views: countView after its formatted text has
            // been set, and reviewView, which gets no formatted text.
            adapter.TextBindingAdapters.applyText(this.reviewView, labelText);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            adapter.VisibilityBindingAdapters.setVisible(this.ratingView, checked);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // stockView's visibility is set directly, without an adapter, to the value computed
            // above: 0 (VISIBLE) or GONE.
            this.stockView.setVisibility(stockVisibility);
        }
    }
}
