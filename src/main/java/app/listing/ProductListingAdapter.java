/*
 * Feeds a RecyclerView from a list of ProductListingItem, giving each item one of four row
 * layouts: a footer block filled from the adapter's title, subtitle and footnote fields, a header,
 * a sub-header, or a product row. updateItems must run before the list is laid out, because
 * getItemCount reads the list with no null check. Product rows send taps, quantity steppers and
 * basket buttons to one ItemActionListener, keyed by adapter position. They also show a short
 * message strip whose position, text and colour sit in static fields shared by every
 * ProductViewHolder, so bind() can repaint the strip after recycling. Binding a product row near
 * the end of the list also calls onNearEnd.
 */
package app.listing;

import app.databinding.DescriptionBinding;
import app.databinding.GuidelineTextBinding;
import app.databinding.ListingBinding;
import app.databinding.AldiLinkBinding3;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Action;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelHelper;

import java.util.List;

public class ProductListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until updateItems runs. getItemCount and getItemViewType read it directly, so calling
     * them earlier throws NullPointerException. The adapter keeps the caller's list reference, so
     * later changes the caller makes to that list show up here.
     */
    private List<ProductListingItem> items;
    /**
     * Fixed for the adapter's life. It is passed to each product binding's setSelected once, when
     * the row is created.
     */
    private boolean compact;
    private ItemActionListener listener;
    /**
     * These are read by every footer row at bind time, and updateItems replaces them together with
     * the list.
     */
    public String title;
    public String footnote;
    public String subtitle;
    /**
     * Handed to each ProductViewHolder as its expanded flag, which picks the text shown in
     * productName.
     */
    boolean wideLayout;

    /**
     * The four constants are distinct, so onCreateViewHolder can switch on them. Any other value
     * that reaches it throws IllegalArgumentException.
     */
    private static final int TYPE_CONTENT = 3;
    private static final int TYPE_CATEGORY_DETAIL_BLOCK = 1;
    private static final int TYPE_HEADER = 2;
    private static final int SUB_HEADER = 4;

    public ProductListingAdapter(boolean compact, ItemActionListener listener, boolean wideLayout) {
        this.compact = compact;
        this.listener = listener;
        this.wideLayout = wideLayout;
    }

    /**
     * Computes no diff, so notifyDataSetChanged redraws every row, footer and headers included,
     * even if only the strings changed.
     */
    public void updateItems(List<ProductListingItem> productListingItems,String title,String subtitle,String footnote){
        this.footnote = footnote;
        this.title = title;
        this.subtitle = subtitle;
        items = productListingItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so an item with displaySectionHeader true becomes the
        // footer type even if it is also a header or sub-header. An item with none of the three
        // flags set is a product row.
        if (items.get(position).displaySectionHeader()){
            return  TYPE_CATEGORY_DETAIL_BLOCK;
        }else if (items.get(position).isHeaderCell()){
            return  TYPE_HEADER;
        }else if (items.get(position).isSubHeaderCell()){
            return SUB_HEADER;
        }
        else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast holds because onCreateViewHolder built the holder for the same view type that
        // getItemViewType returns here.
        switch (getItemViewType(position)){
            case TYPE_CATEGORY_DETAIL_BLOCK:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // Footer rows take no data from their item. They show the adapter-level title,
                // subtitle and footnote.
                footerViewHolder.setFooterText(title,subtitle,footnote);
                break;
            case TYPE_CONTENT:
                // notify the listener once the list is close to its end
                if (position >= items.size()*0.85){
                    // The threshold is compared as a double: with 20 items it is 17.0, so
                    // positions 17, 18 and 19 call onNearEnd. Every bind of such a position calls
                    // it again, including rebinds after scrolling, so the listener sees repeats.
                    // Only product rows trigger it.
                    listener.onNearEnd();
                }
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                productViewHolder.bind(items.get(position),position);
                break;
            case TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.setHeaderText(items.get(position).getHeaderText());
                break;
            case SUB_HEADER:
                SubHeaderViewHolder subHeaderViewHolder = (SubHeaderViewHolder) holder;
                subHeaderViewHolder.setSubHeaderText(items.get(position).getSubHeaderText());
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_CATEGORY_DETAIL_BLOCK:
                // Each branch wraps the parent's context in ThemeApp and inflates through a cloned
                // inflater, so the row is styled by that theme whatever theme the hosting screen
                // uses.
                final ContextThemeWrapper footerWrapper = new ContextThemeWrapper(parent.getContext(), R.style.ThemeApp);
                LayoutInflater footerInflater = LayoutInflater.from(parent.getContext()).cloneInContext(footerWrapper);
                AldiLinkBinding3 binding = DataBindingUtil.inflate(footerInflater, R.layout.section_link,parent,false);
                return new FooterViewHolder(binding,listener);
            case TYPE_CONTENT:
                final ContextThemeWrapper wrapper = new ContextThemeWrapper(parent.getContext(), R.style.ThemeApp);
                LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);
                ListingBinding productBinding = DataBindingUtil.inflate(inflater,R.layout.listing,parent,false);
                // setSelected gets the compact flag only here, once per created row. bind() never
                // changes it.
                productBinding.setSelected(compact);
                // The price is set from a string resource at creation, and bind() in this file
                // does not set it again.
                String priceText = parent.getContext().getString(R.string.empty);
                productBinding.setPrice(priceText);
                return new ProductViewHolder(productBinding,listener,wideLayout);
            case TYPE_HEADER:
                final ContextThemeWrapper headerContext = new ContextThemeWrapper(parent.getContext(), R.style.ThemeApp);
                final LayoutInflater headerInflater = LayoutInflater.from(parent.getContext()).cloneInContext(headerContext);
                DescriptionBinding descriptionBinding = DataBindingUtil.inflate(headerInflater,R.layout.description,parent,false);
                return new HeaderViewHolder(descriptionBinding);
            case SUB_HEADER:
                final ContextThemeWrapper subHeaderWrapper = new ContextThemeWrapper(parent.getContext(), R.style.ThemeApp);
                final LayoutInflater subHeaderInflater = LayoutInflater.from(parent.getContext()).cloneInContext(subHeaderWrapper);
                GuidelineTextBinding textBinding = DataBindingUtil.inflate(subHeaderInflater,R.layout.guideline_text,parent,false);
                return new SubHeaderViewHolder(textBinding);
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private DescriptionBinding binding;
        HeaderViewHolder(DescriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public void setHeaderText(String text) {
            binding.descriptionText.setText(text);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private AldiLinkBinding3 binding;
        FooterViewHolder(AldiLinkBinding3 binding,ItemActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is captured once at creation, and onLinkClicked skips the call when it
            // is null.
            binding.link.setOnClickListener(v -> onLinkClicked(listener,v));
        }

        private static void onLinkClicked(ItemActionListener listener, View v) {
            if (listener!=null){
                listener.onFooterClicked();
            }
        }
        /**
         * The texts land crosswise: title goes to subtitleText, subTitle to the link, and footer
         * to titleText.
         */
        public void setFooterText(String title,String subTitle , String footer) {
            binding.subtitleText.setText(title);
            binding.link.setText(subTitle);
            binding.titleText.setText(footer);
        }
    }

    public class SubHeaderViewHolder extends RecyclerView.ViewHolder {
        private GuidelineTextBinding binding;
        SubHeaderViewHolder(GuidelineTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setSubHeaderText(String text) {
            binding.textView.setText(text);
        }
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        ListingBinding binding;
        // position whose "added" feedback is shown, shared by all holders
        static int selectedPosition = RecyclerView.NO_POSITION;
        // text and background colour of the feedback shown at selectedPosition
        static CharSequence selectedText;
        /**
         * Starts as basket_added and is overwritten by each feedback call that also stores
         * selectedText. bind() passes it to ContextCompat.getColor as a colour resource id.
         */
        static int selectedBackground = R.color.basket_added;
        ProductListingItem product;
        /**
         * Copied from the adapter's wideLayout flag.
         */
        boolean expanded;

        ProductViewHolder(ListingBinding binding, ItemActionListener listener, boolean expanded) {
            super(binding.getRoot());
            this.binding = binding;
            this.expanded = expanded;
            bindListeners(listener);
        }


        /**
         * Runs once per holder, from the constructor. Every handler reads
         * getBindingAdapterPosition at tap time instead of capturing a position, so taps still map
         * to the right item after items move. While the holder is detached or its item is pending
         * removal, that call returns RecyclerView.NO_POSITION (-1), and the handlers pass that
         * value on unchanged.
         */
        private void bindListeners(ItemActionListener listener) {
            binding.getRoot().setOnClickListener(v -> onRootClicked(listener, v));
            binding.seeOptionButton.setOnClickListener(v -> onSeeOptionClicked(listener, v));
            // savedIcon increases and unsavedIcon decreases. The accessibility labels set in bind()
            // follow the same pairing.
            binding.savedIcon.setOnClickListener(v -> onIncreaseClicked(listener, v));
            binding.unsavedIcon.setOnClickListener(v -> onDecreaseClicked(listener, v));
            // badgeImage removes the item, while energyLabelLink opens the info.
            binding.badgeImage.setOnClickListener(v -> onRemoveClicked(listener, v));
            binding.energyLabelLink.setOnClickListener(v -> onInfoClicked(listener, v));
            binding.basketButton.setListener(new BasketButton.QuantityListener() {
                @Override
                public void onQuantityChanged(boolean isIncreased, int newQuantity) {
                    listener.onBasketQuantityChanged(getBindingAdapterPosition(), isIncreased, newQuantity);
                }

                @Override
                public void onFocusChanged(boolean hasFocus) {

                }
                @Override
                public void onOrderLimitReached(boolean isIncreased, int newQuantity, boolean removed) {
                    // When the button reports the item as removed, the unavailable strip is shown
                    // before the listener confirms the change.
                    if (removed){
                        showUnavailable();
                    }
                    listener.onBasketQuantityConfirmed(getBindingAdapterPosition(), isIncreased, newQuantity);
                }
            });
            // The bundle button always reports one added unit, through the same listener method
            // the main basket button uses.
            binding.bundleButton.setOnClickListener((v)-> onSecondaryAddClicked(listener,v));
            binding.seeOptions.setOnClickListener((v)-> onSecondarySeeOptionClicked(listener,v));
            binding.deliveryButton.setListener(new BasketButton.QuantityListener() {
                @Override
                public void onQuantityChanged(boolean isIncreased, int newQuantity) {
                    // Any quantity change on the delivery button reaches the listener only as an
                    // item click. Direction and quantity are dropped.
                    listener.onItemClick(getBindingAdapterPosition());
                }

                @Override
                public void onFocusChanged(boolean hasFocus) {

                }

                @Override
                public void onOrderLimitReached(boolean isIncreased, int newQuantity, boolean removed) {

                }
            });
        }


        /**
         * Writes a static field, so the value is shared by the product holders of every adapter
         * instance in the process.
         */
        private static void setSelectedPosition(int index) {
            selectedPosition = index;
        }

        private void onRootClicked(ItemActionListener listener, View v) {
            listener.onItemClick(getBindingAdapterPosition());
        }

        private void onSeeOptionClicked(ItemActionListener listener, View v) {
            listener.onItemClick(getBindingAdapterPosition());
        }

        private void onIncreaseClicked(ItemActionListener listener, View v) {
            // The boolean is true from savedIcon and false from unsavedIcon.
            listener.onQuantityAdjusted(getBindingAdapterPosition(), true);
        }

        private void onDecreaseClicked(ItemActionListener listener, View v) {
            listener.onQuantityAdjusted(getBindingAdapterPosition(), false);
        }

        private void onRemoveClicked(ItemActionListener listener, View v) {
            listener.onRemoveClicked(getBindingAdapterPosition());
        }

        private void onInfoClicked(ItemActionListener listener, View v) {
            listener.onInfoClicked(getBindingAdapterPosition());
        }

        private void onSecondaryAddClicked(ItemActionListener listener, View v){
            listener.onBasketQuantityChanged(getBindingAdapterPosition(), true,1);
        }

        private void onSecondarySeeOptionClicked(ItemActionListener listener, View v){
            listener.onItemClick(getBindingAdapterPosition());
        }

        public void setMinOrder(int minOrder) {
            binding.basketButton.setMinimumOrder(minOrder);
        }

        /**
         * Records clickedAt, paints the strip, and copies its text and colour into the statics so
         * bind() can repaint a recycled row at that position. It then schedules a spoken
         * announcement after 1000 ms. The announcement reads the strip's text at that later
         * moment, so if a newer message replaces it within the second, the newer one is spoken.
         * The callback given to expandAndRunAfterDelay resets selectedPosition and then runs
         * onComplete.
         */
        public void showAddedFeedback(int clickedAt, Action onComplete) {
            binding.spectrumText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.basket_added));
            setSelectedPosition(clickedAt);
            binding.spectrumText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
            binding.spectrumText.setText(binding.getRoot().getContext().getResources().getString(R.string.added));
            // Stored after setText, so the saved text is exactly what the strip shows.
            selectedText = binding.spectrumText.getText();
            selectedBackground = R.color.basket_added;
            binding.getRoot().postDelayed(() -> announceAdded(), 1000);
            ViewAnimations.expandAndRunAfterDelay(binding.spectrumText, () -> clearAndRunAdded(onComplete));
        }

        private void announceAdded() {
            binding.spectrumText.announceForAccessibility(binding.spectrumText.getText());
        }

        /**
         * Declares Exception because RxJava's Action.run does. A null onComplete only clears the
         * position.
         */
        private static void clearAndRunAdded(Action onComplete) throws Exception {
            setSelectedPosition(RecyclerView.NO_POSITION);
            if (onComplete != null) onComplete.run();
        }

        /**
         * Follows the same steps as showAddedFeedback, also with basket_added. The message comes
         * from String.format, which fills the removed resource's placeholders with productTitle
         * first and count second.
         */
        public void showRemovedFeedback(int clickedAt, String count, String productTitle, Action onComplete) {
            setSelectedPosition(clickedAt);
            binding.spectrumText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
            binding.spectrumText.setText(String.format(binding.getRoot().getContext().getResources().getString(R.string.removed), productTitle, count));
            binding.getRoot().postDelayed(() -> announceRemoved(), 1000);
            binding.spectrumText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.basket_added));
            selectedText = binding.spectrumText.getText();
            selectedBackground = R.color.basket_added;
            ViewAnimations.expandAndRunAfterDelay(binding.spectrumText, () -> clearAndRunRemoved(onComplete));
        }

        private void announceRemoved() {
            binding.spectrumText.announceForAccessibility(binding.spectrumText.getText());
        }

        private static void clearAndRunRemoved(Action onComplete) throws Exception {
            setSelectedPosition(RecyclerView.NO_POSITION);
            if (onComplete != null) onComplete.run();
        }

        /**
         * Unlike the other feedback methods, it stores no position, text or colour in the statics,
         * so bind() does not restore this message after rebinding. It also passes no completion
         * callback.
         */
        public void showUnavailable() {
            binding.spectrumText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
            binding.spectrumText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.error));
            binding.spectrumText.setText(binding.getRoot().getContext().getResources().getString(R.string.unavailable));
            binding.getRoot().postDelayed(() -> announceUnavailable(), 1000);
            ViewAnimations.expandAndRunAfterDelay(binding.spectrumText, null);
        }

        private void announceUnavailable() {
            binding.spectrumText.announceForAccessibility(binding.spectrumText.getText());
        }

        /**
         * Serves as the completion for showLimitFeedback. It assigns the field directly, with the
         * same effect as setSelectedPosition.
         */
        private static void clearAndRunUnavailable(Action onComplete) throws Exception {
            selectedPosition = RecyclerView.NO_POSITION;
            if (onComplete != null) onComplete.run();
        }

        /**
         * Uses update_color for the strip and stores it as selectedBackground, so a rebind at
         * clickedAt restores the limit message in that colour.
         */
        public void showLimitFeedback(int clickedAt, Action onComplete) {
            setSelectedPosition(clickedAt);
            binding.spectrumText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
            binding.spectrumText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.update_color));
            binding.spectrumText.setText(binding.getRoot().getContext().getResources().getString(R.string.limit));
            binding.getRoot().postDelayed(() -> announceLimit(), 1000);
            selectedText = binding.spectrumText.getText();
            selectedBackground = R.color.update_color;
            ViewAnimations.expandAndRunAfterDelay(binding.spectrumText, () -> clearAndRunUnavailable(onComplete));
        }

        private void announceLimit() {
            binding.spectrumText.announceForAccessibility(binding.spectrumText.getText());
        }


        /**
         * Called from onBindViewHolder for every product row, often on a recycled holder, so each
         * view state it sets is set on every call rather than only when it differs.
         */
        public void bind(ProductListingItem product, int position) {
            this.product = product;
            binding.setViewModel(product);
            binding.setTitle(binding.basketButton.getContext().getString(R.string.eng_add_to_cart));
            binding.setSubtitle(binding.seeOptionButton.getContext().getString(R.string.see_options));
            binding.setLabel(binding.deliveryButton.getContext().getString(R.string.panel_qty_label));
            // When the item asks for it, the secondary label joins the see_options text and the
            // item's quantity with a slash: a label L and quantity 3 give L/3.
            if (this.product.isShowOptionsButtonWithQuantity()) {
                binding.setEnabled(true);
                String unit = binding.secondarySeeOptionButton.getContext().getString(R.string.see_options);
                binding.setUnit(String.format("%s%s%s", unit, "/", product.getQuantity()));
            } else {
                binding.setEnabled(false);
            }
            // A pinned product lets the basket button go down to one unit. Otherwise the item's
            // own minimum order quantity applies.
            if (product.isPinProductInBasket()) {
                binding.basketButton.setMinimumOrder(1);
            } else {
                binding.basketButton.setMinimumOrder(product.getMinOrderQuantity());
            }

            // Hidden first because a recycled holder may still show the strip from its previous
            // position. Only a position that matches selectedPosition shows it again.
            binding.spectrumText.setVisibility(View.GONE);

            // Restores the text and colour of the feedback call that set the position.
            if (selectedPosition == position) {
                binding.spectrumText.setVisibility(View.VISIBLE);
                binding.spectrumText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
                // selectedBackground holds a resource id, which is resolved to a colour here
                // against this row's context.
                binding.spectrumText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), selectedBackground));
                binding.spectrumText.setText(selectedText);
            }

            binding.productName.setText(binding.getRoot().getContext().getResources().getString(expanded? R.string.product_options : R.string.see_detail));
            // The icon resource comes from EnergyLabelHelper, using the item's rating, its legacy
            // flag, the target view and the item's label image.
            binding.badgeImage.setImageResource(EnergyLabelHelper.getEnergyIcon(product.getEnergyRating(), product.isEnergyClassLegacy(), binding.badgeImage, product.getEnergyLabelImage()));

            SpannableString value = new SpannableString(binding.energyLabelLink.getContext().getResources().getString(R.string.details_caps));
            // The underline covers the whole string, from index 0 to its length, with no span
            // flags.
            value.setSpan(new UnderlineSpan(),0,value.length(),0);
            binding.energyLabelLink.setText(value);
            binding.contentView.noteView.setText(UiUtils.getPackagingTypeLabel(binding.getRoot(),product.getDepositInformationModel()));
            // Both icons are marked as buttons for accessibility services, and their labels are
            // set again on every bind.
            ViewUtils.setAccessibilityInfo(binding.unsavedIcon,true, ViewUtils.ButtonType.BUTTON.getValue(), binding.getRoot().getContext().getString(R.string.remove_product));
            ViewUtils.setAccessibilityInfo(binding.savedIcon,true, ViewUtils.ButtonType.BUTTON.getValue(), binding.getRoot().getContext().getString(R.string.add_product));
        }

        /**
         * Hides the strip without touching selectedPosition, so the next bind at that position
         * shows it again.
         */
        public void hide() {
            binding.spectrumText.setVisibility(View.GONE);
        }
    }

    /**
     * Only onQuantityAdjusted, onFooterClicked and onNearEnd have empty defaults. Implementers
     * must supply the other five methods.
     */
    public interface ItemActionListener {
        /**
         * Interface fields are implicitly public static final, so this value is computed once when
         * the interface is initialised and is the same for every implementer.
         */
        String timestamp = Long.toString(System.currentTimeMillis());
        void onItemClick(int index);

        default void onQuantityAdjusted(int index, boolean increase){}

        void onRemoveClicked(int index);

        void onInfoClicked(int index);

        void onBasketQuantityChanged(int position, boolean isAdd, int quantity);

        /**
         * Called from the basket button's order-limit callback, after showUnavailable when the
         * item was removed. position may be NO_POSITION if the holder is detached.
         */
        void onBasketQuantityConfirmed(int position, boolean isAdd, int quantity);

        default void onFooterClicked(){}
        default void onNearEnd(){}
    }
}
