/*
 * Converts a my-list suggestion into a FacetItem, copying its code, marketing name and main image.
 */
package app.mapper.viewmodel;

import facet.FacetItem;
import app.mylist.model.MyListSuggestion;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class ProductSummaryMapper extends BaseMapper<MyListSuggestion, FacetItem> {

    @Inject
    public ProductSummaryMapper() {
    }

    /**
     * The type is always the literal "PRODUCT", and the false and -1 arguments are the same for
     * every suggestion.
     */
    @NonNull
    @Override
    public FacetItem map(@NonNull MyListSuggestion from) {
        return new FacetItem(
                from.getCode(),
                from.getMarketingName(),
                from.getMainImage(),
                "PRODUCT",
                false,
                -1);
    }
}
