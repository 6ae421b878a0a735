/*
 * Base binding for a large details layout of images, dividers, item containers, carousels, loading
 * shimmer views, price and label texts, tabs and nested bindings of included layouts. A subclass
 * passes each view and nested binding to the constructor, which stores it in a public final field.
 * The constructor then points a second set of fields with recipe-oriented names at the same
 * objects, so one widget can be reached under two names. The one bindable variable, a CatalogPage,
 * changes only through the abstract setProduct.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailBinding4 extends ViewDataBinding {
    /**
     * The four ImageViews share one type and come first in left, right, top, bottom order. The
     * constructor does not check which widget arrives in which slot.
     */
    @NonNull
    public final android.widget.ImageView imageLeft;
    @NonNull
    public final android.widget.ImageView imageRight;
    @NonNull
    public final android.widget.ImageView imageTop;
    @NonNull
    public final android.widget.ImageView imageBottom;
    /**
     * The dividers and view1 to view4 are typed as plain View, so only View methods apply to them.
     */
    @NonNull
    public final View dividerTop;
    /**
     * itemsFirst is also exposed as ingredientsList and itemsSecond as tagsList; both aliases are
     * assigned at the end of the constructor.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer itemsFirst;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer itemsSecond;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    /**
     * A LinearLayoutCompat that lines up its children in a single row or column; no other field in
     * this binding has this type.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat badgeRow;
    /**
     * A ShimmerFrameLayout from the shimmer library, exposed again as shimmerHeader.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    /**
     * Also reachable as allergensHeader, so text set under either name lands on this one TextView.
     */
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * The same TextView object is exposed again as detailsButton.
     */
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView oldPriceText;
    @NonNull
    public final android.widget.Space spacer;
    /**
     * The guidelines, the Barrier and the Space only shape the ConstraintLayout and draw nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView scrollView;
    /**
     * The same object as allergensList.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer relatedItems;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
    /**
     * The four DetailsCarousel fields carousel, carouselSecond, carouselThird and carouselFourth
     * reappear, in that order, as mboxCarousel, staticCarousel, recipeProductsCarousel and
     * recommendedProductsCarousel.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carousel;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer messageContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView favoriteIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Also exposed as tagsHeader.
     */
    @NonNull
    public final android.widget.TextView brandText;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carouselSecond;
    /**
     * Also exposed as favouriteButton.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView quantityText;
    /**
     * Nested bindings of included layouts rather than views. Their own views are reached through
     * them, and they also appear as shimmerTop and shimmerBottom.
     */
    @NonNull
    public final ShimmerCardBindingBase stepperFirst;
    @NonNull
    public final ShimmerCardBindingBase stepperSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sizeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    /**
     * A nested binding that is exposed again as listingItem; the constructor takes no separate
     * listingItem parameter.
     */
    @NonNull
    public final ProductListingItemBinding productItem;
    @NonNull
    public final View separator;
    /**
     * A ConstraintLayout Group applies visibility and elevation to all the views it references, so
     * hiding it can hide views declared elsewhere in the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final View lineView;
    /**
     * Also exposed as ingredientsHeader.
     */
    @NonNull
    public final android.widget.TextView codeText;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carouselThird;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carouselFourth;
    /**
     * Also exposed as imagesList.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer thumbnails;
    /**
     * view1 is also loadingPlaceholder and view3 is mboxSection; view2 and view4 have no second
     * name.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView zoomIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout extraLayout;
    /**
     * Also exposed as imagesHeader.
     */
    @NonNull
    public final android.widget.TextView weightText;
    @NonNull
    public final android.widget.TextView sizeLabel;
    @NonNull
    public final View bottomView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    /**
     * Also exposed as basketContainer. basketLayout is a separate nested binding, not this frame.
     */
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeIcon;
    /**
     * countText is also nutritionHeader; totalText has no second name.
     */
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView totalText;
    // The recipe details screen reads these views under its own names (same views as the fields named).
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel mboxCarousel;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel staticCarousel;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel recipeProductsCarousel;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel recommendedProductsCarousel;
    /**
     * Each alias field has the same declared type as the field it copies, so changing a source
     * field's type means changing its alias as well.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer ingredientsList;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer tagsList;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer imagesList;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer allergensList;
    @NonNull
    public final android.widget.TextView allergensHeader;
    @NonNull
    public final android.widget.TextView tagsHeader;
    @NonNull
    public final android.widget.TextView ingredientsHeader;
    @NonNull
    public final android.widget.TextView imagesHeader;
    @NonNull
    public final android.widget.TextView nutritionHeader;
    @NonNull
    public final android.widget.TextView detailsButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView favouriteButton;
    /**
     * The same FrameLayout as frameContainer, so child views added through either name appear in
     * the one container.
     */
    @NonNull
    public final android.widget.FrameLayout basketContainer;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerHeader;
    @NonNull
    public final View loadingPlaceholder;
    @NonNull
    public final View mboxSection;
    /**
     * Unlike the view aliases, these two hold nested bindings, not views.
     */
    @NonNull
    public final ShimmerCardBindingBase shimmerTop;
    @NonNull
    public final ShimmerCardBindingBase shimmerBottom;
    /**
     * The basket bar, the binding of an included layout (view_recipe_basket).
     */
    @NonNull
    public final ViewRecipeBasketBinding basketLayout;
    /**
     * The included product row (view_product_list_item) under the name the binding class uses.
     */
    @NonNull
    public final ProductListingItemBinding listingItem;
    // variables
    @Bindable
    protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogPage product;

    /**
     * Parameters follow the declaration order of the view fields, with basketLayout last. The
     * alias fields have no parameters of their own and are filled from the arguments. Many
     * parameters share a type (TextView, View, DetailsCarousel, BindableItemContainer), so a
     * misplaced argument still compiles and quietly binds the wrong widget under both of its
     * names.
     */
    protected ProductDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageRight
        , android.widget.ImageView imageTop
        , android.widget.ImageView imageBottom
        , View dividerTop
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer itemsFirst
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer itemsSecond
        , View dividerMiddle
        , View dividerBottom
        , androidx.appcompat.widget.LinearLayoutCompat badgeRow
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView priceText
        , android.widget.TextView oldPriceText
        , android.widget.Space spacer
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Barrier barrier
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView scrollView
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer relatedItems
        , androidx.constraintlayout.widget.ConstraintLayout detailsLayout
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carousel
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer messageContainer
        , androidx.appcompat.widget.AppCompatImageView favoriteIcon
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.TextView brandText
        , android.widget.TextView unitText
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carouselSecond
        , androidx.appcompat.widget.AppCompatTextView quantityText
        , ShimmerCardBindingBase stepperFirst
        , ShimmerCardBindingBase stepperSecond
        , androidx.appcompat.widget.AppCompatTextView sizeText
        , androidx.appcompat.widget.AppCompatImageView arrowIcon
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView statusText
        , ProductListingItemBinding productItem
        , View separator
        , androidx.constraintlayout.widget.Group group
        , View lineView
        , android.widget.TextView codeText
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carouselThird
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carouselFourth
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer thumbnails
        , View view1
        , View view2
        , View view3
        , View view4
        , androidx.appcompat.widget.AppCompatImageView zoomIcon
        , androidx.constraintlayout.widget.ConstraintLayout extraLayout
        , android.widget.TextView weightText
        , android.widget.TextView sizeLabel
        , View bottomView
        , androidx.constraintlayout.widget.Guideline guidelineBottom
        , com.google.android.material.tabs.TabLayout tabs
        , android.widget.FrameLayout frameContainer
        , androidx.appcompat.widget.AppCompatImageView badgeIcon
        , android.widget.TextView countText
        , android.widget.TextView totalText
        , ViewRecipeBasketBinding basketLayout
        ) {
        // Passes the binding component, root and local field count straight to ViewDataBinding.
        // Each field below is final, so it must be set here exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.dividerTop = dividerTop;
        this.itemsFirst = itemsFirst;
        this.itemsSecond = itemsSecond;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.badgeRow = badgeRow;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.spacer = spacer;
        this.guidelineStart = guidelineStart;
        this.barrier = barrier;
        this.scrollView = scrollView;
        this.relatedItems = relatedItems;
        this.detailsLayout = detailsLayout;
        this.carousel = carousel;
        this.messageContainer = messageContainer;
        this.favoriteIcon = favoriteIcon;
        this.footerLayout = footerLayout;
        this.brandText = brandText;
        this.unitText = unitText;
        this.carouselSecond = carouselSecond;
        this.quantityText = quantityText;
        this.stepperFirst = stepperFirst;
        this.stepperSecond = stepperSecond;
        this.sizeText = sizeText;
        this.arrowIcon = arrowIcon;
        this.labelText = labelText;
        this.statusText = statusText;
        this.productItem = productItem;
        this.separator = separator;
        this.group = group;
        this.lineView = lineView;
        this.codeText = codeText;
        this.carouselThird = carouselThird;
        this.carouselFourth = carouselFourth;
        this.thumbnails = thumbnails;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.zoomIcon = zoomIcon;
        this.extraLayout = extraLayout;
        this.weightText = weightText;
        this.sizeLabel = sizeLabel;
        this.bottomView = bottomView;
        this.guidelineBottom = guidelineBottom;
        this.tabs = tabs;
        this.frameContainer = frameContainer;
        this.badgeIcon = badgeIcon;
        this.countText = countText;
        this.totalText = totalText;
        // From here on nothing new is stored: each assignment copies an argument already held, so
        // both names point at one object and cannot drift apart after construction. Example:
        // setting text on ingredientsHeader changes codeText, because both hold the codeText
        // argument.
        this.mboxCarousel = carousel;
        this.staticCarousel = carouselSecond;
        this.recipeProductsCarousel = carouselThird;
        this.recommendedProductsCarousel = carouselFourth;
        this.ingredientsList = itemsFirst;
        this.tagsList = itemsSecond;
        this.imagesList = thumbnails;
        this.allergensList = relatedItems;
        // The header aliases map titleText, brandText, codeText, weightText and countText in that
        // order; subtitleText, unitText and the other texts keep a single name.
        this.allergensHeader = titleText;
        this.tagsHeader = brandText;
        this.ingredientsHeader = codeText;
        this.imagesHeader = weightText;
        this.nutritionHeader = countText;
        // detailsButton and favouriteButton are the priceText and quantityText views, not separate
        // button widgets.
        this.detailsButton = priceText;
        this.favouriteButton = quantityText;
        this.basketContainer = frameContainer;
        // shimmerHeader is shimmerLayout, while shimmerTop and shimmerBottom below are the two
        // nested ShimmerCardBindingBase bindings.
        this.shimmerHeader = shimmerLayout;
        this.loadingPlaceholder = view1;
        this.mboxSection = view3;
        this.shimmerTop = stepperFirst;
        this.shimmerBottom = stepperSecond;
        // The only field in this block taken directly from a parameter of its own; it has no other
        // name.
        this.basketLayout = basketLayout;
        // listingItem and productItem are the same ProductListingItemBinding, so rebinding one
        // rebinds the other.
        this.listingItem = productItem;
    }
    /**
     * Implemented by the subclass; this base class only declares the CatalogPage variable and
     * leaves storing it and rebinding to that code.
     */
    public abstract void setProduct(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogPage product);
}
