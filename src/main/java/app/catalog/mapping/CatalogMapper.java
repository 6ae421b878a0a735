/*
 * Turns a domain Category into a CatalogPage in one map call. Most fields are read straight from
 * the category. The subtitle comes from the first article, and up to three product carousels are
 * built through toListingItems and toListingItem. Price infos go to ItemLabelMapper and banners to
 * IndexedItemMapper, which return their own grouped lists. Missing attributes fall back to empty
 * lists, and the four care-instruction slots come from getListValue.
 */
package app.catalog.mapping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import banner.BannerItem;
import app.listing3.ProductListingMapper;
import app.viewmodel.carousel.CarouselViewModel;
import app.viewmodel.factory.ViewModelFactory;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Category;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.PriceInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ProductAttributes;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogPage;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CatalogMapper extends BaseMapper<Category, CatalogPage> {

    /**
     * Used only for the category's banners, which come back grouped by subtitle with running
     * indices.
     */
    @NonNull
    private IndexedItemMapper itemListMapper;

    @NonNull
    private ProductListingMapper productListingMapper;

    @NonNull
    private ViewModelFactory listingFactory;

    /**
     * Used only for the price infos, which come back grouped by formatted price with header
     * options.
     */
    @NonNull
    private ItemLabelMapper labelMapper;

    @Inject
    public CatalogMapper(@NonNull IndexedItemMapper indexedItemMapper,
                         @NonNull ProductListingMapper productListingMapper,
                         @NonNull ViewModelFactory listingFactory,
                         @NonNull ItemLabelMapper itemLabelMapper) {
        this.itemListMapper = indexedItemMapper;
        this.productListingMapper = productListingMapper;
        this.listingFactory = listingFactory;
        this.labelMapper = itemLabelMapper;
    }

    /**
     * A zero price with a null or empty currency counts as having no price. The text is then
     * "label unit", or just the unit when the label is null or empty; for example, label "ab" and
     * unit "kg" give "ab kg".
     */
    private String formatPriceText(final PriceInfo priceInfo) {
        if (priceInfo.getPrice() == 0.0 && (priceInfo.getCurrency() == null || priceInfo.getCurrency().length() <= 0)) {
            if (!PriceHtmlUtils.isNullOrEmpty(priceInfo.getLabel())) {
                return String.format(Locale.getDefault(), "%s %s", priceInfo.getLabel(), priceInfo.getUnit());
            } else {
                return priceInfo.getUnit();
            }
        } else {
            // The first part is the currency when it has non-blank text, otherwise the price as %s
            // prints it. Price 1.5, currency "EUR", label "ab" and unit "kg" give "EUR ab kg".
            // Price 0.0 with currency "  " skips the case above because the currency is not empty,
            // then falls back to the price and gives "0.0 ab kg".
            return String.format(Locale.getDefault(), "%s %s %s", priceInfo.getCurrency() != null && priceInfo.getCurrency() != "" && priceInfo.getCurrency().trim().length() > 0 ? priceInfo.getCurrency() : priceInfo.getPrice(),
                    priceInfo.getLabel(), priceInfo.getUnit());
        }
    }

    /**
     * Returns "" when attributes are null or the list has fewer than index + 1 entries. With two
     * instructions, index 1 gives the second one and index 2 gives "". Non-null attributes must
     * return a non-null list.
     */
    private String getListValue(@Nullable ProductAttributes productAttributes, int index) {
        return productAttributes != null && productAttributes.getCareInstructions().size() >= index + 1 ? productAttributes.getCareInstructions().get(index) : "";
    }

    /**
     * Any ProductItem that is neither a detailed product nor a banner yields null, and
     * toListingItems keeps that null in its list.
     */
    private ProductListingBase toListingItem(ProductItem productItem) {
        if (productItem instanceof DetailedProductItem) {
            return productListingMapper.map((DetailedProductItem) productItem);
        } else if (productItem instanceof BannerItem) {
            return listingFactory.createBannerItem((BannerItem) productItem);
        } else {
            return null;
        }
    }

    /**
     * Keeps at most the first 12 products in their original order, so 15 items give a 12-entry
     * carousel.
     */
    private List<ProductListingBase> toListingItems(@NonNull List<ProductItem> products) {
        return com.annimon.stream.Stream.of(products)
                .limit(12)
                .map(this::toListingItem)
                .toList();
    }

    @NonNull
    @Override
    public CatalogPage map(@NonNull Category categoryDetailItem) {
        // Only the first article is consulted; the subtitle stays null when the list is empty or
        // its first entry is null.
        String subtitle = CollectionUtils.isNotEmpty(categoryDetailItem.getArticles()) && categoryDetailItem.getArticles().get(0) != null
                ? categoryDetailItem.getArticles().get(0).getDescription()
                : null;
        List<String> priceInfoUnits = com.annimon.stream.Stream.of(categoryDetailItem.getPriceInfos())
                .map(this::formatPriceText)
                .toList();
        ProductListingItem summaryItem = categoryDetailItem.getSummary() != null
                ? productListingMapper.map(categoryDetailItem.getSummary()) : null;

        // Each carousel needs at least two items, so a list of one gives null. The three item
        // lists must be non-null because size() is called on them directly.
        CarouselViewModel availableCarouselViewModel = categoryDetailItem.getAvailableItems().size() >= 2
                ? new CarouselViewModel("", toListingItems(categoryDetailItem.getAvailableItems())) : null;

        CarouselViewModel outOfStockCarouselViewModel = categoryDetailItem.getOutOfStockItems().size() >= 2
                ? new CarouselViewModel("", toListingItems(categoryDetailItem.getOutOfStockItems())) : null;

        CarouselViewModel featuredCarouselViewModel = categoryDetailItem.getFeaturedItems().size() >= 2
                ? new CarouselViewModel("", toListingItems(categoryDetailItem.getFeaturedItems())) : null;

        // True when any of the three carousels passed its two-item threshold.
        boolean includesCarousels = availableCarouselViewModel != null
                || outOfStockCarouselViewModel != null
                || featuredCarouselViewModel != null;

        // Arguments are positional and many neighbours share a type, so a swap still compiles;
        // keep this order in step with the CatalogPage constructor. Only the first promotion is
        // passed, or null when there are none. With null attributes the lists are empty, the care
        // flag is false and the four slots are "". getSource() must be non-null.
        return new CatalogPage(categoryDetailItem.getName(),
                subtitle,
                categoryDetailItem.getCode(),
                ValueUtils.defaultIfNull(categoryDetailItem.getDescription(), ""),
                ValueUtils.defaultIfNull(categoryDetailItem.getDisplayName(), ""),
                categoryDetailItem.getSlug(),
                categoryDetailItem.getOrder(),
                categoryDetailItem.getLevel(),
                categoryDetailItem.getPosition(),
                categoryDetailItem.getImageUrl(),
                categoryDetailItem.getSubtitle(),
                labelMapper.mapList(categoryDetailItem.getPriceInfos()),
                categoryDetailItem.getAliases(),
                itemListMapper.mapList(categoryDetailItem.getBanners()),
                CollectionUtils.isNotEmpty(categoryDetailItem.getPromotions()) ? categoryDetailItem.getPromotions().get(0) : null,
                summaryItem,
                featuredCarouselViewModel,
                availableCarouselViewModel,
                outOfStockCarouselViewModel,
                ValueUtils.defaultIfNull(categoryDetailItem.getTitle(), ""),
                categoryDetailItem.isSelected(),
                categoryDetailItem.getAttributes()!=null ?categoryDetailItem.getAttributes().getBrands():Collections.emptyList(),
                categoryDetailItem.getAttributes()!=null ? categoryDetailItem.getAttributes().getFeatures():Collections.emptyList(),
                categoryDetailItem.getAttributes()!=null ?categoryDetailItem.getAttributes().getSizes():Collections.emptyList(),
                categoryDetailItem.getAttributes()!=null ? categoryDetailItem.getAttributes().getMaterials():Collections.emptyList(),
                categoryDetailItem.getAttributes()!=null && CollectionUtils.isNotEmpty(categoryDetailItem.getAttributes().getCareInstructions()),
                getListValue(categoryDetailItem.getAttributes(), 0),
                getListValue(categoryDetailItem.getAttributes(), 1),
                getListValue(categoryDetailItem.getAttributes(),2),
                getListValue(categoryDetailItem.getAttributes(),3),
                includesCarousels,
                categoryDetailItem.getOptions(),
                categoryDetailItem.getSource().getSourceId(),
                categoryDetailItem.getSource().getSourceType());
    }
}
