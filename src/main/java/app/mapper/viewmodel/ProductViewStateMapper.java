/*
 * Maps a FreeTextProduct from the my-list model into a ProductItem. Apart from the content type
 * fallback, each value is read from one getter and handed unchanged to its constructor slot. Nulls
 * and defaults therefore come from FreeTextProduct itself.
 */
package app.mapper.viewmodel;

import app.mylist.model.FreeTextProduct;
import app.mylist.model.ProductItem;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

/**
 * Declares no fields, so the mapping depends only on its argument and instances can be shared.
 */
public class ProductViewStateMapper extends BaseMapper<FreeTextProduct, ProductItem> {

        /**
         * The empty constructor lets the injection framework create the mapper.
         */
        @Inject
        public ProductViewStateMapper() {
        }

        /**
         * For example, a content type of "" or null gives "FREETEXT", while "PRODUCT" is kept. The
         * list-specific values sit near the end, after the shared catalog fields: unique entry id,
         * added date, entry, added, free text, crossed out, deleted and updated. When a parameter
         * is added to ProductItem, add the matching getter here at the same position.
         */
        @NonNull
        @Override
        public ProductItem map(@NonNull FreeTextProduct from) {
            // Arguments are positional and must follow the ProductItem constructor order exactly.
            // Many neighbouring parameters share a type, so a swapped pair still compiles. A null
            // or empty content type becomes FREETEXT, so every item carries a type.
            return new ProductItem(
                    from.getCode(),
                    from.getContentType() != null && !from.getContentType().isEmpty() ? from.getContentType() : "FREETEXT",
                    from.getName(),
                    from.getImageUrl(),
                    from.getPrice(),
                    from.getFormattedPrice(),
                    from.getDepositPrice(),
                    from.getPreviousPrice(),
                    from.getPricePerUnit(),
                    from.getSalesUnit(),
                    from.isBundle(),
                    from.getBadge(),
                    from.isTaxIncluded(),
                    from.getMinOrderQuantity(),
                    from.getMaxOrderQuantity(),
                    from.isHasVariants(),
                    from.isSaved(),
                    from.getQuantity(),
                    from.showAddButton(),
                    from.isShowAddBundleButton(),
                    from.showOptionsButton(),
                    from.isShowComingSoonLabel(),
                    from.isEnableCTAButtons(),
                    from.isShowDiscontinuedLabel(),
                    from.getComingSoonDate(),
                    from.isShowPrice(),
                    from.isHasStock(),
                    from.getAvailableStock(),
                    from.getAddButtonState(),
                    from.isPinProductInBasket(),
                    from.displayOptionsButton(),
                    from.getExternalPDPLink(),
                    from.getDisplayMoreInformationBtn(),
                    from.energyRating(),
                    from.spectrum(),
                    from.preiskickFormattedPrice(),
                    from.formattedPreiskickWasPrice(),
                    from.formattedPreiskickComparisionPrice(),
                    from.isRegional(),
                    from.isInStore(),
                    from.isOnline(),
                    from.isFenteVexProduct(),
                    from.getApprovalStatus(),
                    from.isEnergyClassLegacy(),
                    from.getEnergyLabelImage(),
                    from.getEnergyRatingSheetLink(),
                    from.getFormattedOnSaleDateFrom(),
                    from.getFormattedOnSaleDateTo(),
                    from.getProductClass(),
                    from.getDeliveryClass(),
                    from.isDropShipProducts(),
                    from.shouldShowFenteVexAvailability(),
                    from.shouldShowDropShipAvailability(),
                    from.isProductSoldOut(),
                    from.getUniqueEntryId(),
                    from.getAddedDate(),
                    from.getEntry(),
                    from.isAdded(),
                    from.getFreeText(),
                    from.isCrossedOut(),
                    from.isDeleted(),
                    from.isUpdated(),
                    from.shouldShowDepositType(),
                    from.getDepositInformationModel(),
                    from.getFormattedWasPriceType(),
                    from.getFormattedWasPriceLastCampaignDateFrom()
                    );
        }
}
