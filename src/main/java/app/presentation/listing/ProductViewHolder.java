/*
 * Binds one product row of a RecyclerView list from a ProductListingItem and routes its clicks and
 * quantity events to a DetailsCarousel.CarouselListener. The constructor wires every listener
 * once. Each callback reads getBindingAdapterPosition() when it fires, so events carry the row's
 * current position rather than the one at creation. bind() resets the row on each use: texts,
 * button and label visibility, image, minimum order, energy badge and price views. Its margin step
 * depends on the visibilities set before it. updateSavedState, refresh and the message methods
 * later adjust parts of a bound row, sharing one message key with bind.
 */
package app.presentation.listing;

import app.R;
import app.databinding.ProductListingBinding;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelHelper;

public class ProductViewHolder extends RecyclerView.ViewHolder {

	private final ProductListingBinding binding;
	private DetailsCarousel.CarouselListener listener;

	public ProductViewHolder(@NonNull ProductListingBinding binding, @NonNull DetailsCarousel.CarouselListener listener) {
		super(binding.getRoot());
		this.binding = binding;
		this.listener = listener;
		bindClickListeners(binding, listener);
		// The add button forwards quantity, focus and order-limit events as carousel callbacks for
		// this row's position.
		binding.addButton.setListener(new BasketButton.QuantityListener() {
			@Override
			public void onQuantityChanged(boolean selected, int quantity) {
				listener.onItemQuantityChanged(getBindingAdapterPosition(), selected, quantity);
			}

			@Override
			public void onFocusChanged(boolean focused) {
				listener.onScrollChanged(focused, getBindingAdapterPosition());
			}

			@Override
			public void onOrderLimitReached(boolean selected, int quantity, boolean isOrderedQuantityExceedsMinOrderQuantity) {
				// The warning appears only when the button flags the ordered amount against the
				// minimum order quantity, but the state change is reported in both cases.
				if (isOrderedQuantityExceedsMinOrderQuantity) {
					showWarningMessage();
				}
				listener.onItemStateChanged(getBindingAdapterPosition(), selected, quantity);
			}
		});

		// Only a quantity change on the remove button is forwarded, as onItemRemoved. Its focus
		// and limit events do nothing.
		binding.removeButton.setListener(new BasketButton.QuantityListener() {
			@Override
			public void onQuantityChanged(boolean selected, int quantity) {
				listener.onItemRemoved(getBindingAdapterPosition());
			}

			@Override
			public void onFocusChanged(boolean focused) {

			}

			@Override
			public void onOrderLimitReached(boolean selected, int quantity, boolean isOrderedQuantityExceedsMinOrderQuantity) {

			}
		});
	}

	private void onRootClick(DetailsCarousel.CarouselListener listener, View view) {
		listener.onItemRemoved(getBindingAdapterPosition());
	}

	private void onSeeOptionsClick(DetailsCarousel.CarouselListener listener, View view) {
		listener.onItemRemoved(getBindingAdapterPosition());
	}

	private void onDetailsClick(DetailsCarousel.CarouselListener listener, View view) {
		listener.onItemRemoved(getBindingAdapterPosition());
	}

	private void onAddFavouriteClick(DetailsCarousel.CarouselListener listener, View view) {
		listener.onItemSelected(getBindingAdapterPosition());
	}

	private void onRemoveFavouriteClick(DetailsCarousel.CarouselListener listener, View view) {
		listener.onItemSelected(getBindingAdapterPosition());
	}

	private void onEnergyLabelClick(DetailsCarousel.CarouselListener listener, View view) {
		listener.onItemClick(getBindingAdapterPosition());
	}

	private void onEnergySheetClick(DetailsCarousel.CarouselListener listener, View view) {
		listener.onItemLongPress(getBindingAdapterPosition());
	}

	private void onFavouriteMessageClick(DetailsCarousel.CarouselListener listener, View view) {
		listener.onItemRemoved(getBindingAdapterPosition());
	}

