/*
 * Gives a binding subclass fixed references to an icon image and a label text view, plus two
 * Boolean state values marked bindable so their changes can be announced. The views are assigned
 * once in the constructor, and both Boolean values start null and are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected Boolean checked;

  @Bindable
  protected Boolean expanded;

  protected IconLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
