/*
 * Abstract data-binding class for one product listing row. It exposes the row's views, including
 * buttons, images, texts, layout guides, barriers and spaces, as final fields, along with three
 * nested bindings. It declares seven bindable variables whose abstract setters a concrete subclass
 * must implement. The constructor stores every argument as given. It also records the two included
 * bindings a second time under the names productPrice and regionalTag. Because of that, each pair
 * of fields refers to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

public abstract class ProductListingItemBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButtonSmall secondaryButton;

  /**
   * The row has two separate BasketButton references, basketButton and addButton. They are passed
   * in as distinct constructor arguments, so they may be different views.
   */
  @NonNull
  public final BasketButton basketButton;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * Barriers and guidelines only position other views in the constraint layout; they draw nothing
   * themselves.
   */
  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView comingSoonLabel;

  @NonNull
  public final AppCompatTextView spectrumText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView onlineOnlyTag;

  @NonNull
  public final AppCompatTextView oldUnitText;

  @NonNull
  public final AppCompatImageView favoriteImage;

  @NonNull
  public final AppCompatImageView removeImage;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final BasketButton addButton;

  @NonNull
  public final AppCompatTextView discountText;

  /**
   * A nested binding, not a view. Its own views are reached through this object.
   */
  @NonNull
  public final AbstractTextBinding stockIndicator;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView reviewText;

  @NonNull
  public final AppCompatImageView flagImage;

  @NonNull
  public final Barrier textBarrier;

  @NonNull
  public final Barrier imageBarrier;

  /**
   * Nested binding for an included layout. The same instance is also exposed as productPrice.
   */
  @NonNull
  public final IncludedItemBinding includedItem;

  /**
   * Nested binding for an included layout. The same instance is also exposed as regionalTag.
   */
  @NonNull
  public final IncludedControlsBinding includedControls;

  /**
   * The row has two SeeOptionButton references. They arrive as separate arguments and are stored
   * independently.
   */
  @NonNull
  public final SeeOptionButton seeOptionsButton;

  @NonNull
  public final SeeOptionButton seeOptionsAltButton;

  @NonNull
  public final AppCompatTextView unitPriceText;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LinearLayout footerLayout;

  // ProductListItemBinding binds the price and regional-tag includes under these names.
  @NonNull
  public final IncludedItemBinding productPrice;

  @NonNull
  public final IncludedControlsBinding regionalTag;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String price;

  @Bindable
  protected String unitPrice;

  /**
   * Holds the value passed to setSelected. A ViewDataBinding is not a View, so that setter does
   * not change any view's selected state.
   */
  @Bindable
  protected boolean isSelected;

  @Bindable
  protected boolean hasDiscount;

  @Bindable
  protected ProductListingItem viewModel;

  protected ProductListingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButtonSmall secondaryButton, BasketButton basketButton,
      AppCompatImageView productImage, Barrier priceBarrier, Space spaceTop, Space spaceBottom,
      AppCompatTextView comingSoonLabel, AppCompatTextView spectrumText, Guideline startGuideline,
      Guideline endGuideline, AppCompatImageView badgeImage, LinearLayout priceLayout,
      AppCompatTextView onlineOnlyTag, AppCompatTextView oldUnitText,
      AppCompatImageView favoriteImage, AppCompatImageView removeImage,
      AppCompatTextView quantityText, BasketButton addButton, AppCompatTextView discountText,
      AbstractTextBinding stockIndicator, AppCompatTextView ratingText,
      AppCompatTextView reviewText, AppCompatImageView flagImage, Barrier textBarrier,
      Barrier imageBarrier, IncludedItemBinding includedItem, IncludedControlsBinding includedControls,
      SeeOptionButton seeOptionsButton, SeeOptionButton seeOptionsAltButton,
      AppCompatTextView unitPriceText, Guideline centerGuideline, LinearLayout footerLayout) {
    // The root and local field count go to ViewDataBinding first, and the fields are then
    // assigned. No argument is checked for null despite the @NonNull markers.
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.basketButton = basketButton;
    this.productImage = productImage;
    this.priceBarrier = priceBarrier;
    this.spaceTop = spaceTop;
    this.spaceBottom = spaceBottom;
    this.comingSoonLabel = comingSoonLabel;
    this.spectrumText = spectrumText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.badgeImage = badgeImage;
    this.priceLayout = priceLayout;
    this.onlineOnlyTag = onlineOnlyTag;
    this.oldUnitText = oldUnitText;
    this.favoriteImage = favoriteImage;
    this.removeImage = removeImage;
    this.quantityText = quantityText;
    this.addButton = addButton;
    this.discountText = discountText;
    this.stockIndicator = stockIndicator;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.flagImage = flagImage;
    this.textBarrier = textBarrier;
    this.imageBarrier = imageBarrier;
    this.includedItem = includedItem;
    this.includedControls = includedControls;
    this.seeOptionsButton = seeOptionsButton;
    this.seeOptionsAltButton = seeOptionsAltButton;
    this.unitPriceText = unitPriceText;
    this.centerGuideline = centerGuideline;
    this.footerLayout = footerLayout;
    // These two lines give no new objects, only second names. A change made through productPrice
    // or regionalTag is seen through includedItem or includedControls.
    this.productPrice = includedItem;
    this.regionalTag = includedControls;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPrice(@Nullable String price);

  /**
   * Setter for the unitPrice variable, even though the method is named setUnitText.
   */
  public abstract void setUnitText(@Nullable String unitPrice);

  public abstract void setHasDiscount(boolean hasDiscount);

  public abstract void setSelected(boolean isSelected);

  public abstract void setViewModel(@Nullable ProductListingItem viewModel);
}
