/*
 * Holds the views and the ProductBadgeItem view model of one card layout, and leaves the rebinding
 * work to a concrete subclass. The subclass finds the views and passes them to the protected
 * constructor, which stores each one in a final public field so callers can reach the card, its
 * texts and its images directly. The model lives in the protected mViewModel field. setViewModel
 * is abstract, so the subclass decides how a new model is stored and when the views are refreshed,
 * while getViewModel only returns what is in the field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ProductCardBinding3 binds them.
 */
public abstract class InfoCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final androidx.cardview.widget.CardView card;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * mboundView4 and guideline are ConstraintLayout guidelines: they are invisible helpers that
     * only position other views and draw nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mboundView4;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @Bindable
    protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem mViewModel;

    /**
     * Stores each view as given and does not check it for null. _localFieldCount tells the base
     * class how many observable-field listener slots to reserve for the subclass.
     */
    protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView iconView,
            androidx.cardview.widget.CardView card,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.constraintlayout.widget.Guideline mboundView4,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer,
            androidx.appcompat.widget.AppCompatImageView imageView,
            androidx.appcompat.widget.AppCompatImageView arrowIcon,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatTextView priceText,
            androidx.appcompat.widget.AppCompatImageView appCompatImageView,
            androidx.appcompat.widget.AppCompatTextView unitText,
            androidx.appcompat.widget.AppCompatTextView appCompatTextView,
            androidx.constraintlayout.widget.Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.card = card;
        this.contentLayout = contentLayout;
        this.mboundView4 = mboundView4;
        this.infoMessageContainer = infoMessageContainer;
        this.imageView = imageView;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.priceText = priceText;
        this.appCompatImageView = appCompatImageView;
        this.unitText = unitText;
        this.appCompatTextView = appCompatTextView;
        this.guideline = guideline;
    }

    /**
     * Returns the stored field without triggering a rebind. It is null before any model has been
     * set.
     */
    @Nullable
    public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete binding implements this, and getViewModel later reads whatever it leaves in
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem viewModel);
}
