package com.melretro.app.mapconsent.presentation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.browser.InAppBrowserActivity;
import com.melretro.app.tracking.TrackingEvent;

import de.lorbevik.business.android.aldi_at_ahead.R;

import javax.inject.Inject;

/**
 * Consent page shown in the in-app browser. The mode read from the intent chooses between
 * accept/decline buttons (store locator) and a switch (navigation menu).
 */
public class MapConsentActivity extends InAppBrowserActivity implements MapConsentView {
    /**
     * The switch stays disabled until the presenter answers. updateSwitch re-enables it, so a
     * second toggle cannot start while a change is pending.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = (button, isChecked) -> {
        button.setEnabled(false);

        if (isChecked) {
            acceptConsent();
        } else {
            declineConsent();
        }
    };

    /**
     * Each mode carries the string resource used as its tracking category.
     */
    public enum MapConsentMode {
        STORE_LOCATOR_MAP(R.string.tracking_category_storelocator_mapconsent_policy),
        NAVIGATION_MENU(R.string.tracking_category_menu_mapconsent);

        private final int labelRes;

        MapConsentMode(int labelRes) {
            this.labelRes = labelRes;
        }

        public int getLabelRes() {
            return labelRes;
        }
    }

    private MapConsentMode mode;
    @Inject MapConsentPresenter presenter;
    @BindView(R.id.container_decision) ViewGroup containerDecision;

    @Override
    protected int getLayoutResId() {
        return R.layout.mapconsent_activity;
    }

    @Override
    public void trackScreenView() {
        // mode stays null when the origin extra is missing or empty. Tracking is skipped then, and
        // also when the mode has no label.
        if (mode == null || mode.getLabelRes() == 0) {
            return;
        }

        MapConsentTracker.trackView(TrackingEvent.create(getString(mode.getLabelRes())));
    }

    @Override
    protected boolean allowsEmptyUrl() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before setupView inflates into containerDecision.
        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);
        presenter.attachView(this);

        // mode must be read before setupView and loadContent, because both branch on it.
        readOriginExtra();
        setupView();
        loadContent();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // On every start in navigation mode, the switch is locked and the stored state is
        // requested. onConsentState unlocks it again.
        disableSwitchForNavigation();
    }

    private void disableSwitchForNavigation() {
        if (mode.equals(MapConsentMode.NAVIGATION_MENU)) {
            CompoundButton toggler = findViewById(R.id.mapconsent_switch);

            if (toggler != null) {
                toggler.setEnabled(false);
                presenter.loadConsentState();
            }
        }
    }

    private void loadContent() {
        if (mode.equals(MapConsentMode.NAVIGATION_MENU)) {
            loadInitialUrl();
        } else {
            presenter.loadConsentText();
        }
    }

    @Override
    public void onConsentState(Boolean state) {
        // Only the navigation switch shows the stored state. Store-locator mode has no switch.
        if (mode.equals(MapConsentMode.STORE_LOCATOR_MAP)) return;

        updateSwitch(state);
    }

    @Override
    public void onConsentText(String consentUrl, String consentOfflineUrl) {
        // Either URL alone is enough to load. The error shows only when both are empty.
        if (TextUtils.isEmpty(consentUrl) && TextUtils.isEmpty(consentOfflineUrl)) {
            showError();
        } else {
            setUrl(consentUrl);
            setOfflineUrl(consentOfflineUrl);
            loadInitialUrl();
        }
    }

    @Override
    public void onConsentResult(boolean consentAccepted) {
        // Store-locator mode closes after any decision. RESULT_OK is set only on acceptance, so a
        // decline leaves the activity's default result.
        if (mode.equals(MapConsentMode.STORE_LOCATOR_MAP)) {
            if (consentAccepted) {
                setResult(RESULT_OK);
            }

            finish();
        } else {
            updateSwitch(consentAccepted);
        }
    }

    private void updateSwitch(boolean isChecked) {
        SwitchCompat toggler = containerDecision.findViewById(R.id.mapconsent_switch);

        // The switch exists only in navigation mode.
        if (toggler == null) return;

        // The listener is removed first so that setting the state in code does not fire
        // checkedListener and send the consent again.
        toggler.setOnCheckedChangeListener(null);
        toggler.setChecked(isChecked);
        toggler.setOnCheckedChangeListener(checkedListener);
        toggler.setEnabled(true);
    }

    private void acceptConsent() {
        MapConsentTracker.trackAction(getString(mode.getLabelRes()), getString(R.string.tracking_action_accept));
        presenter.setConsent(true);
    }

    private void declineConsent() {
        MapConsentTracker.trackAction(getString(mode.getLabelRes()), getString(R.string.tracking_action_decline));
        presenter.setConsent(false);
    }

    private void readOriginExtra() {
        String origin = getIntent().getStringExtra("map.consent.origin");

        if (!TextUtils.isEmpty(origin)) {
            // The extra must match a constant name exactly, because valueOf throws
            // IllegalArgumentException otherwise.
            mode = MapConsentMode.valueOf(origin);
        }
    }

    private void inflateToggle() {
        ViewGroup toggleWrapper =
                (ViewGroup) LayoutInflater.from(this).inflate(R.layout.mapconsent_toggle_group, containerDecision, true);
        SwitchCompat toggler = toggleWrapper.findViewById(R.id.mapconsent_switch);

        toggler.setOnCheckedChangeListener(checkedListener);
    }

    private void setupView() {
        if (mode.equals(MapConsentMode.STORE_LOCATOR_MAP)) {
            setupButtons();
        } else {
            inflateToggle();
        }
    }

    private void setupButtons() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
            actionBar.setHomeActionContentDescription(R.string.ACCESSIBILITY_STORELOCATOR_POLICY_CLOSE);
        }

        ViewGroup buttonContainer = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.mapconsent_button_group, containerDecision, true);

        TextView acceptButton = buttonContainer.findViewById(R.id.accept_text_button);
        acceptButton.setOnClickListener(v -> acceptConsent());

        TextView declineButton = buttonContainer.findViewById(R.id.decline_text_button);
        declineButton.setOnClickListener(v -> declineConsent());
    }
}
