/*
 * Loads and saves one permission switch identified by a key and pushes its state to a ToggleView.
 * initialize must run before saveToggle: it stores the key, then either asks the view to attach
 * listeners or registers with the interactor for state updates, and for every key maps analytics
 * errors. saveToggle routes the analytics key to consent saving and every other key to updateFlag,
 * and on failure puts the switch back under the reverting flag. As a PrivacyStatusListener it also
 * sets the switch from MobilePrivacyStatus changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import app.config.FeatureToggle;
import app.contract.InteractorB;
import app.contract.PrivacyStatusListener;

import androidx.annotation.NonNull;

import com.adobe.marketing.mobile.MobilePrivacyStatus;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.DeviceConfiguration;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import javax.inject.Inject;

import timber.log.Timber;

public class TogglePresenter extends BasePresenter<ToggleView, InteractorB> implements
        PrivacyStatusListener{

    /**
     * Null until initialize; saveToggle calls equals on it, so initialize must have run first.
     */
    public String toggleKey;
    /**
     * Compared with equals in saveToggle but with contains in updateToggleState.
     */
    public final String analyticsKey = "analytics-toggle";
    public final String newsletterKey = "newsletter-toggle";
    public final String directMarketingKey = "directmarketing-toggle";
    public final String combinedKey = "combined-toggle";
    /**
     * Read only by saveToggle, where its negation becomes the second FeatureToggle argument; with
     * the default false that argument is true.
     */
    private boolean initiallyEnabled = false;
    // Set while a failed save puts the switch back, so that change is not saved again.
    private boolean reverting = false;

    @Inject
    public TogglePresenter(@NonNull ToggleView view, @NonNull InteractorB interactor) {
        super(view, interactor);
    }

    private static void applyToggleState(Boolean isEnabled, ToggleView view) {
        view.setToggleState(isEnabled);
    }

    private void updateToggleState(String key, Boolean isEnabled) throws Exception {
        // Keys containing analytics-toggle ignore these updates, so in this class their switch is
        // set only through onPrivacyStatusChanged and revertToggle.
        if (!key.contains(analyticsKey)) {
            withView(view -> applyToggleState(isEnabled, view));
        }
    }

    private static void showContent(ToggleView view) {
        view.showState(BasePresenter.ScreenState.CONTENT);
    }

	private void onAnalyticsFailure(Throwable throwable) throws Exception {
		Timber.d(throwable);
		// A failure from mapAnalytics is only logged at debug level and ends the loading state.
		withView(TogglePresenter::showContent);
	}

	private void onAnalyticsSaveFailed(Throwable throwable) throws Exception {
		// Logged as an error; the overlay is hidden but the switch reset is left to the caller in
		// saveToggle.
		Timber.e(throwable);
		withView(BaseView::hideOverlay);
	}

	private void onAnalyticsSaved() throws Exception {
		withView(BaseView::hideOverlay);
	}

    private static void showErrorMessage(String message, ToggleView view) {
        view.showError(message);
        view.showState(BasePresenter.ScreenState.CONTENT);
    }

    private void reportError(String message) throws Exception {
        withView(view -> showErrorMessage(message, view));
    }

    public void initialize(@NonNull String key) {
        toggleKey = key;
        // These three keys get listeners right away; any other key, such as store-locator-toggle,
        // registers this presenter and an update callback with the interactor instead, and its
        // listener arrives with the first setToggleState.
        if (key.equals(newsletterKey)||
                key.equals(directMarketingKey)||
                key.equals(combinedKey)) {
            withView(ToggleView::setupListeners);
        } else {
            interactor.onEvent(this, isEnabled -> this.updateToggleState(key, isEnabled),
                    Timber::d);
        }
        // Runs for every key; errors come back through reportError, which shows the message and
        // switches the screen to CONTENT, and failures are logged before showing CONTENT.
        interactor.mapAnalytics(key,
                message -> reportError(message), this::onAnalyticsFailure);
    }

    public void saveToggle(boolean isEnabled) {
        if (reverting) {
            return;
        }
        if (toggleKey.equals(analyticsKey)) {
            // Set before the save so the setting follows the switch at once; for example, turning
            // the switch on sets it true, and a failed save sets it back to false and unchecks the
            // switch.
            DeviceConfiguration.getInstance().setAdobeTargetEnabled(isEnabled);
            interactor.saveAnalyticsConsent(new FeatureToggle(isEnabled, !initiallyEnabled),
                    this::onAnalyticsSaved, throwable -> {
                        onAnalyticsSaveFailed(throwable);
                        DeviceConfiguration.getInstance().setAdobeTargetEnabled(!isEnabled);
                        // isEnabled is the value that failed to save, so its negation restores the
                        // switch's earlier position.
                        revertToggle(!isEnabled);
                    });
        } else {
            // Every key other than analytics, including store locator, saves through
            // updateFlag.
            interactor.updateFlag(isEnabled, this::onPreferenceSaved, throwable -> {
                onPreferenceSaveFailed(throwable);
                revertToggle(!isEnabled);
            });
        }
    }

    private void revertToggle(boolean isEnabled) throws Exception {
        reverting = true;
        withView(view -> applyToggleState(isEnabled, view));
        reverting = false;
    }

    private void onPreferenceSaveFailed(Throwable throwable) throws Exception {
        // Hides the overlay without showing any message; the switch reset is done by the caller
        // through revertToggle.
        withView(BaseView::hideOverlay);
    }

    private void onPreferenceSaved() throws Exception {
        withView(BaseView::hideOverlay);
    }

    public void setInitiallyEnabled(boolean initiallyEnabled) {
        this.initiallyEnabled = initiallyEnabled;
    }

    private static void showOptedIn(ToggleView view) {
		view.setToggleState(true);
	}

    private static void showOptedOut(ToggleView view) {
		view.setToggleState(false);
	}

	@Override
	public void onPrivacyStatusChanged(MobilePrivacyStatus mobilePrivacyStatus) {
		// OPT_IN checks the switch and both UNKNOWN and OPT_OUT uncheck it; a null status throws
		// NullPointerException from the switch.
		switch (mobilePrivacyStatus) {
			case OPT_IN:
				withView(TogglePresenter::showOptedIn);
				break;
			case UNKNOWN:
			case OPT_OUT:
				withView(TogglePresenter::showOptedOut);
				break;
			default:
				//keine Aktion
		}
	}

	@Override
	public void onConsentReset() {
		// keine Aktion
	}
}
