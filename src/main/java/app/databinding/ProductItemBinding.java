package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.BasketProductViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton;

/**
 * Holds every view of a basket product row and the nullable product model it shows. A subclass
 * performs the binding.
 */
public abstract class ProductItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * A ConstraintLayout Group. Its visibility applies to every view it references, so toggling it
     * shows or hides the whole badge set at once.
     */
    @NonNull
    public final Group badgeGroup;

    /**
     * Guidelines only position other views and draw nothing.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView previousPriceText;

    @NonNull
    public final AppCompatImageView energyLabel;

    @NonNull
    public final AppCompatImageView approvalImage;

    @NonNull
    public final BindableItemContainer itemContainer;

    /**
     * Works like badgeGroup, but for the views shown in the unavailable state.
     */
    @NonNull
    public final Group unavailableGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView quantityText;

    @NonNull
    public final FixedBasketButton basketButton;

    @NonNull
    public final AppCompatTextView totalPriceText;

    @NonNull
    public final AppCompatTextView pricePerUnitText;

    @NonNull
    public final AppCompatImageView campaignImage;

    @NonNull
    public final AppCompatTextView salesUnitText;

    @NonNull
    public final AppCompatTextView variantText;

    @NonNull
    public final AppCompatTextView energyRatingText;

    @NonNull
    public final AppCompatTextView stockText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView soldOutText;

    @NonNull
    public final AppCompatTextView selectedText;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView energyClassText;

    @NonNull
    public final AppCompatImageView spectrumImage;

    @NonNull
    public final AppCompatTextView energyRatingSheetText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline contentGuideline;

    /**
     * A plain LinearLayout. Its children are not held as fields here.
     */
    @NonNull
    public final LinearLayout additionalServicesLayout;

    @NonNull
    public final AppCompatTextView additionalServicesText;

    @NonNull
    public final AppCompatTextView expandText;

    /**
     * Filled through setProduct. It stays null until that is called.
     */
    @Nullable
    @Bindable
    protected BasketProductViewModel productModel;

    /**
     * Thirty-three view arguments, many of them AppCompatTextView, matched only by position.
     * Inserting or reordering one shifts every later view into the wrong field without a compile
     * error.
     */
    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatTextView titleText, Group badgeGroup, Guideline startGuideline,
                                 Guideline endGuideline, AppCompatImageView imageView, AppCompatTextView priceText,
                                 AppCompatTextView previousPriceText, AppCompatImageView energyLabel,
                                 AppCompatImageView approvalImage, BindableItemContainer itemContainer, Group unavailableGroup,
                                 View divider, AppCompatTextView quantityText, FixedBasketButton basketButton,
                                 AppCompatTextView totalPriceText, AppCompatTextView pricePerUnitText, AppCompatImageView campaignImage,
                                 AppCompatTextView salesUnitText, AppCompatTextView variantText,
                                 AppCompatTextView energyRatingText, AppCompatTextView stockText, AppCompatTextView amountText,
                                 AppCompatTextView soldOutText, AppCompatTextView selectedText, View separator,
                                 AppCompatTextView energyClassText, AppCompatImageView spectrumImage,
                                 AppCompatTextView energyRatingSheetText, ConstraintLayout contentLayout,
                                 Guideline contentGuideline, LinearLayout additionalServicesLayout,
                                 AppCompatTextView additionalServicesText, AppCompatTextView expandText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.badgeGroup = badgeGroup;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.imageView = imageView;
        this.priceText = priceText;
        this.previousPriceText = previousPriceText;
        this.energyLabel = energyLabel;
        this.approvalImage = approvalImage;
        this.itemContainer = itemContainer;
        this.unavailableGroup = unavailableGroup;
        this.divider = divider;
        this.quantityText = quantityText;
        this.basketButton = basketButton;
        this.totalPriceText = totalPriceText;
        this.pricePerUnitText = pricePerUnitText;
        this.campaignImage = campaignImage;
        this.salesUnitText = salesUnitText;
        this.variantText = variantText;
        this.energyRatingText = energyRatingText;
        this.stockText = stockText;
        this.amountText = amountText;
        this.soldOutText = soldOutText;
        this.selectedText = selectedText;
        this.separator = separator;
        this.energyClassText = energyClassText;
        this.spectrumImage = spectrumImage;
        this.energyRatingSheetText = energyRatingSheetText;
        this.contentLayout = contentLayout;
        this.contentGuideline = contentGuideline;
        this.additionalServicesLayout = additionalServicesLayout;
        this.additionalServicesText = additionalServicesText;
        this.expandText = expandText;
    }

    public abstract void setProduct(@Nullable BasketProductViewModel product);
}
