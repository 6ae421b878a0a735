/*
 * Clears all data in the wishlist repository as a completable use case, and returns the
 * repository's Completable unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import io.reactivex.Completable
import javax.inject.Inject
import app.usecase3.CompletableUseCase
import app.wishlist.data.WishlistRepository

/*
 * use case layer
 * - a part of clean architecture
 * */
class ClearGuestMyListUseCase @Inject constructor(private val repository: WishlistRepository) :
        CompletableUseCase {
    override fun execute(): Completable {
        return repository.clearAllData()
    }
}
