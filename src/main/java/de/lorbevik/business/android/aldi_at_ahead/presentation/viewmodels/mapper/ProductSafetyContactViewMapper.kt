package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import app.catalog.CatalogFilter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactViewModel
import javax.inject.Inject

/**
 * Maps [CatalogFilter] instances to [ProductSafetyContactViewModel] ones.
 */
class ProductSafetyContactViewMapper @Inject constructor() :
    BaseMapper<CatalogFilter, ProductSafetyContactViewModel>() {

    /**
     * Copies name, address and email straight from the filter, with no defaults or checks.
     */
    override fun transform(input: CatalogFilter): ProductSafetyContactViewModel {
        return ProductSafetyContactViewModel(input.name, input.address, input.email)
    }
}
