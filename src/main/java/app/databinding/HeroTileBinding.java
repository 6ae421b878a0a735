/*
 * Holds the one named view of its layout, a HeroTile. A subclass constructor passes it in with the
 * local field count, which goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeroTileBinding extends ViewDataBinding {
    // views
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.HeroTile heroTile;

    protected HeroTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.HeroTile heroTile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heroTile = heroTile;
    }
}
