/*
 * Catalog result holding products; as a data class, equality also compares the mutable product
 * list and timestamp, so reassigning productEntities changes its hash.
 */
package models

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem

data class CatalogProductModel(
    override val type: String,
    val categoryName: String,
    private val paginationEntity: PromotionInfo,
    override val sorts: List<SelectableModel>,
    override val facets: List<FacetGroup>,
    override val name: String,
    var productEntities: List<DetailedProductItem>,
    private val timeStamp: String
) : BaseCatalogModel(type, paginationEntity, sorts, facets, name)
