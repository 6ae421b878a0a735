/*
 * ButterKnife binding for the consent manager: it sets `containerMap` from the given source view
 * and clears it on unbind.
 */
package com.melretro.app.storefinder.clean.presentation.mapconsent;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class StoreMapConsentViewManager_ViewBinding implements Unbinder {
  private StoreMapConsentViewManager target;
  
  @UiThread
  public StoreMapConsentViewManager_ViewBinding(StoreMapConsentViewManager target, View source) {
    this.target = target;
    
    // Throws if `container_map` is missing or is not a ViewGroup.
    target.containerMap = Utils.findRequiredViewAsType(source, R.id.container_map, "field 'containerMap'", ViewGroup.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    StoreMapConsentViewManager target = this.target;
    // A second unbind throws, because `target` was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.containerMap = null;
  }
}
