/*
 * Binds one basket product row to a BasketProductViewModel. setItem stores the model, registers it
 * as observed field 0 and marks bit 0x1, and property changes on the model arrive through
 * onFieldChange and onModelFieldChanged, which set one low bit per known property id.
 * executeBindings snapshots and clears those bits, then re-derives texts, colours, visibility and
 * basket button limits only for the groups whose masks are dirty. It also records the branches it
 * takes as extra high bits in its local copy, which later steps test. Bit 0x100, set by
 * invalidateAll, is part of every mask, so it rebinds everything and also triggers the one-time
 * accessibility setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import app.catalog.StoreInfo;
import models.ApprovalStatus;
import app.models.BasketProductViewModel;

public class ProductItemBinding3 extends ProductItemBinding2	 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Views with ids but no binding expression go to slots 24 to 33 of the bindings array.
		sViewsWithIds.put(2131363481, 24);
		sViewsWithIds.put(2131362384, 25);
		sViewsWithIds.put(2131362385, 26);
		sViewsWithIds.put(2131363608, 27);
		sViewsWithIds.put(2131362387, 28);
		sViewsWithIds.put(2131362670, 29);
		sViewsWithIds.put(2131362668, 30);
		sViewsWithIds.put(2131362669, 31);
		sViewsWithIds.put(2131362691, 32);
		sViewsWithIds.put(2131362399, 33);
	}

	/**
	 * Low bits: 0x1 for a new item or property id 0, 0x2 for id 129, 0x4 for 104, 0x8 for 9, 0x10
	 * for 78, 0x20 for 65, 0x40 for 105, 0x80 for 4, and 0x100 for a full rebind. Starts as all
	 * ones, so a bind is reported as pending before the constructor's invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * Slot 0 of the bindings array, which is not among the views handed to the superclass.
	 */
	@NonNull
	private final ConstraintLayout mRootView;

	public ProductItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes,
				sViewsWithIds));
	}

	// Property ids are the values of the generated BR class.
	private boolean onModelFieldChanged(BasketProductViewModel model, int propertyId) {
		// Each known id ORs in its own bit and returns true so that a rebind is requested. An
		// unknown id returns false and changes nothing.
		if (propertyId == 0) {
			synchronized (this) {
				mDirtyFlags = mDirtyFlags | 0x1L;
			}
			return true;
		} else if (propertyId == 129) {
			synchronized (this) {
				mDirtyFlags = mDirtyFlags | 0x2L;
			}
			return true;
		} else if (propertyId == 104) {
			synchronized (this) {
				mDirtyFlags = mDirtyFlags | 0x4L;
			}
			return true;
		} else if (propertyId == 9) {
			synchronized (this) {
				mDirtyFlags = mDirtyFlags | 0x8L;
			}
			return true;
		} else if (propertyId == 78) {
			synchronized (this) {
				mDirtyFlags = mDirtyFlags | 0x10L;
			}
			return true;
		} else if (propertyId == 65) {
			synchronized (this) {
				mDirtyFlags = mDirtyFlags | 0x20L;
			}
			return true;
		} else if (propertyId == 105) {
			synchronized (this) {
				mDirtyFlags = mDirtyFlags | 0x40L;
			}
			return true;
		} else if (propertyId == 4) {
			synchronized (this) {
				mDirtyFlags = mDirtyFlags | 0x80L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setItem(@Nullable BasketProductViewModel Item) {
		// Moves the change listener from the previous model to this one, so later property changes
		// on it reach onFieldChange as local field 0.
		updateRegistration(0, Item);
		this.item = Item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Id 124 is also the only variable id that setVariable accepts.
		notifyPropertyChanged(124);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes the pending bits and zeroes them atomically. Bits set by another thread after this
		// point wait for the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BasketProductViewModel item = this.item;
		// Starts true and is narrowed by later checks; only a row that passes all of them keeps
		// the favourite icon.
		boolean showFavorite = true;
		boolean unavailable;
		boolean notUnavailable;
		int stockAvailable;
		boolean shouldShowDepositType;
		boolean hasSpectrum;
		int discontinued;
		int buttonState;
		String spectrum;
		int minOrderQuantity;
		String name;
		int quantityStep;
		int quantity;
		String volumeLabel;
		String stockLabel;
		String imageUrl;
		boolean orderable;
		boolean addButtonEnabled;
		String promoLabel;
		int orderedQuantity;
		int maxOrderQuantity;
		StockStatus stock;
		String brandLabel;
		String pricePerUnit;
		String salesUnit;
		// Everything in this block is derived only when some low bit is dirty; otherwise every
		// value keeps the defaults in the else branch.
		if ((0x1ffL & dirtyFlags) != 0L) {
			// Mask 0x105 covers a new item, property 104 and a full rebind; any of these re-reads
			// the unavailable flag and the stock status.
			if ((dirtyFlags & 0x105L) != 0L) {
				if (item != null) {
					unavailable = item.isUnavailableFlag();
					stock = item.getStock();
				} else {
					unavailable = false;
					stock = null;
				}
				if ((dirtyFlags & 0x101L) != 0L) {
					// Records the branch in the local copy only. Unavailable adds 0x440000000000;
					// otherwise 0x220000000000 is added, whose 0x20000000000 part later lets
					// notOrderable be computed.
					dirtyFlags |= unavailable ? 74766790688768L : 37383395344384L;
				}
				notUnavailable = !unavailable;
				if (stock == StockStatus.AVAILABLE) {
					stockAvailable = 1;
				} else {
					stockAvailable = 0;
				}
				if ((dirtyFlags & 0x105L) != 0L) {
					// A true notUnavailable adds 0x400000000, which later lets lowStock be
					// computed; a false one adds 0x200000000.
					dirtyFlags |= notUnavailable ? 17179869184L : 8589934592L;
				}
				if ((dirtyFlags & 0x105L) != 0L) {
					// AVAILABLE adds 0x100000; any other status, null included, adds 0x80000,
					// which also enables the lowStock step.
					dirtyFlags |= stockAvailable != 0 ? 1048576L : 524288L;
				}
			} else {
				unavailable = false;
				stock = null;
				stockAvailable = 0;
				notUnavailable = false;
			}
			// Mask 0x101 means a new item or a full rebind; only then are the display strings,
			// flags and order limits re-read.
			long itemFlags = dirtyFlags & 0x101L;
			if (itemFlags != 0L) {
				String promoValue;
				if (item != null) {
					spectrum = item.getSpectrum();
					salesUnit = item.getSalesUnit();
					shouldShowDepositType = item.shouldShowDepositType();
					orderable = item.isPurchasable();
					minOrderQuantity = item.getMinOrderQuantity();
					name = item.getName();
					quantityStep = item.getCartQuantity();
					// Values land in views whose names differ: the price feeds promoLabel, the
					// total price goes to volumeText, the product name to stockText and the
					// previous price to brandText.
					promoValue = item.getPrice();
					volumeLabel = item.getTotalPrice();
					stockLabel = item.getProductName();
					pricePerUnit = item.getPricePerUnit();
					imageUrl = item.getImageUrl();
					brandLabel = item.getPreviousPrice();
				} else {
					spectrum = null;
					salesUnit = null;
					shouldShowDepositType = false;
					orderable = false;
					minOrderQuantity = 0;
					name = null;
					quantityStep = 0;
					promoValue = null;
					volumeLabel = null;
					stockLabel = null;
					pricePerUnit = null;
					imageUrl = null;
					brandLabel = null;
				}
				if (itemFlags != 0L) {
					// A shown deposit type adds 0x1000000, which gates the deposit name check
					// further down.
					if (shouldShowDepositType) {
						dirtyFlags |= 0x1000000L;
					} else {
						dirtyFlags |= 0x800000L;
					}
				}
				// A null or empty spectrum makes hasSpectrum false. Only a non-empty string makes
				// it true.
				boolean spectrumEmpty = spectrum != null ? spectrum.isEmpty() : true;
				// Formats the price into a string resource that takes one argument.
				promoLabel = this.promoText.getResources().getString(2131951847, promoValue);
				hasSpectrum = !spectrumEmpty;
				if ((dirtyFlags & 0x101L) != 0L) {
					// A non-empty spectrum adds 0x10000000, which gates the isEnergyClassLegacy
					// lookup below.
					if (hasSpectrum) {
						dirtyFlags |= 0x10000000L;
					} else {
						dirtyFlags |= 0x8000000L;
					}
				}
			} else {
				promoLabel = null;
				hasSpectrum = false;
				spectrum = null;
				salesUnit = null;
				shouldShowDepositType = false;
				orderable = false;
				minOrderQuantity = 0;
				name = null;
				quantityStep = 0;
				volumeLabel = null;
				stockLabel = null;
				pricePerUnit = null;
				imageUrl = null;
				brandLabel = null;
			}
			// Mask 0x107 adds property 129 to the item, property 104 and full-rebind bits; any of
			// them re-reads the approval status.
			long approvalFlags = dirtyFlags & 0x107L;
			if (approvalFlags != 0L) {
				ApprovalStatus approvalStatus = item != null ? item.getApprovalStatus() : null;
				if (ApprovalStatus.DISCONTINUED == approvalStatus) {
					discontinued = 1;
				} else {
					discontinued = 0;
				}
				if (approvalFlags != 0L) {
					if (discontinued != 0) {
						// Discontinued adds 0x4000000400000. Otherwise 0x2000000200000 is added,
						// and its two parts enable the bookmark lookup and the badge and favourite
						// checks.
						dirtyFlags |= 0x4000000400000L;
					} else {
						dirtyFlags |= 0x2000000200000L;
					}
				}
			} else {
				discontinued = 0;
			}
			// Each remaining value has its own property bit, so a single property change re-reads
			// only its getter. For example, property 9 sets 0x8, matches mask 0x109, and only
			// getAmount2 is called again.
			if ((dirtyFlags & 0x109L) != 0L && item != null) {
				orderedQuantity = item.getAmount2();
			} else {
				orderedQuantity = 0;
			}
			if ((dirtyFlags & 0x181L) != 0L && item != null) {
				addButtonEnabled = item.isAddButtonEnabled();
			} else {
				addButtonEnabled = false;
			}
			if ((dirtyFlags & 0x121L) != 0L && item != null) {
				maxOrderQuantity = item.getMaxOrderQuantity();
			} else {
				maxOrderQuantity = 0;
			}
			if ((dirtyFlags & 0x141L) != 0L && item != null) {
				buttonState = item.getAmount();
			} else {
				buttonState = 0;
			}
			if ((dirtyFlags & 0x111L) != 0L && item != null) {
				quantity = item.getQuantity();
			} else {
				quantity = 0;
			}
		} else {
			// No low bit is dirty, so only defaults are set here. Every view write below checks a
			// low-bit mask, so none of these defaults reach a view.
			unavailable = false;
			stock = null;
			stockAvailable = 0;
			promoLabel = null;
			hasSpectrum = false;
			orderedQuantity = 0;
			discontinued = 0;
			addButtonEnabled = false;
			maxOrderQuantity = 0;
			spectrum = null;
			notUnavailable = false;
			shouldShowDepositType = false;
			buttonState = 0;
			salesUnit = null;
			orderable = false;
			minOrderQuantity = 0;
			name = null;
			quantityStep = 0;
			quantity = 0;
			volumeLabel = null;
			stockLabel = null;
			pricePerUnit = null;
			imageUrl = null;
			brandLabel = null;
		}
		boolean notOrderable;
		// Bit 0x20000000000 is present only when the item is not flagged unavailable. For an
		// unavailable item, notOrderable is forced to true further down instead.
		if ((dirtyFlags & 0x20000000000L) != 0L) {
			notOrderable = !orderable;
		} else {
			notOrderable = false;
		}
		long colorFlags = dirtyFlags & 0x101L;
		float imageAlpha;
		int countryColor;
		int descriptionColor;
		int ratingColor;
		int weightColor;
		int deliveryColor;
		int brandColor;
		int promoColor;
		int discountColor;
		int codeColor;
		int quantityColor;
		int stockColor;
		// Colours are re-read only for a new item or a full rebind, the same mask that gates their
		// writes to the views.
		if (colorFlags != 0L) {
			// Full colours when the item is flagged unavailable or orderable, greyed out otherwise.
			boolean active;
			if (unavailable) {
				active = true;
			} else {
				active = orderable;
			}
			if (colorFlags != 0L) {
				dirtyFlags |= active ? 18297321964262400L : 9148660982131200L;
			}
			if (active) {
				codeColor = getColorFromResource(this.codeText, 2131100938);
			} else {
				codeColor = getColorFromResource(this.codeText, 2131100937);
			}
			// Same rule as the other colours, written as a single expression: the grey resource is
			// used when the row is not active.
			discountColor = getColorFromResource(this.discountText, !active ? 2131100937 : 2131099790);
			// Half opacity dims the image of an inactive row; the value is applied to arrowIcon
			// below.
			imageAlpha = active ? 1.0F : 0.5F;
			if (active) {
				deliveryColor = getColorFromResource(this.deliveryText, 2131100486);
			} else {
				deliveryColor = getColorFromResource(this.deliveryText, 2131100937);
			}
			if (active) {
				brandColor = getColorFromResource(this.brandText, 2131100486);
			} else {
				brandColor = getColorFromResource(this.brandText, 2131100937);
			}
			if (active) {
				promoColor = getColorFromResource(this.promoText, 2131100484);
			} else {
				promoColor = getColorFromResource(this.promoText, 2131100937);
			}
			if (active) {
				stockColor = getColorFromResource(this.stockText, 2131100486);
			} else {
				stockColor = getColorFromResource(this.stockText, 2131100937);
			}
			if (active) {
				descriptionColor = getColorFromResource(this.descriptionText, 2131100484);
			} else {
				descriptionColor = getColorFromResource(this.descriptionText, 2131100937);
			}
			if (active) {
				ratingColor = getColorFromResource(this.ratingText, 2131100486);
			} else {
				ratingColor = getColorFromResource(this.ratingText, 2131100937);
			}
			if (active) {
				quantityColor = getColorFromResource(this.quantityText, 2131099790);
			} else {
				quantityColor = getColorFromResource(this.quantityText, 2131100937);
			}
			if (active) {
				countryColor = getColorFromResource(this.countryText, 2131100486);
			} else {
				countryColor = getColorFromResource(this.countryText, 2131100937);
			}
			if (active) {
				weightColor = getColorFromResource(this.weightText, 2131100486);
			} else {
				weightColor = getColorFromResource(this.weightText, 2131100937);
			}
		} else {
			imageAlpha = 0.0F;
			ratingColor = 0;
			brandColor = 0;
			discountColor = 0;
			quantityColor = 0;
			deliveryColor = 0;
			stockColor = 0;
			codeColor = 0;
			descriptionColor = 0;
			promoColor = 0;
			weightColor = 0;
			countryColor = 0;
		}
		boolean showDeposit;
		boolean notBookmarked;
		boolean lowStock;
		boolean energyClassLegacy;
		boolean bookmarked;
		// 0x2000411280000 gathers the high bits for a shown deposit type, not discontinued, stock
		// not AVAILABLE, notUnavailable and a non-empty spectrum; any one of them requires this
		// block.
		if ((dirtyFlags & 0x2000411280000L) != 0L) {
			if ((dirtyFlags & 0x1000000L) != 0L) {
				StoreInfo depositInformationModel;
				if (item != null) {
					depositInformationModel = item.getDepositInformationModel();
				} else {
					depositInformationModel = null;
				}
				String depositText;
				if (depositInformationModel != null) {
					depositText = depositInformationModel.getName();
				} else {
					depositText = null;
				}
				showDeposit = !(depositText != null ? depositText.isEmpty() : false);
			} else {
				showDeposit = false;
			}
			if ((dirtyFlags & 0x2000000200000L) != 0L) {
				if (item != null) {
					bookmarked = item.isSelected();
				} else {
					bookmarked = false;
				}
				if ((dirtyFlags & 0x2000000000000L) != 0L) {
					// Bookmarked adds 0x100000000000 and not bookmarked adds 0x80000000000. The
					// first, together with notBookmarked's 0x10000000000000, forms the
					// 0x10100000000000 test used for showFavorite.
					dirtyFlags |= bookmarked ? 17592186044416L : 8796093022208L;
				}
				long bookmarkFlags = dirtyFlags & 0x200000L;
				if (bookmarkFlags != 0L) {
					notBookmarked = !bookmarked;
					if (bookmarkFlags != 0L) {
						dirtyFlags |= notBookmarked ? 4503599627370496L : 2251799813685248L;
					}
				} else {
					notBookmarked = false;
				}
			} else {
				bookmarked = false;
				notBookmarked = false;
			}
			if ((dirtyFlags & 0x10000000L) != 0L && item != null) {
				energyClassLegacy = item.isEnergyClassLegacy();
			} else {
				energyClassLegacy = false;
			}
			// Stock is read again when it was not AVAILABLE or the item is not flagged
			// unavailable; only LOW_STOCK makes lowStock true.
			if ((dirtyFlags & 0x400080000L) != 0L) {
				if (item != null) {
					stock = item.getStock();
				}
				lowStock = stock == StockStatus.LOW_STOCK;
			} else {
				lowStock = false;
			}
		} else {
			lowStock = false;
			bookmarked = false;
			energyClassLegacy = false;
			showDeposit = false;
			notBookmarked = false;
		}
		boolean inStock;
		// Example: LOW_STOCK gives stockAvailable 0, so inStock takes lowStock, which is true;
		// SOLD_OUT gives false for both.
		if ((dirtyFlags & 0x105L) != 0L) {
			if (stockAvailable != 0) {
				inStock = true;
			} else {
				inStock = lowStock;
			}
			// The low stock hint only shows for items not flagged unavailable.
			if (!notUnavailable) {
				lowStock = false;
			}
		} else {
			inStock = false;
			lowStock = false;
		}
		long visibilityFlags = dirtyFlags & 0x101L;
		int volumeColor;
		if (visibilityFlags != 0L) {
			// The deposit and the legacy energy class only stay visible when their gating
			// condition from the item block holds, whatever was read above.
			if (!shouldShowDepositType) {
				showDeposit = false;
			}
			if (!hasSpectrum) {
				energyClassLegacy = false;
			}
			// This makes notOrderable true for unavailable or non-purchasable items. Example: an
			// unavailable but purchasable item gets active colours elsewhere, yet a grey
			// volumeText.
			if (unavailable) {
				notOrderable = true;
			}
			if (visibilityFlags != 0L) {
				dirtyFlags |= notOrderable ? 67108864L : 33554432L;
			}
			if (notOrderable) {
				volumeColor = getColorFromResource(this.volumeText, 2131100937);
			} else {
				volumeColor = getColorFromResource(this.volumeText, 2131100484);
			}
		} else {
			volumeColor = 0;
			energyClassLegacy = false;
			showDeposit = false;
		}
		// Keeps showFavorite only when the bookmark state was read in a pass that found the item
		// not discontinued, and the current stock is not SOLD_OUT.
		if ((dirtyFlags & 0x10100000000000L) == 0L || (item != null ? item.getStock() : stock)
				== StockStatus.SOLD_OUT) {
			showFavorite = false;
		}
		boolean showBadge;
		// The badge needs the item to be bookmarked, not discontinued and not sold out. After the
		// next check, the favourite icon needs the same conditions except that the item must not
		// be bookmarked.
		if ((dirtyFlags & 0x2000000000000L) != 0L && bookmarked) {
			showBadge = showFavorite;
		} else {
			showBadge = false;
		}
		if ((dirtyFlags & 0x200000L) == 0L || !notBookmarked) {
			showFavorite = false;
		}
		// A discontinued item hides both icons. If no 0x107 bit is dirty, both stay false and no
		// visibility is written at all.
		long discontinuedFlags = dirtyFlags & 0x107L;
		if (discontinuedFlags != 0L) {
			if (discontinued != 0) {
				showFavorite = false;
			}
			if (discontinued != 0) {
				showBadge = false;
			}
		} else {
			showBadge = false;
			showFavorite = false;
		}
		if ((dirtyFlags & 0x101L) != 0L) {
			// These writes use values derived only in the 0x101 branches, so they run under the
			// same mask.
			adapter.VisibilityBindingAdapters.setVisible(this.titleText, showDeposit);
			adapter.VisibilityBindingAdapters.setVisible(this.priceGroup, unavailable);
			adapter.VisibilityBindingAdapters.setVisible(this.priceText, energyClassLegacy);
			this.priceText.setText(spectrum);
			this.quantityText.setTextColor(quantityColor);
			app.databinding.TextBindingAdapter.setEnabled(this.basketButton, orderable);
			this.basketButton.setTotalUnitCount(quantityStep);
			adapter.TextBindingAdapters.setMinOrderQuantity(this.basketButton, minOrderQuantity);
			TextViewBindingAdapter.setText(this.brandText, brandLabel);
			this.brandText.setTextColor(brandColor);
			adapter.TextViewBindings.bindContentDescription(this.brandText, brandLabel);
			adapter.ImageBindingAdapters.loadImage(this.arrowIcon, imageUrl);
			TextViewBindingAdapter.setText(this.discountText, name);
			this.discountText.setTextColor(discountColor);
			this.ratingText.setTextColor(ratingColor);
			TextViewBindingAdapter.setText(this.stockText, stockLabel);
			this.stockText.setTextColor(stockColor);
			TextViewBindingAdapter.setText(this.deliveryText, pricePerUnit);
			this.deliveryText.setTextColor(deliveryColor);
			adapter.TextViewBindings.bindContentDescription(this.deliveryText, pricePerUnit);
			TextViewBindingAdapter.setText(this.weightText, salesUnit);
			this.weightText.setTextColor(weightColor);
			adapter.TextViewBindings.bindContentDescription(this.weightText, salesUnit);
			TextViewBindingAdapter.setText(this.volumeText, volumeLabel);
			this.volumeText.setTextColor(volumeColor);
			TextViewBindingAdapter.setText(this.promoText, promoLabel);
			this.promoText.setTextColor(promoColor);
			this.descriptionText.setTextColor(descriptionColor);
			this.codeText.setTextColor(codeColor);
			this.countryText.setTextColor(countryColor);
			// setAlpha on a View requires API level 11.
			if (getBuildSdkInt() >= 11) {
				this.arrowIcon.setAlpha(imageAlpha);
			}
		}
		// Only a full rebind reaches this block, so the accessibility setup runs once per
		// invalidateAll and never on item or property changes.
		if ((0x100L & dirtyFlags) != 0L) {
			Boolean applyStyle = Boolean.TRUE;
			adapter.BindingAdapters.setupAccessibility(this.priceText, applyStyle, null, null, false);
			adapter.BindingAdapters.setupAccessibility(this.quantityText, applyStyle, null, null, false);
			adapter.BindingAdapters.setupAccessibility(this.unitText, applyStyle, null, null, false);
			adapter.BindingAdapters.setupAccessibility(this.brandText, applyStyle, null, null, false);
			adapter.BindingAdapters.setupAccessibility(this.volumeText, applyStyle, null, null, false);
			adapter.BindingAdapters.setupAccessibility(this.promoText, applyStyle, null, null, false);
			adapter.BindingAdapters.setupAccessibility(this.descriptionText, applyStyle, null, null, false);
			adapter.BindingAdapters.setupAccessibility(this.noteText, applyStyle, null, null, false);
			adapter.BindingAdapters.setupAccessibility(this.footerLayout, applyStyle, null, null, false);
			adapter.BindingAdapters.setupAccessibility(this.codeText, applyStyle, null, null, false);
		}
		if (discontinuedFlags != 0L) {
			adapter.VisibilityBindingAdapters.setVisible(this.badgeImage, showBadge);
			adapter.VisibilityBindingAdapters.setVisible(this.favoriteIcon, showFavorite);
		}
		// Each basket button limit is written under its own property mask, so one property change
		// calls only the matching setter.
		if ((0x109L & dirtyFlags) != 0L) {
			this.basketButton.setAncestorMaximumOrderQuantity(orderedQuantity);
		}
		if ((0x111L & dirtyFlags) != 0L) {
			adapter.TextBindingAdapters.setQuantity(this.basketButton, quantity);
		}
		if ((0x121L & dirtyFlags) != 0L) {
			adapter.TextBindingAdapters.setMaxOrderQuantity(this.basketButton, maxOrderQuantity);
		}
		if ((dirtyFlags & 0x105L) != 0L) {
			adapter.TextBindingAdapters.setHasStock(this.basketButton, inStock);
			adapter.VisibilityBindingAdapters.setVisible(this.shareIcon, lowStock);
			adapter.VisibilityBindingAdapters.setVisible(this.noteText, lowStock);
		}
		if ((0x141L & dirtyFlags) != 0L) {
			this.basketButton.setStockAmount(buttonState);
		}
		if ((dirtyFlags & 0x181L) != 0L) {
			// Runs after the 0x101 block's setEnabled with orderable. When both run in one pass,
			// addButtonEnabled is the last value set.
			app.databinding.TextBindingAdapter.setEnabled(this.basketButton, addButtonEnabled);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x100L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is the model that setItem registered.
				return onModelFieldChanged((BasketProductViewModel) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any other variable id returns false and leaves the binding unchanged.
		if (124 == variableId) {
			setItem((BasketProductViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Declares one observed local field, the item. Slot 0, the root layout, is not passed up
		// and is kept in mRootView instead.
		super(bindingComponent, root, 1
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (androidx.constraintlayout.widget.Group) bindings[22]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[25]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[26]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[28]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[33]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
			, (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[30]
			, (androidx.constraintlayout.widget.Group) bindings[31]
			, (android.view.View) bindings[29]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[19]
			, (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton) bindings[17]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[18]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[23]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[21]
			, (android.view.View) bindings[32]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[20]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[15]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[24]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[14]
			);
		// Clears the tags that mapBindings used to locate these views. The invalidateAll at the
		// end then schedules the first full bind.
		this.titleText.setTag(null);
		this.priceGroup.setTag(null);
		this.priceText.setTag(null);
		this.badgeImage.setTag(null);
		this.favoriteIcon.setTag(null);
		this.quantityText.setTag(null);
		this.basketButton.setTag(null);
		this.unitText.setTag(null);
		this.brandText.setTag(null);
		this.arrowIcon.setTag(null);
		this.discountText.setTag(null);
		this.ratingText.setTag(null);
		this.stockText.setTag(null);
		this.deliveryText.setTag(null);
		this.weightText.setTag(null);
		this.volumeText.setTag(null);
		this.promoText.setTag(null);
		this.descriptionText.setTag(null);
		this.shareIcon.setTag(null);
		this.noteText.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
		this.footerLayout.setTag(null);
		this.codeText.setTag(null);
		this.countryText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
