/*
 * Use case that returns the injected ReactiveSource's getSingleFlag Single directly, so callers
 * subscribe to get its Boolean flag.
 */
package app.analytics4

import app.signals.ReactiveSource
import app.usecase3.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class RetrieveFacebookEventUseCase @Inject constructor(
    private val analyticsEventStatusRepository: ReactiveSource
) : SingleUseCase<Boolean>{
    override fun execute(): Single<Boolean> {
        return analyticsEventStatusRepository.getSingleFlag()
    }
}
