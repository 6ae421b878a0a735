package theme

import io.reactivex.Single
import javax.inject.Inject
import settings.AppSettings
import app.usecase3.SingleUseCase

/**
 * Emits the theme configuration flag of the current app configuration. ConfigurationMapper passes
 * the feature flag isThemeConfigActivated into the AppConfiguration slot named isProductDetailsEnabled.
 */
class CheckThemeConfigEnabled @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> =
        Single.just(appConfigurationRepository.observeAppConfiguration().blockingGet().isProductDetailsEnabled)
}
