/*
 * Holds the views of an action card layout (image, title, subtitle, container and primary button)
 * as public final fields, set once by the constructor that subclasses call with the views they
 * have looked up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; FooterLabelsBinding binds them.
 */
public abstract class ActionCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton actionButton;

    protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView appCompatImageView,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            androidx.constraintlayout.widget.ConstraintLayout container,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.actionButton = actionButton;
    }
}
