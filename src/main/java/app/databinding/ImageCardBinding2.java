/*
 * Holds the views of an image card, with two images, an overlay and a title inside a
 * ConstraintLayout, plus one nullable bindable ProductItem, imageModel. The constructor stores
 * each view in a public final field and passes the binding component, root and local field count
 * to ViewDataBinding; setImage is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.model.ProductItem;

public abstract class ImageCardBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView titleText;

  @Nullable
  @Bindable
  protected ProductItem imageModel;

  /**
   * productImage and itemImage are both ImageView, so only their position tells them apart.
   */
  protected ImageCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, ConstraintLayout itemRoot, ImageView itemImage, View overlay,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.itemRoot = itemRoot;
    this.itemImage = itemImage;
    this.overlay = overlay;
    this.titleText = titleText;
  }

  /**
   * Abstract and accepts null; what it updates is up to the subclass.
   */
  public abstract void setImage(@Nullable ProductItem image);
}
