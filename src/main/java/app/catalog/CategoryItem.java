/*
 * Holds one category entry as a read-only bundle: the constructor assigns every argument to its
 * field unchanged, and the class has only getters, so nothing is recomputed or validated. The
 * ProductDetails and StockInfo parts and both lists are kept by reference. Their contents are
 * whatever the caller passed and can still change through other references to the same objects.
 */
package app.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ArticleInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import java.util.List;

public class CategoryItem {
    @NonNull private String id;
    @NonNull private String title;
    @NonNull private String slug;
    @NonNull private ProductDetails details;
    @NonNull private StockInfo stock;
    @NonNull private String imageUrl;
    @NonNull private String description;
    private int rank;
    /**
     * count and totalCount are stored as given, with no check that either is non-negative or that
     * count stays within totalCount.
     */
    @NonNull private int count;
    @NonNull private int totalCount;
    /**
     * The list object is stored and returned without a copy, so a caller that mutates the list
     * from getCatalogItems changes this item as well.
     */
    @NonNull private List<ArticleInfo> catalogItems;
    private List<MediaAsset> mabeItems;
    /**
     * The only final field; the constructor parameter is unannotated and unchecked, so getFilter
     * returns null if null was passed.
     */
    private final CatalogFilter filter;

    public CategoryItem(@NonNull String id,
                        @NonNull String title,
                        @NonNull String slug,
                        @NonNull ProductDetails details,
                        @NonNull StockInfo stock,
                        @NonNull String imageUrl,
                        @NonNull String description,
                        int rank,
                        int count,
                        int totalCount,
                        @NonNull List<ArticleInfo> catalogItems,
                        List<MediaAsset> mabeItems,
                        CatalogFilter filter) {
        this.id = id;
        this.title = title;
        this.slug = slug;
        this.details = details;
        this.stock = stock;
        this.imageUrl = imageUrl;
        this.description = description;
        this.rank = rank;
        this.count = count;
        this.totalCount = totalCount;
        this.catalogItems = catalogItems;
        this.mabeItems = mabeItems;
        this.filter = filter;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public List<ArticleInfo> getCatalogItems() {
        return catalogItems;
    }

    @NonNull
    public String getSlug() {
        return slug;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCount() {
        return count;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public ProductDetails getDetails() {
        return details;
    }

    public CatalogFilter getFilter() {
        return filter;
    }

    public int getRank() {
        return rank;
    }

    @NonNull
    public List<MediaAsset> getMabeItems() {
        return mabeItems;
    }

    @NonNull
    public StockInfo getStock() {
        return stock;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }
}
