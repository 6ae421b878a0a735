package network.api;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Category;
import io.reactivex.Single;

/**
 * Looks a category up by its url. The argument and the result are declared non-null.
 */
public interface CategoryApi {
    /**
     * Returns the category for the given url.
     *
     * @param categoryUrl the category url.
     * @return the category.
     */
    @NonNull
    Single<Category> getCategory(@NonNull String categoryUrl);
}
