package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix

import app.catalog.SubcategoryModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import app.dto2.FenteVexCategory
import javax.inject.Inject

/**
 * SubCategory  mapper{FenteVex category to SubCategory  model}.
 */
class CategoryMapper @Inject constructor() :
    BaseDataMapper<FenteVexCategory, SubcategoryModel>() {

    /**
     * The id is passed through unchanged. A null name becomes an empty string, and the nested
     * subcategories go through mapList.
     */
    override fun map(category: FenteVexCategory): SubcategoryModel {
        return SubcategoryModel(
            category.id,
            ValueUtils.firstNonNull(category.name, ""),
            mapList(category.subcategories)
        )
    }
}
