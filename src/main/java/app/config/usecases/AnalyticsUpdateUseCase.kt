/*
 * Applies a FeatureToggle's enabled value first to the analytics tracker's privacy status and then
 * to the stored tracking flag, as one Completable.
 */
package app.config.usecases

import app.analytics2.AnalyticsTracker
import app.config.FeatureToggle
import app.usecase3.ParameterizedCompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

import settings.AppSettings

class AnalyticsUpdateUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings,
    private val aldiAnalytics: AnalyticsTracker
) : ParameterizedCompletableUseCase<FeatureToggle> {

    override fun executeWith(analyticsUpdateModel: FeatureToggle): Completable {
        // andThen subscribes to the settings write only after the tracker completes, so a tracker
        // error leaves the flag unwritten.
        return aldiAnalytics.updatePrivacyStatus(analyticsUpdateModel.enabled)
            .andThen(appConfigurationRepository.setTrackingEnabled(analyticsUpdateModel.enabled))
    }
}
