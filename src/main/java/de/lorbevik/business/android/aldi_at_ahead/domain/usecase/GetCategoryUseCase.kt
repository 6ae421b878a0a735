/*
 * Loads one category model for a CategoryProductsRequest by forwarding its catalog id, catalog
 * version id and category id, in that order, to AuthRemoteSource.fetchCategory and returning that
 * Single unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import androidx.annotation.NonNull
import app.catalog.CategoryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest
import io.reactivex.Single
import javax.inject.Inject
import network.api.AuthRemoteSource
import app.usecase3.ParameterizedSingleUseCase

class GetCategoryUseCase @Inject constructor(@NonNull private val categoryRepository: AuthRemoteSource) :
    ParameterizedSingleUseCase<CategoryProductsRequest, CategoryModel> {
    /**
     * The NonNull annotations only inform lint; Kotlin's non-null types already reject null.
     */
    @NonNull
    override fun execute(parameter: CategoryProductsRequest): Single<CategoryModel> {
        return categoryRepository.fetchCategory(
            parameter.catalogId,
            parameter.catalogVersionId, parameter.categoryId
        )
    }
}
