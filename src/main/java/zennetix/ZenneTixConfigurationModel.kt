/*
 * Groups subcategories with dated entries split into coming-soon and on-sale-now lists.
 */
package zennetix

import app.catalog.SubcategoryModel

data class ZenneTixConfigurationModel(val categories: List<SubcategoryModel>, val comingSoon: List<ZenneTixDateModel>, val onSaleNow: List<ZenneTixDateModel>)
