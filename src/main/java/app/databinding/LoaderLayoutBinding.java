/*
 * Abstract holder of a loader layout: a FrameLayout container, an overlay view and a loader view.
 * The protected constructor stores them in final public fields for the subclass and for callers;
 * no variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; LoaderLayoutBindingImpl binds them.
 */
public abstract class LoaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.view.View overlay;

    /**
     * overlayLogo is the app's own loader component, not a plain view.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

    protected LoaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout container,
            android.view.View overlay,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.overlay = overlay;
        this.overlayLogo = overlayLogo;
    }
}
