/*
 * Abstract base binding for a product listing row. It holds the row's views and nested bindings as
 * final fields and declares bindable inputs with abstract setters. A subclass resolves the views
 * from the inflated layout and passes each one to the constructor by position. It also implements
 * the setters, which decide how the inputs reach the protected fields and when the row is rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

public abstract class ProductListingBinding extends ViewDataBinding {

    @Bindable
    protected ProductListingItem listingViewModel;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String label;
    @Bindable
    protected String badge;
    /**
     * A primitive, so it reads false until setSelected is called.
     */
    @Bindable
    protected boolean selected;
    @NonNull
    public final BasketButton addButton;
    /**
     * This field, badgeImage, primaryIcon, secondaryIcon and regionalTagView all share the
     * AppCompatImageView type. The compiler cannot catch a swap among these five constructor
     * arguments.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView pendingLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceRow;
    /**
     * Typed as a Guideline, so it positions other views rather than showing anything.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline hiddenLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stockText;
    /**
     * One of two InfoMessageContainer fields. The constructor takes this one before
     * secondInfoMessageContainer.
     */
    @NonNull
    public final InfoMessageContainer infoMessageContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView primaryIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondaryIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView regionalTagView;
    @NonNull
    public final InfoMessageContainer secondInfoMessageContainer;
    /**
     * Typed as a BasketButton, the same type as addButton and removeButton.
     */
    @NonNull
    public final BasketButton energyRatingText;
    /**
     * Typed as a Barrier, a constraint helper that follows the edge of the views it references
     * rather than showing text.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier unitText;
    /**
     * onlineTagBinding, detailsBinding and textBinding are nested bindings rather than views.
     */
    @NonNull
    public final AbstractTextBinding onlineTagBinding;
    @NonNull
    public final androidx.cardview.widget.CardView promoLabel;
    /**
     * This field and regionalTagBinding are text views, not nested bindings.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Typed IncludedItemBinding and passed right after rootLayout, ahead of textBinding, which is
     * typed IncludedControlsBinding.
     */
    @NonNull
    public final IncludedItemBinding detailsBinding;
    @NonNull
    public final IncludedControlsBinding textBinding;
    /**
     * One of two SeeOptionButton fields; the constructor takes this one before
     * secondOptionsButton.
     */
    @NonNull
    public final SeeOptionButton optionsButton;
    @NonNull
    public final SeeOptionButton secondOptionsButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView regionalTagBinding;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final BasketButton removeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discontinuedLabel;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Subclasses pass these arguments by position. Here footerLayout comes before nameText
     * and discontinuedLabel, unlike the field order above. Swapping same-typed arguments, such as
     * the three basket buttons or the two footer texts, still compiles but binds the wrong view.
     */
    protected ProductListingBinding(Object _bindingComponent, View _root, int _localFieldCount, BasketButton addButton, AppCompatImageView pendingLabel, AppCompatTextView dateText, AppCompatTextView priceRow, Guideline hiddenLabel, AppCompatImageView badgeImage, AppCompatTextView stockText, InfoMessageContainer infoMessageContainer, AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, AppCompatImageView regionalTagView, InfoMessageContainer secondInfoMessageContainer, BasketButton energyRatingText, Barrier unitText, AbstractTextBinding onlineTagBinding, CardView promoLabel, AppCompatTextView priceBinding, ConstraintLayout rootLayout,
                                      IncludedItemBinding detailsBinding, IncludedControlsBinding textBinding, SeeOptionButton optionsButton, SeeOptionButton secondOptionsButton, AppCompatTextView regionalTagBinding, Guideline endGuideline, BasketButton removeButton, LinearLayout footerLayout, AppCompatTextView nameText, AppCompatTextView discontinuedLabel) {
        // The base constructor runs first with the local field count, which is the number of
        // observables the subclass tracks. The view arguments are stored afterwards, and none of
        // them is checked for null here.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.pendingLabel = pendingLabel;
        this.dateText = dateText;
        this.priceRow = priceRow;
        this.hiddenLabel = hiddenLabel;
        this.badgeImage = badgeImage;
        this.stockText = stockText;
        this.infoMessageContainer = infoMessageContainer;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.regionalTagView = regionalTagView;
        this.secondInfoMessageContainer = secondInfoMessageContainer;
        this.energyRatingText = energyRatingText;
        this.unitText = unitText;
        this.onlineTagBinding = onlineTagBinding;
        this.promoLabel = promoLabel;
        this.priceBinding = priceBinding;
        this.rootLayout = rootLayout;
        this.detailsBinding = detailsBinding;
        this.textBinding = textBinding;
        this.optionsButton = optionsButton;
        this.secondOptionsButton = secondOptionsButton;
        this.regionalTagBinding = regionalTagBinding;
        this.endGuideline = endGuideline;
        this.removeButton = removeButton;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.discontinuedLabel = discontinuedLabel;
    }

    /**
     * Each setter receives the value for the matching bindable field. All of them accept null
     * except setSelected, which takes a primitive.
     */
    public abstract void setPrice(@Nullable String price);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setLabel(@Nullable String label);

    public abstract void setBadge(@Nullable String badge);

    public abstract void setSelected(boolean selected);

    /**
     * Its parameter type matches the protected listingViewModel field.
     */
    public abstract void setItem(@Nullable ProductListingItem item);
}
