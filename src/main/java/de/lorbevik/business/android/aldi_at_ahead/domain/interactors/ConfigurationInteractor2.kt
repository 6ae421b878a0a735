/*
 * Exposes configuration and session use cases to callers through AppActionsInteractor. Most
 * injected instances are copied into inherited properties during construction, so the base class
 * and this class share one instance of each. Only a few are kept as this class's own properties.
 * The public method here reads its use case from such an inherited property and reports a Boolean
 * or an error through the caller's consumers.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.account.UserDataLoader
import app.messaging.SchedulerProvider
import app.config.usecases.AnalyticsUpdateUseCase
import app.config.usecases.ConfigRefreshUseCase
import app.config.usecases.FlagUseCase
import app.config.usecases.UpdateStoreLocatorTracker
import config.AppPreferences
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigBooleanUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CheckAuthStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetBooleanFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLoggedInStateUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductSearchListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ScreenContentUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ValidateSessionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteWishlistItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor

import javax.inject.Inject

/**
 * Configuration and session calls. The use cases are injected here and handed to the base class
 * through the init block below.
 */
class ConfigurationInteractor2 @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables  : io.reactivex.disposables.CompositeDisposable,
    connectionChecker: ConnectivityMonitor,
    private val updateLocalizableConfiguration: ConfigRefreshUseCase,
    private val retrieveProductSortOptionAppConfig: AppConfigFetchUseCase,
    private val retrieveProductSearchResults: ProductSearchListUseCase,
    private val catalogProductViewMapper: CatalogProductViewMapper,
    getMultiLanguageEnabledUseCase: AppConfigBooleanUseCase,
    loadUserData: UserDataLoader,
    getMBoxTargetConfiguration: ValidateSessionUseCase,
    mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase,
    getMassiveApiCallStatusUseCase: CheckAuthStatusUseCase,
    transformMBoxContentUseCase: ScreenContentUseCase,
    getLocalHybrisHealthyUseCase: GetBooleanFlagUseCase,
    getOfflineSyncNeededStatusUseCase: GetLoggedInStateUseCase,
    updateMyListCountUseCase: DeleteWishlistItemUseCase,
    verifyAuthentication: GetAuthStateUseCase,
    updateStoreLocatorTracker: UpdateStoreLocatorTracker,
    private var updateCrashReportTracker: FlagUseCase,
    updateAnalyticsTracker: AnalyticsUpdateUseCase,
    private var configurationDeviceDataSource: AppPreferences
) : AppActionsInteractor(schedulerProvider, disposables){
    /**
     * Hands each injected instance to the base-class property of the same name, so the base class
     * works on the same objects. Nothing is created per call.
     */
    init {
        // Kotlin finishes constructing AppActionsInteractor before this block runs, so any code
        // the base class runs from its own constructor does not yet see these instances.
        this.connectionChecker = connectionChecker
        // isMultiLanguageEnabled reads this property, so it depends on this assignment, which
        // construction always performs before any method can be called.
        this.getMultiLanguageEnabledUseCase = getMultiLanguageEnabledUseCase
        this.loadUserData = loadUserData
        this.getMBoxTargetConfiguration = getMBoxTargetConfiguration
        this.mergeOfflineToOnlineMyListItemsUseCase = mergeOfflineToOnlineMyListItemsUseCase
        this.getMassiveApiCallStatusUseCase = getMassiveApiCallStatusUseCase
        this.transformMBoxContentUseCase = transformMBoxContentUseCase
        this.getLocalHybrisHealthyUseCase = getLocalHybrisHealthyUseCase
        this.getOfflineSyncNeededStatusUseCase = getOfflineSyncNeededStatusUseCase
        // Parameters declared without val exist only while the constructor runs, so copying them
        // here is the only way the object can keep them.
        this.updateMyListCountUseCase = updateMyListCountUseCase
        this.verifyAuthentication = verifyAuthentication
        this.updateStoreLocatorTracker = updateStoreLocatorTracker
        // updateCrashReportTracker and configurationDeviceDataSource are not handed on; as private
        // vars they stay on this class, as do the three private vals, and the base class cannot
        // reach any of them.
        this.updateAnalyticsTracker = updateAnalyticsTracker
    }

    /**
     * Reads the use case through the base-class property, so it uses the same instance the base
     * class sees.
     */
    fun isMultiLanguageEnabled(
        onComplete: io.reactivex.functions.Consumer<Boolean>, onError: io.reactivex.functions.Consumer<Throwable>
    ) = subscribeSingleResult(getMultiLanguageEnabledUseCase, onComplete, onError)
}