	/**
	 * Each lambda passes the listener captured here and the clicked view, which the handlers do
	 * not use. Root, both option buttons and the message container end in onItemRemoved. The two
	 * favourite icons end in onItemSelected, the badge image in onItemClick and the discontinued
	 * label in onItemLongPress.
	 */
	private void bindClickListeners(@NonNull ProductListingBinding binding, @NonNull DetailsCarousel.CarouselListener listener) {
		binding.getRoot().setOnClickListener(view -> ProductViewHolder.this.onRootClick(listener, view));
		binding.optionsButton.setOnClickListener(view -> ProductViewHolder.this.onSeeOptionsClick(listener, view));
		binding.secondOptionsButton.setOnClickListener(view -> ProductViewHolder.this.onDetailsClick(listener, view));
		binding.primaryIcon.setOnClickListener(view -> ProductViewHolder.this.onAddFavouriteClick(listener, view));
		binding.secondaryIcon.setOnClickListener(view -> ProductViewHolder.this.onRemoveFavouriteClick(listener, view));
		binding.badgeImage.setOnClickListener(view -> ProductViewHolder.this.onEnergyLabelClick(listener, view));
		binding.discontinuedLabel.setOnClickListener(view -> ProductViewHolder.this.onEnergySheetClick(listener, view));
		binding.infoMessageContainer.setOnClickListener(view -> ProductViewHolder.this.onFavouriteMessageClick(listener, view));
	}

	/**
	 * Exactly one favourite icon is visible: secondary when saved, primary otherwise. A focus
	 * accessibility event goes to whichever is visible, so focus follows the toggle. The message
	 * container shows only for a saved item.
	 */
	public void updateSavedState(@NonNull ProductListingBase item) {
		binding.secondaryIcon.setVisibility(item.isSaved() ? View.VISIBLE : View.GONE);
		binding.primaryIcon.setVisibility(!item.isSaved() ? View.VISIBLE : View.GONE);
		if (item.isSaved()) binding.secondaryIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		else binding.primaryIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		binding.infoMessageContainer.setVisibility(!item.isSaved() ? View.GONE : View.VISIBLE);
	}

