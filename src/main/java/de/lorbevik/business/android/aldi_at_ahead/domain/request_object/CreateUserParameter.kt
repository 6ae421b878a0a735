/*
 * Builds the JSON body for creating a user account, with Gson writing the six fields under their
 * SerializedName keys. Only the secondary constructor fills preferences. It always adds two fixed
 * consent entries. When the app configuration has a newsletter config, it then adds newsletter and
 * direct-marketing entries based on the config flags and the user's three choices. Each entry
 * carries the same source and the device UUID.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import app.config.AppConfiguration
import app.consent.PreferenceRequest
import com.annimon.stream.Stream
import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

/**
 * The fields are private vars, so only the constructors set them. The defaults let the primary
 * constructor build an empty body with no arguments.
 */
data class CreateUserParameter(
        @SerializedName("uid")
        private var uid : String = "",
        @SerializedName("password")
        private var password : String = "",
        @SerializedName("communityAccount")
        private var communityAccount : String = "",
        @SerializedName("remoteAddress")
        private var remoteAddress : String = "",
        @SerializedName("preferences")
        private var preferences : MutableList<PreferenceRequest> = mutableListOf(),
        @SerializedName("language")
        private var selectedLanguage : String = ""){


    /**
     * First delegates with a fresh empty list, so each instance owns its own preferences. It then
     * fills the list in a fixed order: fixed entries, newsletter, direct marketing, and the
     * combined option.
     */
    constructor(
            uid : String,
            password : String,
            name : String,
            newsletter : Boolean,
            directMarketing : Boolean,
            newsletterAndDirectMarketing : Boolean,
            deviceUUID : String,
            configurationModel : AppConfiguration,
            language : String ) : this(uid, password, name, deviceUUID, mutableListOf(), language) {
        this.uid = uid
        this.communityAccount = name
        this.remoteAddress = deviceUUID
        this.password = password
        this.selectedLanguage = language
        // These two entries are added for every user, whatever the flags or config.
        preferences.add(PreferenceRequest(PEI000033, SOURCE, true, deviceUUID, false))
        preferences.add(PreferenceRequest(PEI000038, SOURCE, true, deviceUUID, false))
        // With no newsletter config, only the two fixed entries are sent.
        configurationModel.newsletterConfig?.let { newsLetterConfig ->

            if (newsLetterConfig.isCheckNewsLetter && CollectionUtils.isNotEmpty(newsLetterConfig.preferences)
                    && newsletter) {
                // Adds one entry per configured code. Inside this branch newsletter is true, so
                // both flags passed are true. Example: two configured codes give four entries so
                // far.
                Stream.of(newsLetterConfig.preferences!!).forEach { newsLetterPreference ->
                    val preferencePEI001X =
                            PreferenceRequest(
                                    newsLetterPreference.code,
                                    SOURCE,
                                    newsletter,
                                    deviceUUID,
                                    newsletter
                            )
                    preferences.add(preferencePEI001X)
                }
            }

            // This flag wins over the next one. The direct-marketing entry is added as consented
            // even when the user left directMarketing false, and a missing code is sent as an
            // empty code.
            if (newsLetterConfig.isCheckDirectMarketingAndTermsAndPrivacy) {
                val preferencePEI003X =
                        PreferenceRequest(newsLetterConfig.directMarketing ?: "", SOURCE, true, deviceUUID, false)
                preferences.add(preferencePEI003X)
            } else if (newsLetterConfig.isCheckDirectMarketing && directMarketing) {
                // Reached only when the previous flag is off, and adds the entry only when the
                // user opted in.
                val preferencePEI003X =
                        PreferenceRequest(
                                newsLetterConfig.directMarketing ?: "",
                                SOURCE,
                                directMarketing,
                                deviceUUID,
                                false
                        )
                preferences.add(preferencePEI003X)
            }

            // The combined option re-adds every configured newsletter code plus a direct-marketing
            // entry. If the flag on the first direct-marketing branch is also on, the list holds
            // that code twice.
            if (newsLetterConfig.isCheckNewsLetterAndDirectMarketing && CollectionUtils.isNotEmpty(newsLetterConfig.preferences)
                    && newsletterAndDirectMarketing) {
                Stream.of(newsLetterConfig.preferences!!).forEach { newsLetterAndDirectMarketing ->
                    val preferencePEI004X =
                            PreferenceRequest(
                                    newsLetterAndDirectMarketing.code,
                                    SOURCE,
                                    newsletterAndDirectMarketing,
                                    deviceUUID,
                                    newsletterAndDirectMarketing
                            )
                    preferences.add(preferencePEI004X)
                }
                val preferencePEI003X =
                        PreferenceRequest(
                                newsLetterConfig.directMarketing ?: "",
                                SOURCE,
                                newsletterAndDirectMarketing,
                                deviceUUID,
                                false
                        )
                preferences.add(preferencePEI003X)
            }

        }
    }

    /**
     * Codes of the two fixed entries and the source written on every entry.
     */
    companion object {
        private const val PEI000033 = "PEI000033"
        private const val PEI000038 = "PEI000038"
        private const val SOURCE = "mobile app"
    }
}
