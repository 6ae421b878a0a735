/*
 * Decides whether to show a rate-the-app prompt after a user action, based on a remote
 * configuration entity and stored timestamps. attemptToDisplayRateApp requires the entity, its
 * global Android switch and the per-feature switch from isRateEnabledForFeature. It then compares
 * whole days elapsed against a configured threshold and sends a review tracking event whenever it
 * answers DISPLAY_RATE_APP_DIALOG.
 */
package app.analytics;

import android.text.TextUtils;

import app.config2.RateAppEntity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RateAppUtil {
  public static final int SHARE_APP_EXTRA = 245;

  public enum RateAppResult {
    DISPLAY_RATE_APP_DIALOG, NONE
  }

  public enum RateFeature {
    PRODUCT_FAV,
    RECIPE_FAV,
    SHARE,
    CHECKOUT,
    REGISTRATION,
    FAVOURITE_STORE
  }

  @Inject
  public RateAppUtil() {
  }

  /**
   * Maps each RateFeature to its matching popup flag on the entity; a null entity yields false.
   */
  private boolean isRateEnabledForFeature(RateAppEntity rateAppEntity, RateFeature feature) {
    boolean isFeatureEnabled = false;
    if(rateAppEntity != null) {
      switch (feature) {
        case FAVOURITE_STORE:
          isFeatureEnabled = rateAppEntity.isFavouriteStorePopup();
          break;
        case PRODUCT_FAV:
          isFeatureEnabled = rateAppEntity.isProductSavedPopup();
          break;
        case RECIPE_FAV:
          isFeatureEnabled = rateAppEntity.isRecipeSavedPopup();
          break;
        case SHARE:
          isFeatureEnabled = rateAppEntity.isSocialSharePopup();
          break;
        case CHECKOUT:
          isFeatureEnabled = rateAppEntity.isSuccessfullCheckoutPopup();
          break;
        case REGISTRATION:
          isFeatureEnabled = rateAppEntity.isNewsletterRegistrationPopup();
          break;
        default:
          break;
      }
    }

    return isFeatureEnabled;
  }

  /**
   * Both Long arguments are unboxed, so neither may be null; a value of zero or less means the
   * event never happened.
   */
  public RateAppResult attemptToDisplayRateApp(RateAppEntity rateAppEntity,
                                               Long lastDisplayDate, Long lastInstallTime, RateFeature feature) {
    long currentTime = new Date().getTime();
    long timeDiffInMillSeconds;
    long numberOfDays;
    if (rateAppEntity != null && rateAppEntity.isEnableAndroidRateApp() && isRateEnabledForFeature(rateAppEntity, feature)) {
      // The last display time takes priority: the install threshold is consulted only when no
      // display has been recorded.
      if (lastDisplayDate > 0) {
        timeDiffInMillSeconds = currentTime - lastDisplayDate;
        // Days are counted in whole days, so 400 days counts as 400.
        numberOfDays = TimeUnit.MILLISECONDS.toDays(timeDiffInMillSeconds);
        // The comparison is strict: with a criterion of "7", 8 elapsed days shows the dialog but 7
        // does not. An empty criterion never shows it, and a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(rateAppEntity.getCriteriaDaysLastDisplay()) &&
          numberOfDays > Integer.parseInt(rateAppEntity.getCriteriaDaysLastDisplay())) {
          AppReviewTracker.sendAppReviewEvent();
          return RateAppResult.DISPLAY_RATE_APP_DIALOG;
        }
      } else if (lastInstallTime > 0) {
        timeDiffInMillSeconds = currentTime - lastInstallTime;
        numberOfDays = TimeUnit.MILLISECONDS.toDays(timeDiffInMillSeconds);
        if (!TextUtils.isEmpty(rateAppEntity.getCriteriaDaysLastInstallation()) &&
          numberOfDays > Integer.parseInt(rateAppEntity.getCriteriaDaysLastInstallation())) {
          AppReviewTracker.sendAppReviewEvent();
          return RateAppResult.DISPLAY_RATE_APP_DIALOG;
        }
      }
    }

    return RateAppResult.NONE;
  }
}
