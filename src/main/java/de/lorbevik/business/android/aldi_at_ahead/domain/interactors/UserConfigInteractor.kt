package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import S7.f
import S7.n_2
import app.account.UserDataLoader
import authdata.CartResponse
import authentication.RetrieveAuthUseCase
import configuration.AppConfiguration
import app.consent.CustomerProfile
import scheduling.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import java.util.Locale
import javax.inject.Inject

class UserConfigInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: R7.a_2,
    retrieveAuth: RetrieveAuthUseCase,
    loadUserData: UserDataLoader,
    retrieveConfiguration: GetConfigSettingsUseCase,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase
) : AppActionsInteractor(
    schedulerProvider,
    disposables
) {

    fun getAuthData(onSuccess: f<CartResponse>, onError: f<Throwable?>) {
        return subscribeSingleResult(retrieveAuth, onSuccess, onError)
    }

    /**
     * Runs the same retrieveAuth use case as getAuthData and maps its result; the transformation
     * must accept a null CartResponse.
     */
    fun <T> getUserData(
        onSuccess: f<T>,
        onError: f<Throwable?>,
        transformation: n_2<CartResponse?, T>,
        doFinally: S7.a_2
    ) {
        return subscribeSingleMappedWithFinally(
            retrieveAuth,
            onSuccess,
            onError,
            transformation,
            doFinally
        )
    }

    fun <T> getConfigurationData(
        onSuccess: f<T>,
        onError: f<Throwable?>,
        transformation: n_2<AppConfiguration?, T>
    ) {
        return subscribeSingleMapped(retrieveConfiguration, onSuccess, onError, transformation)
    }

    /**
     * Goes through the overridden loadUserDataUseCase property; the transformation must accept a
     * null CustomerProfile.
     */
    fun <T> getLanguageConfigData(
        onSuccess: f<T>,
        onError: f<Throwable?>,
        transformation: n_2<CustomerProfile?, T>
    ) {
        return subscribeSingleMapped(loadUserDataUseCase, onSuccess, onError, transformation)
    }

    private val retrieveAuth = retrieveAuth

    private var loadUserData = loadUserData
    /**
     * The getter reads the field on each access, so it yields null if read before this class's
     * initializers run, such as from the superclass constructor.
     */
    override val loadUserDataUseCase: UserDataLoader
        get() = loadUserData

    private val retrieveConfiguration = retrieveConfiguration

    private val retrieveSelectedLanguage = retrieveSelectedLanguageUseCase

    fun getLanguageCode(): String {
        // The !! throws NullPointerException when the selected value is null. Lowercasing uses the
        // tag's own locale, so "de-AT" becomes "de-at".
        val languageTag = retrieveSelectedLanguage.execute().d()!!
        return languageTag.lowercase(Locale.forLanguageTag(languageTag))
    }
}
