/*
 * Turns a CategoryEntity into a CategoryModel. Nested subcategories go to SubcategoryDataMapper
 * and the optional proposition message goes to PropositionMessageDataMapper. Each string field is
 * passed through ValueUtils.firstNonNull with an empty string.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import app.catalog.CategoryModel
import app.catalog2.CategoryEntity
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

import javax.inject.Inject

class CategoryDataMapper @Inject constructor(
        private val subcategoryDataMapper: SubcategoryDataMapper,
        private val propositionMessageDataMapper: PropositionMessageDataMapper
) : BaseDataMapper<CategoryEntity, CategoryModel>() {

    override fun map(entity: CategoryEntity): CategoryModel {
        with(entity) {
            // SubcategoryDataMapper.mapList returns an empty list for a null input and leaves out
            // entries whose id is null.
            val subCategories = ValueUtils.firstNonNull(subcategoryDataMapper.mapList(entity.subcategories),
                    ArrayList())
            // The proposition message is mapped only when present; otherwise the model gets null.
            val propositionMessage = propositionMessage?.let(propositionMessageDataMapper::map)
            return CategoryModel(
                    type = ValueUtils.firstNonNull(type, ""),
                    id = ValueUtils.firstNonNull(id, ""),
                    lastModified = ValueUtils.firstNonNull(lastModified, ""),
                    name = ValueUtils.firstNonNull(name, ""),
                    url = ValueUtils.firstNonNull(url, ""),
                    propositionMessage = propositionMessage,
                    subcategories = ValueUtils.firstNonNull(subCategories, emptyList())
            )
        }
    }
}
