/*
 * Passes the RefreshManager event stream straight through, so callers can observe refresh signals
 * without reaching triggerRefresh.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh

import io.reactivex.Observable
import javax.inject.Inject

class RefreshRepository @Inject constructor(private val refreshManager: RefreshManager) {

    /**
     * Publically expose refresh events using an Observable
     */
    fun getRefreshEvents(): Observable<RefreshEvent> {
        return refreshManager.getRefreshEvents()
    }
}
