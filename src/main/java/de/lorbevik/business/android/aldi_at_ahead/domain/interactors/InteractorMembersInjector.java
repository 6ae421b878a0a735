/*
 * Each of the twenty methods takes any AppActionsInteractor and one dependency, and stores that
 * dependency in a single field. This lets code outside the class fill those fields after the
 * object exists. Because the parameter is the base type, the same setters work for every subclass
 * here, such as AccountInteractor3, SearchInteractor or CheckoutInteractor. No setter checks its
 * argument, so a null passed in is stored as is.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import dagger.MembersInjector;

import app.account.UserDataLoader;
import config.AppPreferences;
import app.config.usecases.AnalyticsUpdateUseCase;
import app.config.usecases.FlagUseCase;
import app.config.usecases.UpdateStoreLocatorTracker;
import app.usecase2.FullSyncUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigBooleanUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CheckAuthStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetBooleanFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLoggedInStateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ScreenContentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SearchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TrackingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ValidateSessionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteWishlistItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor;

import app.analytics4.UpdateFacebookEventUseCase;

/**
 * Static setters that each write one AppActionsInteractor field, and no two setters touch the same
 * field. They keep no state, so the order of the calls does not matter. Match setters to fields by
 * parameter type and field name, not by method name. For example, setSession assigns
 * appPreferences and setStorage assigns connectionChecker.
 */
