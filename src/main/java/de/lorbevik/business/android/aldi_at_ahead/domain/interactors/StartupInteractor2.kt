/*
 * Gathers the use cases the app start-up flow needs behind one injected object. Each one is
 * exposed either as a blocking getter or as a callback-based call. Getters such as isAlreadyLogged
 * or getRemoteConfiguration call blockingGet on a use case's Single, so they hold the calling
 * thread until a value arrives and rethrow any error as an exception. The observe and update
 * methods instead hand a use case and the caller's callbacks to helpers inherited from
 * AppActionsInteractor. That base class also receives the scheduler provider and the disposable
 * container from the constructor. Two preference flags and the notification status are both read
 * and written here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config.usecases.AppVersionUseCase
import app.config.usecases.ConfigFetchSinceUseCase
import app.config.usecases.ConfigFetchUseCase
import app.config.usecases.ConfigRefreshUseCase
import app.config.usecases.ConfigStatusUseCase
import config.AppPreferences
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigBooleanUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigStringUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetEntryScreenDoneUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsWalkthroughShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetAppConfigValueUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveOfflineMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.BooleanConfigFetcher
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher
import app.domain.usecase.DeliveryAndReturnsUpdate
import io.reactivex.disposables.CompositeDisposable
import app.config2.LocalizableEntity
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.Completable
import javax.inject.Inject
import app.usecase.ClearSessionUseCase
import app.config.AppConfiguration
import app.config.WalkThroughConfiguration
import app.messaging.SchedulerProvider
import app.usecase.version.AppVersionUseCase as CheckAppUpgradeUseCase

class StartupInteractor2 @Inject constructor(
   schedulerProvider: SchedulerProvider,
   disposables: CompositeDisposable,
   private val walkthroughShownUseCase: IsWalkthroughShownUseCase,
   private val alreadyLoggedUseCase: GetAuthStateUseCase,
   private val entryScreenDoneUseCase: GetEntryScreenDoneUseCase,
   private val notificationStatusUseCase: UpdateNotificationStatusUseCase,
   private val appConfigurationUpdate: AppVersionUseCase,
   private val deliveryAndReturnsUpdate: DeliveryAndReturnsUpdate,
   private val trackingPromptChecker: BooleanConfigFetcher,
   private val userRemindersUseCase: ClearSessionUseCase,
   private val remoteConfigurationUseCase: GetConfigSettingsUseCase,
   private val resetConfigTimestampUseCase: ConfigFetchUseCase,
   private val localizableConfigUpdate: ConfigRefreshUseCase,
   private val savedLocalizableUseCase: ConfigStatusUseCase,
   private val walkthroughPagesUseCase: GetAppConfigUseCase,
   private val appUpgradeUseCase: CheckAppUpgradeUseCase,
   private val resetUpdateTimestampUseCase: ConfigFetchSinceUseCase,
   private val appUpdateTimestampProvider: LongConfigFetcher,
   private val configSharedPreferences: AppPreferences,
   private var multiLanguageEnabledUseCase: AppConfigBooleanUseCase,
   private val wishListUpgradeUseCase: SaveOfflineMyListUseCase,
   private val saveDeviceUuidUseCase: SetAppConfigValueUseCase,
   private val retrieveDeviceUuidUseCase: GetConfigStringUseCase
) : AppActionsInteractor(schedulerProvider, disposables) {

   // Hands this class's injected use case to the base-class property, so that shared code reaches it.
   // observeMultiLanguageEnabled also goes through this property.
   init {
      getMultiLanguageEnabledUseCase = multiLanguageEnabledUseCase
   }

   // Blocks until the entry-screen state is emitted; a failing use case surfaces as a thrown
   // exception, not a callback.
   fun isEntryScreenDone(): Boolean = entryScreenDoneUseCase.execute().blockingGet()

   // Reads the same preference that storeLocalizableFlag writes, so the two methods together form
   // the get and set side of that flag.
   fun isConfigurationCached() = configSharedPreferences.hasSeenLanguageScreenOnLaunch()

   fun observeMultiLanguageEnabled(onComplete: Consumer<Boolean>, onError: Consumer<Throwable>) {
      // Goes through the base-class property assigned in init rather than the constructor
      // parameter, so shared base code and this method use one reference.
      subscribeSingleResult(getMultiLanguageEnabledUseCase, onComplete, onError)
   }

   fun isAlreadyLogged(): Boolean = alreadyLoggedUseCase.execute().blockingGet()

   fun isWalkthroughShown(): Boolean = walkthroughShownUseCase.execute().blockingGet()

   // Shares notificationStatusUseCase with updateNotificationStatus: this side reads the status
   // through execute(), the other writes it through setNotificationStatus.
   fun isNotificationEnabled(): Boolean = notificationStatusUseCase.execute().blockingGet()

   fun observeSavedLocalizable(onComplete: Consumer<LocalizableEntity>, onError: Consumer<Throwable>) {
      subscribeSingleResult(savedLocalizableUseCase, onComplete, onError)
   }

   // Hands the Completable back without subscribing to it, so the caller chooses when and on which
   // scheduler the use case runs.
   fun upgradeWishList(): Completable = wishListUpgradeUseCase.execute()

   // The version string goes straight to the upgrade check, and the caller receives only the
   // Boolean verdict, obtained by blocking.
   fun isAppUpgradeRequired(currentVersion: String): Boolean = appUpgradeUseCase.execute(currentVersion).blockingGet()

   fun observeUserReminders(onComplete: Action, onError: Consumer<Throwable>) {
      // Runs a Completable-based use case, so onComplete receives no value, only the signal that
      // it finished.
      subscribeCompletable(userRemindersUseCase, onComplete, onError)
   }

   // Returns whatever execute() yields, without subscribing or blocking here.
   fun resetConfigTimestamp() = resetConfigTimestampUseCase.execute()

   fun getDeviceUuid(): String = retrieveDeviceUuidUseCase.execute().blockingGet()

   fun getRemoteConfiguration(): AppConfiguration = remoteConfigurationUseCase.execute().blockingGet()

   fun observeWalkthroughPages(onComplete: Consumer<WalkThroughConfiguration>, onError: Consumer<Throwable>) {
      subscribeSingleResult(walkthroughPagesUseCase, onComplete, onError)
   }

   // The UUID is forwarded unchanged through executeWith, and the resulting Completable goes back
   // to the caller.
   fun saveDeviceUuid(deviceUUID: String): Completable = saveDeviceUuidUseCase.executeWith(deviceUUID)

   fun resetUpdateTimestamp(): Completable = resetUpdateTimestampUseCase.execute()

   fun updateNotificationStatus(isEnabled: Boolean) = notificationStatusUseCase.setNotificationStatus(isEnabled)

   fun shouldShowTrackingPrompt(): Boolean = trackingPromptChecker.execute().blockingGet()

   fun updateAppConfiguration(
      currentVersion: String,
      onComplete: Action,
      onError: Consumer<Throwable>
   ) {
      // Passes currentVersion as the use case parameter; because onComplete is an Action, any
      // value the use case produces is not handed to the caller.
      subscribeSingle(appConfigurationUpdate, currentVersion, onComplete, onError)
   }

   fun storeConfigFlag(flag: Boolean) {
      // Writes the crash-report setting; unlike the language-screen flag, nothing in this class
      // reads it back.
      configSharedPreferences.setCrashReportEnabled(flag)
   }

   fun updateDeliveryAndReturns(
      onComplete: Action,
      onError: Consumer<Throwable>
   ) {
      // Takes no parameter; the use case runs as a Completable and reports only completion or an
      // error.
      subscribeCompletable(deliveryAndReturnsUpdate, onComplete, onError)
   }

   fun storeLocalizableFlag(flag: Boolean) {
      configSharedPreferences.setHasSeenLanguageScreenOnLaunch(flag)
   }

   fun updateLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
      subscribeCompletable(localizableConfigUpdate, onComplete, onError)
   }

   // Blocks for a Long from the injected LongConfigFetcher; StoreInteractor exposes the same kind
   // of read through its own fetcher.
   fun getAppUpdateTimestamp(): Long = appUpdateTimestampProvider.execute().blockingGet()

}
