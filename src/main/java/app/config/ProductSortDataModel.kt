/*
 * Value pair of a sort code and its display label.
 */
package app.config

data class ProductSortDataModel(val code: String, val label: String)
