/*
 * Covers three shared signals. The my-list item count replays its latest value to new subscribers.
 * The guest wishlist check compares the current count plus the addition against a limit taken from
 * the app configuration. The refresh signal reaches only subscribers that were already listening.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshEvent
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshRepository
import app.config.AppConfiguration
import app.mylist.model.AddToBasketResult
import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Proxy
import settings.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The my-list badge count, the guest list limit and the refresh signal that the screens subscribe to. */
class ItemCountAndRefreshTest {

    @Test
    fun theItemCountReachesLateSubscribersWithItsLatestValue() {
        val counter = MyListItemCounter()
        val useCase = MyListItemCountUseCase(counter)
        counter.setCount(3)
        counter.setCount(5)

        // Subscribed after counts 3 and 5, so it receives only 5 and then the later 6.
        val late = useCase.observeItemCount().test()
        counter.setCount(6)

        late.assertValues(5, 6)
        assertEquals(6, useCase.getItemCount())
    }

    @Test
    fun aGuestMayFillTheListExactlyToTheConfiguredLimit() {
        // The guest limit used below comes from retryCount, which is 10 here.
        val config = Gson().fromJson("{\"retryCount\":10}", AppConfiguration::class.java)
        // Only observeAppConfiguration is answered. Any other settings call throws.
        val settings = Proxy.newProxyInstance(AppSettings::class.java.classLoader, arrayOf(AppSettings::class.java)) { _, method, _ ->
            if (method.name == "observeAppConfiguration") Single.just(config) else throw UnsupportedOperationException(method.name)
        } as AppSettings
        val counter = MyListItemCounter().apply { setCount(8) }
        val useCase = GuestWishlistCounterUseCase(GetUserUseCase(settings), MyListItemCountUseCase(counter))

        // The count of 8 plus 2 gives 10, which equals the limit, so the add is allowed. Plus 3
        // gives 11, over the limit of 10, so it is refused.
        useCase.execute(2).test().assertValue(AddToBasketResult(10, 10, true))
        useCase.execute(3).test().assertValue(AddToBasketResult(11, 10, false))
    }

    @Test
    fun aRefreshIsDeliveredOnlyToThoseAlreadyListening() {
        val manager = RefreshManager()
        val repository = RefreshRepository(manager)
        val early = repository.getRefreshEvents().test()

        manager.triggerRefresh()
        val late = repository.getRefreshEvents().test()

        // Exactly one event, of type RefreshEvent, for the subscriber that was already listening.
        early.assertValueCount(1)
        assertTrue(early.values()[0] is RefreshEvent)
        // The event is not replayed to a later subscriber.
        late.assertNoValues()
    }
}
