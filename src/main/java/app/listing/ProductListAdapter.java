/*
 * Feeds a RecyclerView with a filter header at position 0, then product rows, then at most two
 * trailing rows chosen by flags the host sets: shimmer loading, a button banner, or one of two
 * link rows. The host hands over the product list by reference through setProducts and reports
 * later pages through appendProducts. onBindViewHolder asks the ProductClickListener for more once
 * binding passes 85% of the list. getItemCount and getItemViewType both derive row kinds from the
 * list size and the flags, so each flag setter calls notifyDataSetChanged. ProductViewHolder keeps
 * static feedback state, shared by all rows, so an add, update or failure label is restored on
 * whichever holder rebinds that position.
 */
package app.listing;

import app.R;
import app.databinding.FilterBarBindingBase;
import app.databinding.LinkRowBinding;
import app.databinding.ProductListingItemBinding;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.ui.ButtonViewHolder;
import app.cart.ui.DropShipViewHolder;
import app.cart.ui.LoadingViewHolder;
import app.cart.ui.FenteVexViewHolder;
import app.listener2.ErrorListener;
import app.listener2.IndexListener;
import app.listener2.RemoveFilterListener;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the product listing: a filter header, product rows and optional trailing rows.
 */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct from each other.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_PRODUCT = 3;
    private static final int TYPE_LOADING_HEADER = 4;
    private static final int TYPE_LOADING_FOOTER = 5;
    private static final int TYPE_SPECIAL_FOOTER = 6;
    private static final int TYPE_BANNER = 7;
    /**
     * Static, so the count text is shared by every adapter instance and read by
     * HeaderViewHolder.bindFacets without an adapter reference; setHeaderText forces it empty
     * while the product list is empty.
     */
    private static String headerText = "";

    /**
     * Fixed at construction and copied into each new product row's binding as its hasDiscount
     * variable.
     */
    private final boolean selectable;
    private final ProductClickListener listener;
    private final IndexListener linkListener;
    private final ErrorListener bannerListener;
    /**
     * Read only when a product holder is created, so changing it later affects only rows created
     * afterwards.
     */
    boolean gridMode;
    private final RemoveFilterListener headerCallback;

    /**
     * These four flags decide the trailing rows: getItemCount adds two rows when both loading
     * flags are set, otherwise one row when any of the four is set.
     */
    private boolean hasLoadingHeader;
    private boolean hasLoadingFooter;
    private boolean hasSpecialFooter;
    private boolean hasBanner;
    /**
     * Held by reference, not copied: setProducts stores the caller's list and appendProducts
     * relies on the caller having already grown it.
     */
    private List<ProductListingItem> allProducts = new ArrayList<>();
    /**
     * Null here makes getItemCount skip its header-only case, so an empty product list then yields
     * no rows at all.
     */
    private List<FacetOption> filterOptions = new ArrayList<>();
    private boolean showControls = false;
    private String linkButtonText = "";
    private String descriptionText = "";
    private String titleText = "";
    /**
     * Guards against repeated onLoadMore calls: set when a page is requested, cleared by
     * setProducts and appendProducts.
     */
    private boolean loadingMore = false;
    /**
     * Captured by each product holder at creation; when true, updateDelayVisibility never shows
     * the delay label.
     */
    private boolean delayedProducts = false;

    /**
     * Stores the listeners that onCreateViewHolder hands to each holder type: the product listener
     * to product rows, the link listener to both link rows, the banner listener to the button row
     * and the header callback to the filter bar.
     */
    public ProductListAdapter(boolean selectable,
            IndexListener linkListener,
            RemoveFilterListener headerCallback,
            ProductClickListener listener,
            ErrorListener bannerListener,
            boolean gridMode) {
        this.selectable = selectable;
        this.listener = listener;
        this.linkListener = linkListener;
        this.bannerListener = bannerListener;
        this.gridMode = gridMode;
        this.headerCallback = headerCallback;
    }
    /**
     * True at the slot just after the loading-header row when that row exists, otherwise at the
     * first slot past the last product index. Example: 10 products with a loading header gives 11,
     * without one gives 10.
     */
    private boolean isLoadingPosition(int position) {
        return position == (hasLoadingHeader ? allProducts.size() + 1 : allProducts.size());
    }

    /**
     * Product rows use the list index equal to their position, so the first slot past the last
     * product index is size itself.
     */
    private boolean isLastPosition(int position) {
        return position == allProducts.size();
    }

    /**
     * Clears loadingMore so the preload check in onBindViewHolder can request another page. The
     * caller has already added the page to the list that setProducts keeps by reference, so the
     * page's rows start at its size less the page's.
     */
    public void appendProducts(List<ProductListingItem> products) {
        // Example: a list grown from 20 to 30 by a 10-item page reports positions 20 to 29 as
        // inserted.
        int startPosition = allProducts.size() - products.size();
        notifyItemRangeInserted(startPosition, products.size());
        loadingMore = false;
    }

    @Override
    public int getItemCount() {
        // Counts rows when there are products or when no facet list exists; an empty list with
        // facets falls through to a single header row.
        if (!allProducts.isEmpty() || filterOptions == null) {
            // Both loading flags add two rows; otherwise the first set flag among loading header,
            // loading footer, special footer and banner adds one. Example: 10 products with the
            // special footer and banner both set gives 11.
            int baseCount = hasLoadingHeader && hasLoadingFooter
                    ? allProducts.size() + 2
                    : hasLoadingHeader
                    ? allProducts.size() + 1
                    : hasLoadingFooter
                    ? allProducts.size() + 1
                    : hasSpecialFooter
                    ? allProducts.size() + 1
                    : hasBanner
                    ? allProducts.size() + 1
                    : allProducts.size();
            // Reached with an empty list only when filterOptions is null, giving zero rows so not
            // even the header shows.
            return allProducts.isEmpty() ? 0 : baseCount;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, even when it is the only row.
        if (position == 0) {
            return TYPE_HEADER;
        }
        // The slot at index size is shared by several kinds, and the order of these checks decides
        // which wins when several flags are set: special footer, then banner, then loading header.
        if (isLastPosition(position) && hasSpecialFooter) {
            return TYPE_SPECIAL_FOOTER;
        }
        if (isLastPosition(position) && hasBanner) {
            return TYPE_BANNER;
        }
        if (isLastPosition(position) && hasLoadingHeader) {
            return TYPE_LOADING_HEADER;
        }
        // With a loading header the loading footer sits one slot further at size + 1; without one
        // it takes the size slot itself. Example: 10 products with only the loading footer makes
        // position 10 a loading footer.
        if (isLoadingPosition(position) && hasLoadingFooter) {
            return TYPE_LOADING_FOOTER;
        }
        // Any other position, that is product slots 1 to size - 1, is a product row.
        return TYPE_PRODUCT;
    }

    /**
     * ProductListFragment.showBanner passes the availability info text third and the more-button
     * label fourth, so the link shows the label and hides when there is no info text.
     */
    public void setLabels(boolean showControls, String titleText, String descriptionText, String linkButtonText) {
        this.showControls = showControls;
        this.titleText = titleText;
        this.linkButtonText = linkButtonText;
        this.descriptionText = descriptionText;
    }

    /**
     * Stores the reference and rebinds every row, so the header re-reads it; an empty facet list
     * with no products still keeps the single header row.
     */
    public void setFacets(@NonNull List<FacetOption> facets) {
        filterOptions = facets;
        notifyDataSetChanged();
    }

    /**
     * delayedProducts is read only when a product holder is created, so holders already built keep
     * the value they had while new ones get this one.
     */
    public void setProducts(List<ProductListingItem> products, boolean delayedProducts) {
        allProducts = products;
        notifyDataSetChanged();
        loadingMore = false;
        this.delayedProducts = delayedProducts;
    }

    public void setSpecialFooterVisible(boolean visible) {
        hasSpecialFooter = visible;
        // Every row is rebound, so the count change is reported and the slot rebinds with its new
        // view type.
        notifyDataSetChanged();
    }

    /**
     * Both flags are stored before notifying, so the rebound rows see the new view types. Every
     * row is rebound, whichever flags are set.
     */
    public void setFooterFlags(boolean hasHeader, boolean hasFooter) {
        hasLoadingHeader = hasHeader;
        hasLoadingFooter = hasFooter;
        notifyDataSetChanged();
    }

    /**
     * Keeps the text only while products are loaded, so the header hides its count for an empty
     * list; being static, the value then reaches every adapter's header.
     */
    public void setHeaderText(String text) {
        if (!allProducts.isEmpty()) {
            headerText = text;
        } else {
            headerText = "";
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((HeaderViewHolder) holder).bindFacets(filterOptions);
                break;
            case TYPE_PRODUCT:
                // request the next page once 85% of the list has been bound
                int preloadThreshold = (int) (allProducts.size() * 0.85);
                // The int cast truncates: 20 products give 17, 7 give 5. Once loadingMore is set
                // no further request fires until setProducts or appendProducts clears it, even if
                // onLoadMore does nothing.
                if (position >= preloadThreshold && !loadingMore) {
                    loadingMore = true;
                    listener.onLoadMore();
                }
                // Uses position directly as the list index, matching isLastPosition's use of size
                // as the first non-product slot.
                if (!allProducts.isEmpty()) {
                    ((ProductViewHolder) holder).bind(allProducts.get(position), position);
                }
                break;
            case TYPE_FOOTER:
                ((FooterViewHolder) holder).bind();
                break;
            case TYPE_SPECIAL_FOOTER:
                ((LoadingViewHolder) holder).setLoading(hasSpecialFooter);
                break;
            case TYPE_LOADING_HEADER:
                ((FenteVexViewHolder) holder).bindFenteVex();
                break;
            case TYPE_LOADING_FOOTER:
                ((DropShipViewHolder) holder).bind();
                break;
            // Likewise, the banner type is picked only while hasBanner is set, so setVisible
            // receives true here.
            case TYPE_BANNER:
                ((ButtonViewHolder) holder).setVisible(hasBanner);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                // Each branch wraps the parent context in the app theme and clones the inflater
                // with it, so every row inflates with that theme whatever the host screen's theme
                // is.
                Context contextThemeHeader = new ContextThemeWrapper(parent.getContext(), R.style.Theme_AppTheme);
                LayoutInflater themedInflaterHeader = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeHeader);
                return new HeaderViewHolder(DataBindingUtil.inflate(
                        themedInflaterHeader, R.layout.filter_bar, parent, false), headerCallback);
            case TYPE_FOOTER:
                Context contextThemeFooter = new ContextThemeWrapper(parent.getContext(), R.style.Theme_AppTheme);
                LayoutInflater themedInflaterFooter = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeFooter);
                return new FooterViewHolder(DataBindingUtil.inflate(
                        themedInflaterFooter, R.layout.link_row, parent, false));
            case TYPE_PRODUCT:
                Context contextThemeProduct = new ContextThemeWrapper(parent.getContext(), R.style.Theme_AppTheme);
                LayoutInflater themedInflaterProduct = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeProduct);
                ProductListingItemBinding productBinding = DataBindingUtil.inflate(
                        themedInflaterProduct, R.layout.product_listing_item, parent, false);
                // The binding's hasDiscount variable takes the adapter's selectable flag, once per
                // created holder.
                productBinding.setHasDiscount(selectable);
                // gridMode and delayedProducts are copied now, so later changes reach only holders
                // created afterwards.
                return new ProductViewHolder(productBinding, listener, gridMode, delayedProducts);
            case TYPE_LOADING_HEADER:
                Context contextThemeSpecial = new ContextThemeWrapper(parent.getContext(), R.style.Theme_AppTheme);
                LayoutInflater themedInflaterSpecial = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeSpecial);
                // The loading-header type inflates a link row wired to the link listener, as does
                // the loading-footer type below.
                return new FenteVexViewHolder(DataBindingUtil.inflate(
                        themedInflaterSpecial, R.layout.aldi_link, parent, false), parent.getContext(), this.linkListener);
            case TYPE_LOADING_FOOTER:
                Context contextThemeDrop = new ContextThemeWrapper(parent.getContext(), R.style.Theme_AppTheme);
                LayoutInflater themedInflaterDrop = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeDrop);
                return new DropShipViewHolder(DataBindingUtil.inflate(
                        themedInflaterDrop, R.layout.link_text, parent, false), parent.getContext(), this.linkListener);
            case TYPE_SPECIAL_FOOTER:
                Context contextThemeLoading = new ContextThemeWrapper(parent.getContext(), R.style.Theme_AppTheme);
                LayoutInflater themedInflaterLoading = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeLoading);
                return new LoadingViewHolder(DataBindingUtil.inflate(
                        themedInflaterLoading, R.layout.shimmer_loading, parent, false));
            case TYPE_BANNER:
                Context contextThemeBanner = new ContextThemeWrapper(parent.getContext(), R.style.Theme_AppTheme);
                LayoutInflater themedInflaterBanner = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeBanner);
                return new ButtonViewHolder(DataBindingUtil.inflate(
                        themedInflaterBanner, R.layout.text_buttons, parent, false), bannerListener);
            default:
                // Reached only for an id this adapter never returns from getItemViewType.
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    /**
     * Rebinds everything because the banner may change the count and the type of the size slot,
     * where it loses to the special footer.
     */
    public void setBannerVisible(boolean visible) {
        hasBanner = visible;
        notifyDataSetChanged();
    }

    /**
     * Holds the filter bar; the remove-filter callback is fixed at creation and passed on each
     * time facets are bound.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        FilterBarBindingBase binding;
        List<FacetOption> items;
        RemoveFilterListener callback;

        public HeaderViewHolder(FilterBarBindingBase binding,
                RemoveFilterListener headerViewListener) {
            super(binding.getRoot());
            this.binding = binding;
            callback = headerViewListener;
        }

        public void bindFacets(List<FacetOption> options) {
            items = options;
            // Reads the adapter's static header text; an empty value collapses the count text with
            // GONE so it takes no space.
            if (!ProductListAdapter.headerText.isEmpty()) {
                binding.countText.setText(ProductListAdapter.headerText);
                binding.countText.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.GONE);
            }
            // A null facet list still updates the count text but leaves the filter view with
            // whatever it last showed.
            if (options != null) {
                binding.filterView.bindFacets(options, callback);
            }
        }
    }

    /**
     * Binds one product row and owns its click wiring and feedback label; listeners are set once
     * in the constructor and look up the current position at click time.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        ProductListingItemBinding binding;
        ProductListingItem product;
        boolean gridMode;
        boolean delayedProducts;
        /**
         * Shared by all product rows. -1 means no row shows feedback. bind re-shows the feedback
         * label on the row whose position matches, so the feedback survives recycling until a
         * completion callback resets it.
         */
        static int addedProductPosition = -1;
        // text of the feedback shown at addedProductPosition
        static CharSequence addedProductText;

        ProductViewHolder(ProductListingItemBinding binding, ProductClickListener listener, boolean gridMode, boolean delayedProducts) {
            super(binding.getRoot());
            this.binding = binding;
            this.gridMode = gridMode;
            this.delayedProducts = delayedProducts;
            bindClickListeners(listener);
        }

        /**
         * Records the position and text so bind restores the label on a rebound row, announces it
         * for accessibility after one second, and expands the label; the expansion's delayed
         * action resets the shared position to -1 and then runs afterAction.
         */
        public void showAddedFeedback(int position, io.reactivex.functions.Action afterAction) {

            addedProductPosition = position;
            binding.oldUnitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.colorPrimary));
            binding.oldUnitText.setText(binding.getRoot().getContext().getResources().getString(R.string.item_added_announcement));
            // Captured after setText so bind shows exactly the string set here.
            addedProductText = binding.oldUnitText.getText();
            // The announcement reads the label's text when the second has passed, so it speaks
            // whatever the label shows at that moment.
            binding.getRoot().postDelayed(() -> {
                announceAdded();
            }, 1000);
            binding.oldUnitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.white));
            ViewAnimations.expandAndRunAfterDelay(binding.oldUnitText,() -> runAfterAdd(afterAction));
        }
        private void announceAdded() {
            binding.oldUnitText.announceForAccessibility(binding.oldUnitText.getText());
        }
        /**
         * Static because it only touches shared state; declared to throw because RxJava's
         * Action.run may throw Exception.
         */
        private static void runAfterAdd(io.reactivex.functions.Action afterAction) throws Exception {

            addedProductPosition = -1;
            if (afterAction != null) {
                afterAction.run();
            }
        }
        /**
         * Same sequence as showAddedFeedback, with unit and quantity formatted into the resource
         * string in that order.
         */
        public void showUpdatedFeedback(int position, String quantity, String unit, io.reactivex.functions.Action afterAction) {
            addedProductPosition = position;
            binding.oldUnitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.white));
            binding.oldUnitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.colorPrimary));
            binding.oldUnitText.setText(String.format(binding.getRoot().getContext().getResources().getString(R.string.item_quantity_changed_announcement),unit,quantity));
            addedProductText = binding.oldUnitText.getText();
            binding.getRoot().postDelayed(() -> {
                announceQuantityChanged();
            }, 1000);
            ViewAnimations.expandAndRunAfterDelay(binding.oldUnitText,() -> runAfterUpdate(afterAction));
        }
        private void announceQuantityChanged() {
            binding.oldUnitText.announceForAccessibility(binding.oldUnitText.getText());
        }
        private static void runAfterUpdate(io.reactivex.functions.Action afterAction) throws Exception {
            addedProductPosition = -1;
            if (afterAction != null) {
                afterAction.run();
            }
        }
        /**
         * Records no position and stores no text, so bind does not restore this label, and the
         * expansion gets no after-action.
         */
        public void showRemovedFeedback() {
            binding.oldUnitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.white));
            binding.oldUnitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.colorError));
            binding.oldUnitText.setText(binding.getRoot().getContext().getResources().getString(R.string.item_removed_announcement));
            binding.getRoot().postDelayed(() -> {
                announceRemoved();
            }, 1000);
            ViewAnimations.expandAndRunAfterDelay(binding.oldUnitText,null);
        }
        private void announceRemoved() {
            binding.oldUnitText.announceForAccessibility(binding.oldUnitText.getText());
        }
        /**
         * Same as showAddedFeedback but with the load-failed title; its label is restored on
         * rebind like the add label.
         */
        public void showFailedFeedback(int position, io.reactivex.functions.Action afterAction) {

            addedProductPosition = position;
            binding.oldUnitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.white));
            binding.oldUnitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.colorPrimary));
            binding.oldUnitText.setText(binding.getRoot().getContext().getResources().getString(R.string.load_failed_title));
            addedProductText = binding.oldUnitText.getText();
            binding.getRoot().postDelayed(() -> {
                announceFailed();
            }, 1000);
            ViewAnimations.expandAndRunAfterDelay(binding.oldUnitText,() -> runAfterFailure(afterAction));
        }
        private void announceFailed() {
            binding.oldUnitText.announceForAccessibility(binding.oldUnitText.getText());
        }

        private static void runAfterFailure(io.reactivex.functions.Action afterAction) throws Exception {
            addedProductPosition = -1;
            if (afterAction != null) {
                afterAction.run();
            }
        }
        /**
         * Only hides the view; addedProductPosition is left as is, so a later rebind at that
         * position shows the label again.
         */
        public void hideFeedback() {
            binding.oldUnitText.setVisibility(View.GONE);
        }
        /**
         * Overrides the minimum that bind sets, until the next bind.
         */
        public void setMinOrder(int minOrder) {
            binding.basketButton.setMinimumOrder(minOrder);
        }
        private void bindClickListeners(ProductClickListener listener) {
            // Wired once per holder, so recycling never stacks listeners;
            // getBindingAdapterPosition is read at click time, so clicks report the position
            // currently bound, or RecyclerView.NO_POSITION when none is.
            binding.getRoot().setOnClickListener(view -> onRootClick(listener, view));
            binding.seeOptionsButton.setOnClickListener(view -> onDetailsClick(listener, view));
            // removeImage reports an increase and favoriteImage a decrease through
            // onStepperChanged; badgeImage goes to onInfoClick and reviewText to onFavoriteClick.
            binding.removeImage.setOnClickListener(view -> onIncrementClick(listener, view));
            binding.favoriteImage.setOnClickListener(view -> onDecrementClick(listener, view));
            binding.badgeImage.setOnClickListener(view -> onInfoClick(listener, view));
            binding.reviewText.setOnClickListener(view -> onFavoriteClick(listener, view));
            binding.basketButton.setListener(new BasketButton.QuantityListener() {
                @Override
                public void onOrderLimitReached(boolean hasFocus, int quantity, boolean maxLimitReached) {
                    // At the maximum the removed-style feedback shows before the basket change is
                    // forwarded.
                    if (maxLimitReached) {
                        showRemovedFeedback();
                    }
                    listener.onBasketChange(getBindingAdapterPosition(),
                            hasFocus, quantity);
                }

                @Override
                public void onQuantityChanged(boolean hasFocus, int quantity) {
                    listener.onQuantityChange(getBindingAdapterPosition(),
                            hasFocus,quantity);
                }

                @Override
                public void onFocusChanged(boolean hasFocus) {
                }
            });
            // The secondary button always reports a quantity of 1 with focus true.
            binding.secondaryButton.setOnClickListener(view -> onAddWithQuantity(listener, view));
            binding.addButton.setListener(new BasketButton.QuantityListener() {
                @Override
                public void onOrderLimitReached(boolean hasFocus, int quantity, boolean maxLimitReached) {
                }

                @Override
                public void onQuantityChanged(boolean hasFocus, int quantity) {
                    // Any quantity change on addButton is reported as an item click, and the
                    // quantity is dropped.
                    listener.onItemClick(getBindingAdapterPosition());
                }

                @Override
                public void onFocusChanged(boolean hasFocus) {
                }
            });
        }

        private void onRootClick(ProductClickListener listener, View view) {
            listener.onItemClick(getBindingAdapterPosition());
        }

        private void onDetailsClick(ProductClickListener listener, View view) {
            listener.onItemClick(getBindingAdapterPosition());
        }

        private void onIncrementClick(ProductClickListener listener, View view) {
            listener.onStepperChanged(getBindingAdapterPosition(),true);
        }

        private void onDecrementClick(ProductClickListener listener, View view) {
            listener.onStepperChanged(getBindingAdapterPosition(),false);
        }

        private void onInfoClick(ProductClickListener listener, View view) {
            listener.onInfoClick(getBindingAdapterPosition());
        }

        private void onFavoriteClick(ProductClickListener listener, View view) {
            listener.onFavoriteClick(getBindingAdapterPosition());
        }

        private void onAddWithQuantity(ProductClickListener listener, View view) {
            listener.onQuantityChange(getBindingAdapterPosition(),true,1);
        }

        private void bindWasPrice() {
            if (product != null) {
                // A missing previous price is passed as empty text so the helper receives no null
                // for it.
                PriceHtmlUtils.bindWasPrice(binding.getRoot().getContext(),
                        product.getFormattedWasPriceType(), binding.includedItem.labelView, binding.includedItem.oldPriceView,
                        product.getPreviousPrice() != null ? product.getPreviousPrice() : "",
                        binding.quantityText, product.getFormattedWasPriceLastCampaignDateFrom());
            }

        }

        private void updateDelayVisibility() {
            // Shows the delay label only for a delayed product when the adapter's delayedProducts
            // flag was off at this holder's creation.
            if (product != null && !delayedProducts && product.isProductDelayed()) {
                binding.ratingText.setVisibility(View.VISIBLE);
            } else {
                binding.ratingText.setVisibility(View.GONE);
            }
        }

        /**
         * Each conditional view gets its visibility set both ways on every call, because holders
         * are recycled and would otherwise keep the last product's state.
         */
        public void bind(ProductListingItem product, int selectedPosition) {
            this.product = product;

            binding.setViewModel(product);
            binding.stockIndicator.getRoot().setVisibility(product.isOnlineLabelShown()
                    ? View.VISIBLE
                    : View.GONE);
            binding.includedControls.getRoot().setVisibility(
                    product.isRegionalProduct() ? View.VISIBLE : View.GONE);
            binding.setTitle(binding.basketButton.getContext().getString(R.string.action_buy));
            binding.setUnitText(String.format("%s%s%s",binding.seeOptionsButton.getContext().getString(R.string.by_article_number),"/",product.getQuantity()));
            binding.setSubtitle(binding.addButton.getContext().getString(R.string.out_of_stock));
            binding.addButton.setVisibility(product.enableLiefertButton() ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the options buttons' space, so the row layout does
            // not shift between products.
            binding.seeOptionsButton.setVisibility(product.isShowOptionsButton()
                    ? View.VISIBLE
                    : View.INVISIBLE);
            binding.seeOptionsAltButton.setVisibility(product.isShowOptionsButtonWithQuantity() ? View.VISIBLE : View.INVISIBLE);
            // With the quantity variant the binding is marked selected and its price variable gets
            // the article-number label, "/" and the quantity; a quantity of 6 yields the label
            // followed by /6.
            if (product.isShowOptionsButtonWithQuantity()) {
                binding.setSelected(true);
                binding.setPrice(String.format("%s%s%s",
                        binding.seeOptionsAltButton.getContext().getString(R.string.by_article_number), "/",
                        product.getQuantity()));
            } else {
                binding.setSelected(false);
            }
            // Pinned basket products always allow ordering from 1; others use the product's own
            // minimum order quantity.
            if (product.isPinProductInBasket()) {
                binding.basketButton.setMinimumOrder(1);
            } else {
                binding.basketButton.setMinimumOrder(product.getMinOrderQuantity());
            }
            binding.basketButton.setText(binding.basketButton.getContext().getString(R.string.action_buy));
            binding.basketButton.setContentDescription(binding.basketButton.getContext().getString(R.string.action_buy));
            binding.basketButton.setVisibility(product.showAddButton()
                    ? View.VISIBLE
                    : View.GONE);
            // Hidden first because a recycled holder may still show another row's label; shown
            // again only at the shared addedProductPosition.
            binding.oldUnitText.setVisibility(View.GONE);
            if (addedProductPosition == selectedPosition) {
                binding.oldUnitText.setVisibility(View.VISIBLE);
                binding.oldUnitText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.white));
                binding.oldUnitText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.colorPrimary));
                binding.oldUnitText.setText(addedProductText);
            }
            binding.unitPriceText.setText(binding.getRoot().getContext().getResources().getString(R.string.by_reference_number));
            binding.badgeImage.setImageResource(EnergyLabelHelper.getEnergyIcon(product.getEnergyRating(), product.isEnergyClassLegacy(), binding.badgeImage, product.getEnergyLabelImage()));
            // The technical-specifications link shows only when the energy rating sheet link is
            // non-empty, and its text is underlined across its whole length.
            binding.reviewText.setVisibility(!product.getEnergyRatingSheetLink().isEmpty() ? View.VISIBLE : View.GONE);
            SpannableString value = new SpannableString(binding.reviewText.getContext().getResources().getString(R.string.technical_specifications_text));
            value.setSpan(new UnderlineSpan(), 0, value.length(), 0);
            binding.reviewText.setText(value);
            binding.includedItem.stockView.setText(UiUtils.getPackagingTypeLabel(binding.getRoot(), product.getDepositInformationModel()));
            bindWasPrice();
            updateDelayVisibility();
            // removeImage and favoriteImage are announced as buttons with their swipe hints, and
            // the whole row gets the product name and the details text formatted into its
            // description.
            ViewUtils.setAccessibilityInfo(binding.removeImage, true, ViewUtils.ButtonType.BUTTON.getValue(), binding.getRoot().getContext().getString(R.string.swipe_right_delete));
            ViewUtils.setAccessibilityInfo(binding.favoriteImage, true, ViewUtils.ButtonType.BUTTON.getValue(), binding.getRoot().getContext().getString(R.string.swipe_left_save_for_later));
            ViewUtils.setAccessibilityInfo(binding.getRoot(), true, null, String.format(
                    binding.getRoot().getContext().getString(R.string.product_details_content_description), product.getName(), binding.getRoot().getContext().getString(R.string.details)));
            // The price is bound last, with the two availability flags passed to the helper
            // alongside the formatted price.
            PriceHtmlUtils.bindProductPrice(binding.getRoot().getContext(), binding.includedItem.priceView, 
                product.shouldShowFenteVexAvailability(), product.shouldShowDropShipAvailability(), product.getFormattedPrice());
        }
    }

    /**
     * Inner, not static, so it reads the adapter's listener and label fields at click and bind
     * time.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private final LinkRowBinding binding;

        FooterViewHolder(LinkRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.linkButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFooterClick();
                }
            });
        }

        public void bind() {
            // Only whether descriptionText is empty decides the link; the description view itself
            // shows the fixed basket pin title, not descriptionText.
            if (TextUtils.isEmpty(descriptionText)) {
                binding.linkButton.setVisibility(View.INVISIBLE);
            }
            binding.titleText.setText(titleText);
            binding.linkButton.setText(linkButtonText);
            binding.descriptionText.setText(binding.getRoot().getContext().getResources().getString(R.string.basket_pin_title));
        }
    }

    /**
     * Implemented by the host to receive row events; positions come from getBindingAdapterPosition
     * at the moment of the event.
     */
    public interface ProductClickListener {
        /**
         * Interface fields are implicitly static final, so this is one value per process, taken
         * from the millisecond clock when the interface is first initialized.
         */
        String timestamp = Long.toString(System.currentTimeMillis());

        void onItemClick(int position);
        void onInfoClick(int position);
        void onFooterClick();
        void onFavoriteClick(int position);
        void onQuantityChange(int position, boolean hasFocus, int quantity);
        void onBasketChange(int position, boolean hasFocus, int quantity);
        /**
         * Both defaults do nothing, so a host that leaves onLoadMore empty gets no further page,
         * while loadingMore stays set until setProducts or appendProducts runs.
         */
        default void onStepperChanged(int position, boolean increased) {}
        default void onLoadMore() {}
    }
}
