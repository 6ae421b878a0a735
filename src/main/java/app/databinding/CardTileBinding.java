/*
 * Abstract binding base holding a single card content tile view. The constructor stores that view
 * and declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CardContentTile;

public abstract class CardTileBinding extends ViewDataBinding {
  @NonNull
  public final CardContentTile cardTile;

  protected CardTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardContentTile cardTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTile = cardTile;
  }
}
