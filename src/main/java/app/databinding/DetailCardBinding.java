/*
 * Abstract binding for a card holding text views for title, subtitle, price, badge and footer,
 * along with an image, a primary button, a divider, two constraint layouts, a CardView and a
 * Group. It also declares a bindable HeroTileViewModel named item, whose setter setItem a subclass
 * implements. The subclass passes the twelve views into the protected constructor, which keeps
 * them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tiles.HeroTileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class DetailCardBinding extends ViewDataBinding {

    // Field definitions.
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView badgePrice;
    @NonNull
    public final ConstraintLayout heroTileCard;
    @NonNull
    public final View divider;
    @NonNull
    public final PrimaryButton heroTileButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView heroTileImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Group group;

    // start of variables
    @Bindable
    protected HeroTileViewModel item;
    // end of variables

    public abstract void setItem(@Nullable HeroTileViewModel item);
    /**
     * Parameter names differ from the fields they fill: fieldDiscountText goes to badgePrice,
     * fieldCardLayout to heroTileCard, fieldActionButton to heroTileButton and fieldImageView to
     * heroTileImage. A subclass must therefore follow argument position, not names.
     */
    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView fieldTitleText, @NonNull TextView fieldSubtitleText, @NonNull TextView fieldPriceText, @NonNull TextView fieldDiscountText, @NonNull ConstraintLayout fieldCardLayout, @NonNull View fieldDivider, @NonNull PrimaryButton fieldActionButton, @NonNull CardView fieldCardView, @NonNull ImageView fieldImageView, @NonNull ConstraintLayout fieldContentLayout, @NonNull TextView fieldFooterText, @NonNull Group fieldGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        titleText = fieldTitleText;
        subtitleText = fieldSubtitleText;
        priceText = fieldPriceText;
        badgePrice = fieldDiscountText;
        heroTileCard = fieldCardLayout;
        divider = fieldDivider;
        heroTileButton = fieldActionButton;
        cardView = fieldCardView;
        heroTileImage = fieldImageView;
        contentLayout = fieldContentLayout;
        footerText = fieldFooterText;
        group = fieldGroup;
    }
}
