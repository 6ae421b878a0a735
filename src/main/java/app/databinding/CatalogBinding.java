package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.hrskrs.instadotlib.InstaDotView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogProductDetailViewModel;

/**
 * Abstract base for the product detail screen binding. The concrete subclass supplies the setters
 * and fills these views from the view model and the string values. Every view field is final and
 * set once in the constructor, so a reference never changes for the life of the binding. Rebinding
 * means calling the setters again, not replacing views.
 */
public abstract class CatalogBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final InfoMessageContainer infoMessage;

  @NonNull
  public final BigBasketButton bigBasketButton;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final BindableItemContainer firstItemContainer;

  @NonNull
  public final BindableItemContainer secondItemContainer;

  @NonNull
  public final View divider;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views and draw nothing
   * themselves. Hiding or moving them shifts the views constrained to them rather than any visible
   * content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * Included layout, held as its own nested binding rather than a view, so its children are
   * reached through this object. firstInclude and secondInclude share the ShimmerCardBindingBase
   * type, but each is a separate instance.
   */
  @NonNull
  public final ShimmerCardBindingBase firstInclude;

  @NonNull
  public final ShimmerCardBindingBase secondInclude;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView headingText;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final DetailsButton sectionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final InstaDotView pageIndicator;

  /**
   * Another nested binding for an included layout. Its views belong to that binding, not to this
   * class.
   */
  @NonNull
  public final LinkTextBinding2 fourthInclude;

  @NonNull
  public final View overlayView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final SecondaryButton secondaryActionButton;

  @NonNull
  public final View footerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AldiSpinner loadingSpinner;

  @NonNull
  public final Barrier secondBarrier;

  /**
   * Three fields share the SwitchRowBinding2 type, each a separate include with its own binding
   * object. Changing one never affects the other two.
   */
  @NonNull
  public final SwitchRowBinding2 switchRowInclude;

  @NonNull
  public final RecyclerView fourthRecyclerView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final BindableItemContainer thirdItemContainer;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final DetailsButton detailsButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DetailsCarousel carousel;

  @NonNull
  public final InfoMessageContainer secondInfoMessage;

  @NonNull
  public final View headerView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView brandText;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final SwitchRowBinding2 secondSwitchRowInclude;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final SwitchRowBinding2 thirdSwitchRowInclude;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final AppCompatTextView availabilityText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final DetailsButton secondDetailsButton;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final DetailsButton thirdDetailsButton;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final DetailsButton fourthDetailsButton;

  /**
   * Nested binding for an included options layout. As with the other includes, its views are only
   * reachable through this object.
   */
  @NonNull
  public final OptionsBinding fifthInclude;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TitleTextBindingBase sixthInclude;

  @NonNull
  public final AppCompatTextView subNoteText;

  @NonNull
  public final DetailsCarousel secondCarousel;

  @NonNull
  public final DetailsButton fifthDetailsButton;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final BindableItemContainer fourthItemContainer;

  @NonNull
  public final AldiNestedScrollView scrollView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final AldiSpinner secondSpinner;

  @NonNull
  public final View spacerViewOne;

  @NonNull
  public final View spacerViewTwo;

  @NonNull
  public final View spacerViewThree;

  @NonNull
  public final View spacerViewFour;

  @NonNull
  public final View spacerViewFive;

  @NonNull
  public final View spacerViewSix;

  /**
   * Nested binding for an included link layout. It is separate from the linkText view declared
   * above it.
   */
  @NonNull
  public final AldiLinkBinding sevenInclude;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final View spacerSeven;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final SecondaryButton tertiaryButton;

  @NonNull
  public final BindableItemContainer fifthItemContainer;

  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final DetailsButton sixthDetailsButton;

  @Bindable
  protected CatalogProductDetailViewModel catalogViewModel;

  @Bindable
  protected String titleValue;

  @Bindable
  protected String subtitleValue;

  @Bindable
  protected String priceValue;

  @Bindable
  protected String unitValue;

  @Bindable
  protected String brandValue;

  @Bindable
  protected String nameValue;

  @Bindable
  protected String descriptionValue;

  @Bindable
  protected String imageUrl;

  @Bindable
  protected String linkValue;

  @Bindable
  protected String labelValue;

  /**
   * Arguments arrive in the same order as the field declarations. The concrete subclass passes
   * views it found in the inflated tree. Many parameters share a type, for example six
   * DetailsButton, five BindableItemContainer and several TextView values. Swapping two of them
   * still compiles but wires each view to the wrong field. _localFieldCount is handed straight to
   * ViewDataBinding, which uses it as the number of observable fields it tracks.
   */
  protected CatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton secondaryButton, TextView titleText, RecyclerView recyclerView,
      TextView descriptionText, InfoMessageContainer infoMessage, BigBasketButton bigBasketButton,
      RecyclerView secondRecyclerView, TextView labelText, RecyclerView thirdRecyclerView,
      BindableItemContainer firstItemContainer, BindableItemContainer secondItemContainer,
      View divider, Barrier barrier, LinearLayoutCompat linearLayout,
      ShimmerCardBindingBase firstInclude, ShimmerCardBindingBase secondInclude,
      ShimmerFrameLayout shimmerLayout, AppCompatTextView headingText, TextView sectionText,
      DetailsButton sectionButton, TextView subtitleText, View separatorView,
      InstaDotView pageIndicator, LinkTextBinding2 fourthInclude, View overlayView,
      Guideline guideline, AppCompatImageView iconImage, AppCompatTextView captionText,
      SecondaryButton secondaryActionButton, View footerView, ImageView imageView,
      AldiSpinner loadingSpinner, Barrier secondBarrier, SwitchRowBinding2 switchRowInclude,
      RecyclerView fourthRecyclerView, TextView priceText, ImageView secondImageView,
      BindableItemContainer thirdItemContainer, TextView stockText, DetailsButton detailsButton,
      ConstraintLayout rootLayout, DetailsCarousel carousel, InfoMessageContainer secondInfoMessage,
      View headerView, AppCompatTextView nameText, AppCompatTextView brandText,
      AppCompatTextView priceLabel, View dividerTwo, AppCompatTextView quantityText,
      SwitchRowBinding2 secondSwitchRowInclude, AppCompatImageView badgeImage, PrimaryButton primaryButton,
      SwitchRowBinding2 thirdSwitchRowInclude, FrameLayout frameLayout, ConstraintLayout contentLayout,
      LinearLayout actionsLayout, AppCompatTextView discountText,
      AppCompatTextView originalPriceText, LinearLayout detailsLayout, TextView unitText,
      AppCompatTextView availabilityText, AppCompatTextView ratingText,
      DetailsButton secondDetailsButton, AppCompatTextView hintText, ViewPager imagePager,
      DetailsButton thirdDetailsButton, LinearLayout tagsLayout, AppCompatTextView tagText,
      DetailsButton fourthDetailsButton, OptionsBinding fifthInclude, AppCompatTextView infoText,
      TextView noteText, TitleTextBindingBase sixthInclude, AppCompatTextView subNoteText,
      DetailsCarousel secondCarousel, DetailsButton fifthDetailsButton, View bottomView,
      View bottomDivider, AppCompatTextView linkText, TextView helperText,
      BindableItemContainer fourthItemContainer, AldiNestedScrollView scrollView,
      ImageView thirdImageView, AldiSpinner secondSpinner, View spacerViewOne, View spacerViewTwo,
      View spacerViewThree, View spacerViewFour, View spacerViewFive, View spacerViewSix,
      AldiLinkBinding sevenInclude, Guideline secondGuideline, View spacerSeven,
      TextView counterText, SecondaryButton tertiaryButton, BindableItemContainer fifthItemContainer,
      AppCompatTextView descriptionLabel, DetailsButton sixthDetailsButton) {
    // Java requires the base constructor call first. The assignments after it only store
    // references and inflate nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
    this.infoMessage = infoMessage;
    this.bigBasketButton = bigBasketButton;
    this.secondRecyclerView = secondRecyclerView;
    this.labelText = labelText;
    this.thirdRecyclerView = thirdRecyclerView;
    this.firstItemContainer = firstItemContainer;
    this.secondItemContainer = secondItemContainer;
    this.divider = divider;
    this.barrier = barrier;
    this.linearLayout = linearLayout;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
    this.shimmerLayout = shimmerLayout;
    this.headingText = headingText;
    this.sectionText = sectionText;
    this.sectionButton = sectionButton;
    this.subtitleText = subtitleText;
    this.separatorView = separatorView;
    this.pageIndicator = pageIndicator;
    this.fourthInclude = fourthInclude;
    this.overlayView = overlayView;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.secondaryActionButton = secondaryActionButton;
    this.footerView = footerView;
    this.imageView = imageView;
    this.loadingSpinner = loadingSpinner;
    this.secondBarrier = secondBarrier;
    this.switchRowInclude = switchRowInclude;
    this.fourthRecyclerView = fourthRecyclerView;
    this.priceText = priceText;
    this.secondImageView = secondImageView;
    this.thirdItemContainer = thirdItemContainer;
    this.stockText = stockText;
    this.detailsButton = detailsButton;
    this.rootLayout = rootLayout;
    this.carousel = carousel;
    this.secondInfoMessage = secondInfoMessage;
    this.headerView = headerView;
    this.nameText = nameText;
    this.brandText = brandText;
    this.priceLabel = priceLabel;
    this.dividerTwo = dividerTwo;
    this.quantityText = quantityText;
    this.secondSwitchRowInclude = secondSwitchRowInclude;
    this.badgeImage = badgeImage;
    this.primaryButton = primaryButton;
    this.thirdSwitchRowInclude = thirdSwitchRowInclude;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.actionsLayout = actionsLayout;
    this.discountText = discountText;
    this.originalPriceText = originalPriceText;
    this.detailsLayout = detailsLayout;
    this.unitText = unitText;
    this.availabilityText = availabilityText;
    this.ratingText = ratingText;
    this.secondDetailsButton = secondDetailsButton;
    this.hintText = hintText;
    this.imagePager = imagePager;
    this.thirdDetailsButton = thirdDetailsButton;
    this.tagsLayout = tagsLayout;
    this.tagText = tagText;
    this.fourthDetailsButton = fourthDetailsButton;
    this.fifthInclude = fifthInclude;
    this.infoText = infoText;
    this.noteText = noteText;
    this.sixthInclude = sixthInclude;
    this.subNoteText = subNoteText;
    this.secondCarousel = secondCarousel;
    this.fifthDetailsButton = fifthDetailsButton;
    this.bottomView = bottomView;
    this.bottomDivider = bottomDivider;
    this.linkText = linkText;
    this.helperText = helperText;
    this.fourthItemContainer = fourthItemContainer;
    this.scrollView = scrollView;
    this.thirdImageView = thirdImageView;
    this.secondSpinner = secondSpinner;
    this.spacerViewOne = spacerViewOne;
    this.spacerViewTwo = spacerViewTwo;
    this.spacerViewThree = spacerViewThree;
    this.spacerViewFour = spacerViewFour;
    this.spacerViewFive = spacerViewFive;
    this.spacerViewSix = spacerViewSix;
    this.sevenInclude = sevenInclude;
    this.secondGuideline = secondGuideline;
    this.spacerSeven = spacerSeven;
    this.counterText = counterText;
    this.tertiaryButton = tertiaryButton;
    this.fifthItemContainer = fifthItemContainer;
    this.descriptionLabel = descriptionLabel;
    this.sixthDetailsButton = sixthDetailsButton;
  }

  /**
   * Setters are abstract here, and each accepts null. Storing the value and refreshing the views
   * happens in the generated subclass.
   */
  public abstract void setTitleValue(@Nullable String titleValue);

  public abstract void setSubtitleValue(@Nullable String subtitleValue);

  public abstract void setPriceValue(@Nullable String priceValue);

  public abstract void setUnitValue(@Nullable String unitValue);

  public abstract void setBrandValue(@Nullable String brandValue);

  public abstract void setNameValue(@Nullable String nameValue);

  public abstract void setDescriptionValue(@Nullable String descriptionValue);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setLinkValue(@Nullable String linkValue);

  /**
   * The view model is bound the same way as the plain strings and may also be null.
   */
  public abstract void setCatalogViewModel(@Nullable CatalogProductDetailViewModel catalogViewModel);

  public abstract void setLabelValue(@Nullable String labelValue);
}
