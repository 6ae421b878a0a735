/*
 * Holds a product card's image, card, container, title and spacer views as public final fields. A
 * subclass assigns them once through the constructor, and any binding behaviour belongs to that
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Space spacer;

  /**
   * Arguments are positional, so a subclass must pass its views in this order. Every field is
   * annotated NonNull.
   */
  protected ProductCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CardView cardView, ConstraintLayout container, TextView titleView,
      Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
    this.container = container;
    this.titleView = titleView;
    this.spacer = spacer;
  }
}
