/*
 * Abstracts which RxJava schedulers are used for main-thread and IO work.
 */
package app.messaging

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun getMainScheduler(): Scheduler

    fun getIoScheduler(): Scheduler
}
