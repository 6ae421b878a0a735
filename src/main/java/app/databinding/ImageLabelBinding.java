/*
 * Holds an icon, a ConstraintLayout container and a text view, plus one bindable title string, for
 * a concrete subclass to bind. getTitle returns the protected title field. setTitle is abstract,
 * so storing the value and any use of it are left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ButtonLabelBinding binds them.
 */
public abstract class ImageLabelBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.TextView textView;

    @Bindable
    protected String title;

    protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView icon,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.textView = textView;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable String title);
}
