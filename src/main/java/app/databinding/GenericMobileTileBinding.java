/*
 * Exposes the layout's single tile view as a non-null public field. The constructor stores it
 * after the base class records the binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.GenericMobileTile;

public abstract class GenericMobileTileBinding extends ViewDataBinding {
  @NonNull
  public final GenericMobileTile tile;

  protected GenericMobileTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenericMobileTile tile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tile = tile;
  }
}
