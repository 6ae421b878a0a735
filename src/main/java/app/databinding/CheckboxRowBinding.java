/*
 * Holds the views of a checkable product row and one nullable bindable ProductItem, checkboxModel,
 * for which a subclass supplies the setter. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each view in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.mylist.model.ProductItem;

public abstract class CheckboxRowBinding extends ViewDataBinding {
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * startGuideline and endGuideline are invisible ConstraintLayout guides that other views are
   * positioned against.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView overlayImage;

  @Nullable
  @Bindable
  protected ProductItem checkboxModel;

  /**
   * The two Guideline parameters share a type, so swapping them in a subclass call still compiles;
   * subclasses must follow the order given here.
   */
  protected CheckboxRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacer, AppCompatCheckBox checkBox, ConstraintLayout rootLayout,
      Guideline startGuideline, AppCompatImageView productImage, AppCompatTextView productName,
      Guideline endGuideline, ImageView overlayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.productImage = productImage;
    this.productName = productName;
    this.endGuideline = endGuideline;
    this.overlayImage = overlayImage;
  }

  /**
   * Abstract and accepts null; how the value reaches checkboxModel and the views is left to the
   * subclass.
   */
  public abstract void setCheckbox(@Nullable ProductItem checkbox);
}
