/*
 * Supplies Android's main-thread scheduler and RxJava's IO scheduler, with one shared instance per
 * injecting Singleton scope.
 */
package app.messaging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SchedulerProviderImpl @Inject constructor(

) : SchedulerProvider {
    override fun getMainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun getIoScheduler(): Scheduler {
        return Schedulers.io()
    }
}
