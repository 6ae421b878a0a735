/*
 * Maps a catalog subcategory to its row view model. It copies the id and name and sets
 * hasSubcategory when the model's own subcategories list is non-empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import app.catalog.SubcategoryModel
import javax.inject.Inject

class SubcategoryViewMapper @Inject constructor() : BaseMapper<SubcategoryModel, SubcategoryViewModel>() {
    override fun map(model: SubcategoryModel) = SubcategoryViewModel(
        model.id,
        model.name,
        CollectionUtils.isNotEmpty(model.subcategories)
    )
}
