/*
 * Binds one basket product row to a BasketProductViewModel. setProduct, or setVariable with id
 * 124, stores and observes the model and sets bit 0x1; onProductChanged maps each reported field
 * id to one bit from 0x2 to 0x80; invalidateAll sets 0x100. executeBindings later takes and clears
 * those bits under the binding's monitor, calls only the getters whose group mask matches, and
 * pushes the results to the row's texts, colours, icons and basket button. Bits 0x1 and 0x100
 * belong to every group mask, so either refreshes the whole row, while one field notice refreshes
 * only its own part.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.models.BasketProductViewModel;
import adapter.ImageBindingAdapters;
import adapter.TextBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.FixedBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;
import app.catalog.StoreInfo;
import models.ApprovalStatus;

public class ProductBasketItemBinding extends ProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flags of the bound expressions
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps layout view ids to slots 25 to 33 of the bindings array; these views are reached by
        // id, while the views in the other slots have their binding tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363481, 25);
        sViewsWithIds.put(2131362384, 26);
        sViewsWithIds.put(2131362385, 27);
        sViewsWithIds.put(2131363114, 28);
        sViewsWithIds.put(2131362387, 29);
        sViewsWithIds.put(2131362670, 30);
        sViewsWithIds.put(2131362669, 31);
        sViewsWithIds.put(2131362691, 32);
        sViewsWithIds.put(2131362399, 33);
    }

    public ProductBasketItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots cover indexes 0 to 33; each index must match the casts in the private
        // constructor, where slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ProductBasketItemBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 1 is the number of watched observables, matching registration slot 0 in setProduct.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[11]
                , (Group) bindings[23]
                , (Guideline) bindings[26]
                , (Guideline) bindings[27]
                , (AppCompatImageView) bindings[29]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[33]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (BindableItemContainer) bindings[20]
                , (Group) bindings[31]
                , (View) bindings[30]
                , (AppCompatTextView) bindings[19]
                , (FixedBasketButton) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[13]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[22]
                , (View) bindings[32]
                , (AppCompatTextView) bindings[21]
                , (AppCompatImageView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (ConstraintLayout) bindings[28]
                , (Guideline) bindings[25]
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[8]
        );
        this.tvDeposit.setTag(null);
        this.groupHighlight.setTag(null);
        this.tvSpectrum.setTag(null);
        this.ivDeliverable.setTag(null);
        this.ivNotDeliverable.setTag(null);
        this.itemContainer.setTag(null);
        this.tvTag.setTag(null);
        this.basketButton.setTag(null);
        this.tvNote.setTag(null);
        this.tvInfo.setTag(null);
        this.ivProduct.setTag(null);
        this.tvName.setTag(null);
        this.tvUnitLabel.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPricePerUnit.setTag(null);
        this.tvSalesUnit.setTag(null);
        this.tvPrice.setTag(null);
        this.tvAmount.setTag(null);
        this.tvPriceLabel.setTag(null);
        this.ivLowStock.setTag(null);
        this.tvLowStock.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llContent.setTag(null);
        this.tvStatus.setTag(null);
        this.tvDetails.setTag(null);
        setRootTag(root);
        // A new binding starts with bit 0x100, so its first executeBindings fills every view and
        // runs the accessibility setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough because 0x100 is part of every mask
            // executeBindings tests, so any bits it overwrites would be recomputed anyway.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 124 is the only one accepted; other ids return false.
        if (124 == variableId) {
            setProduct((BasketProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable BasketProductViewModel Product) {
        // Moves the single watch to the new model so only its notices reach onFieldChange; bit 0x1
        // then forces every part of the row to be recomputed, also for a null model.
        updateRegistration(0, Product);
        this.productModel = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProductChanged((BasketProductViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onProductChanged(BasketProductViewModel Product, int fieldId) {
        // Each field id selects one bit and so one slice of executeBindings. 0 marks the whole
        // model and 129 approval and deliverability (0x107). 104 marks selection and stock, and
        // approval too, since 0x4 is in both 0x105 and 0x107. 9 marks the ancestor maximum
        // (0x109), 78 the quantity (0x111), 65 the maximum order quantity (0x121), 105 the stock
        // amount (0x141) and 4 the add button (0x181). Example: a notice for field 65 sets 0x20,
        // so the next pass only calls getMaxOrderQuantity and setMaxOrderQuantity.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown field ids return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a notice that arrives while views
            // are being written queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BasketProductViewModel product = this.productModel;
        boolean orderable = true;
        boolean highlighted;
        boolean notHighlighted;
        boolean available;
        boolean shouldShowDepositType;
        boolean hasSpectrum;
        boolean discontinued;
        int limit;
        String spectrum;
        int minOrderQuantity;
        String name;
        int quantityStep;
        int quantity;
        String price;
        String description;
        String imageUrl;
        boolean enabled;
        boolean addButtonEnabled;
        String amountText;
        int count;
        int maxOrderQuantity;
        StockStatus stockStatus;
        String infoText;
        String pricePerUnit;
        String salesUnit;
        // 0x1ff covers all nine stored bits; without any of them every value keeps a neutral
        // default.
        if ((0x1ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x105L) != 0L) {
                // A null model counts as not selected with no stock status, so neither available
                // nor low stock can hold for it.
                if (product != null) {
                    highlighted = product.isSelected();
                    stockStatus = product.getStock();
                } else {
                    highlighted = false;
                    stockStatus = null;
                }
                if ((dirtyFlags & 0x101L) != 0L) {
                    // Bits above 0x100 exist only in this local copy and record which branch a
                    // condition took, so later blocks compute just what that branch needs.
                    // Example: a row that is not highlighted gets bit 0x20000000000, the bit that
                    // lets grayPrice be derived from enabled further down.
                    dirtyFlags |= highlighted ? 74766790688768L : 37383395344384L;
                }
                notHighlighted = !highlighted;
                available = stockStatus == StockStatus.AVAILABLE;
                if ((dirtyFlags & 0x105L) != 0L) {
                    dirtyFlags |= notHighlighted ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x105L) != 0L) {
                    // Not being available sets 0x80000, one of the two bits that make the low
                    // stock check below read the stock status; not being highlighted sets the
                    // other, 0x400000000.
                    dirtyFlags |= available ? 1048576L : 524288L;
                }
            } else {
                highlighted = false;
                stockStatus = null;
                available = false;
                notHighlighted = false;
            }
            long productFlags = dirtyFlags & 0x101L;
            if (productFlags != 0L) {
                String amount;
                if (product != null) {
                    spectrum = product.getSpectrum();
                    salesUnit = product.getSalesUnit();
                    shouldShowDepositType = product.shouldShowDepositType();
                    enabled = product.isPurchasable();
                    minOrderQuantity = product.getMinOrderQuantity();
                    name = product.getName();
                    quantityStep = product.getCartQuantity();
                    amount = product.getTotalPrice();
                    price = product.getPrice();
                    description = product.getProductName();
                    pricePerUnit = product.getPricePerUnit();
                    imageUrl = product.getImageUrl();
                    infoText = product.getPreviousPrice();
                } else {
                    spectrum = null;
                    salesUnit = null;
                    shouldShowDepositType = false;
                    enabled = false;
                    minOrderQuantity = 0;
                    name = null;
                    quantityStep = 0;
                    amount = null;
                    price = null;
                    description = null;
                    pricePerUnit = null;
                    imageUrl = null;
                    infoText = null;
                }
                if (productFlags != 0L) {
                    if (shouldShowDepositType) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // hasSpectrum is false only for an empty string, and its branch bit 0x10000000
                // decides whether isEnergyClassLegacy is read later.
                boolean spectrumEmpty = spectrum != null ? spectrum.isEmpty() : false;
                // Formats the total price into a string resource; this runs for a null model too,
                // with null as the format argument.
                amountText = tvAmount.getResources().getString(2131951847, amount);
                hasSpectrum = !spectrumEmpty;
                if ((dirtyFlags & 0x101L) != 0L) {
                    if (hasSpectrum) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                amountText = null;
                hasSpectrum = false;
                spectrum = null;
                salesUnit = null;
                shouldShowDepositType = false;
                enabled = false;
                minOrderQuantity = 0;
                name = null;
                quantityStep = 0;
                price = null;
                description = null;
                pricePerUnit = null;
                imageUrl = null;
                infoText = null;
            }
            // Approval status is recomputed for a new model, field 129 or field 104; a result
            // other than DISCONTINUED sets 0x200000 and 0x2000000000000, the bits that let
            // deliverability be evaluated later.
            long approvalFlags = dirtyFlags & 0x107L;
            if (approvalFlags != 0L) {
                ApprovalStatus approvalStatus = product != null ? product.getApprovalStatus() : null;
                discontinued = ApprovalStatus.DISCONTINUED == approvalStatus;
                if (approvalFlags != 0L) {
                    if (discontinued) {
                        dirtyFlags |= 0x4000000400000L;
                    } else {
                        dirtyFlags |= 0x2000000200000L;
                    }
                }
            } else {
                discontinued = false;
            }
            // Each of these values is read only when its own field bit, 0x1 or 0x100 is set, and
            // falls back to 0 or false for a null model.
            if ((dirtyFlags & 0x109L) != 0L && product != null) {
                count = product.getAmount2();
            } else {
                count = 0;
            }
            if ((dirtyFlags & 0x181L) != 0L && product != null) {
                addButtonEnabled = product.isAddButtonEnabled();
            } else {
                addButtonEnabled = false;
            }
            if ((dirtyFlags & 0x121L) != 0L && product != null) {
                maxOrderQuantity = product.getMaxOrderQuantity();
            } else {
                maxOrderQuantity = 0;
            }
            if ((dirtyFlags & 0x141L) != 0L && product != null) {
                limit = product.getAmount();
            } else {
                limit = 0;
            }
            if ((dirtyFlags & 0x111L) != 0L && product != null) {
                quantity = product.getQuantity();
            } else {
                quantity = 0;
            }
        } else {
            highlighted = false;
            stockStatus = null;
            available = false;
            amountText = null;
            hasSpectrum = false;
            count = 0;
            discontinued = false;
            addButtonEnabled = false;
            maxOrderQuantity = 0;
            spectrum = null;
            notHighlighted = false;
            shouldShowDepositType = false;
            limit = 0;
            salesUnit = null;
            enabled = false;
            minOrderQuantity = 0;
            name = null;
            quantityStep = 0;
            quantity = 0;
            price = null;
            description = null;
            pricePerUnit = null;
            imageUrl = null;
            infoText = null;
        }
        boolean grayPrice;
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            // This bit is only set for a row that is not highlighted, so here the price colour
            // follows enabled.
            grayPrice = !enabled;
        } else {
            grayPrice = false;
        }
        long colorFlags = dirtyFlags & 0x101L;
        float imageAlpha;
        int detailsColor;
        int priceLabelColor;
        int unitLabelColor;
        int salesUnitColor;
        int pricePerUnitColor;
        int infoColor;
        int amountColor;
        int nameColor;
        int statusColor;
        int tagColor;
        int descriptionColor;
        if (colorFlags != 0L) {
            // full colours while highlighted or enabled, greyed out otherwise
            boolean active;
            if (highlighted) {
                active = true;
            } else {
                active = enabled;
            }
            if (colorFlags != 0L) {
                dirtyFlags |= active ? 18297321964262400L : 9148660982131200L;
            }
            // Each view chooses between its own active colour resource and one resource shared by
            // all views when inactive; nameColor makes the same choice with the test reversed.
            // Example: an unselected item that is not purchasable gets the shared colour
            // everywhere and a product image at half opacity.
            statusColor = ViewDataBinding.getColorFromResource(tvStatus, active ? 2131100938 : 2131100937);
            nameColor = ViewDataBinding.getColorFromResource(tvName, !active ? 2131100937 : 2131099790);
            imageAlpha = active ? 1.0F : 0.5F;
            pricePerUnitColor = ViewDataBinding.getColorFromResource(tvPricePerUnit, active ? 2131100486 : 2131100937);
            infoColor = ViewDataBinding.getColorFromResource(tvInfo, active ? 2131100486 : 2131100937);
            amountColor = ViewDataBinding.getColorFromResource(tvAmount, active ? 2131100484 : 2131100937);
            descriptionColor = ViewDataBinding.getColorFromResource(this.tvDescription, active ? 2131100486 : 2131100937);
            priceLabelColor = ViewDataBinding.getColorFromResource(tvPriceLabel, active ? 2131100484 : 2131100937);
            unitLabelColor = ViewDataBinding.getColorFromResource(tvUnitLabel, active ? 2131100486 : 2131100937);
            tagColor = ViewDataBinding.getColorFromResource(this.tvTag, active ? 2131099790 : 2131100937);
            detailsColor = ViewDataBinding.getColorFromResource(tvDetails, active ? 2131100486 : 2131100937);
            salesUnitColor = ViewDataBinding.getColorFromResource(tvSalesUnit, active ? 2131100486 : 2131100937);
        } else {
            imageAlpha = 0.0F;
            unitLabelColor = 0;
            infoColor = 0;
            nameColor = 0;
            tagColor = 0;
            pricePerUnitColor = 0;
            descriptionColor = 0;
            statusColor = 0;
            priceLabelColor = 0;
            amountColor = 0;
            salesUnitColor = 0;
            detailsColor = 0;
        }
        boolean hasDepositText;
        boolean notDeliverable;
        boolean lowStock;
        boolean energyClassLegacy;
        boolean deliverable;
        // Runs when any branch bit it depends on was set above: deposit type shown, not
        // discontinued, has spectrum, not highlighted or not available.
        if ((dirtyFlags & 0x2000411280000L) != 0L) {
            if ((dirtyFlags & 0x1000000L) != 0L) {
                StoreInfo depositInformationModel;
                if (product != null) {
                    depositInformationModel = product.getDepositInformationModel();
                } else {
                    depositInformationModel = null;
                }
                String depositText;
                if (depositInformationModel != null) {
                    depositText = depositInformationModel.getName();
                } else {
                    depositText = null;
                }
                // An empty deposit name hides tvDeposit even when shouldShowDepositType is true;
                // that flag itself is applied later in the price block.
                hasDepositText = !(depositText != null ? depositText.isEmpty() : false);
            } else {
                hasDepositText = false;
            }
            if ((dirtyFlags & 0x2000000200000L) != 0L) {
                if (product != null) {
                    // deliverable is the inverse of isUnavailableFlag, and a null model counts as
                    // not deliverable. Its branch bits, 0x100000000000 for deliverable and
                    // 0x10000000000000 for not deliverable, are what the orderable test below
                    // checks.
                    deliverable = !product.isUnavailableFlag();
                } else {
                    deliverable = false;
                }
                if ((dirtyFlags & 0x2000000000000L) != 0L) {
                    dirtyFlags |= deliverable ? 17592186044416L : 8796093022208L;
                }
                long deliveryFlags = dirtyFlags & 0x200000L;
                if (deliveryFlags != 0L) {
                    notDeliverable = !deliverable;
                    if (deliveryFlags != 0L) {
                        dirtyFlags |= notDeliverable ? 4503599627370496L : 2251799813685248L;
                    }
                } else {
                    notDeliverable = false;
                }
            } else {
                deliverable = false;
                notDeliverable = false;
            }
            if ((dirtyFlags & 0x10000000L) != 0L && product != null) {
                energyClassLegacy = product.isEnergyClassLegacy();
            } else {
                energyClassLegacy = false;
            }
            // Low stock is checked only when the row is not highlighted or not available; an
            // available item needs no check because inStock is already true for it.
            if ((dirtyFlags & 0x400080000L) != 0L) {
                if (product != null) {
                    stockStatus = product.getStock();
                }
                lowStock = stockStatus == StockStatus.LOW_STOCK;
            } else {
                lowStock = false;
            }
        } else {
            lowStock = false;
            deliverable = false;
            energyClassLegacy = false;
            hasDepositText = false;
            notDeliverable = false;
        }
        boolean inStock;
        // inStock holds for AVAILABLE or LOW_STOCK. Example: a highlighted LOW_STOCK item still
        // reports stock to the basket button but hides the low stock icon and text.
        if ((dirtyFlags & 0x105L) != 0L) {
            if (available) {
                inStock = true;
            } else {
                inStock = lowStock;
            }
            // the low stock hint is only shown when the item is not highlighted
            if (!notHighlighted) {
                lowStock = false;
            }
        } else {
            inStock = false;
            lowStock = false;
        }
        long priceFlags = dirtyFlags & 0x101L;
        int priceColor;
        if (priceFlags != 0L) {
            // The deposit and energy class flags only count together with their gating values,
            // shouldShowDepositType and hasSpectrum.
            if (!shouldShowDepositType) {
                hasDepositText = false;
            }
            if (!hasSpectrum) {
                energyClassLegacy = false;
            }
            // Example: a highlighted, purchasable item keeps full colours elsewhere but gets the
            // inactive price colour, because a highlighted row always takes this branch.
            if (highlighted) {
                grayPrice = true;
            }
            if (priceFlags != 0L) {
                dirtyFlags |= grayPrice ? 67108864L : 33554432L;
            }
            if (grayPrice) {
                priceColor = ViewDataBinding.getColorFromResource(tvPrice, 2131100937);
            } else {
                priceColor = ViewDataBinding.getColorFromResource(tvPrice, 2131100484);
            }
        } else {
            priceColor = 0;
            energyClassLegacy = false;
            hasDepositText = false;
        }
        // orderable, which drives ivNotDeliverable, starts true and is cleared unless a
        // deliverability branch bit is set and the stock is not SOLD_OUT; the stock is read from
        // the model, or from the earlier value when the model is null.
        if ((dirtyFlags & 0x10100000000000L) == 0L || (product != null ? product.getStock() : stockStatus)
                == StockStatus.SOLD_OUT) {
            orderable = false;
        }
        boolean showDeliverableIcon;
        // The deliverable icon takes the value orderable has at this point, so it needs an item
        // that is not discontinued, is deliverable and is not sold out.
        if ((dirtyFlags & 0x2000000000000L) != 0L && deliverable) {
            showDeliverableIcon = orderable;
        } else {
            showDeliverableIcon = false;
        }
        // From here orderable also requires the item to be marked unavailable, so the two delivery
        // icons are never visible together.
        if ((dirtyFlags & 0x200000L) == 0L || !notDeliverable) {
            orderable = false;
        }
        long approvalFlags = dirtyFlags & 0x107L;
        if (approvalFlags != 0L) {
            // A discontinued item hides both delivery icons.
            if (discontinued) {
                orderable = false;
            }
            if (discontinued) {
                showDeliverableIcon = false;
            }
        } else {
            showDeliverableIcon = false;
            orderable = false;
        }
        // Values read straight from the model are written only when 0x1 or 0x100 is set; field
        // notices alone never reach this block.
        if ((dirtyFlags & 0x101L) != 0L) {
            adapter.VisibilityBindingAdapters.setVisible(tvDeposit, hasDepositText);
            adapter.VisibilityBindingAdapters.setVisible(groupHighlight, highlighted);
            adapter.VisibilityBindingAdapters.setVisible(this.tvSpectrum, energyClassLegacy);
            this.tvSpectrum.setText(spectrum);
            this.tvTag.setTextColor(tagColor);
            app.databinding.TextBindingAdapter.setEnabled(basketButton, enabled);
            basketButton.setTotalUnitCount(quantityStep);
            adapter.TextBindingAdapters.setMinOrderQuantity(basketButton, minOrderQuantity);
            TextViewBindingAdapter.setText(tvInfo, infoText);
            tvInfo.setTextColor(infoColor);
            TextBindingAdapters.applyText(tvInfo, infoText);
            ImageBindingAdapters.loadImage(ivProduct, imageUrl);
            TextViewBindingAdapter.setText(tvName, name);
            tvName.setTextColor(nameColor);
            tvUnitLabel.setTextColor(unitLabelColor);
            TextViewBindingAdapter.setText(this.tvDescription, description);
            this.tvDescription.setTextColor(descriptionColor);
            TextViewBindingAdapter.setText(tvPricePerUnit, pricePerUnit);
            tvPricePerUnit.setTextColor(pricePerUnitColor);
            TextBindingAdapters.applyText(tvPricePerUnit, pricePerUnit);
            TextViewBindingAdapter.setText(tvSalesUnit, salesUnit);
            tvSalesUnit.setTextColor(salesUnitColor);
            TextBindingAdapters.applyText(tvSalesUnit, salesUnit);
            TextViewBindingAdapter.setText(tvPrice, price);
            tvPrice.setTextColor(priceColor);
            TextViewBindingAdapter.setText(tvAmount, amountText);
            tvAmount.setTextColor(amountColor);
            tvPriceLabel.setTextColor(priceLabelColor);
            tvStatus.setTextColor(statusColor);
            tvDetails.setTextColor(detailsColor);
            // setAlpha is only called on API level 11 or higher, where View offers it.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ivProduct.setAlpha(imageAlpha);
            }
        }
        // 0x100 comes only from invalidateAll, so the accessibility setup runs on construction and
        // after each full invalidation, not on setProduct or field notices.
        if ((0x100L & dirtyFlags) != 0L) {
            AppCompatTextView spectrumView = this.tvSpectrum;
            Boolean styleEnabled = Boolean.TRUE;
            adapter.BindingAdapters.setupAccessibility(spectrumView, styleEnabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(itemContainer, styleEnabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.tvTag, styleEnabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(tvNote, styleEnabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(tvInfo, styleEnabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(tvPrice, styleEnabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(tvAmount, styleEnabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(tvPriceLabel, styleEnabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(tvLowStock, styleEnabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(llContent, styleEnabled, null, null, false);
            adapter.BindingAdapters.setupAccessibility(tvStatus, styleEnabled, null, null, false);
        }
        // Uses the approval mask computed just above, so both icons update together whenever
        // approval, stock or the model changed.
        if (approvalFlags != 0L) {
            adapter.VisibilityBindingAdapters.setVisible(ivDeliverable, showDeliverableIcon);
            adapter.VisibilityBindingAdapters.setVisible(ivNotDeliverable, orderable);
        }
        if ((0x109L & dirtyFlags) != 0L) {
            basketButton.setAncestorMaximumOrderQuantity(count);
        }
        if ((0x111L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.setQuantity(basketButton, quantity);
        }
        if ((0x121L & dirtyFlags) != 0L) {
            adapter.TextBindingAdapters.setMaxOrderQuantity(basketButton, maxOrderQuantity);
        }
        if ((dirtyFlags & 0x105L) != 0L) {
            // Stock output is refreshed by a new model, field 104 or a full invalidation.
            adapter.TextBindingAdapters.setHasStock(basketButton, inStock);
            adapter.VisibilityBindingAdapters.setVisible(ivLowStock, lowStock);
            adapter.VisibilityBindingAdapters.setVisible(tvLowStock, lowStock);
        }
        if ((0x141L & dirtyFlags) != 0L) {
            basketButton.setStockAmount(limit);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // This runs after the setEnabled call in the model block, so when both fire for a new
            // model or a full invalidation, addButtonEnabled is applied last.
            app.databinding.TextBindingAdapter.setEnabled(basketButton, addButtonEnabled);
        }
    }
}
