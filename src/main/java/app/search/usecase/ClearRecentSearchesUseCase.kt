/*
 * Clears recent searches by calling removeCartItem for the types 0, 1 and 2, then returns an
 * already completed Completable.
 */
package app.search.usecase

import app.data.source.CartDataSource2
import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Use case to clear recent search data
 */
class ClearRecentSearchesUseCase @Inject constructor(
    private val recentSearchDataSource: CartDataSource2
) : CompletableUseCase {
    override fun execute(): Completable {
        //clear data from all categories
        recentSearchDataSource.removeCartItem(
            0
        )
        recentSearchDataSource.removeCartItem(
            1
        )
        recentSearchDataSource.removeCartItem(
            2
        )
        // The three removal calls run when execute is called, not when the returned Completable is
        // subscribed.
        return Completable.complete()
    }

    companion object
}
