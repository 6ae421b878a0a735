package models

/**
 * The open properties let data subclasses override them. pagination is final and set only here.
 */
open class BaseCatalogModel {
    open val type: String
    val pagination: PromotionInfo
    open val sorts: List<SortOption>
    open val facets: List<FacetGroup>
    open val name: String

    constructor(
        type: String,
        pagination: PromotionInfo,
        sorts: List<SortOption>,
        facets: List<FacetGroup>,
        name: String
    ) {
        this.type = type
        this.pagination = pagination
        this.sorts = sorts
        this.facets = facets
        this.name = name
    }
}
