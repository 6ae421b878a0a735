package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.basket.ProductInBasketViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton;

/**
 * Binding for the info message row. The views are fixed at construction, and item is the only
 * bindable variable.
 */
public abstract class InfoMessageBinding3 extends ViewDataBinding {
  @NonNull
  public final InfoMessageContainer infoMessage;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FixedBasketButton basketButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Null until setItem runs; the bindings must tolerate a null item.
   */
  @Bindable
  protected ProductInBasketViewModel item;

  /**
   * Seven TextView parameters share one type, so a misordered argument compiles but writes text
   * into the wrong view.
   */
  protected InfoMessageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      InfoMessageContainer infoMessage, Guideline topGuideline, TextView titleText,
      TextView subtitleText, TextView priceText, FixedBasketButton basketButton,
      ImageView iconImage, TextView quantityText, TextView labelText, TextView detailText,
      TextView footerText, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoMessage = infoMessage;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.basketButton = basketButton;
    this.iconImage = iconImage;
    this.quantityText = quantityText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.bottomGuideline = bottomGuideline;
  }

  public abstract void setItem(@Nullable ProductInBasketViewModel item);
}
