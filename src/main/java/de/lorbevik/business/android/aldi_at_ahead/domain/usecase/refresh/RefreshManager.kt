/*
 * Relays refresh signals through one subject: triggerRefresh emits a new RefreshSignal, and
 * subscribers of getRefreshEvents receive it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh

import io.reactivex.Observable
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefreshManager @Inject constructor() {

    /**
     * A publish subject keeps no history, so subscribers only receive signals triggered after they
     * subscribe.
     */
    private val refreshSubject: Subject<RefreshEvent> = io.reactivex.subjects.PublishSubject.create()

    fun getRefreshEvents(): Observable<RefreshEvent> {
        return refreshSubject
    }

    fun triggerRefresh() {

        refreshSubject.onNext(RefreshSignal())
    }

    class RefreshSignal : RefreshEvent
}
