/*
 * Open base holding a catalog's type, pagination, sorts, facets and name.
 */
package models

open class BaseCatalogModel(
    open val type: String,
    val pagination: PromotionInfo,
    open val sorts: List<SelectableModel>,
    open val facets: List<FacetGroup>,
    open val name: String
)
