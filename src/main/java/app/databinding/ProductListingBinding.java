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

/**
 * Base binding for a product listing card. Its variables are one item, four texts and an active
 * flag, and it exposes every view and nested binding of the card.
 */
public abstract class ProductListingBinding extends ViewDataBinding {

    @Bindable
    protected ProductListingItem item;
    @Bindable
    protected String firstText;
    @Bindable
    protected String secondText;
    @Bindable
    protected String thirdText;
    @Bindable
    protected String fourthText;
    /**
     * A primitive, so it reads false until setActive is called.
     */
    @Bindable
    protected boolean active;
    @NonNull
    public final BasketButton basketButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView productImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView oldPriceView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitView;
    @NonNull
    public final InfoMessageContainer infoMessageContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView favoriteIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final InfoMessageContainer secondInfoMessageContainer;
    @NonNull
    public final BasketButton secondBasketButton;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    /**
     * onlineOnlyTag, detailsBinding and textBinding are nested bindings rather than views.
     */
    @NonNull
    public final AbstractTextBinding onlineOnlyTag;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final DetailsBinding detailsBinding;
    @NonNull
    public final SingleTextBinding4 textBinding;
    @NonNull
    public final SeeOptionButton seeOptionButton;
    @NonNull
    public final SeeOptionButton secondSeeOptionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stockView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final BasketButton thirdBasketButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerTextView2;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Subclasses pass these arguments by position. Here footerLayout comes before footerTextView
     * and footerTextView2, unlike the field order above. Swapping same-typed arguments, such as
     * the three basket buttons or the two footer texts, still compiles but binds the wrong view.
     */
    protected ProductListingBinding(Object _bindingComponent, View _root, int _localFieldCount, BasketButton basketButton, AppCompatImageView productImage, AppCompatTextView priceView, AppCompatTextView oldPriceView, Guideline startGuideline, AppCompatImageView badgeIcon, AppCompatTextView unitView, InfoMessageContainer infoMessageContainer, AppCompatImageView checkIcon, AppCompatImageView favoriteIcon, AppCompatImageView arrowIcon, InfoMessageContainer secondInfoMessageContainer, BasketButton secondBasketButton, Barrier barrier, AbstractTextBinding onlineOnlyTag, CardView cardView, AppCompatTextView nameView, ConstraintLayout rootLayout,
                                      DetailsBinding detailsBinding, SingleTextBinding4 textBinding, SeeOptionButton seeOptionButton, SeeOptionButton secondSeeOptionButton, AppCompatTextView stockView, Guideline endGuideline, BasketButton thirdBasketButton, LinearLayout footerLayout, AppCompatTextView footerTextView, AppCompatTextView footerTextView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basketButton = basketButton;
        this.productImage = productImage;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.startGuideline = startGuideline;
        this.badgeIcon = badgeIcon;
        this.unitView = unitView;
        this.infoMessageContainer = infoMessageContainer;
        this.checkIcon = checkIcon;
        this.favoriteIcon = favoriteIcon;
        this.arrowIcon = arrowIcon;
        this.secondInfoMessageContainer = secondInfoMessageContainer;
        this.secondBasketButton = secondBasketButton;
        this.barrier = barrier;
        this.onlineOnlyTag = onlineOnlyTag;
        this.cardView = cardView;
        this.nameView = nameView;
        this.rootLayout = rootLayout;
        this.detailsBinding = detailsBinding;
        this.textBinding = textBinding;
        this.seeOptionButton = seeOptionButton;
        this.secondSeeOptionButton = secondSeeOptionButton;
        this.stockView = stockView;
        this.endGuideline = endGuideline;
        this.thirdBasketButton = thirdBasketButton;
        this.footerLayout = footerLayout;
        this.footerTextView = footerTextView;
        this.footerTextView2 = footerTextView2;
    }

    /**
     * Each setter receives the value for the matching bindable field. All of them accept null
     * except setActive, which takes a primitive.
     */
    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setSecondText(@Nullable String secondText);

    public abstract void setThirdText(@Nullable String thirdText);

    public abstract void setFourthText(@Nullable String fourthText);

    public abstract void setActive(boolean active);

    public abstract void setItem(@Nullable ProductListingItem item);
}
