package models

/**
 * The paging of a catalog result.
 */
data class PromotionInfo(
    val currentPage: Int,
    val pageSize: Int,
    val sort: String?,
    val totalPages: Int,
    val totalResults: Int
)
