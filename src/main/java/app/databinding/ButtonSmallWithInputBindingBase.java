/*
 * Abstract base storing the views of an input row: a small primary button, a container, an edit
 * text, a guideline and an icon image. The constructor receives five views and fills eight fields.
 * addButton, counter and removeButton are further names for views already held, so listeners or
 * text set through them land on the same objects.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; InputFieldBinding binds them.
 */
public abstract class ButtonSmallWithInputBindingBase extends ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall button;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText endGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall addButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText counter;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView removeButton;

    protected ButtonSmallWithInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall button,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.appcompat.widget.AppCompatEditText endGuideline,
            androidx.constraintlayout.widget.Guideline guideline,
            androidx.appcompat.widget.AppCompatImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.endGuideline = endGuideline;
        this.guideline = guideline;
        this.iconImage = iconImage;
        // addButton is button, counter is the AppCompatEditText passed as endGuideline, and
        // removeButton is iconImage; reading counter's text reads that edit field.
        this.addButton = button;
        this.counter = endGuideline;
        this.removeButton = iconImage;
    }
}
