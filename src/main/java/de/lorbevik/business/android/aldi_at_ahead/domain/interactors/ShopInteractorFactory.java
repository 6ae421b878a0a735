/*
 * Creates a ConfigurationInteractor2 from twenty-one dependencies. Unlike the other factories
 * here, it does not pass every argument in the order received: some arguments take different
 * positions in the constructor call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.messaging.SchedulerProvider;
import app.config.usecases.ConfigRefreshUseCase;
import app.config.usecases.UpdateStoreLocatorTracker;
import app.account.UserDataLoader;
import config.AppPreferences;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ValidateSessionUseCase;
import app.config.usecases.AnalyticsUpdateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetBooleanFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductSearchListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigBooleanUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CheckAuthStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ScreenContentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLoggedInStateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteWishlistItemUseCase;
import app.config.usecases.FlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;
import io.reactivex.disposables.CompositeDisposable;


/**
 * Static factory for ConfigurationInteractor2.
 */
public final class ShopInteractorFactory {
    /**
     * The call differs from this parameter order in three places. userDataLoader, the 19th
     * parameter, is the 9th argument, right after appConfigBooleanUseCase. myListStateUseCase, the
     * 16th parameter, is the 19th argument, after updateStoreLocatorTracker. The last two are
     * swapped: platformService is the 20th argument and appPreferences the 21st.
     */
    public static ConfigurationInteractor2 create(SchedulerProvider schedulerProvider, CompositeDisposable disposables,
            ConnectivityMonitor connectivityMonitor, ConfigRefreshUseCase configRefreshUseCase,
            AppConfigFetchUseCase appConfigFetchUseCase, ProductSearchListUseCase productSearchListUseCase,
            CatalogProductViewMapper catalogProductViewMapper, AppConfigBooleanUseCase appConfigBooleanUseCase,
            ValidateSessionUseCase validateSessionUseCase, SyncMyListUseCase syncMyListUseCase,
            CheckAuthStatusUseCase checkAuthStatusUseCase, ScreenContentUseCase screenContentUseCase,
            GetBooleanFlagUseCase getBooleanFlagUseCase, GetLoggedInStateUseCase getLoggedInStateUseCase,
            DeleteWishlistItemUseCase deleteWishlistItemUseCase, FlagUseCase myListStateUseCase,
            GetAuthStateUseCase getAuthStateUseCase, UpdateStoreLocatorTracker updateStoreLocatorTracker,
            UserDataLoader userDataLoader, AppPreferences appPreferences, AnalyticsUpdateUseCase platformService) {
        // Arguments are passed on unchanged in ConfigurationInteractor2's constructor order. Adding
        // or moving a constructor parameter requires the same edit here.
        return new ConfigurationInteractor2(schedulerProvider, disposables, connectivityMonitor, configRefreshUseCase,
                appConfigFetchUseCase, productSearchListUseCase, catalogProductViewMapper, appConfigBooleanUseCase,
                userDataLoader, validateSessionUseCase, syncMyListUseCase, checkAuthStatusUseCase, screenContentUseCase,
                getBooleanFlagUseCase, getLoggedInStateUseCase, deleteWishlistItemUseCase,
                getAuthStateUseCase, updateStoreLocatorTracker, myListStateUseCase, platformService, appPreferences);
    }
}
