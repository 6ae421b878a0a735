/*
 * Turns backend cart entries into CartEntryModel items. mapList keeps only entries whose content
 * type is PRODUCT and copies the input into an indexed List. For each product it calls map to
 * build the DetailedProductItem, then sets the selectable flag and the badges from the whole list.
 * Badges are related entries of content type SERVICE, converted to ProductOffer by toCartProduct.
 * Calling map alone gives a model whose selectable flag and badges are left untouched.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import com.annimon.stream.Stream;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapOrDefault;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapOrNull;

import app.catalog.ProductDetails;

import app.catalog.ProductOffer;

import app.cart.model.CartEntry;

import app.cart.model.Product;

import models.ApprovalStatus;

import cart.CartEntryModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CartEntryDataMapper extends BaseDataMapper<CartEntry, CartEntryModel> {

    /**
     * Despite its name this is a ProductDetailDataMapper2. It maps the base and total prices and
     * the badge offer prices.
     */
    @NonNull
    private ProductDetailDataMapper2 priceDataMapper;

    @NonNull
    private StockDataMapper stockDataMapper;

    private ProductPriceDataMapper productPriceDataMapper;

    @Inject
    CartEntryDataMapper(@NonNull final ProductDetailDataMapper2 priceDataMapper,
                        @NonNull final StockDataMapper stockDataMapper,
                        final ProductPriceDataMapper productPriceDataMapper) {
        this.priceDataMapper = priceDataMapper;
        this.stockDataMapper = stockDataMapper;
        this.productPriceDataMapper = productPriceDataMapper;
    }

    /**
     * Builds a badge offer from a SERVICE entry. Code, name and long description come from its
     * product, and the base price goes through mapOrDefault with ProductDetails.EMPTY as the
     * fallback. The last flag is always false.
     */
    private ProductOffer toCartProduct(CartEntry cartEntry) {
        return new ProductOffer(cartEntry.getProduct().getCode(),
                                cartEntry.getProduct().getName(),
                                mapOrDefault(priceDataMapper, cartEntry.getBasePrice(), ProductDetails.EMPTY),
                                cartEntry.getProduct().getLongDescription(),
                                false
        );
    }

    /**
     * Compares the content type ignoring case, so "product" also matches. Every entry given to
     * mapList needs a non-null product and content type, or this call throws.
     */
    private boolean isProduct(CartEntry cartEntry) {
        return cartEntry.getProduct().getContentType().equalsIgnoreCase("PRODUCT");
    }

    private boolean isService(CartEntry cartEntry) {
        return cartEntry.getProduct().getContentType().equalsIgnoreCase("SERVICE");
    }

    /**
     * Static, so it can be called from the lambda in mapCartEntry. Both checks must hold: the
     * model's product id equals the entry's product code, and the entry has a pin code.
     */
    private static boolean isSameEntry(CartEntryModel cartEntryModel, CartEntry entry) {
        return cartEntryModel.getProduct().getId().equals(entry.getProduct().getCode()) && entry.hasPinCode();
    }

    /**
     * cartEntryList must be the same indexed List that the related entry indices refer to, because
     * badges are looked up by position in it.
     */
    private CartEntryModel mapCartEntry(final List<CartEntry> cartEntryList, CartEntry cartEntry) {
        final CartEntryModel cartEntryModel = map(cartEntry);
        // Set to true when any PRODUCT entry in the list matches via isSameEntry.
        // findFirst().isPresent() stops scanning at the first match.
        cartEntryModel.getProduct().setSelectable(Stream.of(cartEntryList)
                                      .filter(this::isProduct)
                                      .filter((entry) -> isSameEntry(cartEntryModel, entry))
                                      .findFirst()
                                      .isPresent()
        );

        // related entries are indices into the entry list
        final List<ProductOffer> badges = cartEntry.getRelatedEntries() != null ?  Stream.of(cartEntry.getRelatedEntries())
                .map(cartEntryList::get)
                .filter(this::isService)
                .map(this::toCartProduct)
                .toList() : null;

        // A null related list gives null badges, which firstNonNull turns into an empty list.
        // Example: entry 0 is PRODUCT with related [1, 2], entry 1 is SERVICE and entry 2 is
        // PRODUCT. Only entry 1 becomes a badge of entry 0, and entry 2 appears as its own item.
        // An index outside the list makes List.get throw.
        cartEntryModel.getProduct().setBadges(firstNonNull(badges, Collections.emptyList()));
        return cartEntryModel;
    }

    /**
     * Null input gives an empty list. Non-PRODUCT entries never appear in the result themselves;
     * they only show up as badges on the products that reference them.
     */
    @NonNull
    @Override
    public List<CartEntryModel> mapList(@Nullable Collection<CartEntry> cartEntryEntityList) {
        if (cartEntryEntityList == null) {
            return Collections.emptyList();
        }
        // Copied because related entries are resolved with List.get, which a plain Collection
        // lacks. The copy keeps the input's iteration order.
        final List<CartEntry> cartEntryList = new ArrayList<>(cartEntryEntityList);
        return Stream.of(cartEntryList)
                .filter(this::isProduct)
                .map((entry) -> mapCartEntry(cartEntryList, entry))
                .toList();
    }

    @NonNull
    @Override
    public CartEntryModel map(@NonNull CartEntry cartEntryEntity) {
        final Product cartEntryProductEntity = cartEntryEntity.getProduct();
        // Many arguments are fixed literals rather than entry data. firstNonNull gets 1 as the
        // minimum order quantity default, Integer.MAX_VALUE as the maximum and -1 as the ancestor
        // maximum. The base price and stock go straight to their mappers, while both totals go
        // through mapOrNull.
        DetailedProductItem productModel = new DetailedProductItem(
                cartEntryProductEntity.getCode(),
                cartEntryProductEntity.getContentType(),
                cartEntryProductEntity.getName(),
                firstNonNull(cartEntryProductEntity.getMainImage(), ""),
                cartEntryProductEntity.getAncestorProduct(),
                cartEntryProductEntity.getAncestorProductName(),
                priceDataMapper.map(cartEntryEntity.getBasePrice()),
                mapOrNull(priceDataMapper, cartEntryEntity.getTotalPrice()),
                mapOrNull(priceDataMapper, cartEntryEntity.getTotalWithServices()),
                "",
                firstNonNull(cartEntryProductEntity.getProductType(), ""), null,
                stockDataMapper.map(cartEntryProductEntity.getStock()),
                true,
                firstNonNull(cartEntryProductEntity.getMinOrderQuantity(), 1),
                firstNonNull(cartEntryProductEntity.getMaxOrderQuantity(), Integer.MAX_VALUE),
                firstNonNull(cartEntryProductEntity.getAncestorMaxOrderQuantity(), -1),
                cartEntryProductEntity.hasVariantsOrAdditionalServices(),
                cartEntryEntity.getQuantity(),
                false,
                ApprovalStatus.fromStatus(cartEntryProductEntity.getApprovalStatus()),
                cartEntryEntity.getPinCode(),
                null,
                null, 
                null,
                true,
                true,
                firstNonNull(cartEntryProductEntity.getMarketingName(), ""),
                productPriceDataMapper.map(cartEntryProductEntity.getProductPriceEntity()),
                null,
                cartEntryProductEntity.getAncestorProductMarketingName(),
                cartEntryProductEntity.getVariantLongDescription(),
                firstNonNull(cartEntryProductEntity.getEnergyRating(), ""),
                firstNonNull(cartEntryProductEntity.getSpectrum(), ""),
                false,
                false,
                firstNonNull(cartEntryProductEntity.isEnergyClassLegacy(), false),
                firstNonNull(cartEntryProductEntity.getEnergyLabelImage(), ""),
                firstNonNull(cartEntryProductEntity.getEnergyRatingSheetLink(), ""),
                "",
                "",
                "", 
                false,
                "", 
                firstNonNull(cartEntryProductEntity.getGenericProductCode(), ""),
                "", 
                false
        );

        return new CartEntryModel(cartEntryEntity.getEntryNumber(), productModel);
    }
}
