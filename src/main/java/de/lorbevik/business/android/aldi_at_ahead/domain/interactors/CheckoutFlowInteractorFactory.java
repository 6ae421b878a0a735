/*
 * Constructs a StartupInteractor2 from twenty-three dependencies, forwarded positionally to its
 * constructor with nothing added, dropped or reordered.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.usecase.ClearSessionUseCase;
import config.AppPreferences;
import app.config.usecases.ConfigFetchSinceUseCase;
import app.config.usecases.ConfigFetchUseCase;
import app.config.usecases.ConfigRefreshUseCase;
import app.config.usecases.ConfigStatusUseCase;
import io.reactivex.disposables.CompositeDisposable;
import app.messaging.SchedulerProvider;
import app.usecase.version.AppVersionUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigBooleanUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigStringUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetEntryScreenDoneUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsWalkthroughShownUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetAppConfigValueUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveOfflineMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.BooleanConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import app.domain.usecase.DeliveryAndReturnsUpdate;


/**
 * This class helps in creating the Factory for {@link StartupInteractor2} class.
 */
public final class CheckoutFlowInteractorFactory {
    /**
     * Two different types share the simple name AppVersionUseCase. The one from
     * app.config.usecases is written fully qualified because the imported app.usecase.version type
     * already owns the short name. The first arrives as configVersionUseCase in seventh place, and
     * the second arrives as appVersionUseCase in sixteenth place. Keep each in its own position
     * when editing this signature.
     */
    public static StartupInteractor2 create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, IsWalkthroughShownUseCase isWalkthroughShownUseCase, GetAuthStateUseCase getAuthStateUseCase, GetEntryScreenDoneUseCase getEntryScreenDoneUseCase, UpdateNotificationStatusUseCase updateNotificationStatusUseCase, app.config.usecases.AppVersionUseCase configVersionUseCase, DeliveryAndReturnsUpdate deliveryAndReturnsUpdate, BooleanConfigFetcher booleanConfigFetcher, ClearSessionUseCase clearSessionUseCase, GetConfigSettingsUseCase getConfigSettingsUseCase, ConfigFetchUseCase configFetchUseCase, ConfigRefreshUseCase configRefreshUseCase, ConfigStatusUseCase configStatusUseCase, GetAppConfigUseCase getAppConfigUseCase, AppVersionUseCase appVersionUseCase, ConfigFetchSinceUseCase configFetchSinceUseCase, LongConfigFetcher longConfigFetcher, AppPreferences appPreferences, AppConfigBooleanUseCase appConfigBooleanUseCase, SaveOfflineMyListUseCase saveOfflineMyListUseCase, SetAppConfigValueUseCase setAppConfigValueUseCase, GetConfigStringUseCase getConfigStringUseCase) {
        // Arguments go out in exactly the order received. For example, deliveryAndReturnsUpdate
        // stays eighth and getConfigStringUseCase stays last. ConfigFetchUseCase,
        // ConfigRefreshUseCase and ConfigStatusUseCase occupy positions twelve to fourteen, while
        // ConfigFetchSinceUseCase sits apart in seventeenth. The factory itself checks none of
        // them, null included.
        return new StartupInteractor2(schedulerProvider, disposables, isWalkthroughShownUseCase, getAuthStateUseCase, getEntryScreenDoneUseCase, updateNotificationStatusUseCase, configVersionUseCase, deliveryAndReturnsUpdate, booleanConfigFetcher, clearSessionUseCase, getConfigSettingsUseCase, configFetchUseCase, configRefreshUseCase, configStatusUseCase, getAppConfigUseCase, appVersionUseCase, configFetchSinceUseCase, longConfigFetcher, appPreferences, appConfigBooleanUseCase, saveOfflineMyListUseCase, setAppConfigValueUseCase, getConfigStringUseCase);
    }
}
