/*
 * Keeps an in-memory cache of the customer's back-in-stock reminders in front of
 * ReminderDataSource and exposes it through CartRepository. loadProducts fetches the reminder
 * response, flattens its interest list into single preferences, maps each to a CartProduct and
 * stores the result as the cache. addToCart and removeFromCart call the data source first and
 * change the cache only after that call completes. refresh only empties the cache, so the next
 * load fetches again.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.data.model.CartProduct
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import javax.inject.Inject
import app.data.cart.CartRepository
import app.restock.BackInStockRequest
import app.preferences.NotificationPreference
import app.preferences.ProductInterestsResponse

class ReminderRepositoryImpl @Inject constructor(
    private val reminderDataSource: ReminderDataSource
) : CartRepository {

    // In-memory cache of the customer's reminders
    private var reminders: MutableList<CartProduct> = mutableListOf()

    override fun loadProducts(refresh: Boolean): Single<List<CartProduct>> {
        return when {
            // The cache is returned only when refresh is false and it is non-empty, so an empty
            // cache always triggers a fetch. Fetched reminders replace whatever the cache
            // already holds.
            !refresh && reminders.isNotEmpty() -> Single.just(reminders)
            else -> reminderDataSource.getCustomerReminders()
                .flatMapObservable(ReminderEntriesFlattener)
                .map(ReminderEntityMapper)
                .toList()
                .doOnSuccess { reminders = it.toMutableList() }
        }
    }

    override fun refresh(): Completable {
        // Clearing is deferred until subscription, so the cache stays untouched unless the
        // returned Completable is subscribed.
        return Completable.fromAction { clearReminders() }
    }

    override fun addToCart(productId: String, type: RegistrationType, notificationToken: String): Completable {
        // doOnComplete runs only on success, so a failed request leaves the cache unchanged.
        return reminderDataSource.createProductReminder(productId, BackInStockRequest(type, notificationToken))
            .doOnComplete { addReminder(productId, type) }
    }

    override fun removeFromCart(productId: String, type: RegistrationType): Completable {
        return reminderDataSource.deleteProductReminder(productId, type.getName())
            .doOnComplete { removeReminder(productId, type) }
    }

    private fun clearReminders() {
        reminders.clear()
    }

    private fun addReminder(productId: String, type: RegistrationType) {
        reminders.add(CartProduct(productId, type))
    }

    private fun removeReminder(productId: String, type: RegistrationType) {
        // Builds a new list and drops every matching entry, so duplicates of one product and type
        // are removed together.
        reminders = Stream.of(reminders).filterNot(ProductReminderFilter(productId, type)).toList()
    }

    private object ReminderEntriesFlattener : (ProductInterestsResponse)
    -> ObservableSource<NotificationPreference> by {

        /**
         * A null interest list becomes an empty stream, so such a response loads an empty list.
         */
        Observable.fromIterable(it.productInterestsList ?: listOf())
    }

    private object ReminderEntityMapper : (NotificationPreference) -> CartProduct by {
        /**
         * A null product code still produces an entry rather than being skipped.
         */
        CartProduct(it.product.code ?: "", RegistrationType.fromName(it.notificationType))
    }

    private class ProductReminderFilter(
        private val productId: String,
        private val type: RegistrationType
    ) :
        (CartProduct) -> Boolean {
        override fun invoke(reminder: CartProduct): Boolean {
            // The ID comparison ignores case, so "abc" matches "ABC" when the types are equal.
            return reminder.productId.equals(productId, true) && reminder.type == type
        }
    }
}