public final class InteractorMembersInjector {
  /**
   * Assigns the field directly, so AppActionsInteractor's fields must stay visible to this package.
   * Making them private stops this class compiling.
   */
  public static void setSession(AppActionsInteractor instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void setStorage(AppActionsInteractor instance, ConnectivityMonitor connectivityMonitor) {
    instance.connectionChecker = connectivityMonitor;
  }

  public static void setCartUseCase(AppActionsInteractor instance,
      GetSettingsUseCase getHybrisHealthyCheckUseCase) {
    // A GetSettingsUseCase goes into getHybrisHealthyCheckUseCase, a field the method name does
    // not mention.
    instance.getHybrisHealthyCheckUseCase = getHybrisHealthyCheckUseCase;
  }

  public static void setWishlistUseCase(AppActionsInteractor instance,
      GetBooleanFlagUseCase getLocalHybrisHealthyUseCase) {
    // A GetBooleanFlagUseCase goes into getLocalHybrisHealthyUseCase. This is not the
    // getHybrisHealthyCheckUseCase field filled just above.
    instance.getLocalHybrisHealthyUseCase = getLocalHybrisHealthyUseCase;
  }

  public static void setCheckoutUseCase(AppActionsInteractor instance,
      ValidateSessionUseCase getMBoxTargetConfigurationUseCase) {
    // The target field is getMBoxTargetConfiguration, which lacks the UseCase suffix the parameter
    // has. Its type is ValidateSessionUseCase.
    instance.getMBoxTargetConfiguration = getMBoxTargetConfigurationUseCase;
  }

  public static void setProfileUseCase(AppActionsInteractor instance,
      CheckAuthStatusUseCase getMassiveApiCallStatusUseCase) {
    // A CheckAuthStatusUseCase goes into getMassiveApiCallStatusUseCase.
    instance.getMassiveApiCallStatusUseCase = getMassiveApiCallStatusUseCase;
  }

  public static void setOrderUseCase(AppActionsInteractor instance,
      AppConfigBooleanUseCase getMultiLanguageEnabledUseCase) {
    // An AppConfigBooleanUseCase goes into getMultiLanguageEnabledUseCase.
    instance.getMultiLanguageEnabledUseCase = getMultiLanguageEnabledUseCase;
  }

  public static void setHistoryUseCase(AppActionsInteractor instance,
      SearchUseCase transformCarouselContentUseCase) {
    // A SearchUseCase goes into transformCarouselContentUseCase, not into any search-named field.
    instance.transformCarouselContentUseCase = transformCarouselContentUseCase;
  }

  public static void setStoreUseCase(AppActionsInteractor instance,
      GetLoggedInStateUseCase getOfflineSyncNeededStatusUseCase) {
    // A GetLoggedInStateUseCase goes into getOfflineSyncNeededStatusUseCase.
    instance.getOfflineSyncNeededStatusUseCase = getOfflineSyncNeededStatusUseCase;
  }

  public static void setAccountGateway(AppActionsInteractor instance, UserDataLoader loadUserDataUseCase) {
    // AccountInteractor3 also takes a UserDataLoader in its constructor for its own userDataLoader
    // field. On such an instance, this base field is filled only by this setter.
    instance.loadUserData = loadUserDataUseCase;
  }

  /**
   * The FullSyncUseCase stored here as logout is the same type that SingleUseCaseInteractor
   * keeps as paymentUseCase.
   */
  public static void setPaymentUseCase(AppActionsInteractor instance, FullSyncUseCase logoutUseCase) {
    instance.logout = logoutUseCase;
  }

  public static void setMyListUseCase(AppActionsInteractor instance,
      SyncMyListUseCase mergeOfflineToOnlineMyListItemsUseCase) {
    // A SyncMyListUseCase goes into mergeOfflineToOnlineMyListItemsUseCase.
    instance.mergeOfflineToOnlineMyListItemsUseCase = mergeOfflineToOnlineMyListItemsUseCase;
  }

  public static void setSearchUseCase(AppActionsInteractor instance,
      TrackingUseCase trackTargetWishListUseCase) {
    // A TrackingUseCase goes into trackTargetWishListUseCase, despite the search-related method
    // name.
    instance.trackTargetWishListUseCase = trackTargetWishListUseCase;
  }

  public static void setNotificationUseCase(AppActionsInteractor instance,
      ScreenContentUseCase transformMBoxContentUseCase) {
    // A ScreenContentUseCase goes into transformMBoxContentUseCase. Compare the SearchUseCase
    // stored in transformCarouselContentUseCase.
    instance.transformMBoxContentUseCase = transformMBoxContentUseCase;
  }

  public static void setLocationProvider(AppActionsInteractor instance,
      AnalyticsUpdateUseCase updateAnalyticsTracker) {
    // Despite its name, this setter stores an AnalyticsUpdateUseCase in updateAnalyticsTracker.
    instance.updateAnalyticsTracker = updateAnalyticsTracker;
  }

  public static void setAnalyticsTracker(AppActionsInteractor instance, FlagUseCase flagUseCase) {
    // This setter writes flagUseCase, not updateAnalyticsTracker, even though its name suits the
    // setter above. The two are easy to confuse.
    instance.flagUseCase = flagUseCase;
  }

  public static void setCurrencyFormatter(AppActionsInteractor instance,
      UpdateFacebookEventUseCase updateFacebookEventUseCase) {
    // An UpdateFacebookEventUseCase goes into the field of the same name.
    instance.updateFacebookEventUseCase = updateFacebookEventUseCase;
  }

  public static void setListSync(AppActionsInteractor instance,
      DeleteWishlistItemUseCase updateMyListCountUseCase) {
    // A DeleteWishlistItemUseCase goes into updateMyListCountUseCase.
    instance.updateMyListCountUseCase = updateMyListCountUseCase;
  }

  public static void setConfigProvider(AppActionsInteractor instance,
      UpdateStoreLocatorTracker updateStoreLocatorTracker) {
    // An UpdateStoreLocatorTracker goes into updateStoreLocatorTracker.
    instance.updateStoreLocatorTracker = updateStoreLocatorTracker;
  }

  public static void setBasketUseCase(AppActionsInteractor instance,
      GetAuthStateUseCase verifyAuthenticationUseCase) {
    // A GetAuthStateUseCase goes into verifyAuthentication. AccountInteractor3 takes the same type
    // in its constructor for its own getAuthStateUseCase field, and this base field is set
    // separately from it.
    instance.verifyAuthentication = verifyAuthenticationUseCase;
  }
}
