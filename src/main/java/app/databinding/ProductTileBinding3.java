/*
 * Declares the references a product tile binding works with: 33 public final fields, three of them
 * typed as other bindings rather than views, plus protected bindable state for the product, the
 * basket status and the display strings. The constructor only stores what it is given. Six
 * abstract setters leave storing the variables and refreshing the views to a concrete subclass.
 * Callers reach views through the fields and change state through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.mylist.model.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;

/**
 * Holds the views of the mProduct tile layout and its bindable variables; a subclass supplies the
 * setters and the binding logic. The view fields are final, so one instance always refers to one
 * inflated view tree.
 */
public abstract class ProductTileBinding3 extends ViewDataBinding {
    /**
     * Defaults to false, like the other boolean variables here, until a subclass assigns it.
     */
    @Bindable
    protected boolean mSelected;

  @NonNull
  public final SecondaryButtonSmall secondaryButton;

  @NonNull
  public final BasketButton basketButton;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views rather than show
   * content.
   */
  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final Space topSpacer;

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView brandText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatImageView favoriteImage;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * Kept as a field separate from basketButton, with its own constructor argument.
   */
  @NonNull
  public final BasketButton addBasketButton;

  @NonNull
  public final AppCompatTextView discountText;

  /**
   * This field holds a binding object rather than a view, so its views are reached through it and
   * not through this class.
   */
  @NonNull
  public final AbstractTextBinding quantityStepper;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final Barrier rightBarrier;

  /**
   * seeOptionLayout and priceLayout are also typed as bindings, and code reaches their views
   * through them.
   */
  @NonNull
  public final IncludedItemBinding seeOptionLayout;

  @NonNull
  public final IncludedControlsBinding priceLayout;

  @NonNull
  public final SeeOptionButton firstOptionButton;

  @NonNull
  public final SeeOptionButton secondOptionButton;

  @NonNull
  public final AppCompatTextView availabilityText;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final ImageView infoImage;

  /**
   * Null until setProduct runs, so the subclass binding code must handle a null product.
   */
  @Bindable
  protected ProductItem mProduct;

  /**
   * False until setInBasket supplies a value.
   */
  @Bindable
  protected boolean mInBasket;

  /**
   * The four string variables start null until their setters run.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mPrice;

  @Bindable
  protected String mUnit;

  @Bindable
  protected boolean expanded;

  /**
   * Parameters arrive in the same order as the fields are assigned below. Because several share a
   * type, views passed in a different order would be stored under the wrong names without any
   * error.
   */
  protected ProductTileBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButtonSmall secondaryButton, BasketButton basketButton, AppCompatImageView productImage,
      Barrier imageBarrier, Space topSpacer, Space bottomSpacer, AppCompatCheckBox checkBox,
      AppCompatTextView nameText, AppCompatTextView brandText, Guideline topGuideline,
      Guideline bottomGuideline, AppCompatImageView badgeImage, LinearLayout detailsLayout,
      AppCompatTextView quantityText, AppCompatTextView priceText, AppCompatImageView favoriteImage,
      AppCompatImageView shareImage, BasketButton addBasketButton, AppCompatTextView discountText,
      AbstractTextBinding quantityStepper, AppCompatTextView unitText, AppCompatImageView arrowImage,
      Barrier leftBarrier, Barrier rightBarrier, IncludedItemBinding seeOptionLayout,
      IncludedControlsBinding priceLayout, SeeOptionButton firstOptionButton,
      SeeOptionButton secondOptionButton, AppCompatTextView availabilityText,
      Guideline middleGuideline, LinearLayout infoLayout, AppCompatTextView infoText,
      ImageView infoImage) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.basketButton = basketButton;
    this.productImage = productImage;
    this.imageBarrier = imageBarrier;
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.brandText = brandText;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.badgeImage = badgeImage;
    this.detailsLayout = detailsLayout;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.favoriteImage = favoriteImage;
    this.shareImage = shareImage;
    this.addBasketButton = addBasketButton;
    this.discountText = discountText;
    this.quantityStepper = quantityStepper;
    this.unitText = unitText;
    this.arrowImage = arrowImage;
    this.leftBarrier = leftBarrier;
    this.rightBarrier = rightBarrier;
    this.seeOptionLayout = seeOptionLayout;
    this.priceLayout = priceLayout;
    this.firstOptionButton = firstOptionButton;
    this.secondOptionButton = secondOptionButton;
    this.availabilityText = availabilityText;
    this.middleGuideline = middleGuideline;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.infoImage = infoImage;
  }

  /**
   * The setters are abstract, so each subclass decides how a new value reaches its bindable field
   * and which views it refreshes.
   */
  public abstract void setTitle(@Nullable String mTitle);

  public abstract void setSubtitle(@Nullable String mSubtitle);

  public abstract void setPrice(@Nullable String mPrice);

  public abstract void setUnit(@Nullable String mUnit);

  /**
   * Takes a primitive boolean, so unlike the string setters it cannot receive null.
   */
  public abstract void setInBasket(boolean mInBasket);

  /**
   * Marked Nullable, so implementations must accept a null ProductItem.
   */
  public abstract void setProduct(@Nullable ProductItem mProduct);
}
