/*
 * Returns the stored free text entries from the wishlist repository as a Single list, dropping
 * crossed-out ones when asked.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import io.reactivex.Single
import javax.inject.Inject
import app.mylist.model.FreeTextEntryModel
import app.wishlist.data.WishlistRepository
import app.usecase3.ParameterizedSingleUseCase

class FreeTextEntryUseCase @Inject constructor(
    private val repository: WishlistRepository
) : ParameterizedSingleUseCase<Boolean, List<FreeTextEntryModel>> {

    override fun execute(parameter: Boolean): Single<List<FreeTextEntryModel>> {
        return getFreeTextEntries(parameter)
    }

    /**
     * blockingGet reads the profile when this method is called rather than on subscription, so the
     * calling thread waits and a repository error is thrown directly here.
     */
    fun getFreeTextEntries(onlyUnchecked: Boolean): Single<List<FreeTextEntryModel>> {
        // Emits a copy of the stored free text entries, without the crossed-out ones when onlyUnchecked
        return Single.just(repository.getUserProfile().blockingGet().freeTextEntryModelList.filter { !onlyUnchecked || !it.isCrossedOut }.toMutableList())
    }
}
