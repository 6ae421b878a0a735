/*
 * Binds PreScanActivity's errorView and root to the views with those ids in the source view,
 * failing when either one is absent, and clears both again on unbind.
 */
package com.melretro.app.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class PreScanActivity_ViewBinding implements Unbinder {
  private PreScanActivity target;

  public PreScanActivity_ViewBinding(PreScanActivity target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    PreScanActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.root = null;
  }
}
