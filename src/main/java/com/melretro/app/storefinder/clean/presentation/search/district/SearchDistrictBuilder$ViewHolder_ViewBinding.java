/*
 * ButterKnife binding that sets the district row holder's name TextView from the row view and
 * clears it on unbind.
 */
package com.melretro.app.storefinder.clean.presentation.search.district;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class SearchDistrictBuilder$ViewHolder_ViewBinding implements Unbinder {
  private SearchDistrictBuilder.ViewHolder target;
  
  @UiThread
  public SearchDistrictBuilder$ViewHolder_ViewBinding(SearchDistrictBuilder.ViewHolder target, View source) {
    this.target = target;
    
    // Throws if the row layout has no `txt_name` TextView.
    target.txtDistrictName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtDistrictName'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    SearchDistrictBuilder.ViewHolder target = this.target;
    // Rejects a second unbind, because `target` was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.txtDistrictName = null;
  }
}
