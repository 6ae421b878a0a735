/*
 * Turns a Category into a ProductLabel by copying its code, name and URL in that order, each
 * replaced by an empty string when null, so the label never holds null text.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import androidx.annotation.NonNull;

import app.catalog.ProductLabel;
import product.model.Category;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;

import javax.inject.Inject;

/**
 * Class for Mapping {@link Category} to  {@link ProductLabel}
 */


public class CatalogItemCategoryDataMapper extends BaseDataMapper<Category, ProductLabel> {

    /**
     * Has no state, so the injector builds it without arguments.
     */
    @Inject
    public CatalogItemCategoryDataMapper() {
    }

    @NonNull
    @Override
    public ProductLabel map(@NonNull Category input) {
        return new ProductLabel(
                firstNonNull(input.getCode(), ""),
                firstNonNull(input.getName(), ""),
                firstNonNull(input.getUrl(), "")
        );
    }
}
