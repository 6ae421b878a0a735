/*
 * Shows a product listing whose content the injected presenter loads. The fragment reads an
 * identifier and sort pairs from its arguments and hands them to presenter.initialize, and the
 * presenter answers through the PreiskickView methods, which fill the adapter or change single
 * rows. Row callbacks from ProductListingAdapter go back to the presenter, so changes run from
 * view to presenter and back. setupScreenTransitions creates the adapter and must have run before
 * showProductListing. The actionPending flag is shared by the item click handler and the refresh
 * and external-link methods. Tracking events go to ProductTracker under the list name "PLP".
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import app.databinding.RecyclerTooltipBinding;
import app.ui.DialogBuilder;
import app.ui.IconButtonViewModel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.ProductTracker;
import app.listing.ProductListingAdapter;
import app.productlist.SearchTracker;
import decoration.LastItemSpacingDecoration;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils;
import info.InfoFragment;
import webview.EventData;
import webview.TrackingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements both the view contract the presenter drives and SearchTracker; the two search-result
 * tracking methods do nothing on this screen.
 */
public class PreiskickFragment extends HiltBaseFragment<RecyclerTooltipBinding>
        implements PreiskickView, SearchTracker {

    /**
     * Arguments set here survive fragment recreation by the platform, unlike plain fields, so
     * every value the screen reads later comes from this bundle.
     */
    public static PreiskickFragment newInstance(
            @NonNull String productLinkValue,
            @NonNull String labelTitleTxt,
            @NonNull String lastChanceTxt,
            ArrayList<ParcelableStringPair> subcategorySortArray) {
        final PreiskickFragment fragment = new PreiskickFragment();
        fragment.setArguments(buildArguments(productLinkValue, labelTitleTxt, lastChanceTxt, subcategorySortArray));
        return fragment;
    }

    /**
     * Keys must match the reads in onReadyToDisplay and setupScreenTransitions character for
     * character, because Bundle.getString on an unknown key returns null rather than failing.
     * labelTitleTxt becomes the category name that the toolbar shows, and lastChanceTxt is stored
     * under ARGUMENT_ON_SALE_DATE.
     */
    static Bundle buildArguments(
            @NonNull String productLinkValue,
            @NonNull String labelTitleTxt,
            @NonNull String lastChanceTxt,
            ArrayList<ParcelableStringPair> subcategorySortArray) {
        final Bundle bundle = new Bundle();
        bundle.putString("ARGUMENT_PRODUCT_LISTING_IDENTIFIER", productLinkValue);
        bundle.putString("ARGUMENT_CATEGORY_NAME", labelTitleTxt);
        bundle.putString("ARGUMENT_ON_SALE_DATE", lastChanceTxt);
        bundle.putParcelableArrayList("ARGUMENT_SUBCATGORY_SORT_ARRAY", subcategorySortArray);

        return bundle;
    }

    /**
     * Filled from the arguments in onReadyToDisplay and setupScreenTransitions; without arguments
     * they stay null, and presenter.initialize then receives nulls.
     */
    String productListingIdentifier = null;
    private String listingTitle;
    String categoryName = null;
    ArrayList<ParcelableStringPair> subcategorySortArray;

    /**
     * Set by PreiskickMembersInjector. onReadyToDisplay uses it without a null check, while
     * onPostResume skips its call while it is still null.
     */
    @Inject
    PreiskickPresenter presenter;

    /**
     * Handed over through setBinding; every row update and onDestroy read the RecyclerView or
     * message container from it.
     */
    private RecyclerTooltipBinding binding;

    /**
     * Created in setupScreenTransitions, so showProductListing depends on that method having run
     * first.
     */
    private ProductListingAdapter adapter;

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not currently laid out, so a
     * row scrolled off screen gets no feedback and nothing fails. The callback passed to
     * showLimitFeedback later hides the feedback through resetItemAfterRemove.
     */
    @Override
    public void onRangeChanged(int minOrderQuantity, int position) {
        final ProductListingAdapter.ProductViewHolder holder = (ProductListingAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.showLimitFeedback(position, () -> resetItemAfterRemove(position));
        }
    }

    /**
     * Looks the row up again when the callback runs, so a holder that was recycled in the meantime
     * is not touched; null means there is nothing to hide.
     */
    private void resetItemAfterRemove(int selectedPosition) throws Exception {
        final ProductListingAdapter.ProductViewHolder holder = (ProductListingAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if (holder != null) {
            holder.hide();
        }
    }

    /**
     * Same lookup as resetItemAfterRemove, used as the end callback of the price-change feedback.
     */
    private void resetItemAfterPriceUpdate(int selectedPosition) throws Exception {
        final ProductListingAdapter.ProductViewHolder holder = (ProductListingAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if (holder != null) {
            holder.hide();
        }
    }

    /**
     * Same lookup as resetItemAfterRemove, used as the end callback of the added feedback.
     */
    private void resetItemAfterAdd(int selectedPosition) throws Exception {
        final ProductListingAdapter.ProductViewHolder holder = (ProductListingAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if (holder != null) {
            holder.hide();
        }
    }

    @Override
    public void onDestroy() {
        binding.infoMessageContainer.cancelPendingUpdates();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recycler_tooltip;
    }

    /**
     * Click guard. The first item click sets it and later clicks are dropped until openExternalPdp,
     * onRefreshRequested or refreshIfNeeded (the screen shown again, e.g. back from a product)
     * clear it.
     */
    boolean actionPending = false;

    @Override
    protected BasePresenter getBasePresenter() {
        return presenter;
    }

    @Override
    protected void setBinding(@NonNull RecyclerTooltipBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
    }

    /**
     * Reads the identifier and sort pairs, then initializes the presenter with them and two fixed
     * resource strings. Without arguments both fields keep their current values, which are null on
     * first display.
     */
    @Override
    protected void onReadyToDisplay() {
        if (getArguments() != null) {
            productListingIdentifier =
                    getArguments().getString("ARGUMENT_PRODUCT_LISTING_IDENTIFIER");
            // The class-typed getParcelableArrayList overload exists only from API 33; older
            // levels use the untyped call.
            if (PermissionChecker.isSdkAtLeast33()) {
                subcategorySortArray = getArguments().getParcelableArrayList("ARGUMENT_SUBCATGORY_SORT_ARRAY", ParcelableStringPair.class);
            } else {
                subcategorySortArray = getArguments().getParcelableArrayList("ARGUMENT_SUBCATGORY_SORT_ARRAY");
            }
        }
        presenter.initialize(
                productListingIdentifier, getString(R.string.preiskick_label),
                getString(R.string.preiskick_txt),
                subcategorySortArray);
    }

    /**
     * Stores the texts that the footer click reads later, with preiskickBtnTxt as the title and
     * infoTxt as the subtitle. The list, title, top message and subtitle go to the adapter's
     * updateItems; an empty list is passed on unchanged.
     */
    @Override
    public void showProductListing(@NonNull List<ProductListingItem> productFamilies, String title, String preiskickBtnTxt, String topMessageTxt, String subtitleTxt, String infoTxt) {
        this.infoTitle = preiskickBtnTxt;
        this.infoSubtitle = infoTxt;
        this.listingTitle = title;
        adapter.updateItems(productFamilies, title, topMessageTxt, subtitleTxt);
    }

    /**
     * Prices reach the row as plain decimal strings, e.g. 1299 becomes "1299" with no currency
     * sign or decimal point. A row that is not laid out is skipped.
     */
    @Override
    public void updateItemPrice(int position, int originalPrice, int discountedPrice) {
        final ProductListingAdapter.ProductViewHolder holder = (ProductListingAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.showRemovedFeedback(position, String.valueOf(originalPrice), String.valueOf(discountedPrice),
                    () -> resetItemAfterPriceUpdate(position));
        }
    }

    /**
     * A row that is not laid out gets no feedback, and the end callback hides the feedback again.
     */
    @Override
    public void onItemAdded(int position) {
        final ProductListingAdapter.ProductViewHolder holder = (ProductListingAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.showAddedFeedback(position, () -> resetItemAfterAdd(position));
        }
    }

    /**
     * requireActivity throws if the fragment is not attached, so this must only run while the
     * screen is shown.
     */
    @Override
    public void openPdf(String url) {
        startActivity(PdfViewerActivity.createIntent(requireActivity(), url, getString(R.string.action_preiskick)));
    }

    @Override
    public void openImageViewer(String imageLink) {
        startActivity(ImageViewerActivity.createIntent(requireActivity(), imageLink));
    }

    @Override
    public void openProductDetails(@NonNull String productCode) {
        navigateToBaseFragment(ProductDetailsFragment.newInstance(productCode), "ProductDetailsPageFragment");
    }

    /**
     * Forwards all three values, including the increase flag, to the presenter's
     * updateQuantityDecrease, so the presenter decides the direction.
     */
    @Override
    public void showSelection(int position, int quantityLimit, boolean increase) {
        presenter.updateQuantityDecrease(position, quantityLimit, increase);
    }

    /**
     * Performs the screen's setup: it reads the category name, adds the last-item spacing, builds
     * the adapter and its listener, attaches the adapter, shows the removal dialog model and sets
     * the toolbar.
     */
    @Override
    protected void setupScreenTransitions() {
        super.setupScreenTransitions();
        if (getArguments() != null) {
            categoryName = getArguments().getString("ARGUMENT_CATEGORY_NAME");
        }
        setStatusBarStyle(R.color.aldi_surface_blue, true);
        binding.recyclerView.addItemDecoration(new LastItemSpacingDecoration(binding.recyclerView.getContext(), RecyclerView.VERTICAL, 2131231060));
        // Each listener callback forwards a row position to the presenter; onItemClick is the only
        // one filtered through actionPending.
        adapter = new ProductListingAdapter(true, new ProductListingAdapter.ItemActionListener() {

            @Override
            public void onFooterClicked() {
                // Passes infoSubtitle first and infoTitle second, both stored by
                // showProductListing; before the first listing arrives both are null.
                navigateToBaseFragment(InfoFragment.newInstance(getInfoSubtitle(PreiskickFragment.this), getInfoTitle(PreiskickFragment.this)), "InfoScreenFragment_TAG");
            }

            @Override
            public void onItemClick(int position) {
                // Two quick taps on rows 3 and 5 reach the presenter as onItemClick(3) only.
                if (!actionPending) {
                    actionPending = true;
                    presenter.onItemClick(position);
                }
            }

            @Override
            public void onInfoClicked(int position) {
                presenter.onEnergyLabelClick(position);
            }

            @Override
            public void onRemoveClicked(int position) {
                presenter.onEnergyRatingClick(position);
            }

            @Override
            public void onQuantityAdjusted(int position, boolean saved) {
                presenter.onItemSave(position, saved);
            }

            @Override
            public void onBasketQuantityChanged(int position, boolean increase, int quantity) {
                presenter.onItemAdd(position, increase, quantity);
            }

            @Override
            public void onBasketQuantityConfirmed(int position, boolean isItemInBasket, int quantity) {
                presenter.updateQuantityIncrease(position, isItemInBasket, quantity);
            }
        }, false);
        binding.recyclerView.setAdapter(adapter);
        // With touch splitting off, the RecyclerView does not send simultaneous touches to two
        // different rows; together with actionPending this keeps parallel row actions from
        // starting.
        binding.recyclerView.setMotionEventSplittingEnabled(false);
        // onResume2 shows this same dialog model again.
        showViewModel(DialogBuilder.builder().title(getString(R.string.dialog_remove_product_title)).message(getString(R.string.remove_from_favorites_description)).primaryButton(getString(R.string.dialog_remove_product_accept)).build());
        final String defaultTitle = getString(R.string.txt_default_category);
        // A null or empty category name falls back to the default title: null gives
        // txt_default_category, while "Milk" stays "Milk".
        final String toolbarTitle = TextUtils.isEmpty(categoryName) ? defaultTitle : categoryName;
        setToolbarViewModel(
                IconButtonViewModel.builder()
                        .setButtonText(toolbarTitle)
                        // the toolbar shows its title only beside the left (back) icon
                        .setLeftIcon(R.drawable.ic_arrow_back, getString(R.string.content_description_toolbar_back_button))
                        .setRightIcon(R.drawable.collection_save_gray, getString(R.string.edit_favorite_title))
                        .build());
    }

    /**
     * Asks the presenter to reload and leaves the click guard as it is.
     */
    @Override
    public void onRetry() {
        presenter.refreshListing();
    }

    /**
     * Reorders the values for trackPageView, which receives the identifier before the name.
     */
    @Override
    public void trackListingPageView(@NonNull String categoryPath, String categoryName, String
            categoryIdentifier, String catalogVersion) {
        trackPageView(categoryPath, categoryIdentifier, categoryName);
    }

    @Override
    public void trackProductClick(@NonNull String code, int position) {

    }

    /**
     * Wraps the values in an EventData with "PLP" as the list name, using null, an empty list and
     * an empty string for the slots this screen leaves unset.
     */
    @Override
    public void trackProductRemoved(@NonNull String code, @NonNull double price, int quantityChange, int quantity, @NonNull String productCodeWithLanguage) {
        ProductTracker.trackProductRemoved(
                new EventData(
                        code,
                        price,
                        null,
                        Collections.emptyList(),
                        "PLP",
                        quantityChange,
                        quantity,
                        "",
                        productCodeWithLanguage
                ));
    }

    /**
     * Clears the click guard first, so the next item click works even if the dialog is dismissed.
     * The link opens only through the callback given to the dialog, and nothing is shown while the
     * fragment is detached.
     */
    @Override
    public void openExternalPdp(String link) {
        actionPending = false;
        if (getActivity() != null) {
            AldiDialogFactory.INSTANCE.createSpannedStandardDialog(
                    requireActivity(),
                    () ->
                            openConfirmedLink(link)).show();
        }
    }

    /**
     * Records the wishlist change under the list name "PLP".
     */
    @Override
    public void trackWishlistToggled(@NonNull String productCode, boolean isFavourite, String
            trackerName, double price, @NonNull String productCodeWithLanguage) {
        ProductTracker.trackWishlistChange(
                productCode, "PLP", isFavourite, "", price, productCodeWithLanguage);
    }

    @Override
    public void trackNullSearch(@NonNull String query) {
        // NO-OP
    }

    @Override
    public void trackSearchResults(@NonNull String query, int resultCount) {
        // NO-OP
    }

    @Override
    public void trackMinOrderNotification() {
        ProductTracker.trackMinMaxQuantityNotification();
    }

    /**
     * Uses the same "PLP" list name as the removal event, with false, null, an empty list and an
     * empty string in the unset slots.
     */
    @Override
    public void trackProductAdded(@NonNull String productCode, double price, int addedCount, @NonNull String productCodeWithLanguage) {
        ProductTracker.trackProductAdded(
                new TrackingData(
                        productCode,
                        price,
                        addedCount,
                        null,
                        false,
                        Collections.emptyList(),
                        "PLP",
                        "",
                        productCodeWithLanguage
                ));
    }

    /**
     * Also the end point of openConfirmedLink after the dialog in openExternalPdp.
     */
    @Override
    public void openExternalLink(String link) {
        BrowserUtils.openInCustomTabOrBrowser(getActivity(), link);
    }

    @Override
    public void showUnavailableFeedback(int position) {
        final ProductListingAdapter.ProductViewHolder holder = (ProductListingAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.showUnavailable();
        }
    }

    private void openConfirmedLink(String link) {
        openExternalLink(link);
    }

    /**
     * Hides the message registered under the key "plp_proposition_message".
     */
    @Override
    public void dismissPropositionMessage() {
        binding.infoMessageContainer.hideMessage("plp_proposition_message", false);
    }

    /**
     * Shows again the dialog model built in setupScreenTransitions, with the same title, message
     * and button.
     */
    @Override
    public void onResume2() {
        showViewModel(DialogBuilder.builder().title(getString(R.string.dialog_remove_product_title)).message(getString(R.string.remove_from_favorites_description)).primaryButton(getString(R.string.dialog_remove_product_accept)).build());
    }

    /**
     * Releases the click guard after the superclass refresh, then asks the presenter to scroll
     * back to the top.
     */
    @Override
    public void refreshIfNeeded() {
        super.refreshIfNeeded();
        actionPending = false;
        presenter.scrollToTop();
    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        setStatusBarStyle(R.color.aldi_surface_blue, true);
        actionPending = false;
    }

    /**
     * Calls initialize again with the stored identifier and sort pairs, so it runs both from
     * onReadyToDisplay and on every return to the screen. The blue status bar style is reapplied
     * here, in onResume, in onRefreshRequested and in setupScreenTransitions.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (presenter != null) {
            presenter.initialize(
                    productListingIdentifier,
                    getString(R.string.preiskick_label),
                    getString(R.string.preiskick_txt),
                    subcategorySortArray);
        }
        setStatusBarStyle(R.color.aldi_surface_blue, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarStyle(R.color.aldi_surface_blue, true);
    }

    /**
     * Set by showProductListing and read through the static accessors below by the adapter's
     * footer callback; they stay null until the first listing is shown.
     */
    private String infoTitle;
    private String infoSubtitle;

    static String getInfoTitle(PreiskickFragment fragment) {
        return fragment.infoTitle;
    }

    static String getInfoSubtitle(PreiskickFragment fragment) {
        return fragment.infoSubtitle;
    }

    /**
     * A row that is not laid out is skipped, as in onRangeChanged.
     */
    @Override
    public void updateItemQuantity(int position, int minOrderQuantity) {
        final ProductListingAdapter.ProductViewHolder holder = (ProductListingAdapter.ProductViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.setMinOrder(minOrderQuantity);
        }
    }
}
