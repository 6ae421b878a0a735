/*
 * Holds one product page: the product's own ids, texts, ProductDetails and StockInfo, the
 * CategoryItem variants shown with it, paging numbers, and catalogue and media lists. The
 * constructor stores each argument by reference with no checks, and the getters hand back those
 * same objects. pageIndex, pageSize and totalCount are kept as given, so any page arithmetic is
 * left to whoever reads them.
 */
package app.catalog;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ArticleInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import java.util.List;

public class ProductPage {

    @NonNull private String id;
    @NonNull private String title;
    @NonNull private String slug;
    @NonNull
    private ProductDetails details;
    @NonNull private StockInfo stock;
    /**
     * Each variant is a full CategoryItem with its own details, stock and lists. The list object
     * is shared with the caller, not copied.
     */
    @NonNull private List<CategoryItem> variants;
    @NonNull private String category;
    @NonNull private String sortKey;
    @NonNull private String description;
    /**
     * No range check is made. pageIndex can be negative or past the last page, and pageSize can be
     * zero, so a caller that divides by pageSize has to handle zero itself.
     */
    private int pageIndex;
    @NonNull private int pageSize;
    @NonNull private int totalCount;
    /**
     * catalogItems and mabeItems are unannotated constructor arguments with no null check, so
     * their getters return null whenever null was passed.
     */
    private List<ArticleInfo> catalogItems;
    private List<MediaAsset> mabeItems;
    private final CatalogFilter filter;

    public ProductPage(
            @NonNull String id,
            @NonNull String title,
            @NonNull String slug,
            @NonNull ProductDetails details,
            @NonNull StockInfo stock,
            @NonNull List<CategoryItem> variants,
            @NonNull String category,
            @NonNull String sortKey,
            @NonNull String description,
            int pageIndex,
            int pageSize,
            int totalCount,
            List<ArticleInfo> catalogItems,
            List<MediaAsset> mabeItems,
            CatalogFilter filter) {
        this.id = id;
        this.title = title;
        this.slug = slug;
        this.details = details;
        this.stock = stock;
        this.variants = variants;
        this.category = category;
        this.sortKey = sortKey;
        this.description = description;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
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
    public String getSlug() {
        return slug;
    }

    public List<ArticleInfo> getCatalogItems() {
        return catalogItems;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @NonNull
    public ProductDetails getDetails() {
         return details;
    }

    @NonNull
    public List<MediaAsset> getMabeItems() {
        return mabeItems;
    }

    public CatalogFilter getFilter() {
        return filter;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @NonNull
    public StockInfo getStock() {
        return stock;
    }

    @NonNull
    public String getSortKey() {
        return sortKey;
    }

    @NonNull
    public List<CategoryItem> getVariants() {
        return variants;
    }

    /** The thumbnail ProductDetailsMapper reads; joined to sortKey, the one string no caller reads. */
    @NonNull
    public String getImageUrl() {
        return sortKey;
    }
}
