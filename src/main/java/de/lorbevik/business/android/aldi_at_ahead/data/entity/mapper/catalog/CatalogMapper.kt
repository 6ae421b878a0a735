package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog

import app.mapper.catalog.ProductDomainMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductLinkDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PromotionDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject
import models.CatalogProductModel
import product.model.CatalogEntity

class CatalogMapper @Inject constructor(
    private val paginationDataMapper: PromotionDataMapper,
    private val productDataMapper: ProductDomainMapper,
    private val sortDataMapper: ProductLinkDataMapper,
    private val facetDataMapper: FacetDataMapper
) : BaseDataMapper<CatalogEntity, CatalogProductModel>() {
    /**
     * Named arguments, so order does not matter here. A missing categoryName becomes "" for both
     * categoryName and type. pagination goes through ValueUtils.mapOrNull.
     * Sorts, facets and products are mapped as lists, and timeStamp is copied unchanged.
     */
    override fun map(catalogEntity: CatalogEntity) =
        CatalogProductModel(
            name = catalogEntity.name ?: "",
            type = catalogEntity.categoryName ?: "",
            paginationEntity = ValueUtils.mapOrNull(paginationDataMapper, catalogEntity.pagination),
            sorts = sortDataMapper.mapList(catalogEntity.sorts),
            facets = facetDataMapper.mapList(catalogEntity.facets),
            categoryName = catalogEntity.categoryName ?: "",
            productEntities = productDataMapper.mapList(catalogEntity.products),
            timeStamp = catalogEntity.timeStamp
        )
}
