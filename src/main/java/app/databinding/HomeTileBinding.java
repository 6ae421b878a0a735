/*
 * Abstract binding that exposes one HomeContentTile view, which a subclass supplies through the
 * constructor along with the base ViewDataBinding arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.HomeContentTile;

public abstract class HomeTileBinding extends ViewDataBinding {

    @NonNull
    public final HomeContentTile tile;
    protected HomeTileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HomeContentTile tile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tile = tile;
    }


}
