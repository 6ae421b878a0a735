/*
 * Hands ShopApi.updateConsentPreferences the settings and a builder that, from the value it
 * receives, makes a one-element list holding only the direct marketing preference for optIn.
 */
package app.account

import app.usecase3.ParameterizedCompletableUseCase
import io.reactivex.Completable
import network.api.ShopApi
import settings.AppSettings
import javax.inject.Inject

/**
 * Saves the direct marketing opt-in of the signed-in user.
 */
class SecondFlagGateway @Inject constructor(
    private val userApi: ShopApi,
    private val settings: AppSettings
) : ParameterizedCompletableUseCase<Boolean> {

    override fun executeWith(optIn: Boolean): Completable =
        userApi.updateConsentPreferences(settings) { listOf(directMarketingPreference(it, optIn)) }
}
