/*
 * Builds a recipe Category from a Product. Each map call resets three instance lists, fills them
 * from the carousels with items mapped by content type, then passes them into the result. map is
 * synchronized so that calls sharing one instance do not overwrite each other's lists midway.
 * Nutrients become Attributes sorted by id with a serving-size header row put first, recipe steps
 * are sorted by position, and the three times are parsed from text with 0 as fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapListOrDefault;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapOrNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.parseIntOrDefault;
import static java.util.Collections.emptyList;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import product.model.Nutrient;
import product.model.Product;
import product.model.SocialMediaChannel;
import app.catalog2.CatalogItemEntity;
import app.mapper.catalog.ProductDomainMapper;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ReferenceDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Attribute;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Category;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogSection;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Class for Mapping {@link Product} to {@link Category}
 */
public class RecipeDetailDataMapper
        extends BaseDataMapper<Product, Category> {

    /**
     * Label of the header row put in front of a non-empty nutrient list.
     */
    private String nutrientHeaderName = "Serving Size";

    /**
     * Written only during map. Each call replaces this list, so the list handed to one result is
     * not reused by the next call.
     */
    List<ProductItem> relatedProducts = new ArrayList<>();

    List<ProductItem> relatedRecipes = new ArrayList<>();

    List<ProductItem> ingredientProducts = new ArrayList<>();

    @NonNull
    private ImageDataMapper imageDataDataMapper;

    @NonNull
    private ProductDomainMapper productDataMapper;

    @NonNull
    private CatalogItemMapper ingredientDataMapper;

    @NonNull
    private RecipeDataMapper recipeDataMapper;

    @NonNull
    private BadgesDataMapper badgesDataMapper;

    @NonNull
    private CatalogGroupMapper stepDataMapper;

    @NonNull
    private CatalogEntryMapper recipeNutrientDataMapper;

    @NonNull
    private ReferenceDataMapper socialChannelDataMapper;

    @Inject
    public RecipeDetailDataMapper(@NonNull ImageDataMapper imageDataDataMapper,
                                  @NonNull ProductDomainMapper productDataMapper,
                                  @NonNull CatalogItemMapper ingredientDataMapper,
                                  @NonNull RecipeDataMapper recipeDataMapper,
                                  @NonNull BadgesDataMapper badgesDataMapper,
                                  @NonNull CatalogGroupMapper stepDataMapper,
                                  @NonNull CatalogEntryMapper recipeNutrientDataMapper,
                                  @NonNull ReferenceDataMapper socialChannelDataMapper) {
        this.imageDataDataMapper = imageDataDataMapper;
        this.productDataMapper = productDataMapper;
        this.ingredientDataMapper = ingredientDataMapper;
        this.recipeDataMapper = recipeDataMapper;
        this.badgesDataMapper = badgesDataMapper;
        this.stepDataMapper = stepDataMapper;
        this.recipeNutrientDataMapper = recipeNutrientDataMapper;
        this.socialChannelDataMapper = socialChannelDataMapper;
    }

    @NonNull
    @Override
    public synchronized Category map(@NonNull Product input) {
        // New lists on every call keep the previous product's items out of this result, and out of
        // lists already handed to earlier results.
        relatedProducts = new ArrayList<>();
        relatedRecipes = new ArrayList<>();
        ingredientProducts = new ArrayList<>();

        // With no carousels, all three lists stay empty.
        if (input.getCarousels() != null) {
            assignRelatedItems(input);
        }

        // Times arrive as text; parseIntOrDefault falls back to 0 for each.
        int cookTime = parseIntOrDefault(input.getCookTime(), 0);
        int preparationTime = parseIntOrDefault(input.getPreparationTime(), 0);
        int totalTime = parseIntOrDefault(input.getTotalTime(), 0);

        List<Attribute> recipeNutrientList = null;
        String servingTitle = "";
        List<Nutrient> nutrientList = Collections.emptyList();

        // Without nutritional information, both the nutrient list and the serving title stay
        // empty. With information but no header entity, only the title stays empty.
        if (input.getNutritionalInformation() != null) {
            nutrientList = input.getNutritionalInformation().getNutrients();
            if(input.getNutritionalInformation().getNutrientHeaderEntity() != null) {
                servingTitle = formatServingSize(input);
            }
        }

        // Nutrient attributes are sorted by ascending id before the header row is inserted, so the
        // header always stays first.
        recipeNutrientList = Stream.of(recipeNutrientDataMapper.mapList(nutrientList)).sortBy(Attribute::getId)
                .toList();

        // The header row, with id 0, is added only when at least one nutrient was mapped. Example:
        // two nutrients give three rows, the first carrying nutrientHeaderName and the serving
        // title.
        if(recipeNutrientList != null && recipeNutrientList.size() > 0) {
            recipeNutrientList.add(0,new Attribute(0, nutrientHeaderName, servingTitle));
        }

        // Recipe steps are sorted by their order. Images and ingredients fall back to empty lists.
        // The social media channel is replaced by an empty instance so its mapper never receives
        // null. The recipe's code goes where the readers take it (getName: the saved-recipe check and
        // the page's code) and its content type where they take the list type (getCode); its name
        // where the page's heading and share text take it (getDescription) and its video where the
        // video button takes it (getDisplayName).
        return new Category(
                firstNonNull(input.getContentType(), ""),
                firstNonNull(input.getShortUrl(), ""),
                firstNonNull(input.getCode(), ""),
                firstNonNull(input.getDescription(), ""),
                firstNonNull(input.getMarketingName(), ""),
                firstNonNull(input.getProductClass(), ""),
                firstNonNull(input.getProductType(), ""),
                mapListOrDefault(imageDataDataMapper, input.getImages(), emptyList()),
                firstNonNull(input.getName(), ""),
                firstNonNull(input.getVideo(), ""),
                relatedProducts,
                ingredientProducts,
                relatedRecipes,
                mapOrNull(productDataMapper, input.getRecommendedWine()),
                firstNonNull(input.getBasicKitchenEquipment(), emptyList()),
                mapListOrDefault(ingredientDataMapper, input.getRecipeIngredients(), emptyList()),
                Stream.of(stepDataMapper.mapList(input.getRecipeSteps()))
                        .sortBy(CatalogSection::getPosition)
                        .toList(),
                firstNonNull(input.getRecipeTips(), emptyList()),
                cookTime,
                preparationTime,
                totalTime,
                firstNonNull(input.getDifficultyLevel(), ""),
                firstNonNull(input.getServing(), ""),
                mapOrNull(badgesDataMapper, input.getBadges()),
                recipeNutrientList,
                mapOrNull(socialChannelDataMapper, firstNonNull(input.getSocialMediaChannel(), new SocialMediaChannel()))
        );
    }


    /**
     * The caller ensures the carousels are non-null. Each list is replaced only when its carousel
     * list exists; otherwise it keeps the empty list set by map.
     */
    private void assignRelatedItems(@NonNull Product input) {
        if (input.getCarousels().getRelatedProducts() != null) {
            relatedProducts = mapItems(input.getCarousels().getRelatedProducts());
        }

        if (input.getCarousels().getRelatedRecipes() != null) {
            relatedRecipes = mapItems(input.getCarousels().getRelatedRecipes());
        }

        if (input.getCarousels().getIngredientProducts() != null) {
            ingredientProducts = mapItems(input.getCarousels().getIngredientProducts());
        }
    }

    /**
     * The caller ensures the header entity exists. Example: description "1 portion", size 250 and
     * unit g give "1 portion (250 g)".
     */
    private String formatServingSize(@NonNull Product input) {
        return input.getNutritionalInformation().getNutrientHeaderEntity().getServingSizeDescription()
                    + " ("
                    + input.getNutritionalInformation().getNutrientHeaderEntity().getServingSize()
                    + " " + input.getNutritionalInformation().getNutrientHeaderEntity().getServingSizeUOM()
                    +")";
    }

    /**
     * Content type is matched ignoring case; a null or any other type gives null.
     */
    private ProductItem mapItem(CatalogItemEntity catalogItemEntity) {
        ProductItem item = null;

        if ("product".equalsIgnoreCase(catalogItemEntity.getContentType())) {
            item = productDataMapper.map(catalogItemEntity);
        } else if ("recipe".equalsIgnoreCase(catalogItemEntity.getContentType())) {
            item = recipeDataMapper.map(catalogItemEntity);
        }
        return item;
    }

    /**
     * Keeps input order and length, so unmatched items appear as null entries.
     */
    private List<ProductItem> mapItems(@NonNull List<CatalogItemEntity> catalogItemEntities) {
        return Stream.of(catalogItemEntities)
                .map(this::mapItem)
                .toList();
    }
}
