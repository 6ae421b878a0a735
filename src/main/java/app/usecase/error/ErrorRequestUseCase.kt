/*
 * Reports an error by wrapping the given string in an ErrorResponse and passing it to
 * ErrorReportApi. The Completable returned is the API call's own.
 */
package app.usecase.error

import app.usecase3.ParameterizedCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorResponse
import io.reactivex.Completable
import javax.inject.Inject
import network.api.ErrorReportApi

class ErrorRequestUseCase @Inject constructor(
    private val errorHandlingRepository: ErrorReportApi,
) : ParameterizedCompletableUseCase<String> {
    override fun executeWith(parameter: String): Completable {
        return errorHandlingRepository.errorRequest(ErrorResponse(parameter))
    }
}
