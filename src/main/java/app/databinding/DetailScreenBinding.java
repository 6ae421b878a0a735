/*
 * Declares the view references and bindable variables for a screen that shows a StoreDetails, on
 * top of ViewStoreDetailsBinding. The protected constructor passes the binding component, the root
 * and the local field count up, then stores each view argument in its field. A concrete subclass
 * must therefore pass the views in exactly this parameter order. Data comes in only through the
 * abstract setTitle and setDetail. This class declares the fields those setters can write but
 * binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * DetailScreenBinding
 */
public abstract class DetailScreenBinding extends ViewStoreDetailsBinding {
    @Bindable
    protected app.store.StoreDetails mDetail;

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView favouriteIcon;
    @NonNull
    public final android.widget.TextView blockingReasonText;
    /**
     * deliveryLayout, stockContainer, openingLayout, pickupLayout, stockLayout and
     * closingDateLayout are ConstraintLayout sections. This class never changes their visibility
     * or content.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout deliveryLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout stockContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout openingLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pickupLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout stockLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout closingDateLayout;
    /**
     * The primary action is a PrimaryButton, while favouriteButton below is a SecondaryButton.
     * Both fields are final, so the instances stay fixed for the life of the binding.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;
    /**
     * closingView to divider9 are plain views told apart only by name. Their place on screen comes
     * from the layout, not from this class.
     */
    @NonNull
    public final android.view.View closingView;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.view.View deliveryView;
    @NonNull
    public final android.view.View bannerView;
    @NonNull
    public final android.view.View pickupView;
    @NonNull
    public final android.view.View servicesView;
    @NonNull
    public final android.view.View divider8;
    @NonNull
    public final android.view.View divider9;
    /**
     * startGuideline and endGuideline are ConstraintLayout helpers. They are held only so callers
     * can reach them; this class never moves them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton favouriteButton;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mapIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView phoneIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clockIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;
    /**
     * serviceContainer and dayContainer are both BindableItemContainer. Since they share a type,
     * swapping their constructor arguments would compile and put each list in the other's
     * container.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer serviceContainer;
    /**
     * stockBinding is the binding of an included layout. Its own views and variables are reached
     * through it, not through fields here.
     */
    @NonNull
    public final app.databinding.TitleTextBindingBase stockBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout favouriteLayout;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer dayContainer;
    @NonNull
    public final android.widget.TextView closingTimeView;
    /**
     * storeTimeView and storeTypeText are AppCompatTextView, unlike the plain TextView fields
     * around them. Code that needs AppCompat text features must use these two.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView storeTimeView;
    @NonNull
    public final android.widget.TextView storeStatusView;
    @NonNull
    public final android.widget.TextView storeTimeText;
    @NonNull
    public final android.widget.TextView storeTimeDetailText;
    @NonNull
    public final android.widget.TextView openStatusText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final android.widget.TextView storeStatusText;
    /**
     * scrollView is a NestedScrollView, the scrolling parent for the screen content held in the
     * other fields.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView phoneNumberText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView storeTypeText;
    /**
     * barrier is a ConstraintLayout Barrier. Its position follows whichever of its referenced
     * views extends furthest, as set in the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    // variables
    @Bindable
    protected java.lang.String mTitle;

    /**
     * mTitle and detailModel are protected so the subclass setters can store them. Both may be
     * null.
     */
    @Bindable
    protected app.store.StoreDetails detailModel;

