/*
 * Holds the 33 views of a product item layout and one bindable BasketProductViewModel, for a
 * subclass that locates the views, passes them to the constructor and implements setItem. This
 * class only stores the views in public final fields and returns the current item. Any text,
 * visibility or image updates happen in the subclass's binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ProductItemBinding3 binds them.
 */
public abstract class ProductItemBinding2 extends ViewDataBinding {
    /**
     * Every view field is public, final and set exactly once by the constructor, so callers can
     * read them at any time after construction but can never swap one out.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView promoText;

    /**
     * A ConstraintLayout Group applies its own visibility to every view it references. Hiding this
     * group hides all its members together, and setting one member's visibility directly can be
     * overridden by the group at the next layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group priceGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;

    /**
     * errorText and itemError share the same type; which view ends up in each field depends only
     * on its constructor position.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemError;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView codeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView favoriteIcon;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer itemContainer;

    /**
     * This is the second Group, and the same visibility rule applies to the views it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group itemAdditionalServiceGroup;

    /**
     * Typed as a plain View, as is favoriteView, so the layout may use any view class in these two
     * places; only View methods are reachable through the fields.
     */
    @NonNull
    public final android.view.View favoriteSelectedView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deliveryText;

    /**
     * This class sets no listener or state on the basket button; it only keeps the reference.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton basketButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView brandText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stockText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ratingText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView quantityText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countryText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView weightText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView volumeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final android.view.View favoriteView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemPreviousPrice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView uvpWasPriceLegalText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView wasPriceLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView energyLabel;

    @Bindable
    protected app.models.BasketProductViewModel item;

    /**
     * All views arrive by position, and 21 of them are AppCompatTextView. Passing two text views
     * in swapped order therefore still compiles, but each text then shows in the other's place.
     * The parameter order is the contract with the subclass.
     */
    protected ProductItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView promoText,
            androidx.constraintlayout.widget.Group priceGroup,
            androidx.appcompat.widget.AppCompatTextView errorText,
            androidx.appcompat.widget.AppCompatTextView itemError,
            androidx.appcompat.widget.AppCompatImageView arrowIcon,
            androidx.appcompat.widget.AppCompatTextView codeText,
            androidx.appcompat.widget.AppCompatTextView discountText,
            androidx.appcompat.widget.AppCompatImageView badgeImage,
            androidx.appcompat.widget.AppCompatImageView favoriteIcon,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer itemContainer,
            androidx.constraintlayout.widget.Group itemAdditionalServiceGroup,
            android.view.View favoriteSelectedView,
            androidx.appcompat.widget.AppCompatTextView deliveryText,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton basketButton,
            androidx.appcompat.widget.AppCompatTextView brandText,
            androidx.appcompat.widget.AppCompatTextView stockText,
            androidx.appcompat.widget.AppCompatImageView shareIcon,
            androidx.appcompat.widget.AppCompatTextView descriptionText,
            androidx.appcompat.widget.AppCompatTextView ratingText,
            androidx.appcompat.widget.AppCompatTextView quantityText,
            androidx.appcompat.widget.AppCompatTextView countryText,
            androidx.appcompat.widget.AppCompatTextView weightText,
            androidx.appcompat.widget.AppCompatTextView volumeText,
            androidx.appcompat.widget.AppCompatTextView titleText,
            android.view.View favoriteView,
            androidx.appcompat.widget.AppCompatTextView priceText,
            androidx.appcompat.widget.AppCompatTextView itemPreviousPrice,
            androidx.appcompat.widget.AppCompatTextView unitText,
            androidx.appcompat.widget.AppCompatTextView uvpWasPriceLegalText,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout,
            androidx.appcompat.widget.AppCompatTextView wasPriceLabel,
            androidx.appcompat.widget.AppCompatTextView noteText,
            androidx.appcompat.widget.AppCompatImageView energyLabel) {
        // _localFieldCount sizes the parent's table of observed fields; the assignments below only
        // store references and touch no view.
        super(_bindingComponent, _root, _localFieldCount);
        this.promoText = promoText;
        this.priceGroup = priceGroup;
        this.errorText = errorText;
        this.itemError = itemError;
        this.arrowIcon = arrowIcon;
        this.codeText = codeText;
        this.discountText = discountText;
        this.badgeImage = badgeImage;
        this.favoriteIcon = favoriteIcon;
        this.itemContainer = itemContainer;
        this.itemAdditionalServiceGroup = itemAdditionalServiceGroup;
        this.favoriteSelectedView = favoriteSelectedView;
        this.deliveryText = deliveryText;
        this.basketButton = basketButton;
        this.brandText = brandText;
        this.stockText = stockText;
        this.shareIcon = shareIcon;
        this.descriptionText = descriptionText;
        this.ratingText = ratingText;
        this.quantityText = quantityText;
        this.countryText = countryText;
        this.weightText = weightText;
        this.volumeText = volumeText;
        this.titleText = titleText;
        this.favoriteView = favoriteView;
        this.priceText = priceText;
        this.itemPreviousPrice = itemPreviousPrice;
        this.unitText = unitText;
        this.uvpWasPriceLegalText = uvpWasPriceLegalText;
        this.footerLayout = footerLayout;
        this.wasPriceLabel = wasPriceLabel;
        this.noteText = noteText;
        this.energyLabel = energyLabel;
    }

    /**
     * Returns the item currently in the field, which is null until a subclass setter assigns it;
     * reading it does not schedule a rebind.
     */
    @Nullable
    public app.models.BasketProductViewModel getItem() {
        return item;
    }

    /**
     * Declared here so callers can set the item through this type without knowing the concrete
     * subclass.
     */
    public abstract void setItem(@Nullable app.models.BasketProductViewModel item);
}
