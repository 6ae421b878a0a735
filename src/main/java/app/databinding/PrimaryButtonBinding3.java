/*
 * Declares the views of a button row and the DialogBuilder it is bound to. A concrete subclass
 * finds the five views and passes them in, and the protected constructor stores them in final
 * fields after calling ViewDataBinding. The subclass also implements setItem, which takes the
 * item.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a button row bound to one DialogBuilder through setItem.
 */
public abstract class PrimaryButtonBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton actionButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // variables
    @Bindable
    protected app.ui.DialogBuilder item;

    /**
     * The button arrives as the parameter primaryButton but is stored in actionButton. titleText
     * and subtitleText share a type, so their argument order decides which field holds which view.
     */
    protected PrimaryButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton
        , android.widget.TextView titleText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , android.widget.TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = primaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.container = container;
    }
    /**
     * Null is allowed. The subclass decides how the item reaches the views.
     */
    public abstract void setItem(@Nullable app.ui.DialogBuilder item);
}
