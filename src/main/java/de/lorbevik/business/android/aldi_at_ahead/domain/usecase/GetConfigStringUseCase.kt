/*
 * Returns the AppSettings regionCode Single as a SingleUseCase of String, reading the property
 * each time execute is called.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import settings.AppSettings
import app.usecase3.SingleUseCase

class GetConfigStringUseCase @Inject constructor(private val appConfigurationRepository: AppSettings) :
    SingleUseCase<String> {

    override fun execute(): Single<String> {
        return appConfigurationRepository.regionCode
    }
}
