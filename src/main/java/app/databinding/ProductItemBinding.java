/*
 * Holds the views of a basket product row and one nullable bindable BasketProductViewModel,
 * productModel. The constructor stores each of its 33 views in a public final field and passes the
 * binding component, root and local field count to ViewDataBinding. setProduct is left to a
 * subclass, while getProduct reads productModel directly. Callers reach any view through these
 * fields instead of looking it up.
 */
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

public abstract class ProductItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvDeposit;

    /**
     * A ConstraintLayout Group: changing its visibility applies the same visibility to every view
     * it references, so those views are shown or hidden together.
     */
    @NonNull
    public final Group groupHighlight;

    /**
     * startGuideline, endGuideline and contentGuideline are invisible guides that other views are
     * constrained to; they show nothing themselves.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final AppCompatImageView ivDeliverable;

    @NonNull
    public final AppCompatTextView tvSpectrum;

    @NonNull
    public final AppCompatTextView tvTag;

    @NonNull
    public final AppCompatImageView ivNotDeliverable;

    @NonNull
    public final AppCompatImageView ivProduct;

    @NonNull
    public final BindableItemContainer itemContainer;

    /**
     * Works like groupHighlight, but for the views shown in the unavailable state.
     */
    @NonNull
    public final Group llContent;

    /**
     * divider and separator are typed as plain View, so any View subclass can be passed for them.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView tvNote;

    /**
     * A FixedBasketButton component rather than a plain view; this class only stores it.
     */
    @NonNull
    public final FixedBasketButton basketButton;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatImageView ivLowStock;

    @NonNull
    public final AppCompatTextView tvUnitLabel;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvPricePerUnit;

    @NonNull
    public final AppCompatTextView tvSalesUnit;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvPriceLabel;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView tvLowStock;

    @NonNull
    public final AppCompatImageView spectrumImage;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline contentGuideline;

    @NonNull
    public final LinearLayout additionalServicesLayout;

    @NonNull
    public final AppCompatTextView tvDetails;

    @NonNull
    public final AppCompatTextView expandText;

    /**
     * Read by getProduct; it has no initializer, so it is null until a subclass writes it.
     */
    @Nullable
    @Bindable
    protected BasketProductViewModel productModel;

    /**
     * Many parameters share a type, such as the AppCompatTextView and AppCompatImageView ones, so
     * a subclass that passes them out of order still compiles and silently swaps views between
     * fields. The order given here is the contract, and each argument is assigned to the field of
     * the same name.
     */
    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatTextView tvDeposit, Group groupHighlight, Guideline startGuideline,
                                 Guideline endGuideline, AppCompatImageView ivDeliverable, AppCompatTextView tvSpectrum,
                                 AppCompatTextView tvTag, AppCompatImageView ivNotDeliverable,
                                 AppCompatImageView ivProduct, BindableItemContainer itemContainer, Group llContent,
                                 View divider, AppCompatTextView tvNote, FixedBasketButton basketButton,
                                 AppCompatTextView tvInfo, AppCompatTextView tvName, AppCompatImageView ivLowStock,
                                 AppCompatTextView tvUnitLabel, AppCompatTextView tvDescription,
                                 AppCompatTextView tvPricePerUnit, AppCompatTextView tvSalesUnit, AppCompatTextView tvPrice,
                                 AppCompatTextView tvAmount, AppCompatTextView tvPriceLabel, View separator,
                                 AppCompatTextView tvLowStock, AppCompatImageView spectrumImage,
                                 AppCompatTextView tvStatus, ConstraintLayout contentLayout,
                                 Guideline contentGuideline, LinearLayout additionalServicesLayout,
                                 AppCompatTextView tvDetails, AppCompatTextView expandText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeposit = tvDeposit;
        this.groupHighlight = groupHighlight;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.ivDeliverable = ivDeliverable;
        this.tvSpectrum = tvSpectrum;
        this.tvTag = tvTag;
        this.ivNotDeliverable = ivNotDeliverable;
        this.ivProduct = ivProduct;
        this.itemContainer = itemContainer;
        this.llContent = llContent;
        this.divider = divider;
        this.tvNote = tvNote;
        this.basketButton = basketButton;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.ivLowStock = ivLowStock;
        this.tvUnitLabel = tvUnitLabel;
        this.tvDescription = tvDescription;
        this.tvPricePerUnit = tvPricePerUnit;
        this.tvSalesUnit = tvSalesUnit;
        this.tvPrice = tvPrice;
        this.tvAmount = tvAmount;
        this.tvPriceLabel = tvPriceLabel;
        this.separator = separator;
        this.tvLowStock = tvLowStock;
        this.spectrumImage = spectrumImage;
        this.tvStatus = tvStatus;
        this.contentLayout = contentLayout;
        this.contentGuideline = contentGuideline;
        this.additionalServicesLayout = additionalServicesLayout;
        this.tvDetails = tvDetails;
        this.expandText = expandText;
    }

    @Nullable
    public BasketProductViewModel getProduct() {
        // Returns the stored reference as it is, null before any value is set; it does not trigger
        // a rebind.
        return productModel;
    }

    /**
     * Abstract and accepts null; what it stores and which views it updates is up to the subclass.
     */
    public abstract void setProduct(@Nullable BasketProductViewModel product);
}
