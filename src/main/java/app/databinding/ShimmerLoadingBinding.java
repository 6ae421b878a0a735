/*
 * Abstract data-binding class for a loading placeholder: five shimmer rows and a shimmer footer
 * inside a constraint container, placed below a top guideline. It exposes each of these as a final
 * field. Its constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores the views unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline topGuideline;

  /**
   * The five rows are separate ShimmerFrameLayout objects. Starting or stopping the shimmer on one
   * does not affect the others or the footer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerRow1;

  @NonNull
  public final ShimmerFrameLayout shimmerRow2;

  @NonNull
  public final ShimmerFrameLayout shimmerRow3;

  @NonNull
  public final ShimmerFrameLayout shimmerRow4;

  @NonNull
  public final ShimmerFrameLayout shimmerRow5;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmerFooter;

  protected ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, ShimmerFrameLayout shimmerRow1, ShimmerFrameLayout shimmerRow2,
      ShimmerFrameLayout shimmerRow3, ShimmerFrameLayout shimmerRow4,
      ShimmerFrameLayout shimmerRow5, ConstraintLayout container,
      ShimmerFrameLayout shimmerFooter) {
    // Each view is stored exactly as passed, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.shimmerRow1 = shimmerRow1;
    this.shimmerRow2 = shimmerRow2;
    this.shimmerRow3 = shimmerRow3;
    this.shimmerRow4 = shimmerRow4;
    this.shimmerRow5 = shimmerRow5;
    this.container = container;
    this.shimmerFooter = shimmerFooter;
  }
}
