/*
 * Abstract binding for a listing row. It holds final references to the row's image views, text
 * views, two guidelines and a divider, plus two bindable variables: a ProductBadgeItem and a
 * selected flag. A subclass passes the views to the constructor in a fixed order and implements
 * the two setters that feed the variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;

public abstract class ListingItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView badgeView;
    @NonNull
    public final AppCompatTextView bookmarkedStatus;
    @NonNull
    public final Guideline rootLayout;
    @NonNull
    public final AppCompatTextView checkedStatus;
    @NonNull
    public final AppCompatImageView bookmarkedImage;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView selectedIcon;
    @NonNull
    public final AppCompatTextView titleEditText;

    @Bindable
    protected ProductBadgeItem listingItem;
    @NonNull
    public final AppCompatTextView oldPriceText;
    @NonNull
    public final Guideline endGuideline;
    /**
     * A primitive flag, so it reads false until setSelected is called.
     */
    @Bindable
    protected boolean selected;
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final AppCompatImageView stockIcon;
    /**
     * The thirteen view arguments are assigned to fields of the same name. Their order at the call
     * site matters, because several arguments share a type (AppCompatTextView, AppCompatImageView,
     * Guideline), and swapping two of them would still compile.
     */
    protected ListingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView badgeView, AppCompatTextView bookmarkedStatus, Guideline rootLayout, AppCompatTextView checkedStatus, AppCompatImageView bookmarkedImage, AppCompatImageView imageIcon,
                                 View divider, AppCompatImageView selectedIcon, AppCompatTextView titleEditText, AppCompatTextView oldPriceText, Guideline endGuideline, AppCompatTextView unitText, AppCompatImageView stockIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.bookmarkedStatus = bookmarkedStatus;
        this.rootLayout = rootLayout;
        this.checkedStatus = checkedStatus;
        this.bookmarkedImage = bookmarkedImage;
        this.imageIcon = imageIcon;
        this.divider = divider;
        this.selectedIcon = selectedIcon;
        this.titleEditText = titleEditText;
        this.oldPriceText = oldPriceText;
        this.endGuideline = endGuideline;
        this.unitText = unitText;
        this.stockIcon = stockIcon;
    }

    public abstract void setSelected(boolean selected);

    /**
     * The setter is named setModel, while the field it relates to is listingItem.
     */
    public abstract void setModel(@Nullable ProductBadgeItem model);

}
