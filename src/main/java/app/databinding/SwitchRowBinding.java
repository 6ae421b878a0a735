/*
 * Abstract binding base for a switch row: a LinearLayout row, title and subtitle texts, a
 * SwitchCompat toggle, a separator, and top and bottom divider views. It declares no bindable
 * variables. SwitchRowBindingImpl resolves the views by id and hands them to the constructor,
 * which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Parameter order decides the mapping; SwitchRowBindingImpl passes slots 6, 5, 7, 4, 3, 1, 2 in
   * this order.
   */
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowLayout, View separator, TextView titleText, SwitchCompat toggle,
      TextView subtitleText, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.separator = separator;
    this.titleText = titleText;
    this.toggle = toggle;
    this.subtitleText = subtitleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
