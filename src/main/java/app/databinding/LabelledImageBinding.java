/*
 * Abstract data-binding class holding final references to a title text, an image and a subtitle
 * text. Its constructor forwards the binding component, root and field count to ViewDataBinding
 * and stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelledImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  protected LabelledImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView image, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.image = image;
    this.subtitleText = subtitleText;
  }
}
