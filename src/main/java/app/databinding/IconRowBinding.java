/*
 * Exposes three views under five public names. The constructor fills titleText, subtitle and root
 * from its arguments. It then points divider at the same image view as titleText, and label at the
 * same text view as subtitle. No variables are declared, so the class only carries views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; TextRowBinding binds them.
 */
public abstract class IconRowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView titleText;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView divider;

    @NonNull
    public final android.widget.TextView label;

    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView titleText,
            android.widget.TextView subtitle,
            androidx.constraintlayout.widget.ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.root = root;
        this.divider = titleText;
        this.label = subtitle;
    }
}
