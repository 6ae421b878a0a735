/*
 * Carries everything known about one catalog category: identifiers and texts, images, tree level
 * and ordering numbers, lists of articles, prices, banners and product items, and optional
 * attributes, summary and options. All values come in through one constructor and are read through
 * getters. selected is the only field that changes afterwards, via setSelected.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;

import java.util.List;

/**
 * This class represents the Category item.
 *
 */
public class Category {

    @NonNull
    private List<String> aliases;
    @NonNull
    private String name;
    @NonNull
    private String code;
    @NonNull
    private String title;
    @NonNull
    private String slug;
    private int level;
    @NonNull
    private String imageUrl;
    @NonNull
    private List<ArticleInfo> articles;
    @NonNull
    private List<PriceInfo> priceInfos;
    @NonNull
    private List<ProductItem> featuredItems;
    @Nullable
    private DetailedProductItem summary;
    @NonNull
    private List<ProductItem> sideItems;
    @NonNull
    private List<CatalogSection> banners;
    @NonNull
    private List<ProductItem> hiddenItems;
    @NonNull
    private List<String> promotions;
    @Nullable
    private ProductAttributes attributes;
    @NonNull
    private String iconUrl;
    /**
     * Optional; null when no badge was passed.
     */
    @Nullable
    private String badge;
    /**
     * Unlike the other lists, this one may be null, since the constructor accepts a null options
     * argument and getOptions returns it unchanged.
     */
    private List<Attribute> options;
    @NonNull
    private String description;
    /**
     * Optional colour value that may be null; no format is checked here.
     */
    @Nullable
    private String colorHex;
    private int order;
    private int position;
    @NonNull
    private String displayName;
    @NonNull
    private String subtitle;
    /**
     * Not set by the constructor, so every new Category starts unselected until setSelected(true)
     * is called.
     */
    private boolean selected;
    @NonNull
    private SocialMediaLink source;

    public Category(
            final @NonNull String code,
            final @NonNull String title,
            final @NonNull String name,
            final @NonNull String slug,
            final @NonNull String iconUrl,
            final @Nullable String colorHex,
            final @Nullable String badge,
            final @NonNull List<ArticleInfo> articles,
            final @NonNull String description,
            final @NonNull String displayName,
            final @NonNull List<ProductItem> featuredItems,
            final @NonNull List<ProductItem> sideItems,
            final @NonNull List<ProductItem> hiddenItems,
            @Nullable final DetailedProductItem summary,
            final @NonNull List<String> aliases,
            final @NonNull List<PriceInfo> priceInfos,
            final @NonNull List<CatalogSection> banners,
            final @NonNull List<String> promotions,
            final int level,
            final int order,
            final int position,
            final @NonNull String imageUrl,
            final @NonNull String subtitle,
            final @Nullable ProductAttributes attributes,
            final @Nullable List<Attribute> options,
            final @NonNull SocialMediaLink source) {
        this.name = name;
        this.code = code;
        this.title = title;
        this.slug = slug;
        this.iconUrl = iconUrl;
        this.colorHex = colorHex;
        this.badge = badge;
        this.articles = articles;
        this.displayName = displayName;
        this.description = description;
        this.featuredItems = featuredItems;
        this.sideItems = sideItems;
        this.hiddenItems = hiddenItems;
        this.summary = summary;
        this.aliases = aliases;
        this.priceInfos = priceInfos;
        this.banners = banners;
        this.promotions = promotions;
        this.level = level;
        this.order = order;
        this.position = position;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.attributes = attributes;
        this.options = options;
        this.source = source;
    }

    /**
     * Null when no attributes were supplied.
     */
    @Nullable
    public ProductAttributes getAttributes() {
        return this.attributes;
    }

    @NonNull
    public List<String> getAliases() {
        return this.aliases;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    @NonNull
    public String getCode() {
        return this.code;
    }

    /**
     * level, order and position are plain ints taken as given. Nothing here checks their range or
     * that they are unique across categories.
     */
    public int getLevel() {
        return level;
    }

    @NonNull
    public String getSlug() {
        return slug;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this Category.
     */
    @NonNull
    public List<ArticleInfo> getArticles() {
        return articles;
    }

    @NonNull
    public List<ProductItem> getFeaturedItems() {
        return sideItems;
    }

    @NonNull
    public List<PriceInfo> getPriceInfos() {
        return priceInfos;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public List<Attribute> getOptions() {
        return options;
    }

    public int getOrder() {
        return order;
    }

    @NonNull
    public List<CatalogSection> getBanners() {
        return banners;
    }

    @NonNull
    public List<String> getPromotions() {
        return promotions;
    }

    /**
     * May return null when the category was built without a summary.
     */
    @Nullable
    public DetailedProductItem getSummary() {
        return summary;
    }

    @NonNull
    public List<ProductItem> getAvailableItems() {
        return featuredItems;
    }

    @NonNull
    public List<ProductItem> getOutOfStockItems() {
        return hiddenItems;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public SocialMediaLink getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes this instance in place, so every holder of the same reference sees the new state; no
     * listener is notified.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
