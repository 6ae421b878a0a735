package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog

import app.catalog.CatalogFilter
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject
import product.model.ProductSafetyContactInformationEntity

class ProductSafetyContactMapper @Inject constructor() : BaseDataMapper<ProductSafetyContactInformationEntity, CatalogFilter>() {
    /**
     * Positional: contactName, address, phoneNumber. No null defaults are applied.
     */
    override fun map(productSafetyContactInformationEntity: ProductSafetyContactInformationEntity) =
        CatalogFilter(productSafetyContactInformationEntity.contactName, productSafetyContactInformationEntity.address, productSafetyContactInformationEntity.phoneNumber)
}
