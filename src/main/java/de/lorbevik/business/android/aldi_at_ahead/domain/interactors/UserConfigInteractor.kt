package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.account.UserDataLoader
import authdata.CartResponse
import authentication.RetrieveAuthUseCase
import app.config.AppConfiguration
import app.consent.CustomerProfile
import app.messaging.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import java.util.Locale
import javax.inject.Inject

class UserConfigInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: io.reactivex.disposables.CompositeDisposable,
    retrieveAuth: RetrieveAuthUseCase,
    loadUserData: UserDataLoader,
    retrieveConfiguration: GetConfigSettingsUseCase,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase
) : AppActionsInteractor(
    schedulerProvider,
    disposables
) {

    fun getAuthData(onSuccess: Consumer<CartResponse>, onError: Consumer<Throwable?>) {
        return subscribeSingleResult(retrieveAuth, onSuccess, onError)
    }

    /**
     * Runs the same retrieveAuth use case as getAuthData and maps its result; the transformation
     * must accept a null CartResponse.
     */
    fun <T> getUserData(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable?>,
        transformation: Function<CartResponse?, T>,
        doFinally: io.reactivex.functions.Action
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
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable?>,
        transformation: Function<AppConfiguration?, T>
    ) {
        return subscribeSingleMapped(retrieveConfiguration, onSuccess, onError, transformation)
    }

    /**
     * Goes through the overridden loadUserDataUseCase property; the transformation must accept a
     * null CustomerProfile.
     */
    fun <T> getLanguageConfigData(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable?>,
        transformation: Function<CustomerProfile?, T>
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
        val languageTag = retrieveSelectedLanguage.execute().blockingGet()!!
        return languageTag.lowercase(Locale.forLanguageTag(languageTag))
    }
}
