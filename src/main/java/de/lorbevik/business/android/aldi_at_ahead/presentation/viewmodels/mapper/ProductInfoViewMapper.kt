/*
 * Converts a CategoryModel to a CategoryViewModel. It copies type, id, name and url and maps the
 * subcategories as a list. The proposition message is mapped only when present, so a null message
 * stays null.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import androidx.annotation.NonNull
import app.catalog.CategoryModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import javax.inject.Inject

/**
 * Maps [CategoryModel] instances to [CategoryViewModel] ones.
 */
class ProductInfoViewMapper @Inject constructor(
        @NonNull private val subcategoryViewMapper: SubcategoryViewMapper,
        @NonNull private val propositionMessageViewMapper: PropositionMessageViewMapper
) : BaseMapper<CategoryModel, CategoryViewModel>() {

    override fun map(category: CategoryModel) = CategoryViewModel(
            category.type, category.id, category.name, category.url,
            subcategoryViewMapper.mapList(category.subcategories),
            category.propositionMessage?.let { propositionMessageViewMapper.map(it) }
    )
}
