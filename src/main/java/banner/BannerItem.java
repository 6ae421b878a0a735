/*
 * Holds a recipe's display data for listing cells. ProductItem keeps the shared id, name, image
 * and badges, and this class keeps the recipe-only fields. Every field is final except saved,
 * which setSaved changes so a cell can show a new saved state without building a new item. The
 * nullability annotations mark which values callers may leave out.
 */
package banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ProductAttributes;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;

/**
 * A recipe as a listing item, built by RecipeDataMapper. Recipes carry no price or single badge;
 * their badges are the catalog attributes.
 */
public class BannerItem extends ProductItem {

    @NonNull
    private final String contentType;

    @Nullable
    private final String description;

    @Nullable
    private final String cookTime;

    @Nullable
    private final String preparationTime;

    /**
     * A plain int, unlike the nullable cook and preparation time strings, so it has no missing
     * form and defaults to whatever the caller passes.
     */
    private final int totalTime;

    @NonNull
    private final String difficultyLevel;

    /**
     * The only mutable field; setSaved changes it on this instance, so every holder of the same
     * item sees the new state.
     */
    private boolean saved;

    @NonNull
    private final String marketingName;

    @NonNull
    private final String mboxId;

    public BannerItem(@NonNull String id, @NonNull String contentType, @NonNull String name, @Nullable String image,
                      @Nullable String description, @Nullable String cookTime, @Nullable String preparationTime,
                      int totalTime, @NonNull String difficultyLevel, boolean saved, @NonNull String marketingName,
                      @Nullable ProductAttributes badges, @NonNull String mboxId) {
        // The two ProductItem slots between image and badges get null and an empty string; only
        // id, name, image and badges come from the recipe.
        super(id, name, image, null, "", badges);
        this.contentType = contentType;
        this.description = description;
        this.cookTime = cookTime;
        this.preparationTime = preparationTime;
        this.totalTime = totalTime;
        this.difficultyLevel = difficultyLevel;
        this.saved = saved;
        this.marketingName = marketingName;
        this.mboxId = mboxId;
    }

    @NonNull
    public String getContentType() {
        return contentType;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getCookTime() {
        return cookTime;
    }

    @Nullable
    public String getPreparationTime() {
        return preparationTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    @NonNull
    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    @NonNull
    public String getMarketingName() {
        return marketingName;
    }

    @NonNull
    public String getMboxId() {
        return mboxId;
    }
}
