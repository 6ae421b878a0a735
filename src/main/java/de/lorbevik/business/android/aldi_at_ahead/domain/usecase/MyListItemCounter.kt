/*
 * Keeps the My List item count in one app-wide instance, stored both as a plain value and as a
 * replaying stream that setCount keeps in step.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyListItemCounter @Inject constructor() {

    /**
     * With no initial value, subscribers get nothing until the first setCount, and after that each
     * new subscriber immediately receives the latest count.
     */
    private val itemCountSubject = BehaviorSubject.create<Int>()

    private var itemCount = 0

    fun getCount() = itemCount

    fun observeCount(): Observable<Int> = itemCountSubject

    /**
     * The field is assigned before emitting, so an observer that calls getCount inside onNext
     * already reads the new count.
     */
    fun setCount(count: Int) {
        itemCount = count
        itemCountSubject.onNext(count)
    }
}
