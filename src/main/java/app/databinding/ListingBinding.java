/*
 * Declares the view handles and bindable state of a product listing item. A subclass supplies the
 * constructor arguments from the inflated layout and implements the eight setters. Most handles
 * are views, but regionalTag, contentView and seeOptions1 are nested bindings for included
 * layouts, so their views and variables are reached through those objects. The bindable fields
 * hold five strings, two flags and a ProductListingItem. They are protected so the implementing
 * subclass can read them when it binds.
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
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.SecondaryButtonSmall;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.see_option_button.SeeOptionButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

public abstract class ListingBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButtonSmall bundleButton;

  @NonNull
  public final BasketButton basketButton;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * A constraint Barrier, a layout helper that positions other views, so no text or price is shown
   * in it.
   */
  @NonNull
  public final Barrier regionalPrice;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView comingSoonText;

  @NonNull
  public final AppCompatTextView spectrumText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatImageView savedIcon;

  @NonNull
  public final AppCompatImageView unsavedIcon;

  /**
   * A second BasketButton, held apart from basketButton; each is passed in as its own constructor
   * argument.
   */
  @NonNull
  public final BasketButton deliveryButton;

  @NonNull
  public final SecondaryButton seeOptions;

  @NonNull
  public final AppCompatTextView onlineTag;

  /**
   * A nested binding rather than a view: its views sit under its own root, and its pending
   * bindings belong to it.
   */
  @NonNull
  public final AbstractTextBinding regionalTag;

  @NonNull
  public final AppCompatTextView energyLabelLink;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final Barrier startBarrier;

  /**
   * Held as a binding object, like regionalTag.
   */
  @NonNull
  public final IncludedItemBinding contentView;

  /**
   * Also a nested binding, distinct in type from seeOptions, which is a SecondaryButton view.
   */
  @NonNull
  public final IncludedControlsBinding seeOptions1;

  @NonNull
  public final SeeOptionButton seeOptionButton;

  /**
   * A second SeeOptionButton, separate from seeOptionButton.
   */
  @NonNull
  public final SeeOptionButton secondarySeeOptionButton;

  @NonNull
  public final Guideline centerGuideline;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mPrice;

  @Bindable
  protected String mUnit;

  @Bindable
  protected String mLabel;

  /**
   * Primitive flags read false until their setters run, while the String fields start as null.
   */
  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected boolean mSelected;

  /**
   * The item view model; it is null until setViewModel is called on a subclass.
   */
  @Bindable
  protected ProductListingItem mViewModel;

  protected ListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButtonSmall bundleButton, BasketButton basketButton,
      AppCompatImageView productImage, Barrier regionalPrice, Space spacer, Space bottomSpace,
      AppCompatTextView comingSoonText, AppCompatTextView spectrumText, Guideline startGuideline,
      Guideline endGuideline, AppCompatImageView badgeImage, LinearLayout container,
      AppCompatTextView priceView, AppCompatTextView productName, AppCompatImageView savedIcon,
      AppCompatImageView unsavedIcon, BasketButton deliveryButton, SecondaryButton seeOptions,
      AppCompatTextView onlineTag, AbstractTextBinding regionalTag, AppCompatTextView energyLabelLink,
      AppCompatImageView iconView, Barrier endBarrier, Barrier startBarrier, IncludedItemBinding contentView,
      IncludedControlsBinding seeOptions1, SeeOptionButton seeOptionButton,
      SeeOptionButton secondarySeeOptionButton, Guideline centerGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bundleButton = bundleButton;
    this.basketButton = basketButton;
    this.productImage = productImage;
    this.regionalPrice = regionalPrice;
    this.spacer = spacer;
    this.bottomSpace = bottomSpace;
    this.comingSoonText = comingSoonText;
    this.spectrumText = spectrumText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.badgeImage = badgeImage;
    this.container = container;
    this.priceView = priceView;
    this.productName = productName;
    this.savedIcon = savedIcon;
    this.unsavedIcon = unsavedIcon;
    this.deliveryButton = deliveryButton;
    this.seeOptions = seeOptions;
    this.onlineTag = onlineTag;
    this.regionalTag = regionalTag;
    this.energyLabelLink = energyLabelLink;
    this.iconView = iconView;
    this.endBarrier = endBarrier;
    this.startBarrier = startBarrier;
    this.contentView = contentView;
    this.seeOptions1 = seeOptions1;
    this.seeOptionButton = seeOptionButton;
    this.secondarySeeOptionButton = secondarySeeOptionButton;
    this.centerGuideline = centerGuideline;
  }

  /**
   * The setters are abstract: the subclass decides which views each value updates and how changes
   * are flagged.
   */
  public abstract void setTitle(@Nullable String mTitle);

  public abstract void setSubtitle(@Nullable String mSubtitle);

  public abstract void setPrice(@Nullable String mPrice);

  public abstract void setUnit(@Nullable String mUnit);

  public abstract void setLabel(@Nullable String mLabel);

  public abstract void setEnabled(boolean mEnabled);

  public abstract void setSelected(boolean mSelected);

  public abstract void setViewModel(@Nullable ProductListingItem mViewModel);
}
