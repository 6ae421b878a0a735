package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshEvent
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The my-list badge count and the refresh signal that the screens subscribe to. */
class ItemCountAndRefreshTest {

    @Test
    fun theItemCountReachesLateSubscribersWithItsLatestValue() {
        val counter = MyListItemCounter()
        val useCase = MyListItemCountUseCase(counter)
        counter.setCount(3)
        counter.setCount(5)

        val late = useCase.observeItemCount().test()
        counter.setCount(6)

        late.assertValues(5, 6)
        assertEquals(6, useCase.getItemCount())
    }

    @Test
    fun aRefreshIsDeliveredOnlyToThoseAlreadyListening() {
        val manager = RefreshManager()
        val repository = RefreshRepository(manager)
        val early = repository.getRefreshEvents().test()

        manager.triggerRefresh()
        val late = repository.getRefreshEvents().test()

        early.assertValueCount(1)
        assertTrue(early.values()[0] is RefreshEvent)
        late.assertNoValues()
    }
}
