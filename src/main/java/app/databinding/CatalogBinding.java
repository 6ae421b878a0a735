/*
 * Binds a large product-details layout. Every view and included sub-binding is passed to the
 * constructor, forwarded to ViewDataBinding with the root and local field count, and kept in a
 * public final field. Eleven @Bindable variables, one view model and ten strings, are declared
 * with abstract setters that a concrete subclass implements. A second set of public setters gives
 * each variable a screen-facing name and only forwards to one abstract setter, so both names reach
 * the same variable. Nothing here writes to a view; the setter implementations or direct field
 * access do that.
 */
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
 * Abstract, so it cannot be created directly; a concrete subclass must implement the eleven
 * abstract setters before a binding object exists.
 */
public abstract class CatalogBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButton badgesSection;

  @NonNull
  public final TextView badgeLabel;

  /**
   * First of four RecyclerView fields, with featureList, bundleItemsList and documentsList.
   * Nothing here attaches an adapter or layout manager, and a RecyclerView lacking them shows no
   * rows, so whichever code fills these lists must set both on the field.
   */
  @NonNull
  public final RecyclerView badgeLogoList;

  @NonNull
  public final TextView badgesDivider;

  /**
   * One of two InfoMessageContainer fields; topMessageContainer is the other. The constructor
   * receives them far apart in its argument list, and only those positions keep them from
   * swapping.
   */
  @NonNull
  public final InfoMessageContainer messageContainer;

  @NonNull
  public final BigBasketButton basketButton;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final TextView bundleHeader;

  @NonNull
  public final RecyclerView bundleItemsList;

  /**
   * badgeTags, dietTags, certificationTags, featureTags and lifestyleTags all share
   * BindableItemContainer, so exchanging any two constructor arguments still compiles but attaches
   * the tags to the wrong container.
   */
  @NonNull
  public final BindableItemContainer badgeTags;

  @NonNull
  public final BindableItemContainer dietTags;

  /**
   * One of eight DetailsButton fields, with descriptionRow, productInfoRow, storeButton,
   * ingredientsRow, nutritionRow, warrantyRow and manufacturerRow. As with the tag containers, the
   * type cannot tell them apart, so only argument position does.
   */
  @NonNull
  public final DetailsButton documentsRow;

  /**
   * A ConstraintLayout Barrier draws nothing and only positions other views, yet it is held here
   * like any other view; secondBarrier is the second one.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat selectionFooter;

  /**
   * Included layout, held as its own nested binding rather than a view, so its children are
   * reached through this object. shimmerRowTop and shimmerRowBottom share the ShimmerCardBindingBase
   * type, but each is a separate instance.
   */
  @NonNull
  public final ShimmerCardBindingBase shimmerRowTop;

  @NonNull
  public final ShimmerCardBindingBase shimmerRowBottom;

  /**
   * This class neither starts nor stops the shimmer animation; any control of it goes through this
   * public field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHeader;

  @NonNull
  public final AppCompatTextView bundleTitle;

  @NonNull
  public final TextView favouriteButton;

  @NonNull
  public final DetailsButton descriptionRow;

  @NonNull
  public final TextView energyDatasheetLink;

  @NonNull
  public final View featureDivider;

  @NonNull
  public final InstaDotView pageIndicator;

  @NonNull
  public final LinkTextBinding2 dropShipAvailability;

  @NonNull
  public final View maxQuantitySpacer;

  /**
   * guideline and secondGuideline are invisible ConstraintLayout Guidelines that mark positions
   * for constraints and hold no content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView energyLabelImage;

  @NonNull
  public final AppCompatTextView extraInfoText;

  @NonNull
  public final SecondaryButton secondaryActionButton;

  @NonNull
  public final View minQuantitySpacer;

  @NonNull
  public final ImageView imagePlaceholder;

  /**
   * primaryVariantSpinner and secondaryVariantSpinner share one type. secondaryVariantArrow is a
   * separate ImageView, and this class does not tie it to either spinner.
   */
  @NonNull
  public final AldiSpinner primaryVariantSpinner;

  @NonNull
  public final Barrier secondBarrier;

  /**
   * First of three SwitchRowBinding2 fields, with secondaryServiceOption and
   * tertiaryServiceOption. Like productInfo, stockInfo and dropShipAvailability, it is held by its
   * binding type rather than as a view, so its children are reached through that object.
   */
  @NonNull
  public final SwitchRowBinding2 primaryServiceOption;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView promotionIcon;

  @NonNull
  public final BindableItemContainer certificationTags;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final DetailsButton productInfoRow;

  @NonNull
  public final ConstraintLayout shimmerContainer;

  /**
   * staticCarousel and mboxCarousel are both DetailsCarousel; their names are the only thing that
   * separates them here.
   */
  @NonNull
  public final DetailsCarousel staticCarousel;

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
  public final View bundleDivider;

  @NonNull
  public final AppCompatTextView maxQuantityText;

  @NonNull
  public final SwitchRowBinding2 secondaryServiceOption;

  @NonNull
  public final AppCompatImageView quantityInfoIcon;

  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final SwitchRowBinding2 tertiaryServiceOption;

  @NonNull
  public final FrameLayout recommendationsContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatTextView minQuantityText;

  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final LinearLayout deliveryRow;

  @NonNull
  public final TextView priceDetailsText;

  @NonNull
  public final AppCompatTextView availabilityText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final DetailsButton storeButton;

  @NonNull
  public final AppCompatTextView productInfoLink;

  /**
   * Uses ViewPager from the androidx.viewpager package, so its adapter and page listeners follow
   * that class's API, not ViewPager2's.
   */
  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final DetailsButton ingredientsRow;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final AppCompatTextView primaryActionButton;

  @NonNull
  public final DetailsButton nutritionRow;

  @NonNull
  public final OptionsBinding productInfo;

  @NonNull
  public final AppCompatTextView promotionLabel;

  @NonNull
  public final TextView quantityTitle;

  /**
   * TitleTextBindingBase is also the type of AccessibleBinding.ratingInclude, so both bindings
   * carry a sub-binding of the same type, each its own instance.
   */
  @NonNull
  public final TitleTextBindingBase stockInfo;

  @NonNull
  public final AppCompatTextView selectionCountFooter;

  @NonNull
  public final DetailsCarousel mboxCarousel;

  @NonNull
  public final DetailsButton warrantyRow;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView selectionCountText;

  @NonNull
  public final TextView variantTitle;

  @NonNull
  public final BindableItemContainer featureTags;

  @NonNull
  public final AldiNestedScrollView scrollView;

  @NonNull
  public final ImageView secondaryVariantArrow;

  @NonNull
  public final AldiSpinner secondaryVariantSpinner;

  /**
   * spacerViewOne through spacerViewSix are six consecutive plain Views, and spacerSeven further
   * down breaks the naming pattern. A shifted argument among them would silently exchange spacers.
   */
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
  public final databinding.FenteVexItemBinding fenteVexAvailability;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final View spacerSeven;

  @NonNull
  public final TextView stockStatusText;

  @NonNull
  public final SecondaryButton galleryButton;

  @NonNull
  public final BindableItemContainer lifestyleTags;

  @NonNull
  public final AppCompatTextView taxInfoText;

  @NonNull
  public final DetailsButton manufacturerRow;

  @NonNull
  public final TextView productName;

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

  protected CatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton badgesSection, TextView badgeLabel, RecyclerView badgeLogoList,
      TextView badgesDivider, InfoMessageContainer messageContainer, BigBasketButton basketButton,
      RecyclerView featureList, TextView bundleHeader, RecyclerView bundleItemsList,
      BindableItemContainer badgeTags, BindableItemContainer dietTags,
      DetailsButton documentsRow, Barrier barrier, LinearLayoutCompat selectionFooter,
      ShimmerCardBindingBase shimmerRowTop, ShimmerCardBindingBase shimmerRowBottom,
      ShimmerFrameLayout shimmerHeader, AppCompatTextView bundleTitle, TextView favouriteButton,
      DetailsButton descriptionRow, TextView energyDatasheetLink, View featureDivider,
      InstaDotView pageIndicator, LinkTextBinding2 dropShipAvailability, View maxQuantitySpacer,
      Guideline guideline, AppCompatImageView energyLabelImage, AppCompatTextView extraInfoText,
      SecondaryButton secondaryActionButton, View minQuantitySpacer, ImageView imagePlaceholder,
      AldiSpinner primaryVariantSpinner, Barrier secondBarrier, SwitchRowBinding2 primaryServiceOption,
      RecyclerView documentsList, TextView priceText, ImageView promotionIcon,
      BindableItemContainer certificationTags, TextView stockText, DetailsButton productInfoRow,
      ConstraintLayout shimmerContainer, DetailsCarousel staticCarousel, InfoMessageContainer topMessageContainer,
      View headerView, AppCompatTextView featureTitle, AppCompatTextView htmlDescriptionText,
      AppCompatTextView priceLabel, View bundleDivider, AppCompatTextView maxQuantityText,
      SwitchRowBinding2 secondaryServiceOption, AppCompatImageView quantityInfoIcon, PrimaryButton primaryButton,
      SwitchRowBinding2 tertiaryServiceOption, FrameLayout recommendationsContainer, ConstraintLayout contentLayout,
      LinearLayout actionsLayout, AppCompatTextView minQuantityText,
      AppCompatTextView noticeText, LinearLayout deliveryRow, TextView priceDetailsText,
      AppCompatTextView availabilityText, AppCompatTextView ratingText,
      DetailsButton storeButton, AppCompatTextView productInfoLink, ViewPager imagePager,
      DetailsButton ingredientsRow, LinearLayout tagsLayout, AppCompatTextView primaryActionButton,
      DetailsButton nutritionRow, OptionsBinding productInfo, AppCompatTextView promotionLabel,
      TextView quantityTitle, TitleTextBindingBase stockInfo, AppCompatTextView selectionCountFooter,
      DetailsCarousel mboxCarousel, DetailsButton warrantyRow, View bottomView,
      View bottomDivider, AppCompatTextView selectionCountText, TextView variantTitle,
      BindableItemContainer featureTags, AldiNestedScrollView scrollView,
      ImageView secondaryVariantArrow, AldiSpinner secondaryVariantSpinner, View spacerViewOne, View spacerViewTwo,
      View spacerViewThree, View spacerViewFour, View spacerViewFive, View spacerViewSix,
      databinding.FenteVexItemBinding fenteVexAvailability, Guideline secondGuideline, View spacerSeven,
      TextView stockStatusText, SecondaryButton galleryButton, BindableItemContainer lifestyleTags,
      AppCompatTextView taxInfoText, DetailsButton manufacturerRow, TextView productName) {
    // Java requires the super call first. ViewDataBinding takes the root view and
    // _localFieldCount, the number of observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one parameter into the field of the same name. All fields are final,
    // so this constructor is the only place they are ever set.
    this.badgesSection = badgesSection;
    this.badgeLabel = badgeLabel;
    this.badgeLogoList = badgeLogoList;
    this.badgesDivider = badgesDivider;
    this.messageContainer = messageContainer;
    this.basketButton = basketButton;
    this.featureList = featureList;
    this.bundleHeader = bundleHeader;
    this.bundleItemsList = bundleItemsList;
    this.badgeTags = badgeTags;
    this.dietTags = dietTags;
    this.documentsRow = documentsRow;
    this.barrier = barrier;
    this.selectionFooter = selectionFooter;
    this.shimmerRowTop = shimmerRowTop;
    this.shimmerRowBottom = shimmerRowBottom;
    this.shimmerHeader = shimmerHeader;
    this.bundleTitle = bundleTitle;
    this.favouriteButton = favouriteButton;
    this.descriptionRow = descriptionRow;
    this.energyDatasheetLink = energyDatasheetLink;
    this.featureDivider = featureDivider;
    this.pageIndicator = pageIndicator;
    this.dropShipAvailability = dropShipAvailability;
    this.maxQuantitySpacer = maxQuantitySpacer;
    this.guideline = guideline;
    this.energyLabelImage = energyLabelImage;
    this.extraInfoText = extraInfoText;
    this.secondaryActionButton = secondaryActionButton;
    this.minQuantitySpacer = minQuantitySpacer;
    this.imagePlaceholder = imagePlaceholder;
    this.primaryVariantSpinner = primaryVariantSpinner;
    this.secondBarrier = secondBarrier;
    this.primaryServiceOption = primaryServiceOption;
    this.documentsList = documentsList;
    this.priceText = priceText;
    this.promotionIcon = promotionIcon;
    this.certificationTags = certificationTags;
    this.stockText = stockText;
    this.productInfoRow = productInfoRow;
    this.shimmerContainer = shimmerContainer;
    this.staticCarousel = staticCarousel;
    this.topMessageContainer = topMessageContainer;
    this.headerView = headerView;
    this.featureTitle = featureTitle;
    this.htmlDescriptionText = htmlDescriptionText;
    this.priceLabel = priceLabel;
    this.bundleDivider = bundleDivider;
    this.maxQuantityText = maxQuantityText;
    this.secondaryServiceOption = secondaryServiceOption;
    this.quantityInfoIcon = quantityInfoIcon;
    this.primaryButton = primaryButton;
    this.tertiaryServiceOption = tertiaryServiceOption;
    this.recommendationsContainer = recommendationsContainer;
    this.contentLayout = contentLayout;
    this.actionsLayout = actionsLayout;
    this.minQuantityText = minQuantityText;
    this.noticeText = noticeText;
    this.deliveryRow = deliveryRow;
    this.priceDetailsText = priceDetailsText;
    this.availabilityText = availabilityText;
    this.ratingText = ratingText;
    this.storeButton = storeButton;
    this.productInfoLink = productInfoLink;
    this.imagePager = imagePager;
    this.ingredientsRow = ingredientsRow;
    this.tagsLayout = tagsLayout;
    this.primaryActionButton = primaryActionButton;
    this.nutritionRow = nutritionRow;
    this.productInfo = productInfo;
    this.promotionLabel = promotionLabel;
    this.quantityTitle = quantityTitle;
    this.stockInfo = stockInfo;
    this.selectionCountFooter = selectionCountFooter;
    this.mboxCarousel = mboxCarousel;
    this.warrantyRow = warrantyRow;
    this.bottomView = bottomView;
    this.bottomDivider = bottomDivider;
    this.selectionCountText = selectionCountText;
    this.variantTitle = variantTitle;
    this.featureTags = featureTags;
    this.scrollView = scrollView;
    this.secondaryVariantArrow = secondaryVariantArrow;
    this.secondaryVariantSpinner = secondaryVariantSpinner;
    this.spacerViewOne = spacerViewOne;
    this.spacerViewTwo = spacerViewTwo;
    this.spacerViewThree = spacerViewThree;
    this.spacerViewFour = spacerViewFour;
    this.spacerViewFive = spacerViewFive;
    this.spacerViewSix = spacerViewSix;
    // The type is qualified as databinding.FenteVexItemBinding, a package other than
    // app.databinding, so it is not one of the binding classes declared alongside this one.
    this.fenteVexAvailability = fenteVexAvailability;
    this.secondGuideline = secondGuideline;
    this.spacerSeven = spacerSeven;
    this.stockStatusText = stockStatusText;
    this.galleryButton = galleryButton;
    this.lifestyleTags = lifestyleTags;
    this.taxInfoText = taxInfoText;
    this.manufacturerRow = manufacturerRow;
    this.productName = productName;
  }

  /**
   * This setter and the ten after it, down to setLabelValue, are abstract. Their bodies, including
   * whether they notify observers or schedule a rebind, belong to the implementing subclass.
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

  public abstract void setCatalogViewModel(@Nullable CatalogProductDetailViewModel catalogViewModel);

  public abstract void setLabelValue(@Nullable String labelValue);

  /**
   * The product details screen sets the view model and its row labels under these names.
   */
  public void setProduct(@Nullable CatalogProductDetailViewModel product) {
    // setProduct and setCatalogViewModel therefore set one property under two names; nothing else
    // happens on this path.
    setCatalogViewModel(product);
  }

  /**
   * Routes the value to titleValue. Each label setter below forwards to one abstract setter, and
   * no two share a target, so every String bindable has exactly one alias.
   */
  public void setStoreButtonLabel(@Nullable String storeButtonLabel) {
    setTitleValue(storeButtonLabel);
  }

  /**
   * Routes the value to subtitleValue, unchanged.
   */
  public void setAvailabilityLabel(@Nullable String availabilityLabel) {
    setSubtitleValue(availabilityLabel);
  }

  /**
   * Routes the value to descriptionValue, the one alias whose name matches its target.
   */
  public void setDescriptionLabel(@Nullable String descriptionLabel) {
    setDescriptionValue(descriptionLabel);
  }

  /**
   * The target is priceValue; the label name and the bindable name differ, so trace a label by the
   * setter it calls, not by its name.
   */
  public void setFeaturesLabel(@Nullable String featuresLabel) {
    setPriceValue(featuresLabel);
  }

  /**
   * Routes the value to unitValue.
   */
  public void setDocumentsLabel(@Nullable String documentsLabel) {
    setUnitValue(documentsLabel);
  }

  /**
   * Routes the value to brandValue.
   */
  public void setWarrantyLabel(@Nullable String warrantyLabel) {
    setBrandValue(warrantyLabel);
  }

  /**
   * Routes the value to nameValue.
   */
  public void setManufacturerLabel(@Nullable String manufacturerLabel) {
    setNameValue(manufacturerLabel);
  }

  /**
   * Routes the value to linkValue.
   */
  public void setDeliveryLabel(@Nullable String deliveryLabel) {
    setLinkValue(deliveryLabel);
  }

  /**
   * Routes the value to labelValue.
   */
  public void setReturnsLabel(@Nullable String returnsLabel) {
    setLabelValue(returnsLabel);
  }

  /**
   * The String passed here goes unchanged to setImageUrl, so whatever the nutrition label holds
   * becomes the imageUrl property.
   */
  public void setNutritionLabel(@Nullable String nutritionLabel) {
    setImageUrl(nutritionLabel);
  }
}
