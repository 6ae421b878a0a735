/*
 * Holds the twelve views of an info message row as public final fields, plus one bindable
 * ProductInBasketViewModel. A concrete subclass implements setItem and any binding work, and
 * getItem reads the field back.
 */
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
 * Binding for the info message row. The views are fixed at construction, and mItem is the only
 * bindable variable.
 */
public abstract class InfoMessageBinding3 extends ViewDataBinding {
  @NonNull
  public final InfoMessageContainer infoMessage;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView subTypeTitle;

  @NonNull
  public final TextView titleHeader;

  @NonNull
  public final TextView titleAmount;

  @NonNull
  public final FixedBasketButton basketButton;

  @NonNull
  public final ImageView ivItemIcon;

  /**
   * subTypeTitle2 and titleAmount2 are separate views from subTypeTitle and titleAmount, each kept
   * in its own field.
   */
  @NonNull
  public final TextView subTypeTitle2;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final TextView titleFooter;

  @NonNull
  public final TextView titleAmount2;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Null until setItem runs; the bindings must tolerate a null mItem.
   */
  @Bindable
  protected ProductInBasketViewModel mItem;

  /**
   * Each view is stored as given, so the NonNull marks rely on the caller passing mapped views;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected InfoMessageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      InfoMessageContainer infoMessage, Guideline topGuideline, TextView subTypeTitle,
      TextView titleHeader, TextView titleAmount, FixedBasketButton basketButton,
      ImageView ivItemIcon, TextView subTypeTitle2, TextView titleProduct, TextView titleFooter,
      TextView titleAmount2, Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoMessage = infoMessage;
    this.topGuideline = topGuideline;
    this.subTypeTitle = subTypeTitle;
    this.titleHeader = titleHeader;
    this.titleAmount = titleAmount;
    this.basketButton = basketButton;
    this.ivItemIcon = ivItemIcon;
    this.subTypeTitle2 = subTypeTitle2;
    this.titleProduct = titleProduct;
    this.titleFooter = titleFooter;
    this.titleAmount2 = titleAmount2;
    this.bottomGuideline = bottomGuideline;
  }

  @Nullable
  public ProductInBasketViewModel getItem() {
    return mItem;
  }

  /**
   * Declared abstract so the subclass, not this base, decides how a new item is stored and when
   * the views are rebound.
   */
  public abstract void setItem(@Nullable ProductInBasketViewModel mItem);
}
