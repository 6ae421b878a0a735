/*
 * Copies a product's safety contact details into a CatalogFilter: name, address and email,
 * unchanged and in that order.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog

import app.catalog.CatalogFilter
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject
import product.model.ProductSafetyContactInformationEntity

/**
 * Holds no state. Each map call builds a new CatalogFilter, and null fields from the entity pass
 * through as null.
 */
class ProductSafetyContactMapper @Inject constructor() : BaseDataMapper<ProductSafetyContactInformationEntity, CatalogFilter>() {
    /**
     * Positional: contact name, address, email. No null defaults are applied.
     */
    override fun map(productSafetyContactInformationEntity: ProductSafetyContactInformationEntity) =
        CatalogFilter(productSafetyContactInformationEntity.productSafetyContactName, productSafetyContactInformationEntity.productSafetyContactAddress, productSafetyContactInformationEntity.productSafetyContactEmail)
}
