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
 * through the get overrides below.
 */
class ConfigurationInteractor2 @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables  : io.reactivex.disposables.CompositeDisposable,
    private var connectionChecker: ConnectivityMonitor,
    private val updateLocalizableConfiguration: ConfigRefreshUseCase,
    private val retrieveProductSortOptionAppConfig: AppConfigFetchUseCase,
    private val retrieveProductSearchResults: ProductSearchListUseCase,
    private val catalogProductViewMapper: CatalogProductViewMapper,
    private var getMultiLanguageEnabledUseCase: AppConfigBooleanUseCase,
    private var loadUserData: UserDataLoader,
    private var getMBoxTargetConfiguration: ValidateSessionUseCase,
    private var mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase,
    private var getMassiveApiCallStatusUseCase: CheckAuthStatusUseCase,
    private var transformMBoxContentUseCase: ScreenContentUseCase,
    private var getLocalHybrisHealthyUseCase: GetBooleanFlagUseCase,
    private var getOfflineSyncNeededStatusUseCase: GetLoggedInStateUseCase,
    private var updateMyListCountUseCase: DeleteWishlistItemUseCase,
    private var verifyAuthentication: GetAuthStateUseCase,
    private var updateStoreLocatorTracker: UpdateStoreLocatorTracker,
    private var updateCrashReportTracker: FlagUseCase,
    private var updateAnalyticsTracker: AnalyticsUpdateUseCase,
    private var configurationDeviceDataSource: AppPreferences
) : AppActionsInteractor(schedulerProvider, disposables){
    /**
     * Each override returns the injected instance as is, so the base class works on the same
     * objects this class holds. Nothing is created per call.
     */
    override fun getConnectionChecker(): ConnectivityMonitor = connectionChecker

    override fun getLocalHybrisHealthyUseCase(): GetBooleanFlagUseCase = getLocalHybrisHealthyUseCase

    override fun getMBoxTargetConfiguration(): ValidateSessionUseCase = getMBoxTargetConfiguration

    override fun getMassiveApiCallStatusUseCase(): CheckAuthStatusUseCase = getMassiveApiCallStatusUseCase

    override fun getMultiLanguageEnabledUseCase(): AppConfigBooleanUseCase = getMultiLanguageEnabledUseCase

    override fun getOfflineSyncNeededStatusUseCase(): GetLoggedInStateUseCase = getOfflineSyncNeededStatusUseCase

    override fun getLoadUserDataUseCase(): UserDataLoader = loadUserData

    override fun getMergeOfflineToOnlineMyListItemsUseCase(): SyncMyListUseCase = mergeOfflineToOnlineMyListItemsUseCase

    override fun getTransformMBoxContentUseCase(): ScreenContentUseCase = transformMBoxContentUseCase

    override fun getUpdateAnalyticsTracker(): AnalyticsUpdateUseCase = updateAnalyticsTracker

    override fun getUpdateMyListCountUseCase(): DeleteWishlistItemUseCase = updateMyListCountUseCase

    override fun getVerifyAuthenticationUseCase(): GetAuthStateUseCase = verifyAuthentication


    /**
     * Reads the use case through its own accessor, so it uses the same instance the base class
     * sees.
     */
    fun isMultiLanguageEnabled(
        onComplete: io.reactivex.functions.Consumer<Boolean>, onError: io.reactivex.functions.Consumer<Throwable>
    ) = subscribeSingleResult(getMultiLanguageEnabledUseCase(), onComplete, onError)
}
