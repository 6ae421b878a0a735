/*
 * Binds the two view fields of StorefinderOverviewActivity from a source view, and sets them back
 * to null on unbind.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class StorefinderOverviewActivity_ViewBinding implements Unbinder {
  private StorefinderOverviewActivity target;

  public StorefinderOverviewActivity_ViewBinding(StorefinderOverviewActivity target, View source) {
    this.target = target;

    // Each view is looked up as required, so a layout without one of these ids fails during
    // binding.
    target.containerMap = Utils.findRequiredViewAsType(source, R.id.container_map, "field 'containerMap'", ViewGroup.class);
    target.storefinderContent = Utils.findRequiredView(source, R.id.storefinder_content, "field 'storefinderContent'");
  }

  @Override
  public void unbind() {
    StorefinderOverviewActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerMap = null;
    target.storefinderContent = null;
  }
}
