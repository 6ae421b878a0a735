/*
 * Binds one catalog page object to a large product layout whose views fill a 63-slot array,
 * including four nested bindings: two shimmer cards, a product list item and a recipe basket. The
 * static tables tell mapBindings where each view and included layout sits. The constructor casts
 * that array into the superclass fields, clears the binding tags, links the nested bindings and
 * starts a full bind. setProduct and the nested-binding callbacks only set dirty bits and schedule
 * a rebind. executeBindings takes and clears those bits under the object lock, reads the page
 * once, derives visibility and enabled states, pushes them through adapters, then lets each nested
 * binding run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Dirty bits used below: 0x1, 0x2 and 0x4 come from the callbacks for local fields 0, 1 and 2; 0x8
 * means a new page was set; 0x10 means a full invalidation. Higher bits are only ORed into the
 * local copy inside executeBindings to record which branch of a derived condition was taken.
 */
public class CatalogProductBinding extends ProductDetailBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;

    static {
        // The table is sized to the full 63-slot binding array, so every slot index used below
        // must stay under 63.
        includedLayouts = new ViewDataBinding.IncludedLayouts(63);
        // Slot 0, the root layout, includes the recipe basket layout, whose binding is placed in
        // slot 62.
        includedLayouts.setIncludes(0, new String[]{"view_recipe_basket"}, new int[]{62}, new int[]{R.layout.view_recipe_basket});
        // Slot 1 includes the product list item layout, whose binding lands in slot 23 and is
        // later passed to the superclass as the listing item.
        includedLayouts.setIncludes(1, new String[]{"view_product_list_item"}, new int[]{23}, new int[]{R.layout.view_product_list_item});
        // Slot 19 includes the same shimmer layout twice, so the two bindings must be told apart
        // by slot, 21 and 22, not by layout name.
        includedLayouts.setIncludes(19, new String[]{"view_carousel_shimmer_layout", "view_carousel_shimmer_layout"}, new int[]{21, 22}, new int[]{R.layout.view_carousel_shimmer_layout, R.layout.view_carousel_shimmer_layout});
        // Views found by ID go to slots 24 to 61. mapBindings fills the remaining slots from the
        // views' binding tags.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.form_root_scrollable_wrapper, 24);
        viewIndexMap.put(R.id.wrapper_guideline_right, 25);
        viewIndexMap.put(R.id.wrapper_guideline_left, 26);
        viewIndexMap.put(R.id.auraCapabilitiesView, 27);
        viewIndexMap.put(R.id.auraProductKey, 28);
        viewIndexMap.put(R.id.badgeCarouselView, 29);
        viewIndexMap.put(R.id.bundledProductsCarousel, 30);
        viewIndexMap.put(R.id.bundledWithProductsCarousel, 31);
        viewIndexMap.put(R.id.containerMessage, 32);
        viewIndexMap.put(R.id.aura_notice_banner, 33);
        viewIndexMap.put(R.id.nutritionsFooter, 34);
        viewIndexMap.put(R.id.wineProductContainer, 35);
        viewIndexMap.put(R.id.wineProductBased, 36);
        viewIndexMap.put(R.id.availableFromText, 37);
        viewIndexMap.put(R.id.availableFromValueText, 38);
        viewIndexMap.put(R.id.similarItemsIcon, 39);
        viewIndexMap.put(R.id.auraUpsell, 40);
        viewIndexMap.put(R.id.productKeyGuideline, 41);
        viewIndexMap.put(R.id.parentHorizontalGuideline, 42);
        viewIndexMap.put(R.id.homeDeliveryText, 43);
        viewIndexMap.put(R.id.deliveryVerticalGuideline, 44);
        viewIndexMap.put(R.id.deliveryImageView, 45);
        viewIndexMap.put(R.id.deliveryDateLabelText, 46);
        viewIndexMap.put(R.id.deliveryDateValueText, 47);
        viewIndexMap.put(R.id.deliveryPickupView, 48);
        viewIndexMap.put(R.id.pickupButtonGuideline, 49);
        viewIndexMap.put(R.id.pickupTextParent, 50);
        viewIndexMap.put(R.id.reserveLabelGuideline, 51);
        viewIndexMap.put(R.id.reservePickupButton, 52);
        viewIndexMap.put(R.id.onlyHereValueGuideline, 53);
        viewIndexMap.put(R.id.onlyHereLabelIcon, 54);
        viewIndexMap.put(R.id.onlyHereLabelGuideline, 55);
        viewIndexMap.put(R.id.onlyHereValueBarrier, 56);
        viewIndexMap.put(R.id.onlyHereDate, 57);
        viewIndexMap.put(R.id.onlyHereImage, 58);
        viewIndexMap.put(R.id.onlyHereValue, 59);
        viewIndexMap.put(R.id.martyText, 60);
        viewIndexMap.put(R.id.martyContent, 61);
    }

    /**
     * Slot 0: the root layout, which the superclass does not expose.
     */
    @NonNull
    private final ConstraintLayout contentLayout2;
    /**
     * Slot 1: the layout that hosts the included product list item.
     */
    @NonNull
    private final ConstraintLayout secondaryLayout;

    // field id 0 means any property of the included binding changed
    private boolean onItemPriceChanged(ShimmerCardBindingBase Item, int fieldId) {
        // Only the whole-binding notification (field 0) is recorded. Any other field id returns
        // false, so the change does not trigger a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as the callback above, but for local field 0, and it sets bit 0x1.
     */
    private boolean onItemStateChanged(ShimmerCardBindingBase Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 2, the product list item, and records the change as bit 0x4.
     */
    private boolean onHeaderStateChanged(ProductListingItemBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root view tree once and returns the 63-slot array that the private
     * constructor unpacks.
     */
    public CatalogProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, includedLayouts, viewIndexMap));
    }

    private CatalogProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields and must match the three cases in
        // onFieldChange. The slot casts follow the superclass parameter order, so a layout change
        // that moves a view to another type fails here with a ClassCastException.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[34]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[30]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[31]
                , (android.view.View) bindings[60]
                , (android.view.View) bindings[33]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[50]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[16]
                , (android.widget.Space) bindings[43]
                , (androidx.constraintlayout.widget.Guideline) bindings[26]
                , (androidx.constraintlayout.widget.Barrier) bindings[27]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView) bindings[24]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[51]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[61]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[12]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[57]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (ShimmerCardBindingBase) bindings[21]
                , (ShimmerCardBindingBase) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (ProductListingItemBinding) bindings[23]
                , (android.view.View) bindings[54]
                , (androidx.constraintlayout.widget.Group) bindings[56]
                , (android.view.View) bindings[52]
                , (android.widget.TextView) bindings[53]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[58]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[59]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[29]
                , (android.view.View) bindings[44]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[55]
                , (android.view.View) bindings[47]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[48]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (com.google.android.material.tabs.TabLayout) bindings[45]
                , (android.widget.FrameLayout) bindings[46]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[14]
                , (ViewRecipeBasketBinding) bindings[62]
        );
        // The binding tags that mapBindings used to find these views are cleared once the
        // references are held.
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.imageTop.setTag(null);
        this.imageBottom.setTag(null);
        this.badgeRow.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.oldPriceText.setTag(null);
        // The root is cast and kept here because the superclass does not receive it.
        this.contentLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout2.setTag(null);
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        this.favoriteIcon.setTag(null);
        this.footerLayout.setTag(null);
        this.unitText.setTag(null);
        // Registering each nested binding with this one makes their rebind requests go through
        // this binding.
        setContainedBinding(this.stepperFirst);
        setContainedBinding(this.stepperSecond);
        setContainedBinding(this.basketLayout);
        this.sizeText.setTag(null);
        this.arrowIcon.setTag(null);
        this.labelText.setTag(null);
        this.statusText.setTag(null);
        setContainedBinding(this.listingItem);
        this.view2.setTag(null);
        this.extraLayout.setTag(null);
        this.sizeLabel.setTag(null);
        this.totalText.setTag(null);
        // Links the root view to this binding so the data binding library can look the binding up
        // from the view.
        setRootTag(root);
        // Schedules the first full bind, so views show defaults or page values before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial -1 and any pending bits are replaced. 0x10
            // alone passes both the page mask 0x18 and the accessibility mask 0x10 in
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        // The nested bindings keep their own dirty state, so each is invalidated separately.
        stepperFirst.invalidateAll();
        stepperSecond.invalidateAll();
        listingItem.invalidateAll();
        basketLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the same lock the setters use. After that, any nested binding
        // with pending work also makes the answer true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stepperFirst.hasPendingBindings()) {
            return true;
        }
        if (stepperSecond.hasPendingBindings()) {
            return true;
        }
        if (listingItem.hasPendingBindings()) {
            return true;
        }
        if (basketLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the product id is handled; every other id returns false. Passing a non-CatalogPage
        // object with the product id throws ClassCastException at the cast.
        boolean variableSet = true;
        // 124 is the binding id of the product variable
        if (124 == variableId) {
            setProduct((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogPage Product) {
        // Null is accepted. executeBindings then skips every read and pushes the default nulls,
        // zeros and false values to the views.
        this.product = Product;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Observers of this binding are told about the product change before the rebind is
        // scheduled.
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each nested binding so any lifecycle-aware values in them follow the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        stepperFirst.setLifecycleOwner(lifecycleOwner);
        stepperSecond.setLifecycleOwner(lifecycleOwner);
        listingItem.setLifecycleOwner(lifecycleOwner);
        basketLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the library's local field index to a callback. Unknown indices return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0:
                return onItemStateChanged((ShimmerCardBindingBase) object, fieldId);
            case 1:
                return onItemPriceChanged((ShimmerCardBindingBase) object, fieldId);
            case 2:
                return onHeaderStateChanged((ProductListingItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The page is read once, so a setProduct during the pass cannot mix values from two pages.
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogPage product = this.product;
        // These defaults reach the views when the page is null. Visibility 0 equals View.VISIBLE,
        // but it is recomputed whenever it is applied.
        int productEmptyBadgeVisibility = 0;
        int productEmptyArrowVisibility = 0;
        boolean productIsFeatured = false;
        int productPageSize = 0;
        java.lang.String productHeading = null;
        java.lang.String productBreadcrumb = null;
        java.lang.String productFooterText = null;
        int productPageIndex = 0;
        java.lang.String productCtaLabel = null;
        java.lang.String productDescription = null;
        java.lang.String productCtaUrl = null;
        java.lang.String productPlainBody = null;
        boolean productHasMore = false;
        int productTotalCount = 0;
        java.lang.String productCtaTarget = null;
        java.lang.String productSubtitle = null;
        java.lang.String productBadgeText = null;
        boolean productIsEmptySubtitleVisible = false;
        boolean productIsEmptySubtitleVisible1 = false;
        boolean valueOf_adaptersIsNotNullOrEmptyTextVisible = false;
        boolean productIsEmptyPriceVisible = false;

        // 0x18 is 0x8 or 0x10, so the page values are read when a new page is set or on a full
        // invalidation. Nested-binding bits alone skip this block.
        if ((dirtyFlags & 0x18L) != 0) {


            // With a null page all reads are skipped: subtitle stays null, which counts as empty
            // below, and badge text stays null.
            if (product != null) {
                // read product.isFeatured
                productIsFeatured = product.isFeatured();
                // read product.getPageSize()
                productPageSize = product.getPageSize();
                // read product.getHeading()
                productHeading = product.getHeading();
                // read product.getFooterText()
                productFooterText = product.getFooterText();
                // read product.getPageIndex()
                productPageIndex = product.getPageIndex();
                // read product.getCtaLabel()
                productCtaLabel = product.getCtaLabel();
                // read product.getDescription()
                productDescription = product.getDescription();
                // read product.getCtaUrl()
                productCtaUrl = product.getCtaUrl();
                // read product.getPlainBody()
                productPlainBody = product.getPlainBody();
                // read product.hasMore()
                productHasMore = product.hasMore();
                // read product.getTotalCount()
                productTotalCount = product.getTotalCount();
                // read product.getBreadcrumb()
                productBreadcrumb = product.getBreadcrumb();
                // read product.getCtaTarget()
                productCtaTarget = product.getCtaTarget();
                // read product.getSubtitle()
                productSubtitle = product.getSubtitle();
                // read product.getBadgeText()
                productBadgeText = product.getBadgeText();
            }


            // read product.getSubtitle() == null
            productIsEmptySubtitleVisible = productSubtitle == null;
            // read de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils.isNotNullOrEmpty(product.getBadgeText())
            productIsEmptyPriceVisible = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils.isNotNullOrEmpty(productBadgeText);
            // The repeated mask check always passes here. It records on the local copy whether the
            // subtitle was null (0x100) or not (0x80), and that decides whether isEmpty is read
            // further down.
            if ((dirtyFlags & 0x18L) != 0) {
                if (productIsEmptySubtitleVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // A non-empty badge text sets 0x1000. Otherwise 0x800 is set, and only then is the
            // share title read below.
            if ((dirtyFlags & 0x18L) != 0) {
                if (productIsEmptyPriceVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // Runs only when the badge text was null or empty. Unlike the block above, this read
        // guards against a null page itself.
        if ((dirtyFlags & 0x800L) != 0) {
            // read de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils.isNotNullOrEmpty(product.getShareTitle())
            valueOf_adaptersIsNotNullOrEmptyTextVisible = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils.isNotNullOrEmpty(!(product == null) ? product.getShareTitle() : null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Reached only through 0x80, which is set only when the subtitle is non-null, so the
            // null check always passes.
            if (productSubtitle != null) {
                // read product.getSubtitle().isEmpty()
                productIsEmptySubtitleVisible1 = productSubtitle.isEmpty();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read product.getSubtitle() == null ? true : product.getSubtitle().isEmpty()
            productIsEmptySubtitleVisible1 = productIsEmptySubtitleVisible ? true : productIsEmptySubtitleVisible1;
            // read isNotNullOrEmpty(product.getBadgeText()) ? true : isNotNullOrEmpty(product.getShareTitle())
            valueOf_adaptersIsNotNullOrEmptyTextVisible = productIsEmptyPriceVisible ? true : valueOf_adaptersIsNotNullOrEmptyTextVisible;
            if ((dirtyFlags & 0x18L) != 0) {
                if (productIsEmptySubtitleVisible1) {
                    dirtyFlags |= 0x440L;
                } else {
                    dirtyFlags |= 0x220L;
                }
            }
            // read product.getSubtitle() null or empty ? View.VISIBLE : View.GONE
            productEmptyBadgeVisibility = productIsEmptySubtitleVisible1 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read product.getSubtitle() null or empty ? View.GONE : View.VISIBLE
            productEmptyArrowVisibility = productIsEmptySubtitleVisible1 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // All view updates share the 0x18 mask, so replacing the page with null also resets
            // every one of these views.
            adapter.ImageBindingAdapters.bindImage(this.imageLeft, productFooterText);
            adapter.DateBindingAdapters.bindDate(this.imageLeft, productFooterText, productHasMore);
            adapter.ImageBindingAdapters.bindImage(this.imageRight, productCtaLabel);
            adapter.DateBindingAdapters.bindDate(this.imageRight, productCtaLabel, productHasMore);
            adapter.ImageBindingAdapters.bindImage(this.imageTop, productCtaUrl);
            adapter.DateBindingAdapters.bindDate(this.imageTop, productCtaUrl, productHasMore);
            adapter.ImageBindingAdapters.bindImage(this.imageBottom, productCtaTarget);
            adapter.DateBindingAdapters.bindDate(this.imageBottom, productCtaTarget, productHasMore);
            adapter.RecipeBindings.bindRecipeTime(this.subtitleText, productPageSize);
            adapter.RecipeBindings.bindRecipeDifficulty(this.oldPriceText, productBreadcrumb);
            this.favoriteIcon.setVisibility(productEmptyBadgeVisibility);
            adapter.RecipeBindings.bindRecipeTime(this.unitText, productPageIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, productPlainBody);
            this.arrowIcon.setVisibility(productEmptyArrowVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, productDescription);
            // The status text is enabled only when the badge text or, failing that, the share
            // title is non-empty.
            this.statusText.setEnabled(valueOf_adaptersIsNotNullOrEmptyTextVisible);
            adapter.VisibilityBindingAdapters.setVisible(this.view2, productIsFeatured);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeLabel, productHeading);
            adapter.RecipeBindings.bindRecipeTime(this.totalText, productTotalCount);
        }
        // 0x10 is set only by invalidateAll, so the accessibility setup runs on the first bind and
        // on each full invalidation, not on ordinary page changes.
        if ((dirtyFlags & 0x10L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.imageLeft, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.imageRight, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.imageTop, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.imageBottom, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.contentLayout, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.footerLayout, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.arrowIcon, false, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.labelText, null, null, null, true);
            adapter.BindingAdapters.setupAccessibility(this.statusText, null, de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue(), null, false);
            adapter.BindingAdapters.setupAccessibility(this.extraLayout, true, null, null, false);
        }
        // These run on every pass, after this binding's own views, whatever the bits were. Each
        // nested binding then carries out only its own pending work.
        executeBindingsOn(stepperFirst);
        executeBindingsOn(stepperSecond);
        executeBindingsOn(listingItem);
        executeBindingsOn(basketLayout);
    }
}
