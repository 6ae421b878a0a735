/*
 * Saves one recent search by passing the type and model of an AddRecentSearchParameter to
 * ContentApi.saveRecentSearch. It returns that Completable as is, so it completes or fails as the
 * repository's does.
 */
package app.search.usecase

import app.api.ContentApi
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.AddRecentSearchParameter
import app.usecase3.ParameterizedCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Use case to save recent search od an item
 */
class SaveRecentSearchUseCase @Inject constructor(
    private val repository: ContentApi
) : ParameterizedCompletableUseCase<AddRecentSearchParameter> {
    override fun executeWith(parameter: AddRecentSearchParameter): Completable {
        return repository.saveRecentSearch(
            type = parameter.type,
            model = parameter.model
        )
    }

}
