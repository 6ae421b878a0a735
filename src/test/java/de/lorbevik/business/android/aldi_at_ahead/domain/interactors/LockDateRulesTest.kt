/*
 * Checks that when the store lookup refuses a redemption with a plain back-end error,
 * LockDateInteractor passes the error item to the screen's error callback and leaves lockDate
 * unset. Schedulers run on the calling thread, and preferences live in a proxy backed by a map.
 * The lookup API fails every call with the refusal.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.details.ProductDetails
import app.messaging.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import lockusecases.LockDateCache
import network.api.StoreLookupApi
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a refused voucher redemption reaches the voucher screen. */
class LockDateRulesTest {

    @Test
    fun aRefusalWhoseDetailIsTextStillReachesTheScreen() {
        // the back end's plain error: the message is also the subject, which the app reads as the detail
        val refused = AldiException(400, listOf(AldiException.ErrorItem(
            400, "Cart not found: 100001", "CartError", "400", "", "Cart not found: 100001", "CartError", "400"
        )))
        // Only putString and getString work, reading and writing the stored map. Any other
        // preference call throws, so the test fails if the interactor touches anything else.
        val stored = mutableMapOf<String, String?>()
        val preferences = Proxy.newProxyInstance(PreferenceStore::class.java.classLoader, arrayOf(PreferenceStore::class.java)) { _, method, args ->
            when (method.name) {
                "putString" -> { stored[args[0] as String] = args[1] as String?; null }
                "getString" -> stored[args[0] as String] ?: args[1]
                else -> throw UnsupportedOperationException(method.name)
            }
        } as PreferenceStore
        // Trampoline runs every step on the test thread, so loadLockDate has finished before the
        // assertions run.
        val schedulers = object : SchedulerProvider {
            override fun getMainScheduler() = Schedulers.trampoline()
            override fun getIoScheduler() = Schedulers.trampoline()
        }
        // The lock date cache wraps an API that answers every lookup with the refusal. The last
        // two arguments are null.
        val interactor = LockDateInteractor(
            schedulers, CompositeDisposable(), LockDateCache(StoreLookupApi { _, _ -> Single.error(refused) }),
            preferences, null, null
        )

        val shown = mutableListOf<AldiException.ErrorItem>()
        // The success callback and the mapping do nothing. Only the error callback records,
        // collecting each error item it receives.
        interactor.loadLockDate<Any>("4711000012345678", Consumer { }, Consumer { shown.add(it) }, Function<ProductDetails, Any> { it }, Action { })

        // Exactly one error item, with code 400, reached the screen.
        assertEquals(listOf(400), shown.map { it.code })
        assertEquals(null, interactor.lockDate)
    }
}
