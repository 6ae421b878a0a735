/*
 * Shows a map-consent layout inside the activity's map container and reports when the user
 * accepts. The constructor injects the presenter and tracker, binds the container from the
 * activity, and attaches itself to the presenter. `show` inflates the layout and wires its
 * buttons, and `hide` removes it. The `mapView` field is the shared state: non-null means the
 * layout is in the container, and every other view method does nothing while it is null. When the
 * presenter reports granted consent, the layout is removed and the hosting activity is notified.
 */
package com.melretro.app.storefinder.clean.presentation.mapconsent;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.ViewUtils;
import com.melretro.app.mapconsent.presentation.MapConsentActivity;
import com.melretro.app.mapconsent.presentation.MapConsentPresenter;
import com.melretro.app.mapconsent.presentation.MapConsentView;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.utils.IntentFactory;

import de.lorbevik.business.android.aldi_at_ahead.R;

import javax.inject.Inject;

public class StoreMapConsentViewManager implements MapConsentView {
  
  private final Activity activity;
  private final ConsentListener listener;
  private final ViewUtils viewUtils;
  @BindView(R.id.container_map)
  ViewGroup containerMap;
  private View mapView;
  
  @Inject
  MapConsentPresenter presenter;
  @Inject
  Tracker tracker;
  
  public StoreMapConsentViewManager(Activity activity, ViewUtils viewUtils) {
    this.activity = activity;
    // The host activity must implement ConsentListener, or this cast throws ClassCastException
    // while the object is being built.
    this.listener = (ConsentListener) activity;
    this.viewUtils = viewUtils;
    AppInjector.getComponent()
               .inject(this);
    // Fills `containerMap` from the activity's current view hierarchy, so the activity's layout
    // must already be set and must contain `container_map`.
    ButterKnife.bind(this, activity);
    presenter.attachView(this);
  }
  
  private String getTrackingCategory() {
    return activity.getString(R.string.tracking_category_storelocator_mapconsent);
  }
  
  private void onAcceptClicked() {
    tracker.trackEvent(getTrackingCategory(), activity.getString(R.string.tracking_action_mapconsent_accept), null);
    presenter.setConsent(true);
  }
  
  private void onLearnMoreClicked() {
    tracker.trackEvent(getTrackingCategory(), activity.getString(R.string.tracking_action_mapconsent_learnmore), null);
    // The result comes back to the activity's `onActivityResult` under request code 9457.
    activity.startActivityForResult(IntentFactory.createMapConsentIntent(activity, MapConsentActivity.MapConsentMode.STORE_LOCATOR_MAP), 9457);
  }
  
  private void bindButtons() {
    Button buttonLearnMore = activity.findViewById(R.id.learn_more_button);
    buttonLearnMore.setOnClickListener(v -> onLearnMoreClicked());
    
    Button buttonAccept = activity.findViewById(R.id.accept_button);
    buttonAccept.setOnClickListener(v -> onAcceptClicked());
  }

  /**
   * Does nothing if no layout is shown or if the layout has no `consent_space_bottom` view.
   */
  private void styleBottomSpace() {
    if (mapView == null) {
      return;
    }

    View consentSpaceBottom = mapView.findViewById(R.id.consent_space_bottom);
    if (consentSpaceBottom != null) {
      viewUtils.applyBottomInset(consentSpaceBottom, true);
    }
  }

  @Override
  public void onConsentState(Boolean storeDataConsent) {
    // Nothing to do
  }
  
  @Override
  public void onTrackingEvent(String category, String event) {
    // Nothing to do
  }
  
  /**
   * If `consentCheckDone` is true, the layout is added and wired but left GONE until
   * `setContentVisible(true)` is called. Calling this again replaces the earlier layout rather
   * than stacking a second one.
   */
  public void show(boolean consentCheckDone) {
    // This only fires when nothing is currently shown. It runs on the first call, and again after
    // each `hide`.
    if (!isShowing()) {
      listener.showError(R.string.tracking_view_storelocator_mapconsent);
    }
    
    containerMap.removeAllViews();
  
    // With attachToRoot false, inflate returns the consent layout itself, so mapView and
    // setContentVisible act on that layout only.
    mapView = LayoutInflater.from(activity)
                            .inflate(R.layout.storefinder_map_consent, containerMap, false);
    containerMap.addView(mapView);
    
    styleBottomSpace();
    bindButtons();
    
    if (consentCheckDone) {
      setContentVisible(false);
    }
  }
  
  /**
   * True from `show` until `hide`, including while the layout is GONE.
   */
  public boolean isShowing() {
    return mapView != null;
  }
  
  public void hide() {
    if (mapView == null) {
      return;
    }
    
    containerMap.removeAllViews();
    mapView = null;
  }
  
  public void setContentVisible(boolean visible) {
    if (mapView == null) {
      return;
    }
    
    mapView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * A false result changes nothing, so the consent layout stays in place.
   */
  @Override
  public void onConsentResult(boolean consentGiven) {
    if (consentGiven) {
      hide();
      listener.onConsentGiven();
    }
  }

  /**
   * Implemented by the hosting activity, which the constructor casts to this type.
   */
  public interface ConsentListener {
    
    void showError(int errorCompoundId);
    
    void onConsentGiven();

  }
}
