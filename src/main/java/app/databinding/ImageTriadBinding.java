/*
 * Holds three image views, a label, a small secondary button and one bindable item model for a
 * concrete subclass. getItem returns the protected mItem field. setItem is abstract, so the
 * subclass decides how the model reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ArticleActionsBinding binds them.
 */
public abstract class ImageTriadBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView leftIcon;

    @NonNull
    public final android.widget.ImageView centerIcon;

    @NonNull
    public final android.widget.ImageView rightIcon;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall actionButton;

    @Bindable
    protected app.ui.IconButtonViewModel mItem;

    protected ImageTriadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView leftIcon,
            android.widget.ImageView centerIcon,
            android.widget.ImageView rightIcon,
            android.widget.TextView label,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.label = label;
        this.actionButton = actionButton;
    }

    @Nullable
    public app.ui.IconButtonViewModel getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable app.ui.IconButtonViewModel item);
}
