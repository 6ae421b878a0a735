/*
 * Gives a binding subclass a fixed reference to one card content tile view, assigned once from the
 * constructor argument, while the local field count goes unchanged to the library base.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CardContentTile;

public abstract class CardContentTileBindingBase extends ViewDataBinding {
  @NonNull
  public final CardContentTile cardContent;

  protected CardContentTileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardContentTile cardContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContent = cardContent;
  }
}
