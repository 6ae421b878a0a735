/*
 * Abstract base that stores the views of a card layout with a title, an image, a plain view and a
 * primary button. Five views come in through the constructor, and three further fields reuse them
 * under other names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ButtonRowBinding binds them.
 */
public abstract class ButtonCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView iconArrowImage;

    @NonNull
    public final android.view.View priceText;

    @NonNull
    public final android.widget.ImageView endLine;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton startLine;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView primaryButtonText;

    @NonNull
    public final android.widget.TextView subtitleText;

    protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView iconArrowImage,
            android.view.View priceText,
            android.widget.ImageView endLine,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton startLine,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconArrowImage = iconArrowImage;
        this.priceText = priceText;
        this.endLine = endLine;
        this.startLine = startLine;
        this.titleText = titleText;
        // image is the same ImageView as endLine, and both primaryButtonText and subtitleText are
        // the iconArrowImage TextView, so text set on any of these three shows on all of them.
        this.image = endLine;
        this.primaryButtonText = iconArrowImage;
        this.subtitleText = iconArrowImage;
    }
}
