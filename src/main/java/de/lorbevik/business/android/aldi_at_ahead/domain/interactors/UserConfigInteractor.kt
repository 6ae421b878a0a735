/*
 * Exposes authentication, user-profile and configuration use cases through callback methods,
 * optionally passing results through a caller-supplied transformation before onSuccess. The
 * user-data loader is stored in a base-class property by the init block rather than in a local
 * val. getLanguageCode reads the selected language synchronously and lowercases it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.account.UserDataLoader
import app.model.DisplayItem
import app.usecase2.FetchItemsUseCase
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
    retrieveAuth: FetchItemsUseCase,
    loadUserData: UserDataLoader,
    retrieveConfiguration: GetConfigSettingsUseCase,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase
) : AppActionsInteractor(
    schedulerProvider,
    disposables
) {

    fun getAuthData(onSuccess: Consumer<DisplayItem>, onError: Consumer<Throwable?>) {
        // retrieveAuth is the private val declared further down; it is initialised during
        // construction, before any caller can reach this method.
        return subscribeSingleResult(retrieveAuth, onSuccess, onError)
    }

    /**
     * Runs the same retrieveAuth use case as getAuthData and maps its result; the transformation
     * must accept a null DisplayItem.
     */
    fun <T> getUserData(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable?>,
        transformation: Function<DisplayItem?, T>,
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
        // The transformation receives a possibly null AppConfiguration and must cope with it.
        return subscribeSingleMapped(retrieveConfiguration, onSuccess, onError, transformation)
    }

    /**
     * Goes through the base-class loadUserData property; the transformation must accept a null
     * CustomerProfile.
     */
    fun <T> getLanguageConfigData(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable?>,
        transformation: Function<CustomerProfile?, T>
    ) {
        return subscribeSingleMapped(this.loadUserData, onSuccess, onError, transformation)
    }

    private val retrieveAuth = retrieveAuth

    init {
        // Hands the loader to the base-class property, which getLanguageConfigData reads.
        this.loadUserData = loadUserData
    }

    private val retrieveConfiguration = retrieveConfiguration

    private val retrieveSelectedLanguage = retrieveSelectedLanguageUseCase

    fun getLanguageCode(): String {
        // Blocks for the selected language tag; the !! throws NullPointerException if the use case
        // yields null.
        val languageTag = retrieveSelectedLanguage.execute().blockingGet()!!
        // Lowercases with the locale the tag itself names, so the result follows that language's
        // casing rules; for example "DE-AT" becomes "de-at".
        return languageTag.lowercase(Locale.forLanguageTag(languageTag))
    }
}
