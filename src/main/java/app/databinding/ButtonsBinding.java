/*
 * Abstract base that keeps the views of a two-button layout: a spacing view, a divider, an image,
 * a primary and a secondary button, and two text views. The constructor stores its seven view
 * arguments and then reuses four of them for extra fields, so the class holds eleven references to
 * seven views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ButtonPairBinding4 binds them.
 */
public abstract class ButtonsBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View buttonSpace;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.ImageView dividerView;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;

    @NonNull
    public final android.widget.TextView leftDivider;

    @NonNull
    public final android.widget.TextView rightDivider;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.view.View isInitialized;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView title;

    protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View buttonSpace,
            android.view.View divider,
            android.widget.ImageView dividerView,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton,
            android.widget.TextView leftDivider,
            android.widget.TextView rightDivider) {
        // The view fields are final, so this constructor is the only place they are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSpace = buttonSpace;
        this.divider = divider;
        this.dividerView = dividerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        // icon is dividerView, isInitialized is the buttonSpace view, subtitle is rightDivider and
        // title is leftDivider, so setting the title text writes into the leftDivider TextView.
        this.icon = dividerView;
        this.isInitialized = buttonSpace;
        this.subtitle = rightDivider;
        this.title = leftDivider;
    }
}
