/*
 * Binds the map consent screen's decision container to its view field, on top of the in-app
 * browser bindings the superclass sets up, and clears it again on unbind.
 */
package com.melretro.app.mapconsent.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.melretro.app.browser.InAppBrowserActivity_ViewBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class MapConsentActivity_ViewBinding extends InAppBrowserActivity_ViewBinding {
  private MapConsentActivity target;

  public MapConsentActivity_ViewBinding(MapConsentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.containerDecision = Utils.findRequiredViewAsType(source, R.id.container_decision, "field 'containerDecision'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MapConsentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the exception above; this class's field
    // is nulled before super.unbind() clears the inherited ones.
    this.target = null;

    target.containerDecision = null;

    super.unbind();
  }
}
