/*
 * Holds the views of a product page laid out as one scrolling column, together with nine included
 * sub-layouts, and keeps eleven bindable values: ten strings and a CatalogProductDetailViewModel.
 * Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose bit,
 * or the invalidate-all bit 0x800, is set. The view model is also observed as local field 0, so
 * any change it reports sets its bit through onFieldChange. The included bindings are invalidated,
 * checked for pending work and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.hrskrs.instadotlib.InstaDotView;
import de.lorbevik.business.android.aldi_at_ahead.R;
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

public class CatalogBindingImpl extends CatalogBinding {

    /**
     * Tells mapBindings which slots hold included layouts. Entry 99 is their parent, and each
     * layout name pairs with the slot index and layout resource at the same position in the other
     * two arrays; for example, the third name, link_text2, fills slot 24 with R.layout.link_text2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The included layouts sit in the page's scrolling column (binding_99), in its order.
        sIncludes = new ViewDataBinding.IncludedLayouts(101);
        // view_reminder_pdp appears three times, so slots 34, 50 and 53 each get a separate
        // binding of that layout. The shimmer layout likewise fills slots 15 and 16 with two
        // separate bindings.
        sIncludes.setIncludes(99,
                new String[]{"view_details_product_price", "view_product_stock", "link_text2", "view_fentevex_note", "view_reminder_pdp", "view_reminder_pdp", "view_reminder_pdp", "view_carousel_shimmer_layout", "view_carousel_shimmer_layout"},
                new int[]{70, 73, 24, 91, 34, 50, 53, 15, 16},
                new int[]{R.layout.view_details_product_price, R.layout.view_product_stock, R.layout.link_text2, R.layout.view_fentevex_note, R.layout.view_reminder_pdp, R.layout.view_reminder_pdp, R.layout.view_reminder_pdp, R.layout.view_carousel_shimmer_layout, R.layout.view_carousel_shimmer_layout});
        // No id map is used, so mapBindings fills every one of the 101 slots from the layout's
        // binding tags alone.
        sViewsWithIds = null;
    }

    /**
     * Slot 0, the root LinearLayout, is kept here and is not passed to the superclass constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits 0x1 to 0x400 each stand for one setter's value, and 0x800 means invalidate-all. The
     * field starts with every bit set until the constructor's invalidateAll replaces it with
     * 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and returns 101 slots holding plain views and, at
     * the nine include indexes, the included layouts' bindings.
     */
    public CatalogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 101, sIncludes, sViewsWithIds));
    }

    private CatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observed local fields; the view model registered
        // in setCatalogViewModel is field 0. Slot 99 is not passed on; only its tag is cleared
        // below.
        super(bindingComponent, root, 1
                , (SecondaryButton) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
                , (InfoMessageContainer) bindings[5]
                , (BigBasketButton) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[9]
                , (BindableItemContainer) bindings[10]
                , (BindableItemContainer) bindings[11]
                , (DetailsButton) bindings[12]
                , (Barrier) bindings[13]
                , (LinearLayoutCompat) bindings[14]
                , (ShimmerCardBindingBase) bindings[15]
                , (ShimmerCardBindingBase) bindings[16]
                , (ShimmerFrameLayout) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (TextView) bindings[19]
                , (DetailsButton) bindings[20]
                , (TextView) bindings[21]
                , (View) bindings[22]
                , (InstaDotView) bindings[23]
                , (LinkTextBinding2) bindings[24]
                , (View) bindings[25]
                , (Guideline) bindings[26]
                , (AppCompatImageView) bindings[27]
                , (AppCompatTextView) bindings[28]
                , (SecondaryButton) bindings[29]
                , (View) bindings[30]
                , (ImageView) bindings[31]
                , (AldiSpinner) bindings[32]
                , (Barrier) bindings[33]
                , (SwitchRowBinding2) bindings[34]
                , (RecyclerView) bindings[35]
                , (TextView) bindings[36]
                , (ImageView) bindings[37]
                , (BindableItemContainer) bindings[38]
                , (TextView) bindings[39]
                , (DetailsButton) bindings[40]
                , (ConstraintLayout) bindings[41]
                , (DetailsCarousel) bindings[42]
                , (InfoMessageContainer) bindings[43]
                , (View) bindings[44]
                , (AppCompatTextView) bindings[45]
                , (AppCompatTextView) bindings[46]
                , (AppCompatTextView) bindings[47]
                , (View) bindings[48]
                , (AppCompatTextView) bindings[49]
                , (SwitchRowBinding2) bindings[50]
                , (AppCompatImageView) bindings[51]
                , (PrimaryButton) bindings[52]
                , (SwitchRowBinding2) bindings[53]
                , (FrameLayout) bindings[54]
                , (ConstraintLayout) bindings[55]
                , (LinearLayout) bindings[56]
                , (AppCompatTextView) bindings[57]
                , (AppCompatTextView) bindings[58]
                , (LinearLayout) bindings[59]
                , (TextView) bindings[60]
                , (AppCompatTextView) bindings[61]
                , (AppCompatTextView) bindings[62]
                , (DetailsButton) bindings[63]
                , (AppCompatTextView) bindings[64]
                , (ViewPager) bindings[65]
                , (DetailsButton) bindings[66]
                , (LinearLayout) bindings[67]
                , (AppCompatTextView) bindings[68]
                , (DetailsButton) bindings[69]
                , (OptionsBinding) bindings[70]
                , (AppCompatTextView) bindings[71]
                , (TextView) bindings[72]
                , (TitleTextBindingBase) bindings[73]
                , (AppCompatTextView) bindings[74]
                , (DetailsCarousel) bindings[75]
                , (DetailsButton) bindings[76]
                , (View) bindings[77]
                , (View) bindings[78]
                , (AppCompatTextView) bindings[79]
                , (TextView) bindings[80]
                , (BindableItemContainer) bindings[81]
                , (AldiNestedScrollView) bindings[82]
                , (ImageView) bindings[83]
                , (AldiSpinner) bindings[84]
                , (View) bindings[85]
                , (View) bindings[86]
                , (View) bindings[87]
                , (View) bindings[88]
                , (View) bindings[89]
                , (View) bindings[90]
                , (databinding.FenteVexItemBinding) bindings[91]
                , (Guideline) bindings[92]
                , (View) bindings[93]
                , (TextView) bindings[94]
                , (SecondaryButton) bindings[95]
                , (BindableItemContainer) bindings[96]
                , (AppCompatTextView) bindings[97]
                , (DetailsButton) bindings[98]
                , (TextView) bindings[100]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view, once the view is held in
        // its field.
        this.mboundView0.setTag(null);
        this.badgesSection.setTag(null);
        this.badgeLabel.setTag(null);
        this.badgeLogoList.setTag(null);
        this.badgesDivider.setTag(null);
        this.messageContainer.setTag(null);
        this.basketButton.setTag(null);
        this.featureList.setTag(null);
        this.bundleHeader.setTag(null);
        this.bundleItemsList.setTag(null);
        this.badgeTags.setTag(null);
        this.dietTags.setTag(null);
        this.documentsRow.setTag(null);
        this.barrier.setTag(null);
        this.selectionFooter.setTag(null);
        // An included binding gets no tag clearing. Instead, setContainedBinding records it as
        // contained by this binding.
        setContainedBinding(this.shimmerRowTop);
        setContainedBinding(this.shimmerRowBottom);
        this.shimmerHeader.setTag(null);
        this.bundleTitle.setTag(null);
        this.favouriteButton.setTag(null);
        this.descriptionRow.setTag(null);
        this.energyDatasheetLink.setTag(null);
        this.featureDivider.setTag(null);
        this.pageIndicator.setTag(null);
        setContainedBinding(this.dropShipAvailability);
        this.maxQuantitySpacer.setTag(null);
        this.guideline.setTag(null);
        this.energyLabelImage.setTag(null);
        this.extraInfoText.setTag(null);
        this.secondaryActionButton.setTag(null);
        this.minQuantitySpacer.setTag(null);
        this.imagePlaceholder.setTag(null);
        this.primaryVariantSpinner.setTag(null);
        this.secondBarrier.setTag(null);
        setContainedBinding(this.primaryServiceOption);
        this.documentsList.setTag(null);
        this.priceText.setTag(null);
        this.promotionIcon.setTag(null);
        this.certificationTags.setTag(null);
        this.stockText.setTag(null);
        this.productInfoRow.setTag(null);
        this.shimmerContainer.setTag(null);
        this.staticCarousel.setTag(null);
        this.topMessageContainer.setTag(null);
        this.headerView.setTag(null);
        this.featureTitle.setTag(null);
        this.htmlDescriptionText.setTag(null);
        this.priceLabel.setTag(null);
        this.bundleDivider.setTag(null);
        this.maxQuantityText.setTag(null);
        setContainedBinding(this.secondaryServiceOption);
        this.quantityInfoIcon.setTag(null);
        this.primaryButton.setTag(null);
        setContainedBinding(this.tertiaryServiceOption);
        this.recommendationsContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.minQuantityText.setTag(null);
        this.noticeText.setTag(null);
        this.deliveryRow.setTag(null);
        this.priceDetailsText.setTag(null);
        this.availabilityText.setTag(null);
        this.ratingText.setTag(null);
        this.storeButton.setTag(null);
        this.productInfoLink.setTag(null);
        this.imagePager.setTag(null);
        this.ingredientsRow.setTag(null);
        this.tagsLayout.setTag(null);
        this.primaryActionButton.setTag(null);
        this.nutritionRow.setTag(null);
        setContainedBinding(this.productInfo);
        this.promotionLabel.setTag(null);
        this.quantityTitle.setTag(null);
        setContainedBinding(this.stockInfo);
        this.selectionCountFooter.setTag(null);
        this.mboxCarousel.setTag(null);
        this.warrantyRow.setTag(null);
        this.bottomView.setTag(null);
        this.bottomDivider.setTag(null);
        this.selectionCountText.setTag(null);
        this.variantTitle.setTag(null);
        this.featureTags.setTag(null);
        this.scrollView.setTag(null);
        this.secondaryVariantArrow.setTag(null);
        this.secondaryVariantSpinner.setTag(null);
        this.spacerViewOne.setTag(null);
        this.spacerViewTwo.setTag(null);
        this.spacerViewThree.setTag(null);
        this.spacerViewFour.setTag(null);
        this.spacerViewFive.setTag(null);
        this.spacerViewSix.setTag(null);
        setContainedBinding(this.fenteVexAvailability);
        this.secondGuideline.setTag(null);
        this.spacerSeven.setTag(null);
        this.stockStatusText.setTag(null);
        this.galleryButton.setTag(null);
        this.lifestyleTags.setTag(null);
        this.taxInfoText.setTag(null);
        this.manufacturerRow.setTag(null);
        this.productName.setTag(null);
        ((View) bindings[99]).setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        // Schedules the first full pass; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x800 instead of OR-ing folds any pending single-value bits into one full
            // pass, which loses nothing because every mask in executeBindings includes 0x800.
            mDirtyFlags = 0x800L;
        }
        // Each of the nine included bindings is invalidated too, so their next pass is a full one
        // as well.
        shimmerRowTop.invalidateAll();
        shimmerRowBottom.invalidateAll();
        dropShipAvailability.invalidateAll();
        primaryServiceOption.invalidateAll();
        secondaryServiceOption.invalidateAll();
        tertiaryServiceOption.invalidateAll();
        productInfo.invalidateAll();
        stockInfo.invalidateAll();
        fenteVexAvailability.invalidateAll();
        // requestRebind only schedules executeBindings, so several setter calls in a row can be
        // applied in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use. Each included binding is then
        // asked in turn, and the first one with pending work ends the check with true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerRowTop.hasPendingBindings()) {
            return true;
        }
        if (shimmerRowBottom.hasPendingBindings()) {
            return true;
        }
        if (dropShipAvailability.hasPendingBindings()) {
            return true;
        }
        if (primaryServiceOption.hasPendingBindings()) {
            return true;
        }
        if (secondaryServiceOption.hasPendingBindings()) {
            return true;
        }
        if (tertiaryServiceOption.hasPendingBindings()) {
            return true;
        }
        if (productInfo.hasPendingBindings()) {
            return true;
        }
        if (stockInfo.hasPendingBindings()) {
            return true;
        }
        if (fenteVexAvailability.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the imageUrl id is accepted; any other id returns false and changes nothing, even
        // ids whose values have setters on this class. A value for imageUrl that is not a String
        // fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (de.lorbevik.business.android.aldi_at_ahead.BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleValue(@Nullable String titleValue) {
        // The field is written before its bit is set, so a pass that sees bit 0x1 reads the new
        // value. The setters below follow the same order, each with its own bit.
        this.titleValue = titleValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubtitleValue(@Nullable String subtitleValue) {
        this.subtitleValue = subtitleValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setPriceValue(@Nullable String priceValue) {
        this.priceValue = priceValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setUnitValue(@Nullable String unitValue) {
        this.unitValue = unitValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setBrandValue(@Nullable String brandValue) {
        this.brandValue = brandValue;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setNameValue(@Nullable String nameValue) {
        this.nameValue = nameValue;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setDescriptionValue(@Nullable String descriptionValue) {
        this.descriptionValue = descriptionValue;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Unlike the other string setters, this one also tells listeners observing this binding
        // that the imageUrl property changed.
        notifyPropertyChanged(de.lorbevik.business.android.aldi_at_ahead.BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setLinkValue(@Nullable String linkValue) {
        this.linkValue = linkValue;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setCatalogViewModel(@Nullable CatalogProductDetailViewModel catalogViewModel) {
        // observed, so that a change of its basket quantity or stock rebinds the basket button
        updateRegistration(0, catalogViewModel);
        // updateRegistration has already replaced any earlier registration on local field 0, so
        // only this view model is observed; passing null drops the observation. Its value is then
        // stored and bit 0x200 set.
        this.catalogViewModel = catalogViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setLabelValue(@Nullable String labelValue) {
        this.labelValue = labelValue;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setCatalogViewModel. Any property change
        // it reports sets bit 0x200, and returning true makes the base class request a rebind.
        // Other ids are not observed, so they return false.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets its bit for the next pass, and the change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one value's bit with 0x800. For example, after only setPriceValue the
        // flags are 0x4: 0x804 matches and featureTitle updates, while 0x801 & 0x4 = 0 skips
        // storeButton. After invalidateAll (0x800) every branch runs.
        if ((dirtyFlags & 0x801L) != 0) {
            this.storeButton.setText(titleValue);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.availabilityText.setText(subtitleValue);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.featureTitle.setText(priceValue);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.documentsRow.setText(unitValue);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.warrantyRow.setText(brandValue);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.manufacturerRow.setText(nameValue);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.descriptionRow.setText(descriptionValue);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.nutritionRow.setText(imageUrl);
        }
        // The basket button takes the product's order limit, stock and basket quantity.
        if ((dirtyFlags & 0xa00L) != 0 && catalogViewModel != null) {
            // Mask 0xa00 is 0x800 | 0x200, so the block runs after invalidateAll, a new view model
            // or a change the view model reports. With no view model set, these views keep
            // whatever they last showed.
            this.basketButton.setMaximumOrder(catalogViewModel.getMaxOrderQuantity());
            this.basketButton.setStockAvailable(catalogViewModel.isHasStock());
            this.basketButton.setStockAmount(catalogViewModel.getAvailableStock());
            this.basketButton.setCounterAmount(catalogViewModel.getQuantity());
            this.basketButton.setText(this.basketButton.getContext().getString(R.string.basket_button_label));
            // The basket state is set last, after the limits, stock and count it may depend on are
            // already on the button.
            this.basketButton.setButtonState(catalogViewModel.getBasketState());
            // video, share and documents only for a product that has them; the ingredients row's label; the
            // allergens in the line under the stock (binding_39, which nothing else fills)
            this.primaryActionButton.setVisibility(catalogViewModel.hasVideo() ? View.VISIBLE : View.GONE);
            // The share button is hidden only for an empty share link; any other text shows it.
            this.secondaryActionButton.setVisibility(catalogViewModel.getShareLink().isEmpty() ? View.GONE : View.VISIBLE);
            this.documentsRow.setVisibility(catalogViewModel.hasDocuments() ? View.VISIBLE : View.GONE);
            this.ingredientsRow.setText(this.ingredientsRow.getContext().getString(R.string.ingredients_title));
            String allergens = catalogViewModel.getAllergenText();
            // For example, an empty allergen text gives empty text and GONE. Any other text is
            // placed into the allergens_format string and shown.
            this.stockText.setText(allergens.isEmpty() ? "" : this.stockText.getContext().getString(R.string.allergens_format, allergens));
            this.stockText.setVisibility(allergens.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Included bindings run only after this binding's own views are updated; each does work
        // only if it has pending bindings.
        executeBindingsOn(shimmerRowTop);
        executeBindingsOn(shimmerRowBottom);
        executeBindingsOn(dropShipAvailability);
        executeBindingsOn(primaryServiceOption);
        executeBindingsOn(secondaryServiceOption);
        executeBindingsOn(tertiaryServiceOption);
        executeBindingsOn(productInfo);
        executeBindingsOn(stockInfo);
        executeBindingsOn(fenteVexAvailability);
    }
}
