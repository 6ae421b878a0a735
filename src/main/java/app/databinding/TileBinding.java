/*
 * Holds the category tile view as a public final field, set once in the constructor.
 * CategoryTileBinding passes its root view here, and the class adds no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CategoryTile;

public abstract class TileBinding extends ViewDataBinding {
  @NonNull
  public final CategoryTile categoryTile;

  protected TileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryTile categoryTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTile = categoryTile;
  }
}
