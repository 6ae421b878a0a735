package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import app.catalog.CategoryModel
import app.catalog2.CategoryEntity
import de.lorbevik.business.android.aldi_at_ahead.utils.NullUtils

import javax.inject.Inject

class CategoryDataMapper @Inject constructor(
        private val subcategoryDataMapper: SubcategoryDataMapper,
        private val propositionMessageDataMapper: PropositionMessageDataMapper
) : BaseDataMapper<CategoryEntity, CategoryModel>() {

    override fun map(entity: CategoryEntity): CategoryModel {
        with(entity) {
            // SubcategoryDataMapper.mapList returns an empty list for null input, so the fallback
            // here is not reached.
            val subCategories = NullUtils.coalesce(subcategoryDataMapper.mapList(entity.subcategories),
                    ArrayList())
            // The proposition message stays null when absent and gets no default.
            val propositionMessage = propositionMessage?.let(propositionMessageDataMapper::map)
            // Missing string fields become empty strings.
            return CategoryModel(
                    type = NullUtils.coalesce(type, ""),
                    id = NullUtils.coalesce(id, ""),
                    lastModified = NullUtils.coalesce(lastModified, ""),
                    name = NullUtils.coalesce(name, ""),
                    url = NullUtils.coalesce(url, ""),
                    propositionMessage = propositionMessage,
                    subcategories = NullUtils.coalesce(subCategories, emptyList())
            )
        }
    }
}
