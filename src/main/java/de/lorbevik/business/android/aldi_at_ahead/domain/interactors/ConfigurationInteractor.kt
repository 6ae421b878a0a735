/*
 * Routes configuration and language requests to seven injected use cases. Each method hands one
 * use case and the caller's callbacks to a subscribe helper inherited from AppActionsInteractor.
 * The helper depends on the call's shape: subscribeSingleResult serves reads with no argument that
 * deliver a value, subscribeSingle serves writes that take one argument and report only
 * completion, and subscribeCompletable serves updates with no argument that report only
 * completion. The class keeps no state besides the use case references, and nothing here enforces
 * an order between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.basket.MultiLanguageListViewModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigurationSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetLanguageUseCase
import app.domain.usecase.DeliveryAndReturnsUpdate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import app.messaging.SchedulerProvider
import config.AppPreferencesImpl.TimestampKey
import app.config.usecases.AppVersionUseCase
import app.config.usecases.ConfigRefreshUseCase
import javax.inject.Inject

class ConfigurationInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    updateLocalizableConfiguration: ConfigRefreshUseCase,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase,
    saveSelectedLanguageUseCase: SetLanguageUseCase,
    updateTimeStampUseCase: ConfigurationSaveUseCase,
    updateAppConfiguration: AppVersionUseCase,
    updateDeliveryAndReturns: DeliveryAndReturnsUpdate,
    getMultiLanguageListUseCase: LanguageListUseCase
) : AppActionsInteractor(schedulerProvider, disposables) {

    /**
     * Each constructor argument is stored once under a new name, and the methods below read only
     * these fields. Replacing a use case therefore means changing both the parameter and its
     * field.
     */
    private val updateLocalizableConfigurationUseCase = updateLocalizableConfiguration
    private val retrieveSelectedLanguage = retrieveSelectedLanguageUseCase
    private val saveSelectedLanguage = saveSelectedLanguageUseCase
    private val updateTimeStamp = updateTimeStampUseCase
    private val updateAppConfigurationUseCase = updateAppConfiguration
    private val updateDeliveryAndReturnsUseCase = updateDeliveryAndReturns
    private val multiLanguageList = getMultiLanguageListUseCase

    fun loadLanguages(onComplete: Consumer<List<MultiLanguageListViewModel>>, onError: Consumer<Throwable>) {
        subscribeSingleResult(multiLanguageList, onComplete, onError)
    }

    fun loadSelectedLanguage(onSuccess: Consumer<String>, onError: Consumer<Throwable>) {
        subscribeSingleResult(retrieveSelectedLanguage, onSuccess, onError)
    }

    /**
     * The chosen language string is the use case's argument. onComplete is an Action, so the
     * caller learns only that the save finished, not what was stored.
     */
    fun saveLanguage(value: String, onComplete: Action, onError: Consumer<Throwable>) {
        subscribeSingle(saveSelectedLanguage, value, onComplete, onError)
    }

    fun updateAppVersion(currentVersion: String, onComplete: Action, onError: Consumer<Throwable>) {
        subscribeSingle(updateAppConfigurationUseCase, currentVersion, onComplete, onError)
    }

    fun updateDeliveryAndReturns(onComplete: Action, onError: Consumer<Throwable>) {
        subscribeCompletable(updateDeliveryAndReturnsUseCase, onComplete, onError)
    }

    fun updateLocalizableConfig(onComplete: Action, onError: Consumer<Throwable>) {
        subscribeCompletable(updateLocalizableConfigurationUseCase, onComplete, onError)
    }

    fun updateConfigurationTimestamp(
        configurationTimestamp: TimestampKey,
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        subscribeSingle(updateTimeStamp, configurationTimestamp, onSuccess, onError)
    }
}
