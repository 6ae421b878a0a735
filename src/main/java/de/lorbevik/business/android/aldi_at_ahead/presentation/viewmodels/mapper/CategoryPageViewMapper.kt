/*
 * Builds the category page view model by mapping the model's categories through
 * SubcategoryViewMapper. Its coming-soon and on-sale-now dates go through FenteVexDateViewMapper,
 * in that constructor order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import app.basket.ZenneTixConfigurationViewModel
import zennetix.ZenneTixConfigurationModel
import javax.inject.Inject

class CategoryPageViewMapper @Inject constructor(
    private val subcategoryViewMapper: SubcategoryViewMapper,
    private val fenteVexDateViewMapper: FenteVexDateViewMapper
) : BaseMapper<ZenneTixConfigurationModel, ZenneTixConfigurationViewModel>() {

    override fun map(model: ZenneTixConfigurationModel) = ZenneTixConfigurationViewModel(
        subcategoryViewMapper.mapList(model.categories),
        fenteVexDateViewMapper.mapList(model.comingSoon),
        fenteVexDateViewMapper.mapList(model.onSaleNow)
    )
}
