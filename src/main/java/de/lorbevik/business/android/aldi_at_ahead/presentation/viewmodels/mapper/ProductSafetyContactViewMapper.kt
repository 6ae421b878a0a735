/*
 * Copies the name, address and email of a CatalogFilter one to one into a
 * ProductSafetyContactInformationViewModel. Nothing is changed, checked or given a default value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import app.catalog.CatalogFilter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactInformationViewModel
import javax.inject.Inject

/**
 * Maps [CatalogFilter] instances to [ProductSafetyContactInformationViewModel] ones.
 */
class ProductSafetyContactViewMapper @Inject constructor() :
    BaseMapper<CatalogFilter, ProductSafetyContactInformationViewModel>() {

    override fun map(input: CatalogFilter): ProductSafetyContactInformationViewModel {
        return ProductSafetyContactInformationViewModel(input.name, input.address, input.email)
    }
}
