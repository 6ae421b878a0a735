/*
 * Implements the app-state contract by handing each request to an injected use case or
 * connectivity monitor. Property getters call a use case and block on its single result, while
 * callback methods go through a family of subscribe helpers. Each helper runs the work on the IO
 * scheduler, delivers results on the main scheduler and records the subscription in the shared
 * disposables container, so clearCache cancels them all at once. The parameterized helpers skip
 * null parameters without calling back. The disposables container must be set, through one of the
 * two longer constructors or by a subclass, before any helper or loadStores is used.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config.usecases.AnalyticsUpdateUseCase
import app.config.usecases.FlagUseCase
import app.config.usecases.UpdateStoreLocatorTracker
import app.contract.AppStateContract
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile
import de.lorbevik.business.android.aldi_at_ahead.data.entity.DeviceConfiguration
import de.lorbevik.business.android.aldi_at_ahead.data.entity.HybrisHealth
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ScreenContext
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigBooleanUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CheckAuthStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetBooleanFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLoggedInStateUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ScreenContentUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SearchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TrackingUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ValidateSessionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteWishlistItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import io.reactivex.disposables.CompositeDisposable
import app.analytics4.UpdateFacebookEventUseCase
import app.config.FeatureToggle
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.CompletableObserver
import javax.inject.Inject
import config.AppPreferences
import app.messaging.SchedulerProvider
import app.usecase2.FullSyncUseCase
import app.tiles.BaseTileViewModel
import timber.log.Timber
import app.usecase3.CompletableUseCase
import app.usecase3.ParameterizedCompletableUseCase
import app.usecase3.ParameterizedSingleUseCase
import app.usecase3.SingleUseCase
import app.account.UserDataLoader
import java.util.concurrent.TimeUnit

/**
 * All collaborators are lateinit and filled by injection after construction, so calling a member
 * before injection has run throws UninitializedPropertyAccessException.
 */
open class AppActionsInteractor : AppStateContract {

    @Inject
    open lateinit var connectionChecker: ConnectivityMonitor

    @Inject
    open lateinit var verifyAuthentication: GetAuthStateUseCase

    @Inject
    open lateinit var getLocalHybrisHealthyUseCase: GetBooleanFlagUseCase

    @Inject
    open lateinit var loadUserData: UserDataLoader

    @Inject
    open lateinit var mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase

    @Inject
    open lateinit var getMassiveApiCallStatusUseCase: CheckAuthStatusUseCase

    @Inject
    open lateinit var getOfflineSyncNeededStatusUseCase: GetLoggedInStateUseCase

    @Inject
    open lateinit var updateMyListCountUseCase: DeleteWishlistItemUseCase

    @Inject
    open lateinit var transformMBoxContentUseCase: ScreenContentUseCase

    @Inject
    open lateinit var transformCarouselContentUseCase: SearchUseCase

    @Inject
    open lateinit var getMBoxTargetConfiguration: ValidateSessionUseCase

    @Inject
    open lateinit var trackTargetWishListUseCase: TrackingUseCase

    @Inject
    open lateinit var updateAnalyticsTracker: AnalyticsUpdateUseCase

    @Inject
    open lateinit var updateStoreLocatorTracker: UpdateStoreLocatorTracker

    @Inject
    open lateinit var flagUseCase: FlagUseCase

    @Inject
    open lateinit var appPreferences: AppPreferences

    @Inject
    open lateinit var updateFacebookEventUseCase: UpdateFacebookEventUseCase

    @Inject
    open lateinit var getHybrisHealthyCheckUseCase: GetSettingsUseCase

    @Inject
    open lateinit var getMultiLanguageEnabledUseCase: AppConfigBooleanUseCase

    @Inject
    open lateinit var logout: FullSyncUseCase

    @JvmField
    protected var schedulerProvider: SchedulerProvider
    /**
     * Shared by loadStores and every subscribe helper except subscribeWithObserver, and emptied by
     * clearCache; the single-argument constructor leaves it unassigned.
     */
    protected lateinit var disposables: CompositeDisposable
    /**
     * Only resetSession reads this container, and no method in this class adds to it.
     */
    @JvmField
    protected var secondaryDisposables: CompositeDisposable? = null

