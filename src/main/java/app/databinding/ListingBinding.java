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
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

/**
 * Base type holding the views of a product listing row. Every view field is final and set once in
 * the constructor. Subclasses implement the setters for the bindable values below.
 */
public abstract class ListingBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButtonSmall secondaryButtonSmall;

  @NonNull
  public final BasketButton basketButton;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final BasketButton basketButtonLarge;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Held as a binding object, not a plain view, so its own bindings and views are reached through
   * it.
   */
  @NonNull
  public final AbstractTextBinding stateView;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final Barrier startBarrier;

  /**
   * Held as a binding object, like stateView.
   */
  @NonNull
  public final DetailsBinding contentView;

  @NonNull
  public final SingleTextBinding4 headerView;

  @NonNull
  public final SeeOptionButton seeOptionButton;

  @NonNull
  public final SeeOptionButton secondarySeeOptionButton;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * Bindable values start as null, or false for the two booleans, until their setters are called.
   * Subclasses are expected to store the value and schedule a rebind.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String price;

  @Bindable
  protected String unit;

  @Bindable
  protected String label;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected boolean selected;

  @Bindable
  protected ProductListingItem viewModel;

  /**
   * The parameter order must match the order in which subclasses pass the views. Swapping two
   * views of the same type compiles but wires the wrong view.
   */
  protected ListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButtonSmall secondaryButtonSmall, BasketButton basketButton,
      AppCompatImageView productImage, Barrier barrier, Space spacer, Space bottomSpace,
      AppCompatTextView titleText, AppCompatTextView subtitleText, Guideline startGuideline,
      Guideline endGuideline, AppCompatImageView infoIcon, LinearLayout container,
      AppCompatTextView priceText, AppCompatTextView unitText, AppCompatImageView arrowIcon,
      AppCompatImageView closeIcon, BasketButton basketButtonLarge, SecondaryButton secondaryButton,
      AppCompatTextView labelText, AbstractTextBinding stateView, AppCompatTextView detailText,
      AppCompatImageView iconView, Barrier endBarrier, Barrier startBarrier, DetailsBinding contentView,
      SingleTextBinding4 headerView, SeeOptionButton seeOptionButton,
      SeeOptionButton secondarySeeOptionButton, Guideline centerGuideline) {
    // Java requires the super call to come first, so all view fields are assigned only after the
    // base binding is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButtonSmall = secondaryButtonSmall;
    this.basketButton = basketButton;
    this.productImage = productImage;
    this.barrier = barrier;
    this.spacer = spacer;
    this.bottomSpace = bottomSpace;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.infoIcon = infoIcon;
    this.container = container;
    this.priceText = priceText;
    this.unitText = unitText;
    this.arrowIcon = arrowIcon;
    this.closeIcon = closeIcon;
    this.basketButtonLarge = basketButtonLarge;
    this.secondaryButton = secondaryButton;
    this.labelText = labelText;
    this.stateView = stateView;
    this.detailText = detailText;
    this.iconView = iconView;
    this.endBarrier = endBarrier;
    this.startBarrier = startBarrier;
    this.contentView = contentView;
    this.headerView = headerView;
    this.seeOptionButton = seeOptionButton;
    this.secondarySeeOptionButton = secondarySeeOptionButton;
    this.centerGuideline = centerGuideline;
  }

  /**
   * Null is accepted, so the bound text view may be handed a null string.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPrice(@Nullable String price);

  public abstract void setUnit(@Nullable String unit);

  public abstract void setLabel(@Nullable String label);

  /**
   * A primitive, so it cannot be null, unlike the string values.
   */
  public abstract void setEnabled(boolean enabled);

  public abstract void setSelected(boolean selected);

  /**
   * Null is accepted, so anything bound to the item must handle a missing view model.
   */
  public abstract void setViewModel(@Nullable ProductListingItem viewModel);
}
