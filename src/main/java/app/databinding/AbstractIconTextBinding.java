/*
 * Holds a row made of a label text view between a leading and a trailing image view inside a
 * ConstraintLayout container. No bindable variables are declared, so icons and text are set on
 * these fields directly by whoever inflates the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final ConstraintLayout container;

    protected AbstractIconTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView leadingIcon, TextView labelView, AppCompatImageView trailingIcon, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.leadingIcon = leadingIcon;
        this.labelView = labelView;
        this.trailingIcon = trailingIcon;
        this.container = container;
    }
}