    /**
     * With this constructor alone, disposables stays uninitialized, so the first helper call
     * throws unless a subclass assigns it.
     */
    constructor(schedulerProvider: SchedulerProvider) {
        this.schedulerProvider = schedulerProvider
    }

    constructor(schedulerProvider: SchedulerProvider, disposables: CompositeDisposable) : this(
        schedulerProvider,
        disposables,
        null
    )

    /**
     * Delegates to the scheduler-only constructor first, then assigns both containers.
     */
    constructor(
        schedulerProvider: SchedulerProvider,
        disposables: CompositeDisposable,
        secondaryDisposables: CompositeDisposable?
    ) : this(schedulerProvider) {
        this.schedulerProvider = schedulerProvider
        this.disposables = disposables
        this.secondaryDisposables = secondaryDisposables
    }

    /**
     * Blocks the calling thread until the auth-state use case emits, then returns that Boolean.
     */
    override val isConnected: Boolean
        get() = verifyAuthentication.execute().blockingGet()

    override fun resetSession() {
        secondaryDisposables?.clear()
    }

    /**
     * The subscription is kept in disposables, so clearCache stops connectivity updates along with
     * every other pending call.
     */
    override fun loadStores(consumer: Consumer<Boolean>) {
        // Connectivity changes are sampled every three seconds and only distinct values are passed on.
        val connectivityUpdates = connectionChecker.observeConnectivity()
            .sample(3000, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.getIoScheduler())
            .distinctUntilChanged()
            .observeOn(schedulerProvider.getMainScheduler())

        // A stream error is only logged at debug level; the consumer is not told, and no further
        // values arrive after it.
        disposables.add(connectivityUpdates.subscribe(consumer) { throwable -> Timber.d(throwable) })
    }

    /**
     * The action runs when busy is true or the monitor reports a connection; busy=false while
     * offline drops it silently, and nothing queues it for later.
     */
    override fun setBusy(
        busy: Boolean,
        action: Runnable
    ) {
        if (busy || connectionChecker.isConnected) action.run()
    }

    /**
     * Runs the action at once on the caller's thread, with no condition.
     */
    override fun runWhenReady(action: Runnable) {
        action.run()
    }

    /**
     * Exactly one of the two runnables runs, chosen by the monitor's current connection state at
     * call time.
     */
    override fun runOrElse(
        action: Runnable,
        offlineAction: Runnable
    ) {
        if (connectionChecker.isConnected) {
            action.run()
        } else {
            offlineAction.run()
        }
    }

    /**
     * The toggle is never null, so the update is always subscribed.
     */
    override fun refreshProducts(
        adobeEnabled: Boolean,
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        subscribeSingle(
            updateAnalyticsTracker,
            FeatureToggle(adobeEnabled), onSuccess, onError
        )
        // This assignment happens synchronously, before the IO-scheduled update finishes and
        // whatever its outcome, so readers of DeviceConfiguration see the new value even if
        // onError later fires.
        DeviceConfiguration.getInstance().adobeTargetEnabled = adobeEnabled
    }

    /**
     * Saves the analytics consent the way refreshProducts does, with the given toggle.
     */
    open fun saveAnalyticsConsent(toggle: FeatureToggle, onSuccess: Action, onError: Consumer<Throwable>) {
        subscribeSingle(updateAnalyticsTracker, toggle, onSuccess, onError)
    }

    /**
     * The Int is boxed into a non-null parameter, so the null guard in subscribeSingle never skips
     * this call.
     */
    override fun refreshStore(
        shopCodes: Int,
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        subscribeSingle(updateMyListCountUseCase, shopCodes, onSuccess, onError)
    }

    /**
     * Blocks on the user-data loader and returns its houseNumber, or an empty string when that
     * field is null.
     */
    override val regionCode: String
        get() = loadUserData.execute().blockingGet().houseNumber
            ?: ""

    /**
     * Returns the connectivity monitor's current state, the same check that setBusy and runOrElse
     * use.
     */
    override fun isRegistered(): Boolean {
        return connectionChecker.isConnected
    }

