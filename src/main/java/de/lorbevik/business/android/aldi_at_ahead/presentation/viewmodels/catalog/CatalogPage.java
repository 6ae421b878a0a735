/*
 * Bundles the values shown for one catalog page into one object: texts, an HTML body, paging
 * numbers, option, tag, facet, filter and sort lists, up to three carousel images, and
 * call-to-action and share data. Every value comes in through the constructor and is read back
 * through a getter, and setSelected is the only setter. getPlainBody is the only getter that
 * derives its result, turning the stored HTML into plain text on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import app.viewmodel.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Attribute;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

import java.util.List;

public class CatalogPage {

    @NonNull
    private String categoryCode;

    @NonNull
    private String title;

    @Nullable
    private String subtitle;

    @NonNull
    private String description;

    @Nullable
    private String badgeText;

    @NonNull
    private String heading;

    @Nullable
    private String sortKey;

    /**
     * The three image slots are each nullable and independent of one another, so a page can carry
     * none, some or all of them.
     */
    @Nullable
    private CarouselViewModel primaryImage;

    @Nullable
    private CarouselViewModel secondaryImage;

    @Nullable
    private CarouselViewModel tertiaryImage;

    @Nullable
    private ProductListingItem activeFilter;

    @NonNull
    private String summary;

    /**
     * Kept as HTML markup. It is turned into plain text only inside getPlainBody.
     */
    @NonNull
    private String htmlBody;

    /**
     * These paging numbers are stored exactly as given, with no range checks between pageIndex,
     * pageSize and totalCount.
     */
    private int pageIndex;
    private int pageSize;
    private int totalCount;

    @NonNull
    private String breadcrumb;

    /**
     * Although it is named products, this list holds CatalogOption entries, and each entry is only
     * an enabled flag and a label.
     */
    @NonNull
    private List<CatalogOption> products;

    @NonNull
    private List<String> tags;

    @NonNull
    private List<CatalogItemViewModel> facets;

    /**
     * This is the only field with a setter, so it can change after construction while the other
     * fields keep their constructor values.
     */
    private boolean selected;

    /**
     * filterNames and filterCodes are separate lists, as are sortOptions and sortLabels. Nothing
     * here ties their sizes or positions together, so any pairing by index depends on the code
     * that builds them.
     */
    @NonNull
    private List<String> filterNames;

    @NonNull
    private List<String> filterCodes;

    @NonNull
    private List<String> sortOptions;

    @NonNull
    private List<String> sortLabels;

    @NonNull
    private String footerText;

    @NonNull
    private String ctaLabel;

    @NonNull
    private String ctaUrl;

    @NonNull
    private String ctaTarget;

    @NonNull
    private String shareUrl;

    @NonNull
    private String shareTitle;

    private boolean featured;
    private boolean hasMore;

    /**
     * Unlike the other lists, this one has no nullness annotation, so getPromotions returns null
     * if null was passed in.
     */
    private List<Attribute> promotions;

    /**
     * The parameters do not follow the field declaration order. For example, subtitle comes before
     * title and filterCodes before filterNames, so positional arguments must match this signature,
     * not the field list. Lists are stored by reference, so later changes to a passed list show
     * through the getters.
     */
    public CatalogPage(@NonNull String categoryCode,
                       @Nullable String subtitle,
                       @NonNull String title,
                       @NonNull String description,
                       @Nullable String badgeText,
                       @NonNull String htmlBody,
                       int pageIndex,
                       int pageSize,
                       int totalCount,
                       @NonNull String breadcrumb,
                       @NonNull String heading,
                       @NonNull List<CatalogOption> products,
                       @NonNull List<String> tags,
                       @NonNull List<CatalogItemViewModel> facets,
                       @Nullable String sortKey,
                       @Nullable ProductListingItem activeFilter,
                       @Nullable CarouselViewModel primaryImage,
                       @Nullable CarouselViewModel secondaryImage,
                       @Nullable CarouselViewModel tertiaryImage,
                       @NonNull String summary,
                       boolean selected,
                       @NonNull List<String> filterCodes,
                       @NonNull List<String> filterNames,
                       @NonNull List<String> sortOptions,
                       @NonNull List<String> sortLabels,
                       boolean hasMore,
                       @NonNull String footerText,
                       @NonNull String ctaLabel,
                       @NonNull String ctaUrl,
                       @NonNull String ctaTarget,
                       boolean featured,
                       List<Attribute> promotions,
                       @NonNull String shareUrl,
                       @NonNull String shareTitle
    ) {
        this.categoryCode = categoryCode;
        this.subtitle = subtitle;
        this.title = title;
        this.description = description;
        this.badgeText = badgeText;
        this.htmlBody = htmlBody;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.totalCount = totalCount;
        this.breadcrumb = breadcrumb;
        this.heading = heading;
        this.products = products;
        this.tags = tags;
        this.facets = facets;
        this.sortKey = sortKey;
        this.activeFilter = activeFilter;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.tertiaryImage = tertiaryImage;
        this.summary = summary;
        this.selected = selected;
        this.filterCodes = filterCodes;
        this.filterNames = filterNames;
        this.sortOptions = sortOptions;
        this.sortLabels = sortLabels;
        this.hasMore = hasMore;
        this.footerText = footerText;
        this.ctaLabel = ctaLabel;
        this.ctaUrl = ctaUrl;
        this.ctaTarget = ctaTarget;
        this.featured = featured;
        this.promotions = promotions;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
    }


    @NonNull
    public String getCtaLabel() {
        return ctaLabel;
    }

    @NonNull
    public String getCtaUrl() {
        return ctaUrl;
    }

    @NonNull
    public String getCtaTarget() {
        return ctaTarget;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Nullable
    public String getBadgeText() {
        return badgeText;
    }

    public boolean isFeatured() {
        return featured;
    }

    /**
     * Returns the flag exactly as passed in; nothing recomputes it from pageIndex, pageSize or
     * totalCount.
     */
    public boolean hasMore() {
        return hasMore;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this flag. No listener is notified, because the class is not observable.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @NonNull
    public List<String> getSortOptions() {
        return sortOptions;
    }

    @NonNull
    public List<String> getSortLabels() {
        return sortLabels;
    }

    @NonNull
    public List<String> getFilterCodes() {
        return filterCodes;
    }

    @NonNull
    public List<String> getFilterNames() {
        return filterNames;
    }

    @NonNull
    public String getCategoryCode() {
        return categoryCode;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getPageSize() {
        return pageSize;
    }

    @NonNull
    public String getPlainBody() {
        // HtmlCompat in compact mode puts a single line break between block elements, and
        // String.valueOf drops the styling spans from the parsed result. For example,
        // <p>A</p><p>B</p> becomes A and B on two lines. The parse runs again on every call, so
        // callers that need the text repeatedly should keep the result.
        return String.valueOf(HtmlCompat.fromHtml(htmlBody, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    @NonNull
    public String getBreadcrumb() {
        return breadcrumb;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the same list instance the constructor received, so changes made through it alter
     * this page's contents.
     */
    @NonNull
    public List<CatalogOption> getProducts() {
        return products;
    }

    @NonNull
    public List<String> getTags() {
        return tags;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Nullable
    public CarouselViewModel getPrimaryImage() {
        return primaryImage;
    }

    public List<Attribute> getPromotions() {
        return promotions;
    }

    @Nullable
    public ProductListingItem getActiveFilter() {
        return activeFilter;
    }

    @Nullable
    public CarouselViewModel getSecondaryImage() {
        return secondaryImage;
    }

    @Nullable
    public CarouselViewModel getTertiaryImage() {
        return tertiaryImage;
    }

    @NonNull
    public String getHeading() {
        return heading;
    }

    @NonNull
    public String getSummary() {
        return summary;
    }

    @NonNull
    public String getShareUrl() {
        return shareUrl;
    }

    @NonNull
    public String getShareTitle() {
        return shareTitle;
    }

    @NonNull
    public List<CatalogItemViewModel> getFacets() {
        return facets;
    }

    @Nullable
    public String getSortKey() {
        return sortKey;
    }

    @NonNull
    public String getFooterText() {
        return footerText;
    }
}
