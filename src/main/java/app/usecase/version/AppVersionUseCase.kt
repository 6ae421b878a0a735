/*
 * Answers, as a Single, whether AppSettings holds a key equal to the given version string, passing
 * the lookup straight through.
 */
package app.usecase.version

import app.usecase3.ParameterizedSingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import settings.AppSettings

class AppVersionUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings,
) : ParameterizedSingleUseCase<String, Boolean> {

    override fun execute(currentVersion: String): Single<Boolean> {
        return appConfigurationRepository.hasKey(currentVersion)
    }
}
