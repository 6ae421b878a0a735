/*
 * Keeps a tile layout's root container, card, image, title and divider views as public final
 * fields. A subclass such as CategoryCardBinding assigns them once through the constructor from
 * its mapped slots. No binding happens here; the binding passes live in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View divider;

  /**
   * Arguments are positional, so a subclass must order its views to match these parameters.
   */
  protected TileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, TextView titleView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.divider = divider;
  }
}
