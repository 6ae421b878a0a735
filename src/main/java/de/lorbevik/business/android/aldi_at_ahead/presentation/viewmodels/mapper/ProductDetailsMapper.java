/*
 * Converts a catalog product page, and each of its variants, into the ProductDetails view model.
 * Stock status, price, catalog items and safety-contact extras come from the injected mappers.
 * Media assets are kept only when their type matches an asset type in the app configuration. The
 * configuration is read with blockingGet, so each product and each variant waits on it twice, once
 * in filterMedia and once in isEligible.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import app.catalog.CategoryItem;
import app.catalog.ProductPage;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import app.config.AppConfiguration;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactInformationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import app.catalog2.AssetTypeEntity;

import app.catalog.mapping.ItemCodeMapper;

import app.config2.ProductSafetyConfiguration;

import settings.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailsMapper extends BaseMapper<ProductPage, ProductDetails> {

    @NonNull
    private AvailabilityMapper availabilityMapper;
    @NonNull
    private final ProductPriceMapper priceFormatter;
    @NonNull
    private ItemCodeMapper specificationMapper;

    private final ProductSafetyContactViewMapper safetyContactMapper;

    @NonNull
    private final AppSettings cache;

    @Inject
    public ProductDetailsMapper(@NonNull AvailabilityMapper availabilityMapper, @NonNull ProductPriceMapper priceFormatter, @NonNull ItemCodeMapper specificationMapper, @NonNull AppSettings cache, ProductSafetyContactViewMapper safetyContactMapper) {
        this.availabilityMapper = availabilityMapper;
        this.priceFormatter = priceFormatter;
        this.specificationMapper = specificationMapper;
        this.cache = cache;
        this.safetyContactMapper = safetyContactMapper;

    }

    @NonNull
    @Override
    public ProductDetails map(@NonNull ProductPage productPage) {
        // The same extras object goes into the result and into isEligible, so the flag can only be
        // true when extras exist.
        ProductSafetyContactInformationViewModel extras = ValueUtils.mapOrNull(safetyContactMapper, productPage.getFilter());
        // Arguments are positional against the ProductDetails constructor, and several are
        // Strings, so any reorder compiles silently. Missing price details fall back to
        // app.catalog.ProductDetails.EMPTY before mapping.
        return new ProductDetails(
                productPage.getId(),
                productPage.getSlug(),
                productPage.getTitle(),
                productPage.getCategory(),
                availabilityMapper.map(productPage.getStock()),
                productPage.getStock(),
                ValueUtils.mapOrNull(priceFormatter, ValueUtils.firstNonNull(productPage.getDetails(), app.catalog.ProductDetails.EMPTY)),
                productPage.getImageUrl(),
                toDetailsList(productPage.getVariants()),
                productPage.getDescription(),
                productPage.getPageIndex(),
                productPage.getPageSize(),
                productPage.getTotalCount(),
                specificationMapper.mapList(productPage.getCatalogItems()),
                filterMedia(productPage.getMabeItems()),
                extras,
                isEligible(extras));
    }

    /**
     * True only when the configuration has product safety settings, those settings enable showing
     * the information, and extras is non-null; the configuration read blocks until it is
     * available.
     */
    private boolean isEligible(ProductSafetyContactInformationViewModel extras) {
        ProductSafetyConfiguration productSafetyConfiguration = cache.observeAppConfiguration().map(AppConfiguration::getProductSafetyConfiguration).blockingGet();
        return productSafetyConfiguration != null && productSafetyConfiguration.getShowProductSafetyInformation() && extras != null;
    }

    /**
     * Maps each variant item through toDetails, keeping input order.
     */
    private List<ProductDetails> toDetailsList(@NonNull List<CategoryItem> categoryItems) {
        return Stream.of(categoryItems)
                .map(this::toDetails)
                .collect(Collectors.toList());
    }

    /**
     * Builds a variant the same way as map, but with an empty brand and no nested variants. Rank,
     * count and total count fill the three quantity slots.
     */
    private ProductDetails toDetails(CategoryItem categoryItem) {
        ProductSafetyContactInformationViewModel extras = ValueUtils.mapOrNull(safetyContactMapper, categoryItem.getFilter());
        return new ProductDetails(
                categoryItem.getId(),
                categoryItem.getSlug(),
                categoryItem.getTitle(),
                "",
                availabilityMapper.map(categoryItem.getStock()),
                categoryItem.getStock(),
                ValueUtils.mapOrNull(priceFormatter, ValueUtils.firstNonNull(categoryItem.getDetails(), app.catalog.ProductDetails.EMPTY)),
                categoryItem.getImageUrl(),
                Collections.emptyList(),
                categoryItem.getDescription(),
                categoryItem.getRank(),
                categoryItem.getCount(),
                categoryItem.getTotalCount(),
                specificationMapper.mapList(categoryItem.getCatalogItems()),
                filterMedia(categoryItem.getMabeItems()),
                extras,
                isEligible(extras));
    }

    /**
     * Keeps each medium whose trimmed type equals, ignoring case, the code of a configured asset
     * type, and gives it that type's PDF title. For example, type "pdf " matches code "PDF". The
     * result is empty when either list is empty.
     */
    private ArrayList<MediaAsset> filterMedia(@NonNull List<MediaAsset> mediaList) {
        ArrayList<MediaAsset> mediaAssets = new ArrayList<>();
        // The configuration is fetched before the lists are checked, so an empty media list still
        // waits on it.
        AppConfiguration appConfiguration = cache.observeAppConfiguration().blockingGet();
        ArrayList<AssetTypeEntity> assetTypeArrayList = appConfiguration.getAssetTypes();
        if (CollectionUtils.isNotEmpty(mediaList) && CollectionUtils.isNotEmpty(assetTypeArrayList)) {
            Stream.of(mediaList).forEach(media -> matchMediaAgainst(assetTypeArrayList, mediaAssets, media));
        }
        return mediaAssets;
    }

    private static void matchMediaAgainst(ArrayList<AssetTypeEntity> assetTypeArrayList, ArrayList<MediaAsset> mediaAssets, MediaAsset media) {
        // Checks every configured type without stopping at a match, so a medium matching two codes
        // is added twice and keeps the later type's title.
        Stream.of(assetTypeArrayList).forEach(asset -> matchMedia(media, mediaAssets, asset));
    }

    /**
     * Blank types or codes never match. A match changes the incoming MediaAsset itself through
     * setTitle instead of copying it.
     */
    private static void matchMedia(MediaAsset media, ArrayList<MediaAsset> mediaAssets, AssetTypeEntity asset) {
        if (PriceHtmlUtils.isNotNullOrEmpty(media.getTrimmedAssetType()) &&
                PriceHtmlUtils.isNotNullOrEmpty(asset.getCode()) &&
                media.getTrimmedAssetType().equalsIgnoreCase(asset.getCode())) {
            media.setTitle(asset.getPdfTitle());
            mediaAssets.add(media);
        }
    }

}