    // The helpers below do nothing when no parameter is given.
    open fun <P> subscribeSingle(
        useCase: ParameterizedCompletableUseCase<P>,
        param: P?,
        onComplete: Action, onError: Consumer<in Throwable>
    ) {
        // When it returns here, neither callback fires and no disposable is recorded, so a caller
        // waiting on onComplete or onError gets no signal at all.
        if (param == null) return
        disposables.add(
            useCase.executeWith(param)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(onComplete, onError)
        )
    }

    /**
     * doFinally runs once after onComplete or onError, or when the subscription is disposed
     * through clearCache.
     */
    open fun <P> subscribeSingleWithFinally(
        useCase: ParameterizedCompletableUseCase<P>,
        param: P?,
        onComplete: Action,
        onError: Consumer<in Throwable>,
        doFinally: Action
    ) {
        if (param == null) return
        disposables.add(
            useCase.executeWith(param)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .doFinally(doFinally)
                .subscribe(onComplete, onError)
        )
    }

    /**
     * Unlike the parameterized helpers, this one has no null guard and always subscribes.
     */
    open fun subscribeCompletable(
        useCase: CompletableUseCase,
        onComplete: Action,
        onError: Consumer<in Throwable>
    ) {
        disposables.add(
            useCase.execute()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(onComplete, onError)
        )
    }

    /**
     * Same as subscribeCompletable, with doFinally also firing on disposal by clearCache.
     */
    open fun subscribeCompletableWithFinally(
        useCase: CompletableUseCase,
        onComplete: Action,
        onError: Consumer<in Throwable>,
        doFinally: Action
    ) {
        disposables.add(
            useCase.execute()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .doFinally(doFinally)
                .subscribe(onComplete, onError)
        )
    }

