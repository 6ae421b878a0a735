/*
 * Holds a ConstraintLayout and three ShimmerFrameLayout views of one layout, stored by the
 * constructor after the ViewDataBinding super call. With no bindable variables or setters, any
 * shimmer control goes through the public fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerOne;

  @NonNull
  public final ShimmerFrameLayout shimmerTwo;

  @NonNull
  public final ShimmerFrameLayout shimmerThree;

  /**
   * The three shimmer parameters share one type, so their order alone decides which field gets
   * which view.
   */
  protected ShimmerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShimmerFrameLayout shimmerOne, ShimmerFrameLayout shimmerTwo,
      ShimmerFrameLayout shimmerThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shimmerOne = shimmerOne;
    this.shimmerTwo = shimmerTwo;
    this.shimmerThree = shimmerThree;
  }
}
