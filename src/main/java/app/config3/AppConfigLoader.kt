/*
 * Loads the page-type configuration for a given file name. It hands the name to the configuration
 * repository and returns that repository's Single unchanged.
 */
package app.config3

import app.remote.config.PageTypeList
import app.usecase3.ParameterizedSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AppConfigurationRepository
import io.reactivex.Single
import javax.inject.Inject

class AppConfigLoader @Inject constructor(
    private val appConfigurationRepository: AppConfigurationRepository
) : ParameterizedSingleUseCase<String, PageTypeList> {
    override fun execute(fileName: String): Single<PageTypeList> =
        appConfigurationRepository.getAppConfiguration(fileName)
}