    /**
     * Delivers the single result unchanged to onSuccess on the main scheduler.
     */
    open fun <R> subscribeSingleResult(
        useCase: SingleUseCase<R>,
        onSuccess: Consumer<in R>,
        onError: Consumer<in Throwable>
    ) {
        disposables.add(
            useCase.execute()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * map comes after observeOn, so the mapper runs on the main scheduler; an exception thrown by
     * the mapper reaches onError.
     */
    open fun <R, M> subscribeSingleMapped(
        useCase: SingleUseCase<R>,
        onSuccess: Consumer<in M>,
        onError: Consumer<in Throwable>, mapper: Function<in R, out M>
    ) {
        disposables.add(
            useCase.execute()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .map(mapper)
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * The mapper runs on the main scheduler, and doFinally fires after the mapped value or error
     * has been handed to the consumers.
     */
    open fun <R, M> subscribeSingleMappedWithFinally(
        useCase: SingleUseCase<R>,
        onSuccess: Consumer<in M>,
        onError: Consumer<in Throwable>,
        mapper: Function<in R, out M>,
        doFinally: Action
    ) {
        disposables.add(
            useCase.execute()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .map(mapper)
                .doFinally(doFinally)
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * Skips null parameters like subscribeSingle, otherwise passes the use case's result straight
     * to onSuccess.
     */
    open fun <P, R> subscribeWithParam(
        useCase: ParameterizedSingleUseCase<P, R>,
        param: P?,
        onSuccess: Consumer<in R>,
        onError: Consumer<in Throwable>
    ) {
        if (param == null) return
        disposables.add(
            useCase.execute(param)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * doFinally also fires if the subscription is disposed before the use case emits.
     */
    open fun <P, R> subscribeWithParamFinally(
        useCase: ParameterizedSingleUseCase<P, R>,
        param: P?,
        onSuccess: Consumer<in R>,
        onError: Consumer<in Throwable>,
        doFinally: Action
    ) {
        if (param == null) return
        disposables.add(
            useCase.execute(param)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .doFinally(doFinally)
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * The mapper runs on the main scheduler after observeOn; a mapper exception goes to onError.
     */
    open fun <P, R, M> subscribeWithParamMapped(
        useCase: ParameterizedSingleUseCase<P, R>,
        param: P?,
        onSuccess: Consumer<in M>,
        onError: Consumer<in Throwable>,
        mapper: Function<in R, out M>
    ) {
        if (param == null) return
        disposables.add(
            useCase.execute(param)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .map(mapper)
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * Unlike subscribeSingleMappedWithFinally, doFinally sits before map here, but it still fires
     * only after the mapped value or error has passed downstream.
     */
    open fun <P, R, M> subscribeWithParamMappedFinally(
        useCase: ParameterizedSingleUseCase<P, R>,
        param: P?,
        onSuccess: Consumer<in M>,
        onError: Consumer<in Throwable>,
        mapper: Function<in R, out M>,
        doFinally: Action
    ) {
        if (param == null) return
        disposables.add(
            useCase.execute(param)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .doFinally(doFinally)
                .map(mapper)
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * The subscription is owned by the given observer and is not recorded in disposables, so
     * clearCache does not cancel it; the observer's onSubscribe gets the Disposable.
     */
    open fun <P : Any?> subscribeWithObserver(
        useCase: ParameterizedCompletableUseCase<P>,
        param: P?,
        observer: CompletableObserver
    ) {
        if (param == null) return
        useCase.executeWith(param)
            .subscribeOn(schedulerProvider.getIoScheduler())
            .observeOn(schedulerProvider.getMainScheduler())
            .subscribe(observer)
    }

    override fun applyRequest(adobeTargetRequestParameter: ScreenContext) {
        getMBoxTargetConfiguration.execute(adobeTargetRequestParameter)
    }

    /**
     * Blocks the calling thread until the content use case produces a tile view model.
     */
    override fun fetchProduct(mBoxContentRequestParameter: MboxRequest): BaseTileViewModel {
        return transformMBoxContentUseCase.execute(mBoxContentRequestParameter).blockingGet()
    }

    /**
     * Blocks on the boolean config use case and returns its value.
     */
    override val isGuest: Boolean
        get() = getMultiLanguageEnabledUseCase.execute().blockingGet()

    /**
     * Runs the merge use case injected as mergeOfflineToOnlineMyListItemsUseCase, not the use case
     * held in the property also named logout.
     */
    override fun logout(onSuccess: Action, onError: Consumer<Throwable>) {
        subscribeCompletable(mergeOfflineToOnlineMyListItemsUseCase, onSuccess, onError)
    }

    /**
     * Blocks on the logged-in-state use case and returns its value.
     */
    override val isOffline: Boolean
        get() = getOfflineSyncNeededStatusUseCase.execute().blockingGet()

    /**
     * clear disposes every tracked subscription but leaves the container usable, so later helper
     * calls still work; subscriptions from subscribeWithObserver are untouched.
     */
    override fun clearCache() {
        disposables.clear()
    }

    /**
     * The tile is passed as the parameter, and the resulting view model reaches onSuccess on the
     * main scheduler.
     */
    override fun saveStore(
        targetCarouselTileEntity: ContentTile,
        onSuccess: Consumer<BaseTileViewModel>,
        onError: Consumer<Throwable>
    ) {
        subscribeWithParam(
            transformCarouselContentUseCase,
            targetCarouselTileEntity,
            onSuccess,
            onError
        )
    }

    override fun setFavourites(productIds: List<String>) {
        trackTargetWishListUseCase.executeWith(productIds)
    }

    /**
     * Runs the settings use case with no parameter and hands its HybrisHealth result to onSuccess.
     */
    open fun loadHybrisHealthyCheck(onSuccess: Consumer<HybrisHealth>, onError: Consumer<Throwable>) {
        subscribeSingleResult(getHybrisHealthyCheckUseCase, onSuccess, onError)
    }

    /**
     * Blocks on the boolean flag use case and returns its value.
     */
    open val isTargetEnabled: Boolean
        get() = getLocalHybrisHealthyUseCase.execute().blockingGet()

    /**
     * Here logout resolves to the injected property, not the logout method, so this runs that use
     * case with completion, error and finally callbacks.
     */
    override fun performAction(onSuccess: Action, onError: Consumer<Throwable>, doFinally: Action) {
        subscribeCompletableWithFinally(logout, onSuccess, onError, doFinally)
    }

    /**
     * Blocks on the auth-status use case and returns its value.
     */
    override val isLocationEnabled: Boolean
        get() = getMassiveApiCallStatusUseCase.execute().blockingGet()

    companion object
}
