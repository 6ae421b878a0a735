/*
 * Each execute call returns the Single from LocaleApi.getLocale unchanged; this use case adds no
 * caching, mapping or scheduling.
 */
package lockusecases

import app.model4.StatusResponse
import app.usecase3.SingleUseCase
import io.reactivex.Single
import network.api.LocaleApi
import javax.inject.Inject

/**
 * Reads the server time stamp (LockDateInteractor.loadTimeStamp).
 */
class TimeStore @Inject constructor(
    private val serverTimeRepository: LocaleApi
) : SingleUseCase<StatusResponse> {

    override fun execute(): Single<StatusResponse> = serverTimeRepository.getLocale()
}
