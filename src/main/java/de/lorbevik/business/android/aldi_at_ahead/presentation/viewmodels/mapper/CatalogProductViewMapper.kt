/*
 * Builds a ProductListViewModel from a CatalogProductModel by handing each part to an injected
 * mapper. The type, name and category name are copied unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel
import misania.FacetsMapper
import javax.inject.Inject
import app.listing3.ProductListingMapper
import models.CatalogProductModel

/**
 * Maps [CatalogProductModel] instances to [ProductListViewModel] ones.
 */
class CatalogProductViewMapper @Inject constructor(
    private val paginationViewMapper: ListingItemMapper,
    private val productForListViewMapper: ProductListingMapper,
    private val sortViewMapper: ConfigMapper,
    private val facetViewMapper: FacetsMapper
) : BaseMapper<CatalogProductModel, ProductListViewModel>() {

    /**
     * Pagination is mapped as a single object, while products, sorts and facets each go through
     * mapList, giving one view model per element.
     */
    override fun map(catalogProductModel: CatalogProductModel): ProductListViewModel {
        return ProductListViewModel(
            catalogProductModel.type,
            paginationViewMapper.map(catalogProductModel.pagination),
            productForListViewMapper.mapList(catalogProductModel.productEntities),
            sortViewMapper.mapList(catalogProductModel.sorts),
            facetViewMapper.mapList(catalogProductModel.facets),
            catalogProductModel.name,
            catalogProductModel.categoryName
        )
    }
}
