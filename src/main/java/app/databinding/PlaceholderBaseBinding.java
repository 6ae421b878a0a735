/*
 * Holds the seven views of a placeholder layout: four ConstraintLayout Placeholder views, an icon,
 * a text and the root ConstraintLayout. A subclass finds these views and passes them up. No
 * bindable variable is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; PlaceholderBinding2 binds them.
 */
public abstract class PlaceholderBaseBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Placeholder takes the position of whichever view its content id names, so
     * these four fields are layout slots rather than content.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Placeholder placeholderAmount;

    @NonNull
    public final androidx.constraintlayout.widget.Placeholder placeholderImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView placeholderIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView placeholderText;

    @NonNull
    public final androidx.constraintlayout.widget.Placeholder placeholderButton;

    @NonNull
    public final androidx.constraintlayout.widget.Placeholder placeholderDivider;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected PlaceholderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Placeholder placeholderAmount,
            androidx.constraintlayout.widget.Placeholder placeholderImage,
            androidx.appcompat.widget.AppCompatImageView placeholderIcon,
            androidx.appcompat.widget.AppCompatTextView placeholderText,
            androidx.constraintlayout.widget.Placeholder placeholderButton,
            androidx.constraintlayout.widget.Placeholder placeholderDivider,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // The fields are final and assigned only here, by position. Four of them share the
        // Placeholder type, so swapping arguments in a subclass still compiles but fills the wrong
        // slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderAmount = placeholderAmount;
        this.placeholderImage = placeholderImage;
        this.placeholderIcon = placeholderIcon;
        this.placeholderText = placeholderText;
        this.placeholderButton = placeholderButton;
        this.placeholderDivider = placeholderDivider;
        this.rootLayout = rootLayout;
    }
}
