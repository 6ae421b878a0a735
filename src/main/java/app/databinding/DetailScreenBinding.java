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
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    @NonNull
    public final android.widget.TextView headerTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout hoursLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout servicesLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout phoneLayout;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;
    /**
     * divider1 to divider9 are plain views told apart only by name. Their place on screen comes
     * from the layout, not from this class.
     */
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.view.View divider4;
    @NonNull
    public final android.view.View divider5;
    @NonNull
    public final android.view.View divider6;
    @NonNull
    public final android.view.View divider7;
    @NonNull
    public final android.view.View divider8;
    @NonNull
    public final android.view.View divider9;
    /**
     * startGuideline and endGuideline are constraint guides. They draw nothing and only give other
     * views a line to attach to.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;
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
     * serviceContainer and dayContainer share a type, so only argument position keeps them apart.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer serviceContainer;
    /**
     * titleBinding is the binding of an included layout. Its own views and variables are reached
     * through it, not through fields here.
     */
    @NonNull
    public final app.databinding.TitleTextBindingBase titleBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout favouriteLayout;
    @NonNull
    public final android.widget.TextView favouriteText;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer dayContainer;
    @NonNull
    public final android.widget.TextView dayText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView distanceText;
    @NonNull
    public final android.widget.TextView closingText;
    @NonNull
    public final android.widget.TextView openingText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final android.widget.TextView sectionTitle;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView storeName;
    @NonNull
    public final android.widget.TextView storeId;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView storeTypeText;
    /**
     * The barrier is a constraint helper that follows the furthest edge of the views it
     * references. It draws nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    // variables
    @Bindable
    protected java.lang.String title;

    /**
     * title and detailModel are protected so the subclass setters can store them. Both may be
     * null.
     */
    @Bindable
    protected app.store.StoreDetails detailModel;

    /**
     * Takes 46 views, matched to fields by position only. Many share a type: ten plain Views (nine
     * dividers plus bottomDivider), five image icons, several TextViews and several
     * ConstraintLayouts. Swapping two of the same type compiles but binds the wrong view without
     * any error. Adding or removing a view means changing this list, the fields and every subclass
     * call together.
     */
    protected DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backIcon
        , android.widget.TextView headerTitle
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout detailsLayout
        , androidx.constraintlayout.widget.ConstraintLayout hoursLayout
        , androidx.constraintlayout.widget.ConstraintLayout servicesLayout
        , androidx.constraintlayout.widget.ConstraintLayout phoneLayout
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , android.view.View divider4
        , android.view.View divider5
        , android.view.View divider6
        , android.view.View divider7
        , android.view.View divider8
        , android.view.View divider9
        , androidx.constraintlayout.widget.Guideline startGuideline
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton
        , android.widget.TextView addressText
        , androidx.appcompat.widget.AppCompatImageView mapIcon
        , androidx.appcompat.widget.AppCompatImageView phoneIcon
        , androidx.appcompat.widget.AppCompatImageView clockIcon
        , androidx.appcompat.widget.AppCompatImageView shareIcon
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer serviceContainer
        , app.databinding.TitleTextBindingBase titleBinding
        , androidx.constraintlayout.widget.ConstraintLayout favouriteLayout
        , android.widget.TextView favouriteText
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer dayContainer
        , android.widget.TextView dayText
        , androidx.appcompat.widget.AppCompatTextView distanceText
        , android.widget.TextView closingText
        , android.widget.TextView openingText
        , android.widget.TextView statusText
        , android.widget.TextView typeText
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.TextView sectionTitle
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView storeName
        , android.widget.TextView storeId
        , androidx.appcompat.widget.AppCompatTextView storeTypeText
        , androidx.constraintlayout.widget.Barrier barrier
        , android.view.View bottomDivider
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        // Fields are final and assigned only here, so each keeps the same view for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.headerTitle = headerTitle;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.hoursLayout = hoursLayout;
        this.servicesLayout = servicesLayout;
        this.phoneLayout = phoneLayout;
        this.primaryButton = primaryButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.startGuideline = startGuideline;
        this.secondaryButton = secondaryButton;
        this.addressText = addressText;
        this.mapIcon = mapIcon;
        this.phoneIcon = phoneIcon;
        this.clockIcon = clockIcon;
        this.shareIcon = shareIcon;
        this.serviceContainer = serviceContainer;
        this.titleBinding = titleBinding;
        this.favouriteLayout = favouriteLayout;
        this.favouriteText = favouriteText;
        this.dayContainer = dayContainer;
        this.dayText = dayText;
        this.distanceText = distanceText;
        this.closingText = closingText;
        this.openingText = openingText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.endGuideline = endGuideline;
        this.sectionTitle = sectionTitle;
        this.scrollView = scrollView;
        this.storeName = storeName;
        this.storeId = storeId;
        this.storeTypeText = storeTypeText;
        this.barrier = barrier;
        this.bottomDivider = bottomDivider;
        this.footerLayout = footerLayout;
    }
    /**
     * Both setters accept null; how the value reaches the views is decided by the subclass.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);
    public abstract void setDetail(@Nullable app.store.StoreDetails Detail);
}