    /**
     * The fields are final, so they must all be assigned here and exactly once. The thirteen plain
     * View parameters, from closingView to bottomDivider, share a type, so a wrong argument order
     * in a subclass would compile and bind the wrong views.
     */
    protected DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView favouriteIcon
        , android.widget.TextView blockingReasonText
        , androidx.constraintlayout.widget.ConstraintLayout deliveryLayout
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout stockContainer
        , androidx.constraintlayout.widget.ConstraintLayout openingLayout
        , androidx.constraintlayout.widget.ConstraintLayout pickupLayout
        , androidx.constraintlayout.widget.ConstraintLayout stockLayout
        , androidx.constraintlayout.widget.ConstraintLayout closingDateLayout
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton
        , android.view.View closingView
        , android.view.View separatorView
        , android.view.View dividerView
        , android.view.View deliveryView
        , android.view.View bannerView
        , android.view.View pickupView
        , android.view.View servicesView
        , android.view.View divider8
        , android.view.View divider9
        , androidx.constraintlayout.widget.Guideline startGuideline
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton favouriteButton
        , android.widget.TextView addressText
        , androidx.appcompat.widget.AppCompatImageView mapIcon
        , androidx.appcompat.widget.AppCompatImageView phoneIcon
        , androidx.appcompat.widget.AppCompatImageView clockIcon
        , androidx.appcompat.widget.AppCompatImageView shareIcon
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer serviceContainer
        , app.databinding.TitleTextBindingBase stockBinding
        , androidx.constraintlayout.widget.ConstraintLayout favouriteLayout
        , android.widget.TextView actionText
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer dayContainer
        , android.widget.TextView closingTimeView
        , androidx.appcompat.widget.AppCompatTextView storeTimeView
        , android.widget.TextView storeStatusView
        , android.widget.TextView storeTimeText
        , android.widget.TextView storeTimeDetailText
        , android.widget.TextView openStatusText
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.TextView storeStatusText
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView phoneText
        , android.widget.TextView phoneNumberText
        , androidx.appcompat.widget.AppCompatTextView storeTypeText
        , androidx.constraintlayout.widget.Barrier barrier
        , android.view.View bottomDivider
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        // The ViewDataBinding constructor has to run before any field is set. _localFieldCount
        // tells it how many observable fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.favouriteIcon = favouriteIcon;
        this.blockingReasonText = blockingReasonText;
        this.deliveryLayout = deliveryLayout;
        this.titleView = titleView;
        this.stockContainer = stockContainer;
        this.openingLayout = openingLayout;
        this.pickupLayout = pickupLayout;
        this.stockLayout = stockLayout;
        this.closingDateLayout = closingDateLayout;
        this.primaryButton = primaryButton;
        this.closingView = closingView;
        this.separatorView = separatorView;
        this.dividerView = dividerView;
        this.deliveryView = deliveryView;
        this.bannerView = bannerView;
        this.pickupView = pickupView;
        this.servicesView = servicesView;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.startGuideline = startGuideline;
        this.favouriteButton = favouriteButton;
        this.addressText = addressText;
        this.mapIcon = mapIcon;
        this.phoneIcon = phoneIcon;
        this.clockIcon = clockIcon;
        this.shareIcon = shareIcon;
        this.serviceContainer = serviceContainer;
        this.stockBinding = stockBinding;
        this.favouriteLayout = favouriteLayout;
        this.actionText = actionText;
        this.dayContainer = dayContainer;
        this.closingTimeView = closingTimeView;
        this.storeTimeView = storeTimeView;
        this.storeStatusView = storeStatusView;
        this.storeTimeText = storeTimeText;
        this.storeTimeDetailText = storeTimeDetailText;
        this.openStatusText = openStatusText;
        this.endGuideline = endGuideline;
        this.storeStatusText = storeStatusText;
        this.scrollView = scrollView;
        this.phoneText = phoneText;
        this.phoneNumberText = phoneNumberText;
        this.storeTypeText = storeTypeText;
        this.barrier = barrier;
        this.bottomDivider = bottomDivider;
        this.footerLayout = footerLayout;
    }
    /**
     * A subclass decides how the title is stored and when it is redrawn. Null is allowed.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);
    /**
     * Null is allowed, and the subclass decides what the screen shows for it.
     */
    public abstract void setDetail(@Nullable app.store.StoreDetails Detail);
}
