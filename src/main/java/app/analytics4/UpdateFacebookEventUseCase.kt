/*
 * Use case that returns the injected ReactiveSource's getCompletable Completable directly, so
 * callers subscribe to it to run that source's work.
 */
package app.analytics4

import app.signals.ReactiveSource
import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class UpdateFacebookEventUseCase @Inject constructor(
    private val analyticsEventStatusRepository: ReactiveSource
) : CompletableUseCase{
    override fun execute(): Completable {
        return analyticsEventStatusRepository.getCompletable()
    }
}
