/*
 * Flattens a catalog product detail view model into a ProductListingItem. It takes the first
 * category and unpacks the price details, falling back to empty values when they are absent. It
 * then decides whether add-to-basket is enabled and picks one badge from the attribute lists.
 * Everything is finally passed into one long positional constructor.
 */
package app.mapper.viewmodel;

import app.basket.BasketButtonViewModel;
import app.catalog.StockInfo;
import app.catalog.StoreInfo;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogProductDetailViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import javax.inject.Inject;

/**
 * Declares no fields, so one instance can map any number of items.
 */
public class CatalogToListingMapper extends BaseMapper<CatalogProductDetailViewModel, ProductListingItem> {

    @Inject
    public CatalogToListingMapper() {
    }


    @NonNull
    @Override
    public ProductListingItem map(@NonNull CatalogProductDetailViewModel from) {

        // A null or empty category list gives "", otherwise only the first category is used.
        String category = from.getCategories() != null && from.getCategories().size() > 0 ? from.getCategories().get(0) : "";
        boolean hasStock = from.isHasStock();
        // Stays EMPTY when there are no price details, because only the price branch replaces it,
        // with the value from getCurrency.
        StoreInfo storeInfo = StoreInfo.EMPTY;
        boolean showWasPrice;
        boolean isDiscounted;
        double price;
        String formattedPrice;
        String formattedDepositPrice;
        String previousPrice;
        String bulkPrice;
        String salesUnit;
        // PriceInfo holds the price fields under the names ProductPriceMapper fills them: unitPrice =
        // formatted price, formattedPrice = was price, comparisonPrice = deposit, comparisonUnit = price
        // per unit, unitLabel = unit, onSale = from-price, discounted = tax included, sku = campaign date.
        if (from.getPriceDetails() != null) {
            // Each local is assigned in both branches, so every constructor argument below is
            // defined either way.
            price = from.getPriceDetails().getAmount();
            formattedPrice = from.getPriceDetails().getUnitPrice();
            formattedDepositPrice = from.getPriceDetails().getComparisonPrice();
            previousPrice = from.getPriceDetails().getFormattedPrice();
            bulkPrice = from.getPriceDetails().getComparisonUnit();
            salesUnit = from.getPriceDetails().getUnitLabel();
            isDiscounted = from.getPriceDetails().isOnSale();
            showWasPrice = from.getPriceDetails().isDiscounted();
            storeInfo = from.getPriceDetails().getCurrency();
        } else {
            // Without price details the item shows a zero price, empty price texts and no sale
            // flags.
            price = 0;
            formattedPrice = "";
            formattedDepositPrice = "";
            previousPrice = "";
            bulkPrice = "";
            salesUnit = "";
            isDiscounted = false;
            showWasPrice = false;
        }

         // The initial true is always overwritten by one of the two branches below.
         boolean isAddToBasketEnabled = true;
            // For a product with variants, enabling needs a non-empty section list and one
            // qualifying section. With minimum order 1 and quantity 2, a section of count 5
            // qualifies. A section of count 1 does not, since its count equals the minimum, and
            // neither does one of count 2, since the quantity is not below it.
            if (from.isHasVariants()) {
                // at least one variant that is in stock and can still be increased beyond the current quantity
                isAddToBasketEnabled = CollectionUtils.isNotEmpty(from.getSections()) && Stream.of(from.getSections())
                        .anyMatch(payload -> payload.getCategory().getStatus() != StockInfo.Status.OUT_OF_STOCK
                                && payload.getCategory().getCount() != from.getMinOrderQuantity()
                                && payload.getCategory().getCount() > 0
                                && from.getQuantity() < payload.getCategory().getCount());
            } else {
                // Products without variants depend only on the stock flag.
                isAddToBasketEnabled = hasStock;
            }

        // Badge lists are passed in priority order: primary, secondary, tertiary, then fallback.
        // ProductDetailMapper fills energyLabels/allergens/nutrition/ingredients with the attribute lists
        // brands/features/sizes/materials, the order ProductListingMapper.getFirstBadge uses;
        // inStore holds the bulk-buy (bundle) flag.
        String badge = FacetFilterHelper.INSTANCE.firstNonEmptyList(from.getEnergyLabels(), from.getAllergens(), from.getNutrition(), from.getIngredients());
        // The add button shows when showAddButton or inStore is set, but never for products with
        // variants. The basket button starts collapsed at quantity 0 and expanded to the counter
        // otherwise. Without price details, the promotion falls back to WasPriceType.UNKNOWN and
        // the campaign value to "". Some getters, such as isInStore, isHasVariants and
        // isDropShipProduct, feed more than one slot, and the literals fill slots that have no
        // source here.
        return new ProductListingItem(
                from.getCode(),
                from.getContentType(),
                from.getName(),
                category,
                price,
                formattedPrice,
                formattedDepositPrice,
                previousPrice,
                bulkPrice,
                salesUnit,
                isDiscounted,
                badge,
                showWasPrice,
                from.getMinOrderQuantity(),
                from.getMaxOrderQuantity(),
                from.isHasVariants(),
                from.isSaved(),
                from.getQuantity(),
                ((from.isShowAddButton()) || (from.isInStore())) && !from.isHasVariants(),
                from.isInStore(),
                from.isHasVariants(), from.isShowComingSoonLabel(),
                true,
                from.isShowDiscontinuedLabel(),
                from.getComingSoonDate(),
                from.isShowPrice(),
                isAddToBasketEnabled,
                from.getAvailableStock(),
                new BasketButtonViewModel(from.getQuantity() == 0 ? BasketButton.ButtonState.COLLAPSED : BasketButton.ButtonState.COUNTEREXPANDED, null),
                from.isDropShipProduct(),
                from.isDisplayOptionsButton(),
                null,
                false,
                from.getEnergyRating(),
                from.getSpectrum(),
                "",
                "",
                "",
                from.isRegionalProduct(),
                from.isInStore(),
                from.isOnlineLabelShown(),
                from.isDiscontinued(),
                from.getApprovalStatus(),
                from.isEnergyClassLegacy(),
                from.getEnergyLabelImage(),
                from.getEnergyRatingSheetLink(),
                from.getFormattedOnSaleDateFrom(),
                from.getFormattedOnSaleDateTo(),
                from.getProductClass(),
                from.getDeliveryClass(),
                from.isDropShipProduct(),
                from.shouldShowFenteVexAvailability(),
                from.shouldShowDropShipAvailability(),
                from.isProductSoldOut(),
                from.shouldShowDepositType(),
                storeInfo,
                "",
                from.getPriceDetails() != null ? from.getPriceDetails().getPromotion() : PriceHtmlUtils.WasPriceType.UNKNOWN,
                from.getPriceDetails() != null ? from.getPriceDetails().getSku() : "",
                false
        );
    }
}
