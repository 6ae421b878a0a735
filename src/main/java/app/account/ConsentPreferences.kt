package app.account

import app.config2.NewsLetterConfig
import app.consent.PreferenceRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PreferencesRequest
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import network.api.ShopApi
import settings.AppSettings

/** The source the consent preferences are sent with, as at registration (CreateUserParameter). */
private const val SOURCE = "mobile app"

/**
 * Sends the signed-in user's consent preferences that [preferences] builds from the newsletter
 * configuration. The user id is the sign-in address, so it is sent as the contact email too.
 */
internal fun ShopApi.updateConsentPreferences(
    settings: AppSettings,
    preferences: (NewsLetterConfig) -> List<PreferenceRequest>
): Completable =
    Single.zip(currentUser, settings.observeAppConfiguration(), BiFunction { user, configuration ->
        val config = configuration.newsletterConfig
        PreferencesRequest(user.token, user.token, if (config == null) emptyList() else preferences(config))
    }).flatMap { updateNewsletterPreferences(it) }.ignoreElement()

/** The newsletter entries, one a configured preference code; the opt-in needs a double opt-in. */
internal fun newsletterPreferences(config: NewsLetterConfig, optIn: Boolean): List<PreferenceRequest> =
    config.preferences.orEmpty().map { PreferenceRequest(it.code, SOURCE, optIn, null, optIn) }

internal fun directMarketingPreference(config: NewsLetterConfig, optIn: Boolean): PreferenceRequest =
    PreferenceRequest(config.directMarketing ?: "", SOURCE, optIn, null, false)
