/*
 * Decides whether a guest can add count more items to the list. It pairs the limit from the
 * GetUserUseCase configuration with the current list item count. It reports the new total, the
 * limit as totalStoresCount, and whether the total stays within that limit.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import app.mylist.model.AddToBasketResult
import app.usecase3.ParameterizedSingleUseCase

/**
 * The use case that provides counter for Guest wishlists user.
 */
class GuestWishlistCounterUseCase @Inject constructor(
    private val retrieveGuestWishlistConfiguration: GetUserUseCase,
    private val observeMyListItemCounter: MyListItemCountUseCase
) : ParameterizedSingleUseCase<Int, AddToBasketResult> {

    override fun execute(count: Int): Single<AddToBasketResult> {
        return observeWishlistCount(count)
    }

    /**
     * Observe wishlist count for guest users.
     */
    fun observeWishlistCount(count: Int): Single<AddToBasketResult> {
        val configuration = retrieveGuestWishlistConfiguration.execute()
        // Single.just takes a value already computed, so getItemCount runs when the Single is
        // built, not when it is subscribed.
        val currentCount = Single.just(observeMyListItemCounter.getItemCount())

        // For example, count 2 with 3 items and retryCount 5 gives itemCount 5 and canIncrease
        // true, while 4 items give 6 and false.
        return Single.zip(
            configuration,
            currentCount
        ) { configurationModel, itemCount ->
            AddToBasketResult(
                itemCount = (count + itemCount),
                totalStoresCount = configurationModel.retryCount,
                canIncrease = (count + itemCount) <= configurationModel.retryCount,
            )
        }
    }
}
