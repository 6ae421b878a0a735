/*
 * Declares the six views shared by a loader screen: a frame container, an action button, two plain
 * views, a loader and a toolbar. A concrete subclass finds them, and the protected constructor
 * stores each one in its final field after passing the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoaderToolbarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton actionButton;
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.view.View spacerView;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

    /**
     * overlayView and spacerView are both plain View parameters. A subclass that swaps them still
     * compiles but stores each view in the other field.
     */
    protected LoaderToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameContainer
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton actionButton
        , android.view.View overlayView
        , android.view.View spacerView
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.actionButton = actionButton;
        this.overlayView = overlayView;
        this.spacerView = spacerView;
        this.loader = loader;
        this.toolbar = toolbar;
    }
}
