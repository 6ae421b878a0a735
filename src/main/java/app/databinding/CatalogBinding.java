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
  public final SecondaryButton badgesSection;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final RecyclerView badgeLogoList;

  @NonNull
  public final TextView badgesDivider;

  @NonNull
  public final InfoMessageContainer certificationTags;

  @NonNull
  public final BigBasketButton basketButton;

  @NonNull
  public final RecyclerView bundleDivider;

  @NonNull
  public final TextView bundleHeader;

  @NonNull
  public final RecyclerView bundleItemsList;

  @NonNull
  public final BindableItemContainer deliveryRow;

  @NonNull
  public final BindableItemContainer dietTags;

  @NonNull
  public final View documentsRow;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views and draw nothing
   * themselves. Hiding or moving them shifts the views constrained to them rather than any visible
   * content.
   */
  @NonNull
  public final Barrier dropShipAvailability;

  @NonNull
  public final LinearLayoutCompat energyDatasheetLink;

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
  public final ShimmerFrameLayout messageContainer;

  @NonNull
  public final AppCompatTextView bundleTitle;

  @NonNull
  public final TextView descriptionRow;

  @NonNull
  public final DetailsButton favouriteButton;

  @NonNull
  public final TextView energyLabelImage;

  @NonNull
  public final View featureDivider;

  @NonNull
  public final InstaDotView pageIndicator;

  /**
   * Another nested binding for an included layout. Its views belong to that binding, not to this
   * class.
   */
  @NonNull
  public final LinkTextBinding2 fourthInclude;

  @NonNull
  public final View maxQuantitySpacer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView badgeTags;

  @NonNull
  public final AppCompatTextView extraInfoText;

  @NonNull
  public final SecondaryButton secondaryActionButton;

  @NonNull
  public final View minQuantitySpacer;

  @NonNull
  public final ImageView imagePlaceholder;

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
  public final RecyclerView documentsList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView promotionIcon;

  @NonNull
  public final BindableItemContainer recommendationsContainer;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final DetailsButton galleryButton;

  @NonNull
  public final ConstraintLayout shimmerContainer;

  @NonNull
  public final DetailsCarousel carousel;

  @NonNull
  public final InfoMessageContainer topMessageContainer;

  @NonNull
  public final View headerView;

  @NonNull
  public final AppCompatTextView featureTitle;

  @NonNull
  public final AppCompatTextView htmlDescriptionText;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatTextView maxQuantityText;

  @NonNull
  public final SwitchRowBinding2 secondSwitchRowInclude;

  @NonNull
  public final AppCompatImageView quantityInfoIcon;

  @NonNull
  public final PrimaryButton primaryActionButton;

  @NonNull
  public final SwitchRowBinding2 thirdSwitchRowInclude;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatTextView minQuantityText;

  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView priceDetailsText;

  @NonNull
  public final AppCompatTextView availabilityText;

  @NonNull
  public final AppCompatTextView productInfo;

  @NonNull
  public final DetailsButton storeButton;

  @NonNull
  public final AppCompatTextView productInfoLink;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final DetailsButton thirdDetailsButton;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final AppCompatTextView productInfoRow;

  @NonNull
  public final DetailsButton fourthDetailsButton;

  /**
   * Nested binding for an included options layout. As with the other includes, its views are only
   * reachable through this object.
   */
  @NonNull
  public final OptionsBinding fifthInclude;

  @NonNull
  public final AppCompatTextView promotionLabel;

  @NonNull
  public final TextView quantityTitle;

  @NonNull
  public final TitleTextBindingBase sixthInclude;

  @NonNull
  public final AppCompatTextView selectionCountFooter;

  @NonNull
  public final DetailsCarousel secondCarousel;

  @NonNull
  public final DetailsButton fifthDetailsButton;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView selectionCountText;

  @NonNull
  public final TextView shimmerHeader;

  @NonNull
  public final BindableItemContainer fourthItemContainer;

  @NonNull
  public final AldiNestedScrollView scrollView;

  @NonNull
  public final ImageView secondaryVariantArrow;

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
   * Nested binding for an included link layout. It is separate from the selectionCountText view declared
   * above it.
   */
  @NonNull
  public final databinding.FenteVexItemBinding stockInfo;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final View spacerSeven;

  @NonNull
  public final TextView stockStatusText;

  @NonNull
  public final SecondaryButton tertiaryButton;

  @NonNull
  public final BindableItemContainer fifthItemContainer;

  @NonNull
  public final AppCompatTextView taxInfoText;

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
      SecondaryButton badgesSection, TextView badgeLabel, RecyclerView badgeLogoList,
      TextView badgesDivider, InfoMessageContainer certificationTags, BigBasketButton basketButton,
      RecyclerView bundleDivider, TextView bundleHeader, RecyclerView bundleItemsList,
      BindableItemContainer deliveryRow, BindableItemContainer dietTags,
      View documentsRow, Barrier dropShipAvailability, LinearLayoutCompat energyDatasheetLink,
      ShimmerCardBindingBase firstInclude, ShimmerCardBindingBase secondInclude,
      ShimmerFrameLayout messageContainer, AppCompatTextView bundleTitle, TextView descriptionRow,
      DetailsButton favouriteButton, TextView energyLabelImage, View featureDivider,
      InstaDotView pageIndicator, LinkTextBinding2 fourthInclude, View maxQuantitySpacer,
      Guideline guideline, AppCompatImageView badgeTags, AppCompatTextView extraInfoText,
      SecondaryButton secondaryActionButton, View minQuantitySpacer, ImageView imagePlaceholder,
      AldiSpinner loadingSpinner, Barrier secondBarrier, SwitchRowBinding2 switchRowInclude,
      RecyclerView documentsList, TextView priceText, ImageView promotionIcon,
      BindableItemContainer recommendationsContainer, TextView stockText, DetailsButton galleryButton,
      ConstraintLayout shimmerContainer, DetailsCarousel carousel, InfoMessageContainer topMessageContainer,
      View headerView, AppCompatTextView featureTitle, AppCompatTextView htmlDescriptionText,
      AppCompatTextView priceLabel, View dividerTwo, AppCompatTextView maxQuantityText,
      SwitchRowBinding2 secondSwitchRowInclude, AppCompatImageView quantityInfoIcon, PrimaryButton primaryActionButton,
      SwitchRowBinding2 thirdSwitchRowInclude, FrameLayout frameLayout, ConstraintLayout contentLayout,
      LinearLayout actionsLayout, AppCompatTextView minQuantityText,
      AppCompatTextView noticeText, LinearLayout detailsLayout, TextView priceDetailsText,
      AppCompatTextView availabilityText, AppCompatTextView productInfo,
      DetailsButton storeButton, AppCompatTextView productInfoLink, ViewPager imagePager,
      DetailsButton thirdDetailsButton, LinearLayout tagsLayout, AppCompatTextView productInfoRow,
      DetailsButton fourthDetailsButton, OptionsBinding fifthInclude, AppCompatTextView promotionLabel,
      TextView quantityTitle, TitleTextBindingBase sixthInclude, AppCompatTextView selectionCountFooter,
      DetailsCarousel secondCarousel, DetailsButton fifthDetailsButton, View bottomView,
      View bottomDivider, AppCompatTextView selectionCountText, TextView shimmerHeader,
      BindableItemContainer fourthItemContainer, AldiNestedScrollView scrollView,
      ImageView secondaryVariantArrow, AldiSpinner secondSpinner, View spacerViewOne, View spacerViewTwo,
      View spacerViewThree, View spacerViewFour, View spacerViewFive, View spacerViewSix,
      databinding.FenteVexItemBinding stockInfo, Guideline secondGuideline, View spacerSeven,
      TextView stockStatusText, SecondaryButton tertiaryButton, BindableItemContainer fifthItemContainer,
      AppCompatTextView taxInfoText, DetailsButton sixthDetailsButton) {
    // Java requires the base constructor call first. The assignments after it only store
    // references and inflate nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgesSection = badgesSection;
    this.badgeLabel = badgeLabel;
    this.badgeLogoList = badgeLogoList;
    this.badgesDivider = badgesDivider;
    this.certificationTags = certificationTags;
    this.basketButton = basketButton;
    this.bundleDivider = bundleDivider;
    this.bundleHeader = bundleHeader;
    this.bundleItemsList = bundleItemsList;
    this.deliveryRow = deliveryRow;
    this.dietTags = dietTags;
    this.documentsRow = documentsRow;
    this.dropShipAvailability = dropShipAvailability;
    this.energyDatasheetLink = energyDatasheetLink;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
    this.messageContainer = messageContainer;
    this.bundleTitle = bundleTitle;
    this.descriptionRow = descriptionRow;
    this.favouriteButton = favouriteButton;
    this.energyLabelImage = energyLabelImage;
    this.featureDivider = featureDivider;
    this.pageIndicator = pageIndicator;
    this.fourthInclude = fourthInclude;
    this.maxQuantitySpacer = maxQuantitySpacer;
    this.guideline = guideline;
    this.badgeTags = badgeTags;
    this.extraInfoText = extraInfoText;
    this.secondaryActionButton = secondaryActionButton;
    this.minQuantitySpacer = minQuantitySpacer;
    this.imagePlaceholder = imagePlaceholder;
    this.loadingSpinner = loadingSpinner;
    this.secondBarrier = secondBarrier;
    this.switchRowInclude = switchRowInclude;
    this.documentsList = documentsList;
    this.priceText = priceText;
    this.promotionIcon = promotionIcon;
    this.recommendationsContainer = recommendationsContainer;
    this.stockText = stockText;
    this.galleryButton = galleryButton;
    this.shimmerContainer = shimmerContainer;
    this.carousel = carousel;
    this.topMessageContainer = topMessageContainer;
    this.headerView = headerView;
    this.featureTitle = featureTitle;
    this.htmlDescriptionText = htmlDescriptionText;
    this.priceLabel = priceLabel;
    this.dividerTwo = dividerTwo;
    this.maxQuantityText = maxQuantityText;
    this.secondSwitchRowInclude = secondSwitchRowInclude;
    this.quantityInfoIcon = quantityInfoIcon;
    this.primaryActionButton = primaryActionButton;
    this.thirdSwitchRowInclude = thirdSwitchRowInclude;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.actionsLayout = actionsLayout;
    this.minQuantityText = minQuantityText;
    this.noticeText = noticeText;
    this.detailsLayout = detailsLayout;
    this.priceDetailsText = priceDetailsText;
    this.availabilityText = availabilityText;
    this.productInfo = productInfo;
    this.storeButton = storeButton;
    this.productInfoLink = productInfoLink;
    this.imagePager = imagePager;
    this.thirdDetailsButton = thirdDetailsButton;
    this.tagsLayout = tagsLayout;
    this.productInfoRow = productInfoRow;
    this.fourthDetailsButton = fourthDetailsButton;
    this.fifthInclude = fifthInclude;
    this.promotionLabel = promotionLabel;
    this.quantityTitle = quantityTitle;
    this.sixthInclude = sixthInclude;
    this.selectionCountFooter = selectionCountFooter;
    this.secondCarousel = secondCarousel;
    this.fifthDetailsButton = fifthDetailsButton;
    this.bottomView = bottomView;
    this.bottomDivider = bottomDivider;
    this.selectionCountText = selectionCountText;
    this.shimmerHeader = shimmerHeader;
    this.fourthItemContainer = fourthItemContainer;
    this.scrollView = scrollView;
    this.secondaryVariantArrow = secondaryVariantArrow;
    this.secondSpinner = secondSpinner;
    this.spacerViewOne = spacerViewOne;
    this.spacerViewTwo = spacerViewTwo;
    this.spacerViewThree = spacerViewThree;
    this.spacerViewFour = spacerViewFour;
    this.spacerViewFive = spacerViewFive;
    this.spacerViewSix = spacerViewSix;
    this.stockInfo = stockInfo;
    this.secondGuideline = secondGuideline;
    this.spacerSeven = spacerSeven;
    this.stockStatusText = stockStatusText;
    this.tertiaryButton = tertiaryButton;
    this.fifthItemContainer = fifthItemContainer;
    this.taxInfoText = taxInfoText;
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
