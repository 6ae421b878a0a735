/*
 * Abstract binding for a layout built around a ViewFlipper, with a primary button, an icon and
 * four text views. It also has two nullable bindable inputs, a text string and a ProductSummary
 * item. The views are fixed at construction. The inputs sit in protected fields that a concrete
 * subclass fills through setText and setItem, and its implementations decide how the values reach
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.basket.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class FlipperBinding extends ViewDataBinding {

  @NonNull
  public final PrimaryButton button;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final AppCompatTextView footerText;

  @Bindable
  protected String text;

  @Bindable
  protected ProductSummary item;

  protected FlipperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton button, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatImageView iconView, AppCompatTextView badgeText, ViewFlipper flipper,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.badgeText = badgeText;
    this.flipper = flipper;
    this.footerText = footerText;
  }

  /**
   * Both setters accept null, and a concrete binding chooses what a missing text or item shows.
   */
  public abstract void setText(@Nullable String text);

  public abstract void setItem(@Nullable ProductSummary item);
}
