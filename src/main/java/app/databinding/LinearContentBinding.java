package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; HeaderBinding binds them.
 */
public abstract class LinearContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout items;

    @NonNull
    public final android.widget.TextView actionButton;

    @NonNull
    public final android.view.View titleContainer;

    @NonNull
    public final android.widget.TextView accessibilityText;

    @NonNull
    public final android.widget.TextView copyText;

    protected LinearContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout items,
            android.widget.TextView actionButton,
            android.view.View titleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.items = items;
        this.actionButton = actionButton;
        this.titleContainer = titleContainer;
        this.accessibilityText = actionButton;
        this.copyText = actionButton;
    }
}