	public void bind(@NonNull ProductListingItem item) {
		// The root is announced as the product name, a space, then the bottom-sheet title string.
		ViewUtils.setAccessibilityInfo(binding.getRoot(), true, null, String.format("%s %s", item.getName(),
				binding.getRoot().getContext().getString(R.string.product_bottom_sheet_title)));
		// These set the layout's data-binding variables. After bind the remove button is always
		// INVISIBLE, keeping its space in the layout.
		binding.setItem(item);
		binding.setPrice(binding.addButton.getContext().getString(R.string.product_listing_price));
		binding.setLabel(binding.optionsButton.getContext().getString(R.string.label));
		binding.setSubtitle(binding.removeButton.getContext().getString(R.string.product_listing_add));
		binding.removeButton.setVisibility(View.INVISIBLE);
		binding.optionsButton.setVisibility(item.isShowOptionsButton() ? View.VISIBLE : View.INVISIBLE);
		binding.secondOptionsButton.setVisibility(item.isShowOptionsButtonWithQuantity() ? View.VISIBLE : View.INVISIBLE);
		// The energy-sheet link must not be null, since isEmpty() is called on it. An empty link
		// hides the label but keeps its space.
		binding.discontinuedLabel.setVisibility(!item.getEnergyRatingSheetLink().isEmpty() ? View.VISIBLE : View.INVISIBLE);

		// With the quantity options button shown, the row is marked selected and the badge reads
		// label, slash, quantity. For example, label "X" with quantity 3 gives "X/3".
		if (item.isShowOptionsButtonWithQuantity()) {
			binding.setSelected(true);
			binding.setBadge(String.format("%s%s%s", binding.secondOptionsButton.getContext().getString(R.string.label), "/", item.getQuantity()));
		} else {
			binding.setSelected(false);
		}

		// The image loads into pendingLabel through ImageLoader's listener and target. It is
		// center-cropped, then rounded by corner_radius rounded to whole pixels. The product
		// placeholder shows while loading and on failure.
		Glide.with(binding.pendingLabel.getContext()).load(item.getImageUrl()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.round(binding.pendingLabel.getResources().getDimension(R.dimen.corner_radius)))).placeholder(R.drawable.placeholder_product).error(R.drawable.placeholder_product)).error(R.drawable.placeholder_product).listener(ImageLoader.createLoadListener(binding.pendingLabel)).into(ImageLoader.createImageTarget(binding.pendingLabel));

		// A pinned product always uses a minimum of 1; otherwise the item's own minimum order
		// quantity applies.
		if (item.isPinProductInBasket()) {
			binding.addButton.setMinimumOrder(1);
		} else {
			binding.addButton.setMinimumOrder(item.getMinOrderQuantity());
		}

		// Visibility is reset to VISIBLE first because holders are reused. enableLiefertButton
		// hides the button but keeps its space. An item that should not show the add button
		// removes it from the layout.
		binding.addButton.setVisibility(View.VISIBLE);
		if (item.enableLiefertButton()) {
			binding.addButton.setVisibility(View.INVISIBLE);
		} else if (!item.enableLiefertButton() && !item.isShowAddButton()) {
			binding.addButton.setVisibility(View.GONE);
		}
		// Clears a favourite message that a reused row may still carry from its previous item.
		binding.infoMessageContainer.hideMessage("product_favourite_message", false);
		binding.addButton.setText(binding.addButton.getContext().getString(R.string.product_listing_price));
		binding.addButton.setContentDescription(binding.addButton.getContext().getString(R.string.product_listing_price));
		binding.removeButton.setText(binding.removeButton.getContext().getString(R.string.product_listing_add));
		// Both option buttons get the same label/quantity text, whether or not they are visible.
		binding.optionsButton.setText(String.format("%s%s%s", binding.optionsButton.getContext().getString(R.string.label), "/", item.getQuantity()));
		binding.secondOptionsButton.setText(String.format("%s%s%s", binding.secondOptionsButton.getContext().getString(R.string.label), "/", item.getQuantity()));

		// A returned 0 means no icon resource, so the badge is removed from the layout. Any other
		// value is shown as its image.
		int energyIcon = EnergyLabelHelper.getEnergyIcon(item.getEnergyRating(), item.isEnergyClassLegacy(), binding.badgeImage, item.getEnergyLabelImage());
		if (energyIcon == 0) {
			binding.badgeImage.setVisibility(View.GONE);
		} else {
			binding.badgeImage.setVisibility(View.VISIBLE);
			binding.badgeImage.setImageResource(energyIcon);
		}

		SpannableString spannableEnergyRating = new SpannableString(binding.discontinuedLabel.getContext().getString(R.string.see_energy_rating));
		// The underline spans the whole string, from index 0 to its length.
		spannableEnergyRating.setSpan(new UnderlineSpan(), 0, spannableEnergyRating.length(), 0);
		binding.discontinuedLabel.setText(spannableEnergyRating);

		binding.priceRow.setText(binding.getRoot().getContext().getResources().getString(R.string.products_carousel_info_not_available_content_description));

		// Smaller bottom margin when none of the action buttons is shown
		if (binding.optionsButton.getVisibility() == View.VISIBLE || binding.secondOptionsButton.getVisibility() == View.VISIBLE || binding.regionalTagView.getVisibility() == View.VISIBLE || binding.addButton.getVisibility() == View.VISIBLE || binding.removeButton.getVisibility() == View.VISIBLE) {
			// This must run after the visibilities above, since it reads them. regionalTagView is
			// not set in bind, so its current state counts as found. The cast requires
			// priceBinding's parent to be a ConstraintLayout. At density 2.0, the 20dp here
			// becomes 40px and the else branch's 10dp becomes 20px.
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.priceBinding.getLayoutParams();
			params.bottomMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, binding.getRoot().getResources().getDisplayMetrics()));
			binding.priceBinding.setLayoutParams(params);
		} else {
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.priceBinding.getLayoutParams();
			params.bottomMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, binding.getRoot().getResources().getDisplayMetrics()));
			binding.priceBinding.setLayoutParams(params);
		}

		// The note view shows the packaging label derived from the item's deposit information.
		binding.detailsBinding.noteView.setText(UiUtils.getPackagingTypeLabel(binding.getRoot(), item.getDepositInformationModel()));
		// A null previous price is passed as an empty string, so the helper always receives a
		// non-null value.
		PriceHtmlUtils.bindWasPrice(binding.getRoot().getContext(),
				item.getFormattedWasPriceType(),
				binding.detailsBinding.labelView,
				binding.detailsBinding.oldPriceView,
				item.getPreviousPrice() != null ? item.getPreviousPrice() : "",
				binding.priceBinding,
				item.getFormattedWasPriceLastCampaignDateFrom());

		// Both favourite icons are announced as buttons, with the "off" description on the primary
		// icon and "on" on the secondary.
		ViewUtils.setAccessibilityInfo(binding.primaryIcon, true, ViewUtils.ButtonType.BUTTON.getValue(), binding.getRoot().getContext().getString(R.string.product_viewholder_favourite_off));
		ViewUtils.setAccessibilityInfo(binding.secondaryIcon, true, ViewUtils.ButtonType.BUTTON.getValue(), binding.getRoot().getContext().getString(R.string.product_viewholder_favourite_on));
		// The price view is bound from the formatted price together with the two availability
		// flags.
		PriceHtmlUtils.bindProductPrice(binding.getRoot().getContext(),
				binding.detailsBinding.priceView,
				item.shouldShowFenteVexAvailability(),
				item.shouldShowDropShipAvailability(),
				item.getFormattedPrice());
	}

	/**
	 * Uses the same key as every show method, so it targets whichever of those messages is active.
	 */
	public void clearFavouriteMessage() {
		binding.infoMessageContainer.hideMessage("product_favourite_message", false);
	}

	public void setMinOrder(int minimumOrderQuantity) {
		binding.addButton.setMinimumOrder(minimumOrderQuantity);
	}

	/**
	 * Only swaps the item variable. Visibilities, image, minimum order and listeners from the last
	 * bind stay as they were.
	 */
	public void refresh(ProductListingItem item) {
		binding.setItem(item);
	}

	public void showAddedMessage() {
		String message = itemView.getContext().getString(R.string.add_favourite_info_message);

		// Passes an empty second text and 3000, where the warning and info messages pass null and
		// 4000.
		binding.infoMessageContainer.showMessage("product_favourite_message", InfoMessageContainer.MessageType.FAVINFO, message, "", 3000);
	}

	public void showFavouriteMessage(String productName, String qty) {
		// The format string receives qty first and productName second, so its placeholders must
		// follow that order.
		String message = String.format(itemView.getContext().getString(R.string.favourite_removal_info_product), qty, productName);

		binding.infoMessageContainer.showMessage("product_favourite_message", InfoMessageContainer.MessageType.FAVINFO, message, "", 3000);
	}

	public void showWarningMessage() {
		// Shares the favourite-message key, so it replaces any favourite message on this row and
		// is cleared by bind and clearFavouriteMessage.
		binding.infoMessageContainer.showMessage("product_favourite_message", InfoMessageContainer.MessageType.WARNING, itemView.getContext().getString(R.string.warning_message_quantity_limit_info_message), null, 4000);
	}

	public void showInfoMessage() {
		binding.infoMessageContainer.showMessage("product_favourite_message", InfoMessageContainer.MessageType.INFO, itemView.getContext().getString(R.string.info_message_minimum_quantity_info_message), null, 4000);
	}
}
