/*
 * Holds typed references to the views of one layout, plus a single bindable StoreListItem, as an
 * abstract ViewDataBinding. The constructor receives every view already located, passes the root
 * and local field count to ViewDataBinding, and stores each reference in a final field, so the set
 * of views is fixed for the binding's life. The item arrives later through the abstract
 * setAccessibilityState, whose body a concrete subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.store.StoreListItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;

public abstract class AccessibleBinding extends ViewDataBinding {
  @NonNull
  public final TextView headingText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView captionText;

  /**
   * Typed as the TitleTextBindingBase binding rather than as a view, so the included layout's
   * children are reached through that object's own fields.
   */
  @NonNull
  public final TitleTextBindingBase ratingInclude;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * labelOne to labelSix, together with headingText and captionText, all share TextView, so the
   * constructor cannot catch a swapped argument among them; only argument position keeps them
   * right.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AccessibleViewGroup accessibleGroup;

  @Bindable
  protected StoreListItem accessibilityState;

  protected AccessibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headingText, View dividerOne, View dividerTwo, View dividerThree,
      Guideline startGuideline, AppCompatImageView iconImage, ImageView leftImage,
      ImageView rightImage, TextView captionText, TitleTextBindingBase ratingInclude,
      ConstraintLayout rootLayout, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, Guideline endGuideline,
      Barrier barrier, AccessibleViewGroup accessibleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingText = headingText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.startGuideline = startGuideline;
    this.iconImage = iconImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.captionText = captionText;
    this.ratingInclude = ratingInclude;
    this.rootLayout = rootLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.endGuideline = endGuideline;
    this.barrier = barrier;
    this.accessibleGroup = accessibleGroup;
  }

  /**
   * Accepts null, per the annotation; what a null item does to the views is decided by the
   * implementing subclass.
   */
  public abstract void setAccessibilityState(@Nullable StoreListItem accessibilityState);
}
