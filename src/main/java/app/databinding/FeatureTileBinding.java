/*
 * Holds a single view, a FeatureTile, as a public final field, which the constructor stores after
 * handing the other arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; FeatureTileBindingImpl binds them.
 */
public abstract class FeatureTileBinding extends ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.FeatureTile featureTile;

    protected FeatureTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.FeatureTile featureTile) {
        // A subclass must pass a non-null tile, since the field is @NonNull and final.
        super(_bindingComponent, _root, _localFieldCount);
        this.featureTile = featureTile;
    }
}
