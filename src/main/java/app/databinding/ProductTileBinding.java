/*
 * Fills a product tile from a badge item and a selected flag: name, image, badge, a title line and
 * a count line, plus two status icons. Setters and item property changes set bits in one dirty
 * mask, and executeBindings turns those bits into derived bits before deciding which views to
 * update. The item is observed as field 0, so a property change on it reaches onItemChanged
 * without a new setModel call; the selected flag is a plain value. The status icons depend on both
 * inputs, while the text and image views depend on the item alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.ImageBindingAdapters;
import adapter.RecipeBindings;
import adapter.TextViewBindings;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;

public class ProductTileBinding extends ListingItemBinding {
    private @Nullable
    static final ViewDataBinding.IncludedLayouts includes = null;
    private static final @Nullable
    SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.contentSpacingBottom, 8);
        viewIdMap.put(R.id.actionSpacingBottom, 9);
        viewIdMap.put(R.id.productImage, 10);
        viewIdMap.put(R.id.productTags, 11);
        viewIdMap.put(R.id.productSeparator, 12);
        viewIdMap.put(R.id.iconLeft, 13);
    }

    /**
     * Bits: 0x1 item replaced or fully changed, 0x2 selected changed, 0x4 item property 82
     * changed, 0x8 full refresh. Bits 0x10 to 0x80 are set only inside executeBindings, from the
     * selected value.
     */
    private long mDirtyFlags = -1L;
    private @NonNull
    final LinearLayout rootLayout;

    public ProductTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private ProductTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 7 come from tags and slots 8 to 13 from the id map. Arguments follow the
        // superclass parameter order, and slot 0 is kept here as rootLayout instead of being
        // passed up.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (Guideline) bindings[9]
            , (AppCompatTextView) bindings[13]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (View) bindings[12]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (Guideline) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[10]
            );
        this.badgeView.setTag(null);
        this.bookmarkedImage.setTag(null);
        this.bookmarkedStatus.setTag(null);
        this.checkedStatus.setTag(null);
        this.imageIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleEditText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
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
        // Id 91 needs a non-null Boolean, because setSelected takes a primitive and unboxing null
        // throws NullPointerException. Id 124 takes a ProductBadgeItem or null.
        if (91 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (124 == variableId) {
            setModel((ProductBadgeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ProductBadgeItem Model) {
        // Observing the item lets its property changes reach onFieldChange, and replacing the item
        // moves the listener to the new one.
        updateRegistration(0, Model);
        this.listingItem = Model;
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
                return onItemChanged((ProductBadgeItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(ProductBadgeItem ListingItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        boolean selected = this.selected;
        ProductBadgeItem listingItem = this.listingItem;
        int itemCount = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemBadge = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemName = null;
        boolean itemSaved = false;
        boolean itemNotSaved = false;
        boolean savedVisible = false;
        boolean notSavedVisible = false;

        // Any input change picks one branch. For example, selected true adds 0xa0, which later
        // enables the saved lookup (0x80) and its negation (0x20). Selected false adds 0x50, and
        // neither of those steps runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // the saved state is only evaluated while the tile is selected
            if (selected) {
                dirtyFlags |= 0xa0L;
            }
            else {
                dirtyFlags |= 0x50L;
            }
        }
        // Bit 0x9 covers a new item or a full refresh. A null item leaves count 0 and the strings
        // null, and those defaults are still written below.
        if ((dirtyFlags & 0x9L) != 0) {


                if (listingItem != null) {
                    // read item.count
                    itemCount = listingItem.getCount();
                    // read item.title
                    itemTitle = listingItem.getTitle();
                    // read item.badge
                    itemBadge = listingItem.getBadge();
                    // read item.imageUrl
                    itemImageUrl = listingItem.getImageUrl();
                    // read item.name
                    itemName = listingItem.getName();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                if (listingItem != null) {
                    // read item.saved
                    itemSaved = listingItem.isSaved();
                }
            if ((dirtyFlags & 0x20L) != 0) {
                itemNotSaved = !itemSaved;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // Worked case: selected with saved false gives savedVisible false and
                // notSavedVisible true, so setVisible gets true for bookmarkedImage and false for
                // checkedStatus. When the tile is not selected, both values are false for both
                // icons.
                savedVisible = selected ? itemSaved : false;
                notSavedVisible = selected ? itemNotSaved : false;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The badge string goes to badgeView twice, once to a visibility adapter and once to
            // an image loader.
            TextViewBindings.bindVisibility(this.badgeView, itemBadge);
            adapter.ImageBindingAdapters.loadImage(this.badgeView, itemBadge);
            RecipeBindings.bindRecipeDifficulty(this.bookmarkedStatus, itemTitle);
            ImageBindingAdapters.loadImage(this.imageIcon, itemImageUrl);
            TextViewBindingAdapter.setText(this.titleEditText, itemName);
            RecipeBindings.bindRecipeTime(this.unitText, itemCount);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            adapter.VisibilityBindingAdapters.setVisible(this.bookmarkedImage, notSavedVisible);
            adapter.VisibilityBindingAdapters.setVisible(this.checkedStatus, savedVisible);
        }
    }
}
