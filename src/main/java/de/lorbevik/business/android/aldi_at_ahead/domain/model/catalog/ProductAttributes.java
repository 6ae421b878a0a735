/*
 * Groups ten lists of strings that describe a product, such as brands, sizes, materials, colours
 * and tags. They are set once in the constructor and read back by reference.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * This class provides the product attributes.
 *
 */
public class ProductAttributes {

    @NonNull
    private List<String> brands;
    @NonNull
    private List<String> sizes;
    @NonNull
    private List<String> materials;
    @NonNull
    private List<String> careInstructions;
    @NonNull
    private List<String> countries;
    @NonNull
    private List<String> colors;
    @NonNull
    private List<String> labels;
    @NonNull
    private List<String> categories;
    @NonNull
    private List<String> features;
    @NonNull
    private List<String> tags;

    /**
     * The argument order is brands, features, sizes, materials, careInstructions, countries,
     * colors, categories, labels, tags, which differs from the field order. All ten share the type
     * List<String>, so a swapped pair, e.g. categories and labels, still compiles and silently
     * mixes the lists.
     */
    public ProductAttributes(
            final @NonNull List<String> brands,
            final @NonNull List<String> features,
            final @NonNull List<String> sizes,
            final @NonNull List<String> materials,
            final @NonNull List<String> careInstructions,
            final @NonNull List<String> countries,
            final @NonNull List<String> colors,
            final @NonNull List<String> categories,
            final @NonNull List<String> labels,
            final @NonNull List<String> tags) {

        this.brands = brands;
        this.features = features;
        this.sizes = sizes;
        this.materials = materials;
        this.careInstructions = careInstructions;
        this.countries = countries;
        this.colors = colors;
        this.categories = categories;
        this.labels = labels;
        this.tags = tags;
    }

    @NonNull
    public List<String> getTags() {
        return this.tags;
    }

    @NonNull
    public List<String> getColors() {
        return this.colors;
    }

    @NonNull
    public List<String> getSizes() {
        return this.sizes;
    }

    @NonNull
    public List<String> getMaterials() {
        return this.materials;
    }

    @NonNull
    public List<String> getBrands() {
        return this.brands;
    }

    @NonNull
    public List<String> getCountries() {
        return this.countries;
    }

    @NonNull
    public List<String> getFeatures() {
        return this.features;
    }

    @NonNull
    public List<String> getCareInstructions() {
        return this.careInstructions;
    }

    @NonNull
    public List<String> getCategories() {
        return categories;
    }
}
