/*
 * Gives a binding subclass a placeholder card's content layout, guideline and five shimmer frames.
 * The five tile fields add no views: the constructor points tileImage through tileButton at
 * shimmerFirst through shimmerFifth. Acting on a shimmer through either name therefore affects the
 * same frame.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerCardBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShimmerFrameLayout shimmerFirst;

  @NonNull
  public final ShimmerFrameLayout shimmerSecond;

  @NonNull
  public final ShimmerFrameLayout shimmerThird;

  @NonNull
  public final ShimmerFrameLayout shimmerFourth;

  @NonNull
  public final ShimmerFrameLayout shimmerFifth;

  // The product details screen reads the placeholder tile parts, in this order, under these names
  @NonNull
  public final ShimmerFrameLayout tileImage;
  @NonNull
  public final ShimmerFrameLayout tileTitle;
  @NonNull
  public final ShimmerFrameLayout tileSubtitle;
  @NonNull
  public final ShimmerFrameLayout tilePrice;
  @NonNull
  public final ShimmerFrameLayout tileButton;
  /**
   * Seven view arguments fill twelve final fields, and none of them can be reassigned afterwards.
   */
  protected ShimmerCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, Guideline guideline, ShimmerFrameLayout shimmerFirst,
      ShimmerFrameLayout shimmerSecond, ShimmerFrameLayout shimmerThird,
      ShimmerFrameLayout shimmerFourth, ShimmerFrameLayout shimmerFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.shimmerThird = shimmerThird;
    this.shimmerFourth = shimmerFourth;
    this.shimmerFifth = shimmerFifth;
    // The aliases are copied from the same parameters as the shimmer fields, so reordering those
    // parameters also changes which tile part each alias points at.
    this.tileImage = shimmerFirst;
    this.tileTitle = shimmerSecond;
    this.tileSubtitle = shimmerThird;
    this.tilePrice = shimmerFourth;
    this.tileButton = shimmerFifth;
  }
}
