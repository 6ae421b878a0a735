/*
 * Holds the detail layout's views as public final fields, plus one bindable StoreDetails item. A
 * subclass maps the views, passes them to the constructor in parameter order, and implements
 * setItem; getItem only reads the field back. The constructor does nothing beyond storing what it
 * receives, so the order of the arguments alone decides which view lands in which field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; CatalogDetailBindingImpl binds them.
 */
public abstract class DetailBinding extends ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup favouriteButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final android.widget.TextView infoIcon;

    /**
     * view, view2, view3 and view4 are typed only as View, so callers can use only View methods on
     * them without a cast.
     */
    @NonNull
    public final android.view.View view;

    @NonNull
    public final android.view.View view2;

    @NonNull
    public final android.view.View view3;

    /**
     * guideline and guideline2 are ConstraintLayout Guidelines, which position other views rather
     * than show content.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton catalogLink;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView catalogLinkIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.view.View view4;

    @Bindable
    protected app.store.StoreDetails item;

    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup favouriteButton,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            android.widget.TextView infoIcon,
            android.view.View view,
            android.view.View view2,
            android.view.View view3,
            androidx.constraintlayout.widget.Guideline guideline,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton catalogLink,
            android.widget.TextView priceText,
            androidx.appcompat.widget.AppCompatImageView catalogLinkIcon,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
            android.widget.TextView textView,
            androidx.appcompat.widget.AppCompatTextView appCompatTextView,
            androidx.constraintlayout.widget.Guideline guideline2,
            androidx.core.widget.NestedScrollView scrollView,
            android.widget.TextView textView2,
            android.widget.TextView textView3,
            android.view.View view4) {
        // _localFieldCount sizes the base class's table of observed fields; a subclass passing 0
        // observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.favouriteButton = favouriteButton;
        this.constraintLayout = constraintLayout;
        this.infoIcon = infoIcon;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.guideline = guideline;
        this.catalogLink = catalogLink;
        this.priceText = priceText;
        this.catalogLinkIcon = catalogLinkIcon;
        this.constraintLayout2 = constraintLayout2;
        this.textView = textView;
        this.appCompatTextView = appCompatTextView;
        this.guideline2 = guideline2;
        this.scrollView = scrollView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.view4 = view4;
    }

    /**
     * Returns the last value stored by setItem, or null before any call.
     */
    @Nullable
    public app.store.StoreDetails getItem() {
        return item;
    }

    /**
     * Implementations decide how item reaches the views; getItem returns whatever they store in
     * the item field.
     */
    public abstract void setItem(@Nullable app.store.StoreDetails item);
}
