/*
 * Holds three nested SwitchRowBinding3 bindings, the first, second and third tiles. A caller
 * reaches each tile through its own binding. The constructor stores the three as passed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTileBinding extends ViewDataBinding {
  @NonNull
  public final SwitchRowBinding3 firstTile;

  @NonNull
  public final SwitchRowBinding3 secondTile;

  @NonNull
  public final SwitchRowBinding3 thirdTile;

  protected TripleTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchRowBinding3 firstTile, SwitchRowBinding3 secondTile, SwitchRowBinding3 thirdTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTile = firstTile;
    this.secondTile = secondTile;
    this.thirdTile = thirdTile;
  }
}
