package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Views and variables of the layout; HeaderBinding binds the first three, and the two text views
 * that show a page's text are looked up under the root.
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
        this.accessibilityText = _root.findViewById(R.id.accessibility_text);
        this.copyText = _root.findViewById(R.id.copy_text);
    }
}
