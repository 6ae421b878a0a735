/*
 * Groups one page of listing results for display: a title, paging data, the listed items, a list
 * of facet values used as variants, the facets and an optional label. Only the listings and the
 * label are marked nullable. Each getter returns the stored object itself, and the title has no
 * getter here.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;

import java.util.List;

public class ProductGroup {
    @NonNull
    private String title;

    @Nullable
    private List<ProductBadgeItem> listings;

    /**
     * A Pagination that ProductGroupMapper builds through ListingItemMapper from the response's
     * paging data.
     */
    @NonNull
    private Pagination availability;

    /**
     * FacetValue items that ProductGroupMapper fills from the response's sort options.
     */
    @NonNull
    private List<FacetValue> variants;

    @Nullable
    private String label;

    @NonNull
    private List<Facet> facets;

    public ProductGroup(@NonNull String title,
                        @NonNull Pagination availability,
                        @Nullable List<ProductBadgeItem> listings,
                        @NonNull List<FacetValue> variants,
                        @NonNull List<Facet> facets,
                        @Nullable String label) {
        this.title = title;
        this.availability = availability;
        this.listings = listings;
        this.variants = variants;
        this.facets = facets;
        this.label = label;
    }

    @NonNull
    public List<Facet> getFacets() {
        return facets;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    @NonNull
    public Pagination getAvailability() {
        return availability;
    }

    @Nullable
    public List<ProductBadgeItem> getListings() {
        return listings;
    }

    @NonNull
    public List<FacetValue> getVariants() {
        return variants;
    }
}
