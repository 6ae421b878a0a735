/*
 * ButterKnife binding for the search activity: it sets the list, spinner and root fields from the
 * source view and sets them back to null on unbind.
 */
package com.melretro.app.storefinder.clean.presentation.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class StorefinderSearchActivity_ViewBinding implements Unbinder {
  private StorefinderSearchActivity target;
  
  @UiThread
  public StorefinderSearchActivity_ViewBinding(StorefinderSearchActivity target, View source) {
    this.target = target;
    
    // Each lookup throws if its id is missing from the layout; the typed lookups also throw on a
    // wrong view type.
    target.listSearch = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'listSearch'", RecyclerView.class);
    // No type check here, because the field is declared as a plain View.
    target.loadingSpinner = Utils.findRequiredView(source, R.id.loading, "field 'loadingSpinner'");
    target.searchRoot = Utils.findRequiredViewAsType(source, R.id.search_root, "field 'searchRoot'", ViewGroup.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    StorefinderSearchActivity target = this.target;
    // Unbinding twice throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.listSearch = null;
    target.loadingSpinner = null;
    target.searchRoot = null;
  }
}
