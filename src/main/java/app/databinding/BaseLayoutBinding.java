/*
 * Abstract base that holds the parts of a screen layout: a frame container, an included binding, a
 * toolbar view and the root ConstraintLayout, each passed to the constructor and stored once in a
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ToolbarOfflineBinding binds them.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * Unlike the other fields, this one holds a binding object rather than a view; the views
     * inside it are reached through that object.
     */
    @NonNull
    public final app.databinding.ItemBinding2 itemBinding2;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout container,
            app.databinding.ItemBinding2 itemBinding2,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.itemBinding2 = itemBinding2;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }
}
